/*
 * Wraps the fragment_b layout: a date chooser, date and weekday labels, an emotion image, a list,
 * an empty-state text and a confetti view. Both inflate overloads end in bind, which can also be
 * given a tree already inflated. bind checks seven ids in a fixed order and builds the binding
 * only once all resolve. The first absent id stops the checks and is named in a
 * NullPointerException, so a renamed view in the layout fails on the first bind.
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

public final class FragmentBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChooseDate;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final KonfettiView konfettiView;

  /**
   * The id name recyclerView can appear in other layouts too. findViewById searches only within
   * the root passed to bind, so this field gets this layout's list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvWeek;

  private FragmentBBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flChooseDate,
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
  public static FragmentBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent just for layout params. Attaching below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the order written. If both recyclerView and tv_empty are missing, the
      // message names recyclerView.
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

      // All seven children have resolved by this point. The cast still throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new FragmentBBinding((LinearLayout) rootView, flChooseDate, ivEmotion, konfettiView,
          recyclerView, tvDate, tvEmpty, tvWeek);
    }
    // id holds the lookup that failed, and getResourceName expands it to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
