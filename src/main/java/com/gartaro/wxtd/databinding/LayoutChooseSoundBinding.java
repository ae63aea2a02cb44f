/*
 * Binds the views of the layout_choose_sound layout to typed fields, so callers get the cancel and
 * submit images, six ivCk images, six tvSound labels and the bottom RelativeLayout without looking
 * them up again. Both inflate overloads end in bind, and bind is the only place an instance is
 * made. It either returns a binding with all fifteen child views found, or throws a
 * NullPointerException naming the first id it could not find. The root must be an XUIFrameLayout,
 * because bind casts it to that type.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class LayoutChooseSoundBinding implements ViewBinding {
  /**
   * Held as XUIFrameLayout rather than View because bind casts the given root to that type;
   * getRoot hands back this same object.
   */
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * ivCk1 to ivCk6 and tvSound1 to tvSound6 come from the ids iv_ck_N and tv_sound_N with matching
   * N, so index 3 on one side lines up with index 3 on the other.
   */
  @NonNull
  public final ImageView ivCk1;

  @NonNull
  public final ImageView ivCk2;

  @NonNull
  public final ImageView ivCk3;

  @NonNull
  public final ImageView ivCk4;

  @NonNull
  public final ImageView ivCk5;

  @NonNull
  public final ImageView ivCk6;

  @NonNull
  public final ImageView ivSubmite;

  @NonNull
  public final RelativeLayout rlButtonBottom;

  @NonNull
  public final TextView tvSound1;

  @NonNull
  public final TextView tvSound2;

  @NonNull
  public final TextView tvSound3;

  @NonNull
  public final TextView tvSound4;

  @NonNull
  public final TextView tvSound5;

  @NonNull
  public final TextView tvSound6;

  /**
   * Private, so bind is the only caller, and it calls only after every lookup returned non-null;
   * none of these fields is ever null.
   */
  private LayoutChooseSoundBinding(@NonNull XUIFrameLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivCk1, @NonNull ImageView ivCk2, @NonNull ImageView ivCk3,
      @NonNull ImageView ivCk4, @NonNull ImageView ivCk5, @NonNull ImageView ivCk6,
      @NonNull ImageView ivSubmite, @NonNull RelativeLayout rlButtonBottom,
      @NonNull TextView tvSound1, @NonNull TextView tvSound2, @NonNull TextView tvSound3,
      @NonNull TextView tvSound4, @NonNull TextView tvSound5, @NonNull TextView tvSound6) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCk1 = ivCk1;
    this.ivCk2 = ivCk2;
    this.ivCk3 = ivCk3;
    this.ivCk4 = ivCk4;
    this.ivCk5 = ivCk5;
    this.ivCk6 = ivCk6;
    this.ivSubmite = ivSubmite;
    this.rlButtonBottom = rlButtonBottom;
    this.tvSound1 = tvSound1;
    this.tvSound2 = tvSound2;
    this.tvSound3 = tvSound3;
    this.tvSound4 = tvSound4;
    this.tvSound5 = tvSound5;
    this.tvSound6 = tvSound6;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent, when given, only supplies layout params, so the
    // returned root is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.layout_choose_sound, parent, false);
    // Passing true together with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseSoundBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that came back null.
    int id;
    // Any break leaves this labeled block early, skips the constructor and falls through to the
    // throw below.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both iv_cancel and
      // tv_sound_6 are absent, only iv_cancel is reported.
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_ck_1;
      ImageView ivCk1 = rootView.findViewById(id);
      if (ivCk1 == null) {
        break missingId;
      }

      id = R.id.iv_ck_2;
      ImageView ivCk2 = rootView.findViewById(id);
      if (ivCk2 == null) {
        break missingId;
      }

      id = R.id.iv_ck_3;
      ImageView ivCk3 = rootView.findViewById(id);
      if (ivCk3 == null) {
        break missingId;
      }

      id = R.id.iv_ck_4;
      ImageView ivCk4 = rootView.findViewById(id);
      if (ivCk4 == null) {
        break missingId;
      }

      id = R.id.iv_ck_5;
      ImageView ivCk5 = rootView.findViewById(id);
      if (ivCk5 == null) {
        break missingId;
      }

      id = R.id.iv_ck_6;
      ImageView ivCk6 = rootView.findViewById(id);
      if (ivCk6 == null) {
        break missingId;
      }

      id = R.id.iv_submite;
      ImageView ivSubmite = rootView.findViewById(id);
      if (ivSubmite == null) {
        break missingId;
      }

      id = R.id.rl_button_bottom;
      RelativeLayout rlButtonBottom = rootView.findViewById(id);
      if (rlButtonBottom == null) {
        break missingId;
      }

      id = R.id.tv_sound_1;
      TextView tvSound1 = rootView.findViewById(id);
      if (tvSound1 == null) {
        break missingId;
      }

      id = R.id.tv_sound_2;
      TextView tvSound2 = rootView.findViewById(id);
      if (tvSound2 == null) {
        break missingId;
      }

      id = R.id.tv_sound_3;
      TextView tvSound3 = rootView.findViewById(id);
      if (tvSound3 == null) {
        break missingId;
      }

      id = R.id.tv_sound_4;
      TextView tvSound4 = rootView.findViewById(id);
      if (tvSound4 == null) {
        break missingId;
      }

      id = R.id.tv_sound_5;
      TextView tvSound5 = rootView.findViewById(id);
      if (tvSound5 == null) {
        break missingId;
      }

      id = R.id.tv_sound_6;
      TextView tvSound6 = rootView.findViewById(id);
      if (tvSound6 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not an XUIFrameLayout, even when all ids
      // were found.
      return new LayoutChooseSoundBinding((XUIFrameLayout) rootView, ivCancel, ivCk1, ivCk2, ivCk3,
          ivCk4, ivCk5, ivCk6, ivSubmite, rlButtonBottom, tvSound1, tvSound2, tvSound3, tvSound4,
          tvSound5, tvSound6);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
