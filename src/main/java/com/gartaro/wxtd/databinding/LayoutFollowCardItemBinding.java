/*
 * Binds the views of layout_follow_card_item: avatar, comment, praise and point images, an image
 * banner, a SampleCoverVideo player and seven text labels, under a LinearLayout root. The inflate
 * overloads inflate the layout, optionally add it to a parent, and always finish in bind. bind
 * finds each of the fourteen child views by id, in the order the fields are declared. On the first
 * miss it throws a NullPointerException with that id's resource name; otherwise it builds the
 * binding, so callers can use every field without null checks.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.gsyvideoplayer.video.SampleCoverVideo;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class LayoutFollowCardItemBinding implements ViewBinding {
  /**
   * Cast from the View given to bind, so getRoot returns a LinearLayout directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivAvatar;

  /**
   * ivComment and ivPraise are AppCompatImageView, and ivPoint a plain ImageView; the lookup in
   * bind assigns to these declared types, so the layout's views must match them.
   */
  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final SimpleImageBanner ribPicBanner;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * The video player is looked up last, so it is reported only when every other view in this
   * binding was found.
   */
  @NonNull
  public final SampleCoverVideo videoItemPlayer;

  /**
   * Reached only from bind, after all fourteen lookups succeeded, so every field is non-null.
   */
  private LayoutFollowCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView ivAvatar, @NonNull AppCompatImageView ivComment,
      @NonNull ImageView ivPoint, @NonNull AppCompatImageView ivPraise,
      @NonNull SimpleImageBanner ribPicBanner, @NonNull TextView tvComment,
      @NonNull TextView tvPraise, @NonNull TextView tvPublishTime, @NonNull TextView tvRead,
      @NonNull TextView tvShowDetail, @NonNull TextView tvSummary, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull SampleCoverVideo videoItemPlayer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivPoint = ivPoint;
    this.ivPraise = ivPraise;
    this.ribPicBanner = ribPicBanner;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
    this.tvPublishTime = tvPublishTime;
    this.tvRead = tvRead;
    this.tvShowDetail = tvShowDetail;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false whatever attachToParent says, so the inflater returns the inflated
    // root and not the parent; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.layout_follow_card_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowCardItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block breaks out, id names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block; only a full run reaches the constructor call
    // at its end.
    missingId: {
      // Order matters only for the error: with iv_avatar present and both tv_read and tv_title
      // absent, the lookups stop at tv_read and the message names tv_read.
      id = R.id.iv_avatar;
      RadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.rib_pic_banner;
      SimpleImageBanner ribPicBanner = rootView.findViewById(id);
      if (ribPicBanner == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // The id tv_showDetail is mixed case, unlike the other ids, and is looked up exactly as
      // spelled.
      id = R.id.tv_showDetail;
      TextView tvShowDetail = rootView.findViewById(id);
      if (tvShowDetail == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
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

      id = R.id.video_item_player;
      SampleCoverVideo videoItemPlayer = rootView.findViewById(id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutFollowCardItemBinding((LinearLayout) rootView, ivAvatar, ivComment, ivPoint,
          ivPraise, ribPicBanner, tvComment, tvPraise, tvPublishTime, tvRead, tvShowDetail,
          tvSummary, tvTitle, tvUserName, videoItemPlayer);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
