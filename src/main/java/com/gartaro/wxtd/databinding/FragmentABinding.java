/*
 * Wraps the fragment_a layout: a date chooser, date and weekday labels, a leave area with its time
 * text, an emotion image, a list, an empty-state text and a confetti view. inflate builds the tree
 * and passes it to bind, or bind can take a tree already inflated. bind resolves nine ids in a
 * fixed order and throws a NullPointerException naming the first that is absent. The binding only
 * holds references to these views and does not populate or show any of them.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChooseDate;

  @NonNull
  public final ImageView ivEmotion;

  /**
   * findViewById infers the confetti view type from the assignment in bind. The id must therefore
   * name that widget class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeaveTime;

  @NonNull
  public final TextView tvWeek;

  private FragmentABinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flChooseDate,
      @NonNull ImageView ivEmotion, @NonNull KonfettiView konfettiView,
      @NonNull LinearLayout llLeave, @NonNull RecyclerView recyclerView, @NonNull TextView tvDate,
      @NonNull TextView tvEmpty, @NonNull TextView tvLeaveTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.flChooseDate = flChooseDate;
    this.ivEmotion = ivEmotion;
    this.konfettiView = konfettiView;
    this.llLeave = llLeave;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvLeaveTime = tvLeaveTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size layout params without attaching. The addView below
    // runs only for attachToParent true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentABinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order written. With both ll_leave and tv_week missing, the exception
      // names ll_leave because its lookup comes first.
      id = R.id.fl_choose_date;
      FrameLayout flChooseDate = rootView.findViewById(id);
      if (flChooseDate == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      ImageView ivEmotion = rootView.findViewById(id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = rootView.findViewById(id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.ll_leave;
      LinearLayout llLeave = rootView.findViewById(id);
      if (llLeave == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_leave_time;
      TextView tvLeaveTime = rootView.findViewById(id);
      if (tvLeaveTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Every child id has resolved by this point. The root cast still throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new FragmentABinding((LinearLayout) rootView, flChooseDate, ivEmotion, konfettiView,
          llLeave, recyclerView, tvDate, tvEmpty, tvLeaveTime, tvWeek);
    }
    // id is the lookup that returned null; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
