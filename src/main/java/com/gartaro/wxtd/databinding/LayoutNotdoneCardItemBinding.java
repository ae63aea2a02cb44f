/*
 * Wraps the card item layout for unfinished entries (a LinearLayout root) and exposes a done
 * checkbox, a DeleteLineTextView for the content, a reminder time text, and the card itself. bind
 * looks up three views by id and throws on the first one absent; the card field is not looked up,
 * because it is the root.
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

public final class LayoutNotdoneCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIsdone;

  @NonNull
  public final LinearLayout notdoneCard;

  @NonNull
  public final DeleteLineTextView tvContent;

  @NonNull
  public final TextView tvRemindTime;

  private LayoutNotdoneCardItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbIsdone,
      @NonNull LinearLayout notdoneCard, @NonNull DeleteLineTextView tvContent,
      @NonNull TextView tvRemindTime) {
    this.rootView = rootView;
    this.cbIsdone = cbIsdone;
    this.notdoneCard = notdoneCard;
    this.tvContent = tvContent;
    this.tvRemindTime = tvRemindTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotdoneCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotdoneCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the card root, which bind casts; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notdone_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotdoneCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.cb_isdone;
      CheckBox cbIsdone = rootView.findViewById(id);
      if (cbIsdone == null) {
        break missingId;
      }

      // No id lookup here: notdoneCard is the root view itself, so notdoneCard and getRoot()
      // return the same object. The cast throws ClassCastException if the root is not a
      // LinearLayout, before tv_content is checked.
      LinearLayout notdoneCard = (LinearLayout) rootView;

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

      return new LayoutNotdoneCardItemBinding((LinearLayout) rootView, cbIsdone, notdoneCard,
          tvContent, tvRemindTime);
    }
    // Example: with cb_isdone and tv_content present but no tv_remind_time, id holds
    // R.id.tv_remind_time. The message ends with its resource name, of the form
    // package:id/tv_remind_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
