/*
 * Wraps the dialog_permission layout, exposing its action text, dialog text and image as typed
 * fields. inflate builds the tree and passes it to bind. bind looks up three ids in order and
 * returns a binding only when all resolve; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so the view under this id may be any TextView subclass, a Button
   * included. A view that is not a TextView throws ClassCastException in bind.
   */
  @NonNull
  public final TextView btnPermission;

  @NonNull
  public final TextView digText;

  @NonNull
  public final ImageView ivPermisson;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPermission, @NonNull TextView digText,
      @NonNull ImageView ivPermisson) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.digText = digText;
    this.ivPermisson = ivPermisson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_permission;
      TextView btnPermission = rootView.findViewById(id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.dig_text;
      TextView digText = rootView.findViewById(id);
      if (digText == null) {
        break missingId;
      }

      id = R.id.iv_permisson;
      ImageView ivPermisson = rootView.findViewById(id);
      if (ivPermisson == null) {
        break missingId;
      }

      return new DialogPermissionBinding((LinearLayout) rootView, btnPermission, digText,
          ivPermisson);
    }
    // id holds the failed lookup; for example, with only iv_permisson absent, the message names
    // iv_permisson.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
