/*
 * Binds layout_habit_card_item to a FrameLayout root and eight child views: two frame layouts, one
 * of them an XUIFrameLayout, a status image and five labels. The inflate overloads inflate the
 * layout and pass it to bind. bind checks each id in turn and builds the binding only when all
 * eight are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class LayoutHabitCardItemBinding implements ViewBinding {
  /**
   * The root is a plain FrameLayout, while flHabitItemPersonalBg inside it is an XUIFrameLayout;
   * bind casts only the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnnex;

  /**
   * The lookup for fl_habit_item_personal_bg assigns it to an XUIFrameLayout field, so the layout
   * must declare that view with this type.
   */
  @NonNull
  public final XUIFrameLayout flHabitItemPersonalBg;

  @NonNull
  public final ImageView ivHabitStatus;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvHabitAttDays;

  @NonNull
  public final TextView tvHabitSubtitle;

  @NonNull
  public final TextView tvHabitTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind constructs this, after all eight lookups have returned non-null views.
   */
  private LayoutHabitCardItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnnex,
      @NonNull XUIFrameLayout flHabitItemPersonalBg, @NonNull ImageView ivHabitStatus,
      @NonNull TextView tvFreq, @NonNull TextView tvHabitAttDays,
      @NonNull TextView tvHabitSubtitle, @NonNull TextView tvHabitTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flAnnex = flAnnex;
    this.flHabitItemPersonalBg = flHabitItemPersonalBg;
    this.ivHabitStatus = ivHabitStatus;
    this.tvFreq = tvFreq;
    this.tvHabitAttDays = tvHabitAttDays;
    this.tvHabitSubtitle = tvHabitSubtitle;
    this.tvHabitTitle = tvHabitTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHabitCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHabitCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with attach false. Attaching is done by the
    // addView below when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_habit_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHabitCardItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it after a break.
    int id;
    // A break from any failed lookup jumps past the return to the exception; a full pass returns
    // the binding.
    missingId: {
      // Ids are checked from fl_annex to tv_type. If tv_freq and tv_type are both absent, the
      // lookups stop at tv_freq and only it is named.
      id = R.id.fl_annex;
      FrameLayout flAnnex = rootView.findViewById(id);
      if (flAnnex == null) {
        break missingId;
      }

      id = R.id.fl_habit_item_personal_bg;
      XUIFrameLayout flHabitItemPersonalBg = rootView.findViewById(id);
      if (flHabitItemPersonalBg == null) {
        break missingId;
      }

      id = R.id.iv_habit_status;
      ImageView ivHabitStatus = rootView.findViewById(id);
      if (ivHabitStatus == null) {
        break missingId;
      }

      id = R.id.tv_freq;
      TextView tvFreq = rootView.findViewById(id);
      if (tvFreq == null) {
        break missingId;
      }

      id = R.id.tv_habit_att_days;
      TextView tvHabitAttDays = rootView.findViewById(id);
      if (tvHabitAttDays == null) {
        break missingId;
      }

      id = R.id.tv_habit_subtitle;
      TextView tvHabitSubtitle = rootView.findViewById(id);
      if (tvHabitSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_habit_title;
      TextView tvHabitTitle = rootView.findViewById(id);
      if (tvHabitTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a FrameLayout.
      return new LayoutHabitCardItemBinding((FrameLayout) rootView, flAnnex, flHabitItemPersonalBg,
          ivHabitStatus, tvFreq, tvHabitAttDays, tvHabitSubtitle, tvHabitTitle, tvType);
    }
    // Converts the failing int id into its package:type/entry resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
