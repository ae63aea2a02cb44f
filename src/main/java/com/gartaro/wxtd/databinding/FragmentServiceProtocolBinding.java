/*
 * Wraps the fragment_service_protocol layout in a holder of typed view references. The inflate
 * overloads build the tree and call bind. bind looks up the close ImageView and the two protocol
 * TextViews by id, then casts the root to LinearLayout. A missing view ends binding with a
 * NullPointerException that names its resource.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class FragmentServiceProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvProtocolText;

  @NonNull
  public final TextView tvProtocolTitle;

  /**
   * Private; the two TextView parameters share a type, so text and title must be passed in this
   * order or they would be swapped silently.
   */
  private FragmentServiceProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvProtocolText,
      @NonNull TextView tvProtocolTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvProtocolText = tvProtocolText;
    this.tvProtocolTitle = tvProtocolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; attachment depends on the flag, and a true flag
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_service_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceProtocolBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order iv_close, tv_protocol_text, tv_protocol_title. The first null
    // result breaks here with id naming that view. For example, a layout without iv_close reports
    // iv_close, and neither TextView is searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_protocol_text;
      TextView tvProtocolText = rootView.findViewById(id);
      if (tvProtocolText == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of the wrong type throws ClassCastException
      // only once every view has been found.
      return new FragmentServiceProtocolBinding((LinearLayout) rootView, ivClose, tvProtocolText,
          tvProtocolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
