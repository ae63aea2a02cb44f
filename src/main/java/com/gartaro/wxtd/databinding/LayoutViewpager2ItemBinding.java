/*
 * Wraps one inflated pager item layout and keeps typed, final references to its eighteen child
 * views, so callers read fields instead of repeating findViewById. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and passes its root to bind. bind
 * looks up every id under that root in a fixed order, then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. The root must be a
 * LinearLayoutCompat, because bind casts it without checking.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.gsyvideoplayer.ViewPager2TitleLayout;
import com.gartaro.wxtd.gsyvideoplayer.video.SampleCoverVideoNew;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.ExpandableTextView;

public final class LayoutViewpager2ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final FrameLayout flPinglun;

  @NonNull
  public final ImageView ivDz;

  @NonNull
  public final ImageView ivPinglun;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final RadiusImageView rivAvatar;

  @NonNull
  public final View statusView;

  @NonNull
  public final ViewPager2TitleLayout titleLayout;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View vGzYgz;

  @NonNull
  public final View vPinglun;

  @NonNull
  public final SampleCoverVideoNew videoItemPlayer;

  /**
   * Private, so instances come only from bind, which has already confirmed that every reference
   * passed here is non-null.
   */
  private LayoutViewpager2ItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton expandCollapse, @NonNull ExpandableTextView expandTextView,
      @NonNull TextView expandableText, @NonNull FrameLayout flPinglun, @NonNull ImageView ivDz,
      @NonNull ImageView ivPinglun, @NonNull ImageView ivSc, @NonNull RadiusImageView rivAvatar,
      @NonNull View statusView, @NonNull ViewPager2TitleLayout titleLayout,
      @NonNull TextView tvDz, @NonNull TextView tvGuanzhu, @NonNull TextView tvPinglun,
      @NonNull TextView tvSc, @NonNull TextView tvUsername, @NonNull View vGzYgz,
      @NonNull View vPinglun, @NonNull SampleCoverVideoNew videoItemPlayer) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.flPinglun = flPinglun;
    this.ivDz = ivDz;
    this.ivPinglun = ivPinglun;
    this.ivSc = ivSc;
    this.rivAvatar = rivAvatar;
    this.statusView = statusView;
    this.titleLayout = titleLayout;
    this.tvDz = tvDz;
    this.tvGuanzhu = tvGuanzhu;
    this.tvPinglun = tvPinglun;
    this.tvSc = tvSc;
    this.tvUsername = tvUsername;
    this.vGzYgz = vGzYgz;
    this.vPinglun = vPinglun;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same LinearLayoutCompat that bind received, typed narrowly so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static LayoutViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container, so the
    // caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // instead of the item root and bind would search the wrong view. Passing parent still lets the
    // root's layout params be built for that container.
    View root = inflater.inflate(R.layout.layout_viewpager2_item, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the item root as the value handed to bind. parent must be
      // non-null whenever attachToParent is true, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpager2ItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is reported
    // even when several are absent. For example, if expand_collapse is found but expand_text_view
    // and tv_sc are both absent, the message names expand_text_view.
    missingId: {
      id = R.id.expand_collapse;
      ImageButton expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = rootView.findViewById(id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.fl_pinglun;
      FrameLayout flPinglun = rootView.findViewById(id);
      if (flPinglun == null) {
        break missingId;
      }

      id = R.id.iv_dz;
      ImageView ivDz = rootView.findViewById(id);
      if (ivDz == null) {
        break missingId;
      }

      id = R.id.iv_pinglun;
      ImageView ivPinglun = rootView.findViewById(id);
      if (ivPinglun == null) {
        break missingId;
      }

      id = R.id.iv_sc;
      ImageView ivSc = rootView.findViewById(id);
      if (ivSc == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      RadiusImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ViewPager2TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_dz;
      TextView tvDz = rootView.findViewById(id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu;
      TextView tvGuanzhu = rootView.findViewById(id);
      if (tvGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_pinglun;
      TextView tvPinglun = rootView.findViewById(id);
      if (tvPinglun == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = rootView.findViewById(id);
      if (tvSc == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.v_gz_ygz;
      View vGzYgz = rootView.findViewById(id);
      if (vGzYgz == null) {
        break missingId;
      }

      id = R.id.v_pinglun;
      View vPinglun = rootView.findViewById(id);
      if (vPinglun == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      SampleCoverVideoNew videoItemPlayer = rootView.findViewById(id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a
      // LinearLayoutCompat fails here with ClassCastException, and only after all eighteen lookups
      // have succeeded.
      return new LayoutViewpager2ItemBinding((LinearLayoutCompat) rootView, expandCollapse,
          expandTextView, expandableText, flPinglun, ivDz, ivPinglun, ivSc, rivAvatar, statusView,
          titleLayout, tvDz, tvGuanzhu, tvPinglun, tvSc, tvUsername, vGzYgz, vPinglun,
          videoItemPlayer);
    }
    // getResourceName gives the full package:id/entry form, so the message names the exact layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, keeps the @NonNull promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
