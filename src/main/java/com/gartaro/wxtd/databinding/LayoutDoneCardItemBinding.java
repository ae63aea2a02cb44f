/*
 * Binds layout_done_card_item to a LinearLayout root plus a checkbox, a DeleteLineTextView for the
 * content and a remind-time label. Both inflate overloads inflate the layout and hand it to bind.
 * bind returns a binding only when all three ids are found, and otherwise throws a
 * NullPointerException naming the missing one.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.widget.DeleteLineTextView;

public final class LayoutDoneCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIsdone;

  @NonNull
  public final DeleteLineTextView tvContent;

  @NonNull
  public final TextView tvRemindTime;

  /**
   * Only bind calls this, and only once all three views are non-null.
   */
  private LayoutDoneCardItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbIsdone,
      @NonNull DeleteLineTextView tvContent, @NonNull TextView tvRemindTime) {
    this.rootView = rootView;
    this.cbIsdone = cbIsdone;
    this.tvContent = tvContent;
    this.tvRemindTime = tvRemindTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoneCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoneCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the attach step is kept separate, so the
    // returned root is always the item's LinearLayout.
    View root = inflater.inflate(R.layout.layout_done_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoneCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break on any miss skips construction and reaches the throw with id still
    // set to the id that was not found.
    missingId: {
      // Checked in the order cb_isdone, tv_content, tv_remind_time; the first miss is the only one
      // reported.
      id = R.id.cb_isdone;
      CheckBox cbIsdone = rootView.findViewById(id);
      if (cbIsdone == null) {
        break missingId;
      }

      id = R.id.tv_content;
      DeleteLineTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout root has
      // another type.
      return new LayoutDoneCardItemBinding((LinearLayout) rootView, cbIsdone, tvContent,
          tvRemindTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
