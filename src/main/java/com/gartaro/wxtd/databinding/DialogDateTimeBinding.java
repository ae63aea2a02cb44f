/*
 * Wraps the dialog_date_time layout, exposing its confirm button, date picker and time picker as
 * typed fields. inflate builds the tree and passes it to bind. bind looks up the three ids in
 * order and returns a binding only when all are found; otherwise it throws, naming the first
 * missing one.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class DialogDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmTime;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  private DialogDateTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmTime,
      @NonNull DatePicker datePicker, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.btnConfirmTime = btnConfirmTime;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The view is added afterwards when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirmTime;
      Button btnConfirmTime = rootView.findViewById(id);
      if (btnConfirmTime == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. Any other type
      // throws ClassCastException rather than the missing-view error.
      return new DialogDateTimeBinding((LinearLayout) rootView, btnConfirmTime, datePicker,
          timePicker);
    }
    // id still holds the failed lookup, for example time_picker when only the time picker is
    // absent, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
