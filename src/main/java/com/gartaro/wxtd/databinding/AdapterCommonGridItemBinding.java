/*
 * Binds adapter_common_grid_item: the XUIAlphaLinearLayout root (also exposed as llContainer), a
 * RadiusImageView, and title and subtitle TextViews found by id. bind casts the root, then looks
 * up riv_item, tv_sub_title and tv_title in that order. It returns the binding only if all three
 * exist and otherwise throws with the first missing id's name.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class AdapterCommonGridItemBinding implements ViewBinding {
  @NonNull
  private final XUIAlphaLinearLayout rootView;

  @NonNull
  public final XUIAlphaLinearLayout llContainer;

  @NonNull
  public final RadiusImageView rivItem;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private AdapterCommonGridItemBinding(@NonNull XUIAlphaLinearLayout rootView,
      @NonNull XUIAlphaLinearLayout llContainer, @NonNull RadiusImageView rivItem,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rivItem = rivItem;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XUIAlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes only the layout params; attaching happens below when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_common_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong class throws ClassCastException
      // even if every child is present.
      XUIAlphaLinearLayout llContainer = (XUIAlphaLinearLayout) rootView;

      id = R.id.riv_item;
      RadiusImageView rivItem = rootView.findViewById(id);
      if (rivItem == null) {
        break missingId;
      }

      // If riv_item is found but tv_sub_title is not, id now names tv_sub_title. The break then
      // skips tv_title entirely, and the exception reports tv_sub_title.
      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterCommonGridItemBinding((XUIAlphaLinearLayout) rootView, llContainer, rivItem,
          tvSubTitle, tvTitle);
    }
    // getResourceName yields the full package:type/entry name for the message. It throws
    // Resources.NotFoundException itself for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
