/*
 * Binds the views of the fragment_todo layout, either by inflating it or by taking an existing
 * root, and checks that the RecyclerView with id recyclerView_todo is present. It keeps typed
 * references to that RecyclerView and to the root. Both inflate overloads end in bind, which
 * throws a NullPointerException naming the missing id rather than returning a partial binding.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class FragmentTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field, so no
   * lookup can fail for it.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RecyclerView recyclerViewTodo;

  private FragmentTodoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull RecyclerView recyclerViewTodo) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.recyclerViewTodo = recyclerViewTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false defers attaching. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    LinearLayout llBg = (LinearLayout) rootView;

    int id;
    missingId: {
      RecyclerView recyclerViewTodo = rootView.findViewById(id = R.id.recyclerView_todo);
      if (recyclerViewTodo == null) {
        break missingId;
      }

      return new FragmentTodoBinding((LinearLayout) rootView, llBg, recyclerViewTodo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
