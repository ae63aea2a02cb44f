/*
 * Binds the recommendation card item layout and gives callers typed, non-null references to five
 * image views and seven text views inside it. Inflation always creates the tree detached and then
 * attaches it only on request. bind then looks up every required child by id, in a fixed order,
 * before it builds the instance. The first child that is not found aborts with a
 * NullPointerException carrying its resource name. The root must be a LinearLayout, or the final
 * cast throws ClassCastException. The class holds only view references and exposes the root
 * through getRoot.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class LayoutRecommsCardItemBinding implements ViewBinding {
  /**
   * Root of the card, which is the same object that was passed to bind. Callers add it to a list
   * row or container through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and ivImage are XUI RadiusImageView instances. Only their ids tell them apart,
   * so swapping ids in the layout would silently swap their roles.
   */
  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final RadiusImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances can only be created by bind after every view reference has been checked
   * for null.
   */
  private LayoutRecommsCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView ivAvatar, @NonNull AppCompatImageView ivComment,
      @NonNull RadiusImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull AppCompatImageView ivPraise, @NonNull TextView tvComment,
      @NonNull TextView tvPraise, @NonNull TextView tvRead, @NonNull TextView tvSummary,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivPraise = ivPraise;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
    this.tvRead = tvRead;
    this.tvSummary = tvSummary;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. This suits callers that attach the root later,
    // but the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. The explicit addView attaches it, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recomms_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommsCardItemBinding bind(@NonNull View rootView) {
    // Records which id is being resolved. When a lookup breaks out of the block, this value is
    // what the error message reports.
    int id;
    // Each lookup sits inside this labeled block so that one break can reach the shared error
    // path. For example, if iv_image is absent, id equals R.id.iv_image at the break and that name
    // is reported.
    missingId: {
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

      id = R.id.iv_image;
      RadiusImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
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

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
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

      // The cast of rootView to LinearLayout happens only after all twelve lookups have passed.
      return new LayoutRecommsCardItemBinding((LinearLayout) rootView, ivAvatar, ivComment, ivImage,
          ivPlay, ivPraise, tvComment, tvPraise, tvRead, tvSummary, tvTag, tvTitle, tvUserName);
    }
    // getResourceName turns the failing id into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
