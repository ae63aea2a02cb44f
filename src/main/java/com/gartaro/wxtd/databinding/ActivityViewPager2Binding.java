/*
 * Binds activity_view_pager2, whose RelativeLayout root is also stored as activityDetailPlayer,
 * plus a ViewPager2 found by id. The inflate overloads inflate the layout and delegate to bind.
 * bind requires view_pager2 to exist somewhere in the tree and otherwise throws with its resource
 * name.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gartaro.wxtd.R;

public final class ActivityViewPager2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityDetailPlayer;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityViewPager2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDetailPlayer, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.activityDetailPlayer = activityDetailPlayer;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. addView below runs just for attachToParent true,
    // so that flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPager2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Root and activityDetailPlayer are the same view; a root that is not a RelativeLayout fails
      // this cast.
      RelativeLayout activityDetailPlayer = (RelativeLayout) rootView;

      id = R.id.view_pager2;
      // findViewById matches the root itself or any descendant and returns the first view carrying
      // view_pager2. The assignment to a ViewPager2 throws ClassCastException if that view is of
      // another type.
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityViewPager2Binding((RelativeLayout) rootView, activityDetailPlayer,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
