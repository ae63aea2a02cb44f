/*
 * Binds the title bar layout, which is inflated straight into a caller-supplied parent rather than
 * into a root of its own. The root field is therefore that parent, typed only as View. Two image
 * views and two text views are then looked up beneath it. There is no parentless inflate overload,
 * and a missing child raises a NullPointerException naming its id.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivMoney;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvMoney;

  private LayoutTitleBinding(@NonNull View rootView, @NonNull AppCompatImageView ivMoney,
      @NonNull AppCompatImageView menu, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvMoney) {
    this.rootView = rootView;
    this.ivMoney = ivMoney;
    this.menu = menu;
    this.title = title;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflater attaches the layout's views to it and the
    // binding then uses it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, because parent is
    // non-null.
    inflater.inflate(R.layout.layout_title, parent);
    // Binds the parent rather than the inflated view. getRoot therefore returns the container, and
    // the lookups search the parent's whole subtree, including any views it held beforehand.
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_money;
      AppCompatImageView ivMoney = rootView.findViewById(id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // No cast is needed here because the root is kept as a plain View.
      return new LayoutTitleBinding(rootView, ivMoney, menu, title, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
