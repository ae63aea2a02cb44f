/*
 * Wraps the message card item layout (a LinearLayout root) and exposes its avatar image and its
 * conversation name, date and first-message text views as non-null public fields. inflate builds
 * the view tree and passes it to bind. bind resolves every field by id or throws, naming the first
 * id that is absent.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class LayoutMessageCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final TextView tvConversationDate;

  @NonNull
  public final TextView tvConversationFirstmsgcontent;

  @NonNull
  public final TextView tvConversationName;

  private LayoutMessageCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView ivAvatar, @NonNull TextView tvConversationDate,
      @NonNull TextView tvConversationFirstmsgcontent, @NonNull TextView tvConversationName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvConversationDate = tvConversationDate;
    this.tvConversationFirstmsgcontent = tvConversationFirstmsgcontent;
    this.tvConversationName = tvConversationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the card root itself; attaching, when
    // asked for, is done separately just below.
    View root = inflater.inflate(R.layout.layout_message_card_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_conversation_date;
      TextView tvConversationDate = rootView.findViewById(id);
      if (tvConversationDate == null) {
        break missingId;
      }

      id = R.id.tv_conversation_firstmsgcontent;
      TextView tvConversationFirstmsgcontent = rootView.findViewById(id);
      if (tvConversationFirstmsgcontent == null) {
        break missingId;
      }

      id = R.id.tv_conversation_name;
      TextView tvConversationName = rootView.findViewById(id);
      if (tvConversationName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; the lookups above do not check the
      // root's type.
      return new LayoutMessageCardItemBinding((LinearLayout) rootView, ivAvatar,
          tvConversationDate, tvConversationFirstmsgcontent, tvConversationName);
    }
    // Example: if only tv_conversation_firstmsgcontent is missing, the first two checks pass and
    // id holds that id when the block is left. The exception message then ends with its resource
    // name, of the form package:id/tv_conversation_firstmsgcontent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
