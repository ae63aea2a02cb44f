/*
 * Wraps the fragment_note layout in a holder of typed view references. The inflate overloads build
 * the tree and call bind. bind takes the root itself as llBg and then looks up the RecyclerView,
 * the empty-state TextView and the XUIFrameLayout by id. getRoot and llBg return the same
 * LinearLayout object.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RecyclerView recyclerViewNote;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final XUIFrameLayout xuiflNote;

  /**
   * Private, so instances come only from bind, after each lookup has succeeded.
   */
  private FragmentNoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull RecyclerView recyclerViewNote, @NonNull TextView tvEmpty,
      @NonNull XUIFrameLayout xuiflNote) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.recyclerViewNote = recyclerViewNote;
    this.tvEmpty = tvEmpty;
    this.xuiflNote = xuiflNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens only through the
    // explicit addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // llBg is the root itself, not a child. Because this cast comes first, a root of another
      // type fails with ClassCastException before any id lookup.
      LinearLayout llBg = (LinearLayout) rootView;

      // Lookups run in the order recyclerView_note, tv_empty, xuifl_note. If tv_empty is absent,
      // the exception names tv_empty and xuifl_note is never checked.
      id = R.id.recyclerView_note;
      RecyclerView recyclerViewNote = rootView.findViewById(id);
      if (recyclerViewNote == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.xuifl_note;
      XUIFrameLayout xuiflNote = rootView.findViewById(id);
      if (xuiflNote == null) {
        break missingId;
      }

      // rootView and llBg are the same object, passed twice.
      return new FragmentNoteBinding((LinearLayout) rootView, llBg, recyclerViewNote, tvEmpty,
          xuiflNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
