/*
 * Binds the chat-bot promo status sheet, a LinearLayoutCompat root with two AppCompatTextViews.
 * inflate builds the tree from R.layout.sheet_status_promo_chat_bot and hands it to bind, which
 * finds both text views by ID and wraps them with the root, or throws if either is absent.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class SheetStatusPromoChatBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBodyMessage;

  @NonNull
  public final AppCompatTextView tvTitleMessage;

  /**
   * Private: a holder exists only after bind has found both text views.
   */
  private SheetStatusPromoChatBotBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvBodyMessage, @NonNull AppCompatTextView tvTitleMessage) {
    this.rootView = rootView;
    this.tvBodyMessage = tvBodyMessage;
    this.tvTitleMessage = tvTitleMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetStatusPromoChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetStatusPromoChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, supplies layout params for the root without becoming the returned
    // view; attaching is a separate addView call.
    View root = inflater.inflate(R.layout.sheet_status_promo_chat_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetStatusPromoChatBotBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its ID.
    int id;
    missingId: {
      id = R.id.tv_body_message;
      AppCompatTextView tvBodyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyMessage == null) {
        break missingId;
      }

      // Reached only when tv_body_message was found; otherwise the error names tv_body_message and
      // this lookup never runs.
      id = R.id.tv_title_message;
      AppCompatTextView tvTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; other types throw ClassCastException.
      return new SheetStatusPromoChatBotBinding((LinearLayoutCompat) rootView, tvBodyMessage,
          tvTitleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
