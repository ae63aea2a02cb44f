/*
 * Binds the to-do creation layout, which has an EditText, a nested XUIFrameLayout and three text
 * views. Inflation produces a detached tree that is attached only when requested. bind then checks
 * each required child in order, and the first absent id ends binding with a NullPointerException
 * carrying its resource name. The root itself must be an XUIFrameLayout, so the final cast can
 * fail with ClassCastException.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class LayoutTodoCreateBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final EditText etTodoContent;

  /**
   * This container is found by its own id and is stored separately from rootView, even though both
   * have the same XUIFrameLayout type.
   */
  @NonNull
  public final XUIFrameLayout flSetRemind;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvSetRemind;

  private LayoutTodoCreateBinding(@NonNull XUIFrameLayout rootView,
      @NonNull EditText etTodoContent, @NonNull XUIFrameLayout flSetRemind,
      @NonNull TextView tvFinish, @NonNull TextView tvRemindTime, @NonNull TextView tvSetRemind) {
    this.rootView = rootView;
    this.etTodoContent = etTodoContent;
    this.flSetRemind = flSetRemind;
    this.tvFinish = tvFinish;
    this.tvRemindTime = tvRemindTime;
    this.tvSetRemind = tvSetRemind;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTodoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so it is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTodoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attachment happens only through addView below. Passing
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_todo_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTodoCreateBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path can name whichever child was missing.
    int id;
    missingId: {
      id = R.id.et_todo_content;
      EditText etTodoContent = rootView.findViewById(id);
      if (etTodoContent == null) {
        break missingId;
      }

      id = R.id.fl_set_remind;
      XUIFrameLayout flSetRemind = rootView.findViewById(id);
      if (flSetRemind == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_set_remind;
      TextView tvSetRemind = rootView.findViewById(id);
      if (tvSetRemind == null) {
        break missingId;
      }

      // Runs only after all five children were found. It casts the root for the typed getRoot.
      return new LayoutTodoCreateBinding((XUIFrameLayout) rootView, etTodoContent, flSetRemind,
          tvFinish, tvRemindTime, tvSetRemind);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
