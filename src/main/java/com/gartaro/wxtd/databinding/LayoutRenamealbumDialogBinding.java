/*
 * Binds the album-rename dialog layout, whose only required child is an EditText. The inflate
 * overloads create the tree and pass it to bind, which checks that the text field exists and that
 * the root is a LinearLayout. A missing field raises a NullPointerException naming its id.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class LayoutRenamealbumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRenamealbumName;

  /**
   * Private, so the single EditText reference is guaranteed non-null by the time an instance
   * exists.
   */
  private LayoutRenamealbumDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRenamealbumName) {
    this.rootView = rootView;
    this.etRenamealbumName = etRenamealbumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRenamealbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRenamealbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_renamealbum_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRenamealbumDialogBinding bind(@NonNull View rootView) {
    // The error path below reads this id, so it must be assigned before the lookup it describes.
    int id;
    missingId: {
      id = R.id.et_renamealbum_name;
      EditText etRenamealbumName = rootView.findViewById(id);
      if (etRenamealbumName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when the
      // EditText was found.
      return new LayoutRenamealbumDialogBinding((LinearLayout) rootView, etRenamealbumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
