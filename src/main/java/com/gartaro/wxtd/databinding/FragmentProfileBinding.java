/*
 * Wraps the fragment_profile layout in a holder of typed view references. The inflate overloads
 * create the tree and hand its root to bind. bind finds the two SuperTextView menu rows and the
 * RadiusImageView by id, then casts the root to LinearLayout. If a required view is absent,
 * binding fails with an exception that names the resource instead of returning a partial holder.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView menuAbout;

  @NonNull
  public final SuperTextView menuSettings;

  @NonNull
  public final RadiusImageView rivHeadPic;

  /**
   * Private; the two SuperTextView parameters have the same type, so their order here and in bind
   * must match or the fields would be swapped without a compile error.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView menuAbout, @NonNull SuperTextView menuSettings,
      @NonNull RadiusImageView rivHeadPic) {
    this.rootView = rootView;
    this.menuAbout = menuAbout;
    this.menuSettings = menuSettings;
    this.rivHeadPic = rivHeadPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is left to addView, so passing
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each miss breaks out of this block with id set to the view that failed. The order is
    // menu_about, menu_settings, riv_head_pic. If menu_settings is missing, it is the one
    // reported, and riv_head_pic is not looked up.
    missingId: {
      id = R.id.menu_about;
      SuperTextView menuAbout = rootView.findViewById(id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      SuperTextView menuSettings = rootView.findViewById(id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.riv_head_pic;
      RadiusImageView rivHeadPic = rootView.findViewById(id);
      if (rivHeadPic == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentProfileBinding((LinearLayout) rootView, menuAbout, menuSettings,
          rivHeadPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
