/*
 * View binding for the my-info layout, holding fourteen views: an ImageView, a RadiusImageView,
 * five RelativeLayout rows, four TextViews, two XUIFrameLayout containers and the root
 * LinearLayout exposed as llBg. inflate creates the layout detached, optionally adds it to a
 * parent, then calls bind, which resolves thirteen children by id in order. A missing id stops the
 * walk and is reported by resource name in a NullPointerException. The fields of the finished
 * holder are final.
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
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

/**
 * Holds the views of R.layout.fragment_my_info, the profile page. The root is llBg.
 */
public final class FragmentMyInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view as llBg.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the XUI RadiusImageView, so a plain ImageView under iv_header_img fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final RadiusImageView ivHeaderImg;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlUserid;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Both this field and the next are XUIFrameLayout, so the layout must use that class for
   * xuifl_account_cancel and xuifl_login_out.
   */
  @NonNull
  public final XUIFrameLayout xuiflAccountCancel;

  @NonNull
  public final XUIFrameLayout xuiflLoginOut;

  /**
   * Parameters are positional with repeated types, so the call in bind must keep this exact order;
   * otherwise views land in the wrong fields with no compile error.
   */
  private FragmentMyInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RadiusImageView ivHeaderImg, @NonNull LinearLayout llBg,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlIntroduction,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlUserid, @NonNull TextView tvIntroduction,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull XUIFrameLayout xuiflAccountCancel, @NonNull XUIFrameLayout xuiflLoginOut) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHeaderImg = ivHeaderImg;
    this.llBg = llBg;
    this.rlHeader = rlHeader;
    this.rlIntroduction = rlIntroduction;
    this.rlName = rlName;
    this.rlPhone = rlPhone;
    this.rlUserid = rlUserid;
    this.tvIntroduction = tvIntroduction;
    this.tvPhoneNum = tvPhoneNum;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.xuiflAccountCancel = xuiflAccountCancel;
    this.xuiflLoginOut = xuiflLoginOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the attach step below stays under the caller's control.
    View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided its root is a LinearLayout holding all
   * thirteen ids.
   */
  @NonNull
  public static FragmentMyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header_img;
      RadiusImageView ivHeaderImg = rootView.findViewById(id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      // llBg is the root view itself, so no lookup is made.
      LinearLayout llBg = (LinearLayout) rootView;

      // Each lookup searches the whole subtree of rootView, so rows can sit inside nested
      // containers.
      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_introduction;
      RelativeLayout rlIntroduction = rootView.findViewById(id);
      if (rlIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_userid;
      RelativeLayout rlUserid = rootView.findViewById(id);
      if (rlUserid == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.xuifl_account_cancel;
      XUIFrameLayout xuiflAccountCancel = rootView.findViewById(id);
      if (xuiflAccountCancel == null) {
        break missingId;
      }

      id = R.id.xuifl_login_out;
      XUIFrameLayout xuiflLoginOut = rootView.findViewById(id);
      if (xuiflLoginOut == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; rootView is cast to LinearLayout a second time for
      // the root field.
      return new FragmentMyInfoBinding((LinearLayout) rootView, ivClose, ivHeaderImg, llBg,
          rlHeader, rlIntroduction, rlName, rlPhone, rlUserid, tvIntroduction, tvPhoneNum, tvUserId,
          tvUserName, xuiflAccountCancel, xuiflLoginOut);
    }
    // For example, a layout without iv_close produces a message ending in id/iv_close. The
    // exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
