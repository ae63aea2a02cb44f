/*
 * Binds an item row holding a portrait image, a motto text and a nickname text under a
 * LinearLayout root. Either inflate overload builds the row and passes its root to bind. bind
 * resolves the three children in a fixed order and either returns a binding with final references
 * or throws, naming the first id it cannot find.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class RecyclerAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvMotto;

  @NonNull
  public final TextView tvNickname;

  private RecyclerAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPortrait, @NonNull TextView tvMotto, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvMotto = tvMotto;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the row root, not parent. Passing parent
    // still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.recycler_adapter_item, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException on
      // this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAdapterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for the error: with iv_portrait present but tv_motto and tv_nickname both
    // absent, id stops at tv_motto and that is the name reported.
    missingId: {
      id = R.id.iv_portrait;
      ImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_motto;
      TextView tvMotto = rootView.findViewById(id);
      if (tvMotto == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // An unchecked cast, so a top element other than LinearLayout throws ClassCastException
      // here, after all three lookups.
      return new RecyclerAdapterItemBinding((LinearLayout) rootView, ivPortrait, tvMotto,
          tvNickname);
    }
    // The resource name comes from the root's Resources in package:id/entry form, which ties the
    // failure to a specific layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
