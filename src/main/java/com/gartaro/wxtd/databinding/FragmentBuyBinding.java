/*
 * Binds the fragment_buy layout to typed view references. inflate builds the view tree from the
 * layout resource, adds it to a parent only on request, and passes the root to bind. bind looks up
 * each required child by ID in a fixed order and calls the private constructor only when every
 * lookup has succeeded. Because of this, each public field is set once and is never null.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class FragmentBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWxCheck;

  @NonNull
  public final ImageView ivZfbCheck;

  /**
   * This field is not looked up by ID. bind fills it with the root view cast to LinearLayout, so
   * it is the same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final TextView tvForeverVipPrice;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvToVipProtocl;

  @NonNull
  public final TextView tvVipPeriod;

  @NonNull
  public final TextView tvWxCheck;

  @NonNull
  public final TextView tvYearVipPrice;

  @NonNull
  public final TextView tvZfbCheck;

  @NonNull
  public final XUIFrameLayout xuiflVipForever;

  @NonNull
  public final XUIFrameLayout xuiflVipYear;

  /**
   * Only bind calls this, and only after every view has been found, so each argument is already
   * non-null and is stored without further checks.
   */
  private FragmentBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull ImageView ivClose, @NonNull ImageView ivWxCheck, @NonNull ImageView ivZfbCheck,
      @NonNull LinearLayout llBg, @NonNull RelativeLayout rlPay,
      @NonNull TextView tvForeverVipPrice, @NonNull TextView tvPayAmount,
      @NonNull TextView tvToVipProtocl, @NonNull TextView tvVipPeriod, @NonNull TextView tvWxCheck,
      @NonNull TextView tvYearVipPrice, @NonNull TextView tvZfbCheck,
      @NonNull XUIFrameLayout xuiflVipForever, @NonNull XUIFrameLayout xuiflVipYear) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.ivWxCheck = ivWxCheck;
    this.ivZfbCheck = ivZfbCheck;
    this.llBg = llBg;
    this.rlPay = rlPay;
    this.tvForeverVipPrice = tvForeverVipPrice;
    this.tvPayAmount = tvPayAmount;
    this.tvToVipProtocl = tvToVipProtocl;
    this.tvVipPeriod = tvVipPeriod;
    this.tvWxCheck = tvWxCheck;
    this.tvYearVipPrice = tvYearVipPrice;
    this.tvZfbCheck = tvZfbCheck;
    this.xuiflVipForever = xuiflVipForever;
    this.xuiflVipYear = xuiflVipYear;
  }

  /**
   * Narrows the ViewBinding root type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root element's container-dependent layout attributes then have
   * nothing to be resolved against, and nothing is attached.
   */
  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent without adding the view. Attaching is then done separately on the next line, before
    // bind runs.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws. A missing child raises NullPointerException
   * naming it. A child found under an ID but of a different class fails with ClassCastException at
   * its assignment, and so does a root that is not a LinearLayout.
   */
  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it still holds the ID that was not
    // found.
    int id;
    // Labeled block: the normal path returns from inside it, and every break lands on the error
    // path that follows it.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wx_check;
      ImageView ivWxCheck = rootView.findViewById(id);
      if (ivWxCheck == null) {
        break missingId;
      }

      id = R.id.iv_zfb_check;
      ImageView ivZfbCheck = rootView.findViewById(id);
      if (ivZfbCheck == null) {
        break missingId;
      }

      // Cast of the root rather than a child lookup, so this step can throw ClassCastException but
      // can never break to the missing-view path.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.rl_pay;
      RelativeLayout rlPay = rootView.findViewById(id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.tv_forever_vip_price;
      TextView tvForeverVipPrice = rootView.findViewById(id);
      if (tvForeverVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_to_vip_protocl;
      TextView tvToVipProtocl = rootView.findViewById(id);
      if (tvToVipProtocl == null) {
        break missingId;
      }

      id = R.id.tv_vip_period;
      TextView tvVipPeriod = rootView.findViewById(id);
      if (tvVipPeriod == null) {
        break missingId;
      }

      id = R.id.tv_wx_check;
      TextView tvWxCheck = rootView.findViewById(id);
      if (tvWxCheck == null) {
        break missingId;
      }

      id = R.id.tv_year_vip_price;
      TextView tvYearVipPrice = rootView.findViewById(id);
      if (tvYearVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_zfb_check;
      TextView tvZfbCheck = rootView.findViewById(id);
      if (tvZfbCheck == null) {
        break missingId;
      }

      id = R.id.xuifl_vip_forever;
      XUIFrameLayout xuiflVipForever = rootView.findViewById(id);
      if (xuiflVipForever == null) {
        break missingId;
      }

      id = R.id.xuifl_vip_year;
      XUIFrameLayout xuiflVipYear = rootView.findViewById(id);
      if (xuiflVipYear == null) {
        break missingId;
      }

      // rootView is cast again for the root field while llBg holds the earlier cast, so both
      // fields refer to the same view.
      return new FragmentBuyBinding((LinearLayout) rootView, btnPay, ivClose, ivWxCheck, ivZfbCheck,
          llBg, rlPay, tvForeverVipPrice, tvPayAmount, tvToVipProtocl, tvVipPeriod, tvWxCheck,
          tvYearVipPrice, tvZfbCheck, xuiflVipForever, xuiflVipYear);
    }
    // Turns the failed ID into its resource name in package:type/entry form. For example, if
    // rl_pay is absent, the message ends with id/rl_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
