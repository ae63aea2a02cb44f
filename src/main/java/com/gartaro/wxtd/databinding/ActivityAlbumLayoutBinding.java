/*
 * Inflates activity_album_layout and binds its add ImageView and GridView into final fields for
 * callers to use directly. Both inflate overloads end in bind, which looks up the two views by id
 * in order. It either builds the binding or throws, naming the first id that was not found.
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

public final class ActivityAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumBtnAdd;

  @NonNull
  public final GridView gvAlbum;

  private ActivityAlbumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView albumBtnAdd, @NonNull GridView gvAlbum) {
    this.rootView = rootView;
    this.albumBtnAdd = albumBtnAdd;
    this.gvAlbum = gvAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params here; attachment is done below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so breaking out of this block reports exactly the
    // view that was missing. For example, if album_btn_add is found but gv_album is not, the
    // message names gv_album.
    missingId: {
      id = R.id.album_btn_add;
      ImageView albumBtnAdd = rootView.findViewById(id);
      if (albumBtnAdd == null) {
        break missingId;
      }

      id = R.id.gv_album;
      GridView gvAlbum = rootView.findViewById(id);
      if (gvAlbum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when both
      // views exist.
      return new ActivityAlbumLayoutBinding((LinearLayout) rootView, albumBtnAdd, gvAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
