/*
 * Binds a screen built as a RelativeLayout with a background image, a mask and a logo, four images
 * iv_1 to iv_4, ten digit keys keyboard_key_0 to keyboard_key_9, delete and space keys, a keyboard
 * container, a bubble row and a tip text. Each inflate overload creates the root and hands it to
 * bind. bind looks up twenty-two children by id in a fixed order and throws, naming the first one
 * absent. llBg is not looked up: it is the root itself, so llBg and getRoot() return the same
 * object.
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
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class SecretVaultPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout idBgMask;

  @NonNull
  public final ImageView idIvBg;

  @NonNull
  public final ImageView idIvLogo;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView keyboardKey0;

  @NonNull
  public final TextView keyboardKey1;

  @NonNull
  public final TextView keyboardKey2;

  @NonNull
  public final TextView keyboardKey3;

  @NonNull
  public final TextView keyboardKey4;

  @NonNull
  public final TextView keyboardKey5;

  @NonNull
  public final TextView keyboardKey6;

  @NonNull
  public final TextView keyboardKey7;

  @NonNull
  public final TextView keyboardKey8;

  @NonNull
  public final TextView keyboardKey9;

  /**
   * Unlike the digit and space keys, the delete key is held as an ImageView, so it has no text to
   * set through this field.
   */
  @NonNull
  public final ImageView keyboardKeyDel;

  @NonNull
  public final TextView keyboardKeySpace;

  @NonNull
  public final LinearLayout keyboardView;

  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llBubbles;

  @NonNull
  public final TextView tvPasswordTip;

  /**
   * Receives the root twice: once as rootView and once, cast to the same type, as llBg. Every
   * argument has been checked non-null by bind before this runs.
   */
  private SecretVaultPasswordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout idBgMask, @NonNull ImageView idIvBg, @NonNull ImageView idIvLogo,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull TextView keyboardKey0, @NonNull TextView keyboardKey1,
      @NonNull TextView keyboardKey2, @NonNull TextView keyboardKey3, @NonNull TextView keyboardKey4,
      @NonNull TextView keyboardKey5, @NonNull TextView keyboardKey6, @NonNull TextView keyboardKey7,
      @NonNull TextView keyboardKey8, @NonNull TextView keyboardKey9,
      @NonNull ImageView keyboardKeyDel, @NonNull TextView keyboardKeySpace,
      @NonNull LinearLayout keyboardView, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout llBubbles, @NonNull TextView tvPasswordTip) {
    this.rootView = rootView;
    this.idBgMask = idBgMask;
    this.idIvBg = idIvBg;
    this.idIvLogo = idIvLogo;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.keyboardKey0 = keyboardKey0;
    this.keyboardKey1 = keyboardKey1;
    this.keyboardKey2 = keyboardKey2;
    this.keyboardKey3 = keyboardKey3;
    this.keyboardKey4 = keyboardKey4;
    this.keyboardKey5 = keyboardKey5;
    this.keyboardKey6 = keyboardKey6;
    this.keyboardKey7 = keyboardKey7;
    this.keyboardKey8 = keyboardKey8;
    this.keyboardKey9 = keyboardKey9;
    this.keyboardKeyDel = keyboardKeyDel;
    this.keyboardKeySpace = keyboardKeySpace;
    this.keyboardView = keyboardView;
    this.llBg = llBg;
    this.llBubbles = llBubbles;
    this.tvPasswordTip = tvPasswordTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecretVaultPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecretVaultPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the return value, because with true the inflater
    // would return parent and bind would search that instead.
    View root = inflater.inflate(R.layout.secret_vault_password_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecretVaultPasswordLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null, so the message reports only the earliest absent view in this
    // order. For example, if both keyboard_key_3 and tv_password_tip are missing, the message
    // names keyboard_key_3.
    missingId: {
      id = R.id.id_bg_mask;
      FrameLayout idBgMask = rootView.findViewById(id);
      if (idBgMask == null) {
        break missingId;
      }

      id = R.id.id_iv_bg;
      ImageView idIvBg = rootView.findViewById(id);
      if (idIvBg == null) {
        break missingId;
      }

      id = R.id.id_iv_logo;
      ImageView idIvLogo = rootView.findViewById(id);
      if (idIvLogo == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      // The digit keys are checked from keyboard_key_0 up to keyboard_key_9, after the four iv_
      // images and before the delete and space keys.
      id = R.id.keyboard_key_0;
      TextView keyboardKey0 = rootView.findViewById(id);
      if (keyboardKey0 == null) {
        break missingId;
      }

      id = R.id.keyboard_key_1;
      TextView keyboardKey1 = rootView.findViewById(id);
      if (keyboardKey1 == null) {
        break missingId;
      }

      id = R.id.keyboard_key_2;
      TextView keyboardKey2 = rootView.findViewById(id);
      if (keyboardKey2 == null) {
        break missingId;
      }

      id = R.id.keyboard_key_3;
      TextView keyboardKey3 = rootView.findViewById(id);
      if (keyboardKey3 == null) {
        break missingId;
      }

      id = R.id.keyboard_key_4;
      TextView keyboardKey4 = rootView.findViewById(id);
      if (keyboardKey4 == null) {
        break missingId;
      }

      id = R.id.keyboard_key_5;
      TextView keyboardKey5 = rootView.findViewById(id);
      if (keyboardKey5 == null) {
        break missingId;
      }

      id = R.id.keyboard_key_6;
      TextView keyboardKey6 = rootView.findViewById(id);
      if (keyboardKey6 == null) {
        break missingId;
      }

      id = R.id.keyboard_key_7;
      TextView keyboardKey7 = rootView.findViewById(id);
      if (keyboardKey7 == null) {
        break missingId;
      }

      id = R.id.keyboard_key_8;
      TextView keyboardKey8 = rootView.findViewById(id);
      if (keyboardKey8 == null) {
        break missingId;
      }

      id = R.id.keyboard_key_9;
      TextView keyboardKey9 = rootView.findViewById(id);
      if (keyboardKey9 == null) {
        break missingId;
      }

      id = R.id.keyboard_key_del;
      ImageView keyboardKeyDel = rootView.findViewById(id);
      if (keyboardKeyDel == null) {
        break missingId;
      }

      id = R.id.keyboard_key_space;
      TextView keyboardKeySpace = rootView.findViewById(id);
      if (keyboardKeySpace == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      LinearLayout keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      // No lookup is done for this field, so id still holds keyboard_view. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before ll_bubbles and
      // tv_password_tip are checked.
      RelativeLayout llBg = (RelativeLayout) rootView;

      id = R.id.ll_bubbles;
      LinearLayout llBubbles = rootView.findViewById(id);
      if (llBubbles == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = rootView.findViewById(id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      // Casts the root a second time for rootView; by now the earlier cast for llBg has already
      // succeeded, so this cast cannot fail.
      return new SecretVaultPasswordLayoutBinding((RelativeLayout) rootView, idBgMask, idIvBg,
          idIvLogo, iv1, iv2, iv3, iv4, keyboardKey0, keyboardKey1, keyboardKey2, keyboardKey3,
          keyboardKey4, keyboardKey5, keyboardKey6, keyboardKey7, keyboardKey8, keyboardKey9,
          keyboardKeyDel, keyboardKeySpace, keyboardView, llBg, llBubbles, tvPasswordTip);
    }
    // id holds the last id assigned before the break, which is always the view whose lookup
    // returned null, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
