/*
 * View binding for the my layout, holding twenty views: three ImageViews, nine RelativeLayout
 * rows, a RadiusImageView, six TextViews and the root LinearLayout exposed as llBg. inflate
 * creates the layout detached, optionally adds it to a parent, and passes it to bind. bind
 * resolves nineteen children by id in a fixed order before building the holder. The first missing
 * child stops the walk and its resource name is reported in a NullPointerException. A view that is
 * present but of the wrong class fails instead with ClassCastException at its typed assignment.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Holds the views of R.layout.fragment_my, the "my" tab. The root is llBg.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same LinearLayout as llBg.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCgfkBtn;

  @NonNull
  public final ImageView ivDkyxBtn;

  @NonNull
  public final ImageView ivVipFlag;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlStyle;

  @NonNull
  public final RelativeLayout rlUserinfo;

  @NonNull
  public final RelativeLayout rlYxxz;

  @NonNull
  public final RelativeLayout rlZtxz;

  /**
   * A RadiusImageView from the XUI library, so the view under rv_head_img must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final RadiusImageView rvHeadImg;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYxxzName;

  @NonNull
  public final TextView tvZtxzName;

  @NonNull
  public final TextView tvZtysName;

  /**
   * Arguments are positional and many share a type, so swapping two RelativeLayout or TextView
   * arguments in the call from bind would still compile but bind the wrong views.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCgfkBtn,
      @NonNull ImageView ivDkyxBtn, @NonNull ImageView ivVipFlag, @NonNull LinearLayout llBg,
      @NonNull RelativeLayout rlAlbum, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlHelp, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlStyle,
      @NonNull RelativeLayout rlUserinfo, @NonNull RelativeLayout rlYxxz,
      @NonNull RelativeLayout rlZtxz, @NonNull RadiusImageView rvHeadImg,
      @NonNull TextView tvBuyVip, @NonNull TextView tvIntroduction, @NonNull TextView tvName,
      @NonNull TextView tvYxxzName, @NonNull TextView tvZtxzName, @NonNull TextView tvZtysName) {
    this.rootView = rootView;
    this.ivCgfkBtn = ivCgfkBtn;
    this.ivDkyxBtn = ivDkyxBtn;
    this.ivVipFlag = ivVipFlag;
    this.llBg = llBg;
    this.rlAlbum = rlAlbum;
    this.rlComment = rlComment;
    this.rlHelp = rlHelp;
    this.rlPrivacy = rlPrivacy;
    this.rlShare = rlShare;
    this.rlStyle = rlStyle;
    this.rlUserinfo = rlUserinfo;
    this.rlYxxz = rlYxxz;
    this.rlZtxz = rlZtxz;
    this.rvHeadImg = rvHeadImg;
    this.tvBuyVip = tvBuyVip;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvYxxzName = tvYxxzName;
    this.tvZtxzName = tvZtxzName;
    this.tvZtysName = tvZtysName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent, if any, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // When this is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view that was inflated elsewhere, as long as its root is a LinearLayout that
   * contains every required id.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that was not
    // found.
    missingId: {
      id = R.id.iv_cgfk_btn;
      ImageView ivCgfkBtn = rootView.findViewById(id);
      if (ivCgfkBtn == null) {
        break missingId;
      }

      id = R.id.iv_dkyx_btn;
      ImageView ivDkyxBtn = rootView.findViewById(id);
      if (ivDkyxBtn == null) {
        break missingId;
      }

      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = rootView.findViewById(id);
      if (ivVipFlag == null) {
        break missingId;
      }

      // llBg is the root view itself, so no lookup is made.
      LinearLayout llBg = (LinearLayout) rootView;

      // Each lookup searches the whole subtree of rootView, so these rows may be nested at any
      // depth.
      id = R.id.rl_album;
      RelativeLayout rlAlbum = rootView.findViewById(id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = rootView.findViewById(id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_style;
      RelativeLayout rlStyle = rootView.findViewById(id);
      if (rlStyle == null) {
        break missingId;
      }

      id = R.id.rl_userinfo;
      RelativeLayout rlUserinfo = rootView.findViewById(id);
      if (rlUserinfo == null) {
        break missingId;
      }

      id = R.id.rl_yxxz;
      RelativeLayout rlYxxz = rootView.findViewById(id);
      if (rlYxxz == null) {
        break missingId;
      }

      id = R.id.rl_ztxz;
      RelativeLayout rlZtxz = rootView.findViewById(id);
      if (rlZtxz == null) {
        break missingId;
      }

      // The declared type must match the view in the layout: a plain ImageView under this id
      // throws ClassCastException rather than the missing-view exception.
      id = R.id.rv_head_img;
      RadiusImageView rvHeadImg = rootView.findViewById(id);
      if (rvHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = rootView.findViewById(id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_yxxz_name;
      TextView tvYxxzName = rootView.findViewById(id);
      if (tvYxxzName == null) {
        break missingId;
      }

      id = R.id.tv_ztxz_name;
      TextView tvZtxzName = rootView.findViewById(id);
      if (tvZtxzName == null) {
        break missingId;
      }

      // This is the last lookup; the binding is built only if it succeeds.
      id = R.id.tv_ztys_name;
      TextView tvZtysName = rootView.findViewById(id);
      if (tvZtysName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here after already being cast for llBg, so both fields
      // refer to the same view.
      return new FragmentMyBinding((LinearLayout) rootView, ivCgfkBtn, ivDkyxBtn, ivVipFlag, llBg,
          rlAlbum, rlComment, rlHelp, rlPrivacy, rlShare, rlStyle, rlUserinfo, rlYxxz, rlZtxz,
          rvHeadImg, tvBuyVip, tvIntroduction, tvName, tvYxxzName, tvZtxzName, tvZtysName);
    }
    // For example, a layout without tv_buy_vip gives a message ending in id/tv_buy_vip, and no
    // partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
