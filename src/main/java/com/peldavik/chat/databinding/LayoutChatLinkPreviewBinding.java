/*
 * Binds the three children of the layout_chat_link_preview layout (a thumbnail image and two text
 * views) under a LinearLayoutCompat root. The inflate overloads inflate the layout and pass the
 * root to bind. bind resolves each child in turn and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class LayoutChatLinkPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot with the LinearLayoutCompat type, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLinkThumbnail;

  @NonNull
  public final AppCompatTextView tvLinkText;

  @NonNull
  public final AppCompatTextView tvLinkTitle;

  private LayoutChatLinkPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLinkThumbnail, @NonNull AppCompatTextView tvLinkText,
      @NonNull AppCompatTextView tvLinkTitle) {
    this.rootView = rootView;
    this.ivLinkThumbnail = ivLinkThumbnail;
    this.tvLinkText = tvLinkText;
    this.tvLinkTitle = tvLinkTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and gets no container layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; it is attached below, and only on request.
    View root = inflater.inflate(R.layout.layout_chat_link_preview, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutChatLinkPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are missing, iv_link_thumbnail is reported
      // before the text views.
      id = R.id.iv_link_thumbnail;
      AppCompatImageView ivLinkThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_link_text;
      AppCompatTextView tvLinkText = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkText == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      AppCompatTextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new LayoutChatLinkPreviewBinding((LinearLayoutCompat) rootView, ivLinkThumbnail,
          tvLinkText, tvLinkTitle);
    }
    // The resource name, for example one ending in "id/tv_link_title", makes the error point to
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
