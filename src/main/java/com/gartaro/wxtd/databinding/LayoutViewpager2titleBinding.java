/*
 * Holds typed references to a back icon, a forward icon and a title text whose layout is inflated
 * straight into a caller's container. inflate always attaches to that container, and bind then
 * treats the container itself as the root, so getRoot returns a view this layout does not own.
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

public final class LayoutViewpager2titleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icForward;

  @NonNull
  public final AppCompatTextView title;

  private LayoutViewpager2titleBinding(@NonNull View rootView, @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icForward, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.icForward = icForward;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpager2titleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", since this layout has no root of its
    // own to return instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, so their ids become findable
    // under parent, which is the view passed to bind next.
    inflater.inflate(R.layout.layout_viewpager2title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewpager2titleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_forward;
      AppCompatImageView icForward = rootView.findViewById(id);
      if (icForward == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View of whatever type the caller
      // supplied.
      return new LayoutViewpager2titleBinding(rootView, icBack, icForward, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
