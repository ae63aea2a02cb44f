/*
 * Turns the activity_albumfiles_layout view tree into a binding that holds its add button and file
 * GridView. Both inflate overloads end in bind, which resolves the two ids one after the other. It
 * returns a binding only when both are present and otherwise throws with the missing id's resource
 * name.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class ActivityAlbumfilesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumFilesBtnAdd;

  @NonNull
  public final GridView gvAlbumFiles;

  private ActivityAlbumfilesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView albumFilesBtnAdd, @NonNull GridView gvAlbumFiles) {
    this.rootView = rootView;
    this.albumFilesBtnAdd = albumFilesBtnAdd;
    this.gvAlbumFiles = gvAlbumFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumfilesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumfilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the parent's layout params while leaving
    // attachment to the flag. The one-argument overload passes a null parent and false.
    View root = inflater.inflate(R.layout.activity_albumfiles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumfilesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The break skips the return and leaves id set to the view that failed. With
    // album_files_btn_add present and gv_album_files absent, the thrown message carries the name
    // for gv_album_files.
    missingId: {
      id = R.id.album_files_btn_add;
      ImageView albumFilesBtnAdd = rootView.findViewById(id);
      if (albumFilesBtnAdd == null) {
        break missingId;
      }

      id = R.id.gv_album_files;
      GridView gvAlbumFiles = rootView.findViewById(id);
      if (gvAlbumFiles == null) {
        break missingId;
      }

      return new ActivityAlbumfilesLayoutBinding((LinearLayout) rootView, albumFilesBtnAdd,
          gvAlbumFiles);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
