/*
 * Binds the fragment_c layout. inflate creates the view tree and optionally adds it to a parent,
 * then bind finds seven required children by ID, among them a RecyclerView and a KonfettiView, and
 * passes them with the LinearLayout root to the private constructor. Any child that cannot be
 * found stops construction with an exception that names it.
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

public final class FragmentCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChooseDate;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvWeek;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private FragmentCBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flChooseDate,
      @NonNull ImageView ivEmotion, @NonNull KonfettiView konfettiView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate, @NonNull TextView tvEmpty,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.flChooseDate = flChooseDate;
    this.ivEmotion = ivEmotion;
    this.konfettiView = konfettiView;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can produce matching layout params. The view is
    // attached on the next step and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so when several views are absent the message names the
   * earliest one: fl_choose_date before iv_emotion, and so on.
   */
  @NonNull
  public static FragmentCBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the error path reads it after a break.
    int id;
    missingId: {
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

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException instead of the missing-view error, and only if all seven children were
      // found.
      return new FragmentCBinding((LinearLayout) rootView, flChooseDate, ivEmotion, konfettiView,
          recyclerView, tvDate, tvEmpty, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
