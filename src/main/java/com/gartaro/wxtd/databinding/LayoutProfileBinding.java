/*
 * Wraps the profile layout's view tree and keeps direct, non-null references to twelve of its
 * views, so callers need no repeated lookups. Both inflate overloads build the tree from the
 * layout resource and pass its root to bind. bind finds each required view by id and creates the
 * instance through the private constructor, and it can also be called on a tree built some other
 * way. A missing view stops binding with a NullPointerException that names the first absent id. A
 * root that is not an XUIFrameLayout fails the cast with a ClassCastException. Instances hold no
 * other state.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class LayoutProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * the concrete XUIFrameLayout type so callers need no cast.
   */
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llNumbers;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView sex;

  @NonNull
  public final TextView tvFensiNumber;

  @NonNull
  public final TextView tvGuanzhuNumber;

  @NonNull
  public final TextView tvHuozanNumber;

  @NonNull
  public final AppCompatTextView tvIpNumber;

  @NonNull
  public final AppCompatTextView tvIpText;

  @NonNull
  public final AppCompatTextView userId;

  @NonNull
  public final AppCompatTextView username;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument was found in the tree.
   */
  private LayoutProfileBinding(@NonNull XUIFrameLayout rootView, @NonNull AppCompatTextView content,
      @NonNull View line, @NonNull LinearLayout llNumbers, @NonNull AppCompatTextView location,
      @NonNull AppCompatTextView sex, @NonNull TextView tvFensiNumber,
      @NonNull TextView tvGuanzhuNumber, @NonNull TextView tvHuozanNumber,
      @NonNull AppCompatTextView tvIpNumber, @NonNull AppCompatTextView tvIpText,
      @NonNull AppCompatTextView userId, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.llNumbers = llNumbers;
    this.location = location;
    this.sex = sex;
    this.tvFensiNumber = tvFensiNumber;
    this.tvGuanzhuNumber = tvGuanzhuNumber;
    this.tvHuozanNumber = tvHuozanNumber;
    this.tvIpNumber = tvIpNumber;
    this.tvIpText = tvIpText;
    this.userId = userId;
    this.username = username;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes get no container to produce layout
    // params from, and the root is not attached anywhere. The caller must add getRoot to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root, and
    // attaching happens through the explicit addView below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still identifies the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path and skips the
    // constructor. The checks run in a fixed order, so if several views are absent only the first
    // one is reported.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_numbers;
      LinearLayout llNumbers = rootView.findViewById(id);
      if (llNumbers == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.sex;
      AppCompatTextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tv_fensi_number;
      TextView tvFensiNumber = rootView.findViewById(id);
      if (tvFensiNumber == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu_number;
      TextView tvGuanzhuNumber = rootView.findViewById(id);
      if (tvGuanzhuNumber == null) {
        break missingId;
      }

      id = R.id.tv_huozan_number;
      TextView tvHuozanNumber = rootView.findViewById(id);
      if (tvHuozanNumber == null) {
        break missingId;
      }

      id = R.id.tv_ip_number;
      AppCompatTextView tvIpNumber = rootView.findViewById(id);
      if (tvIpNumber == null) {
        break missingId;
      }

      id = R.id.tv_ip_text;
      AppCompatTextView tvIpText = rootView.findViewById(id);
      if (tvIpText == null) {
        break missingId;
      }

      id = R.id.userId;
      AppCompatTextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not an XUIFrameLayout.
      return new LayoutProfileBinding((XUIFrameLayout) rootView, content, line, llNumbers, location,
          sex, tvFensiNumber, tvGuanzhuNumber, tvHuozanNumber, tvIpNumber, tvIpText, userId,
          username);
    }
    // Converts the numeric id into its full resource name in the package:type/entry form, so the
    // message names the missing layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
