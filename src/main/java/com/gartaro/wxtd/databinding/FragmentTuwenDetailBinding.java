/*
 * Binds the fragment_tuwen_detail layout to typed fields, either by inflating the layout or by
 * accepting an already inflated root, after which bind looks up twenty-one required child views by
 * id in a fixed order. Lookup stops at the first view that is absent and reports that id through a
 * NullPointerException, so a binding is built only when every view exists. The root itself is cast
 * to LinearLayout and exposed through getRoot, while the children are public final fields that
 * callers read directly.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentTuwenDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view bind received, not a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dialogBottomsheetRlTitle;

  @NonNull
  public final RecyclerView dialogBottomsheetRvLists;

  @NonNull
  public final FrameLayout flPinglun;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDz;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivPinglun;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final NestedScrollView nsvDetailContent;

  /**
   * The view under riv_avatar must be this class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RadiusImageView rivAvatar;

  @NonNull
  public final SimpleImageBanner sibSimpleUsage;

  /**
   * Typed as a plain View, so any widget with id statusView satisfies the lookup.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvTuwenContent;

  @NonNull
  public final TextView tvTuwenTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View vGzYgz;

  @NonNull
  public final View vPinglun;

  /**
   * Private: instances come only from bind, which supplies non-null views in the same order as the
   * fields.
   */
  private FragmentTuwenDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dialogBottomsheetRlTitle,
      @NonNull RecyclerView dialogBottomsheetRvLists, @NonNull FrameLayout flPinglun,
      @NonNull ImageView ivBack, @NonNull ImageView ivDz, @NonNull ImageView ivForward,
      @NonNull ImageView ivPinglun, @NonNull ImageView ivSc,
      @NonNull NestedScrollView nsvDetailContent, @NonNull RadiusImageView rivAvatar,
      @NonNull SimpleImageBanner sibSimpleUsage, @NonNull View statusView, @NonNull TextView tvDz,
      @NonNull TextView tvGuanzhu, @NonNull TextView tvPinglun, @NonNull TextView tvSc,
      @NonNull TextView tvTuwenContent, @NonNull TextView tvTuwenTime,
      @NonNull TextView tvUsername, @NonNull View vGzYgz, @NonNull View vPinglun) {
    this.rootView = rootView;
    this.dialogBottomsheetRlTitle = dialogBottomsheetRlTitle;
    this.dialogBottomsheetRvLists = dialogBottomsheetRvLists;
    this.flPinglun = flPinglun;
    this.ivBack = ivBack;
    this.ivDz = ivDz;
    this.ivForward = ivForward;
    this.ivPinglun = ivPinglun;
    this.ivSc = ivSc;
    this.nsvDetailContent = nsvDetailContent;
    this.rivAvatar = rivAvatar;
    this.sibSimpleUsage = sibSimpleUsage;
    this.statusView = statusView;
    this.tvDz = tvDz;
    this.tvGuanzhu = tvGuanzhu;
    this.tvPinglun = tvPinglun;
    this.tvSc = tvSc;
    this.tvTuwenContent = tvTuwenContent;
    this.tvTuwenTime = tvTuwenTime;
    this.tvUsername = tvUsername;
    this.vGzYgz = vGzYgz;
    this.vPinglun = vPinglun;
  }

  /**
   * Returns the LinearLayout subtype rather than View, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentTuwenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuwenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root. Attaching
    // is done separately below, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tuwen_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the inflated fragment_tuwen_detail root or an equivalent hierarchy;
   * findViewById searches the root and all its descendants.
   */
  @NonNull
  public static FragmentTuwenDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Every break follows an assignment to id, so the language accepts reading id after the block,
    // and it then holds the id whose lookup just failed.
    missingId: {
      // The check order decides which id is reported: if both this view and tv_username are
      // missing, the message names dialog_bottomsheet_rl_title because it is tried first.
      id = R.id.dialog_bottomsheet_rl_title;
      RelativeLayout dialogBottomsheetRlTitle = rootView.findViewById(id);
      if (dialogBottomsheetRlTitle == null) {
        break missingId;
      }

      id = R.id.dialog_bottomsheet_rv_lists;
      RecyclerView dialogBottomsheetRvLists = rootView.findViewById(id);
      if (dialogBottomsheetRvLists == null) {
        break missingId;
      }

      id = R.id.fl_pinglun;
      FrameLayout flPinglun = rootView.findViewById(id);
      if (flPinglun == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dz;
      ImageView ivDz = rootView.findViewById(id);
      if (ivDz == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = rootView.findViewById(id);
      if (ivForward == null) {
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

      id = R.id.nsv_detail_content;
      NestedScrollView nsvDetailContent = rootView.findViewById(id);
      if (nsvDetailContent == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      // findViewById infers its type from this variable, so a view with this id but a different
      // class fails here with ClassCastException rather than returning null.
      RadiusImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.sib_simple_usage;
      SimpleImageBanner sibSimpleUsage = rootView.findViewById(id);
      if (sibSimpleUsage == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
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

      id = R.id.tv_tuwen_content;
      TextView tvTuwenContent = rootView.findViewById(id);
      if (tvTuwenContent == null) {
        break missingId;
      }

      id = R.id.tv_tuwen_time;
      TextView tvTuwenTime = rootView.findViewById(id);
      if (tvTuwenTime == null) {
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

      // The root is cast only after all twenty-one lookups succeed, so a missing child is reported
      // before any ClassCastException from a root that is not a LinearLayout.
      return new FragmentTuwenDetailBinding((LinearLayout) rootView, dialogBottomsheetRlTitle,
          dialogBottomsheetRvLists, flPinglun, ivBack, ivDz, ivForward, ivPinglun, ivSc,
          nsvDetailContent, rivAvatar, sibSimpleUsage, statusView, tvDz, tvGuanzhu, tvPinglun, tvSc,
          tvTuwenContent, tvTuwenTime, tvUsername, vGzYgz, vPinglun);
    }
    // getResourceName gives the "package:type/entry" form, for example "com.gartaro.wxtd:id/iv_back"
    // when ivBack is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never hold a binding with a null field; the
    // message ends with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
