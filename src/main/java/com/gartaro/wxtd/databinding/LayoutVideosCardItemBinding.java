/*
 * Binds the video card item layout and keeps references to a FrameLayout container, two XUI
 * RadiusImageViews, one praise icon and three text views. Either inflate overload creates the card
 * detached and then attaches it only when asked. bind walks the required ids in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException with that id's resource
 * name. Once every child is present, the root is cast to LinearLayout and the immutable binding is
 * built. The class stores nothing beyond these view references.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class LayoutVideosCardItemBinding implements ViewBinding {
  /**
   * The card's top view, handed out by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This child container is found by id and is a different object from the root.
   */
  @NonNull
  public final FrameLayout flVideoItem;

  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final RadiusImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so callers cannot bypass the null checks in bind.
   */
  private LayoutVideosCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoItem, @NonNull RadiusImageView ivAvatar,
      @NonNull RadiusImageView ivImage, @NonNull AppCompatImageView ivPraise,
      @NonNull TextView tvPraise, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flVideoItem = flVideoItem;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.ivPraise = ivPraise;
    this.tvPraise = tvPraise;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideosCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller decides where the card goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideosCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so parent only shapes its layout
    // params. It is added below only if attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_videos_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideosCardItemBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress, so a failed step leaves the offending id here for
    // the message.
    int id;
    // For example, if tv_praise is missing, the first four lookups succeed, id is set to
    // R.id.tv_praise, the lookup returns null, and the break reports tv_praise. The later tv_title
    // and tv_user_name are never checked.
    missingId: {
      id = R.id.fl_video_item;
      FrameLayout flVideoItem = rootView.findViewById(id);
      if (flVideoItem == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RadiusImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutVideosCardItemBinding((LinearLayout) rootView, flVideoItem, ivAvatar, ivImage,
          ivPraise, tvPraise, tvTitle, tvUserName);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
