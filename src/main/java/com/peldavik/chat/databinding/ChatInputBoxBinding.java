/*
 * Wraps the chat input box layout so callers reach its attachment, emoji and send buttons and its
 * MentionsEditText through typed fields instead of repeated view lookups. Both inflate overloads
 * build the view tree and pass it to bind, which resolves each child once and stores it in a final
 * field. A caller that already holds the inflated view can call bind directly. The binding keeps
 * no state beyond these view references.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;
import com.peldavik.manggil.ui.MentionsEditText;

public final class ChatInputBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnChatAttachment;

  @NonNull
  public final ImageButton btnEmoji;

  @NonNull
  public final ImageButton btnSendMsg;

  @NonNull
  public final ConstraintLayout clChatInput;

  @NonNull
  public final MentionsEditText etChatInput;

  private ChatInputBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnChatAttachment, @NonNull ImageButton btnEmoji,
      @NonNull ImageButton btnSendMsg, @NonNull ConstraintLayout clChatInput,
      @NonNull MentionsEditText etChatInput) {
    this.rootView = rootView;
    this.btnChatAttachment = btnChatAttachment;
    this.btnEmoji = btnEmoji;
    this.btnSendMsg = btnSendMsg;
    this.clChatInput = clChatInput;
    this.etChatInput = etChatInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root is detached and its layout params
    // are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so a given parent still supplies
    // layout params, then adds the root by hand. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_input_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBoxBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    // A break from this labeled block skips construction and leaves id holding the last ID tried,
    // which is the one the message below names. The lookup order thus decides which ID is reported
    // when several are absent.
    missingId: {
      id = R.id.btn_chat_attachment;
      ImageButton btnChatAttachment = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnChatAttachment == null) {
        break missingId;
      }

      id = R.id.btn_emoji;
      ImageButton btnEmoji = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btn_send_msg;
      ImageButton btnSendMsg = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      // The root itself is used here rather than a looked-up child, so clChatInput and getRoot()
      // are the same object. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clChatInput = (ConstraintLayout) rootView;

      id = R.id.et_chat_input;
      MentionsEditText etChatInput = (MentionsEditText) ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      return new ChatInputBoxBinding((ConstraintLayout) rootView, btnChatAttachment, btnEmoji,
          btnSendMsg, clChatInput, etChatInput);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message
    // identifies the exact resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
