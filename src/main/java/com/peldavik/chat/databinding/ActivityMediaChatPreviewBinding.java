/*
 * Gives the media preview screen typed references to a video player view, an image view, a close
 * button, a ViewFlipper and an action bar held as a nested binding. inflate builds the tree from
 * R.layout.activity_media_chat_preview and passes its root to bind. bind looks up each view in
 * order and throws, naming the id, as soon as one is missing, so a returned instance has every
 * field set.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.peldavik.chat.R;

public final class ActivityMediaChatPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ExoPlayer's PlayerView. This binding only holds the view; a player has to be set on it before
   * it can show video.
   */
  @NonNull
  public final PlayerView exoVideoPreview;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final AppCompatImageView ivPreviewImage;

  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  /**
   * A ViewFlipper shows one child at a time; this binding does not choose which one.
   */
  @NonNull
  public final ViewFlipper vfMediaChatPreview;

  private ActivityMediaChatPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoVideoPreview, @NonNull AppCompatImageButton ivClose,
      @NonNull AppCompatImageView ivPreviewImage,
      @NonNull ActionBarChatDefaultBinding layoutActionBar,
      @NonNull ViewFlipper vfMediaChatPreview) {
    this.rootView = rootView;
    this.exoVideoPreview = exoVideoPreview;
    this.ivClose = ivClose;
    this.ivPreviewImage = ivPreviewImage;
    this.layoutActionBar = layoutActionBar;
    this.vfMediaChatPreview = vfMediaChatPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaChatPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaChatPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the inflated root, not the parent, as the
    // view handed to bind.
    View root = inflater.inflate(R.layout.activity_media_chat_preview, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaChatPreviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the exception below.
    missingId: {
      id = R.id.exo_video_preview;
      PlayerView exoVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (exoVideoPreview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      AppCompatImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      // Example: if layout_action_bar is missing, id holds R.id.layout_action_bar at the break,
      // and vf_media_chat_preview is never searched.
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Called only after the included view is known to exist.
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.vf_media_chat_preview;
      ViewFlipper vfMediaChatPreview = ViewBindings.findChildViewById(rootView, id);
      if (vfMediaChatPreview == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityMediaChatPreviewBinding((ConstraintLayout) rootView, exoVideoPreview,
          ivClose, ivPreviewImage, binding_layoutActionBar, vfMediaChatPreview);
    }
    // Turns the last id tried into its package:id/entry name so the message points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
