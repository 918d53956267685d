/*
 * Binds the item_link_room_chat layout, whose root is a LinearLayoutCompat, to four typed
 * children: a card, a LinearLayoutCompat, a link preview view and a date text. It follows the same
 * inflate-then-bind path as the other bindings in this package. The inflater never attaches the
 * view; it is added to the parent only on request, and then bind looks up each child, failing on
 * the first one that is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.components.PeldavikLinkPreviewView;

public final class ItemLinkRoomChatBinding implements ViewBinding {
  /**
   * Set once by bind; its type here is LinearLayoutCompat, so bind casts the root to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvLinkContent;

  @NonNull
  public final LinearLayoutCompat llLinkToMessage;

  @NonNull
  public final PeldavikLinkPreviewView lpvLink;

  @NonNull
  public final AppCompatTextView tvLinkDate;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private ItemLinkRoomChatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvLinkContent, @NonNull LinearLayoutCompat llLinkToMessage,
      @NonNull PeldavikLinkPreviewView lpvLink, @NonNull AppCompatTextView tvLinkDate) {
    this.rootView = rootView;
    this.cvLinkContent = cvLinkContent;
    this.llLinkToMessage = llLinkToMessage;
    this.lpvLink = lpvLink;
    this.tvLinkDate = tvLinkDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_link_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkRoomChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so if lpv_link is missing after the first two succeed, the
    // exception names lpv_link.
    missingId: {
      id = R.id.cv_link_content;
      MaterialCardView cvLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (cvLinkContent == null) {
        break missingId;
      }

      id = R.id.ll_link_to_message;
      LinearLayoutCompat llLinkToMessage = ViewBindings.findChildViewById(rootView, id);
      if (llLinkToMessage == null) {
        break missingId;
      }

      id = R.id.lpv_link;
      PeldavikLinkPreviewView lpvLink = ViewBindings.findChildViewById(rootView, id);
      if (lpvLink == null) {
        break missingId;
      }

      id = R.id.tv_link_date;
      AppCompatTextView tvLinkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDate == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayoutCompat
      // throws a ClassCastException here.
      return new ItemLinkRoomChatBinding((LinearLayoutCompat) rootView, cvLinkContent,
          llLinkToMessage, lpvLink, tvLinkDate);
    }
    // Converts the failing numeric ID to its resource name, so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
