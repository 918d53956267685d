/*
 * Binds the room-notification sheet, a LinearLayoutCompat root with three ConstraintLayout
 * children and three AppCompatImageView children. bind resolves all six by ID in a fixed order and
 * stops at the first one absent, so a holder is built only when the layout contains every one of
 * them.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class SheetRoomNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAllMessage;

  @NonNull
  public final ConstraintLayout clNone;

  @NonNull
  public final ConstraintLayout clOnlyMention;

  @NonNull
  public final AppCompatImageView ivAllMessage;

  @NonNull
  public final AppCompatImageView ivNone;

  @NonNull
  public final AppCompatImageView ivOnlyMention;

  /**
   * Takes the views in the same order bind finds them; the constructor does no checks and relies
   * on bind to pass only views that were found.
   */
  private SheetRoomNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAllMessage, @NonNull ConstraintLayout clNone,
      @NonNull ConstraintLayout clOnlyMention, @NonNull AppCompatImageView ivAllMessage,
      @NonNull AppCompatImageView ivNone, @NonNull AppCompatImageView ivOnlyMention) {
    this.rootView = rootView;
    this.clAllMessage = clAllMessage;
    this.clNone = clNone;
    this.clOnlyMention = clOnlyMention;
    this.ivAllMessage = ivAllMessage;
    this.ivNone = ivNone;
    this.ivOnlyMention = ivOnlyMention;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRoomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRoomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; adding to it happens separately so the
    // method returns a binding over the sheet root, not over parent.
    View root = inflater.inflate(R.layout.sheet_room_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRoomNotificationBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the exception below; a found view just moves on to the next ID.
    missingId: {
      id = R.id.cl_all_message;
      ConstraintLayout clAllMessage = ViewBindings.findChildViewById(rootView, id);
      if (clAllMessage == null) {
        break missingId;
      }

      id = R.id.cl_none;
      ConstraintLayout clNone = ViewBindings.findChildViewById(rootView, id);
      if (clNone == null) {
        break missingId;
      }

      id = R.id.cl_only_mention;
      ConstraintLayout clOnlyMention = ViewBindings.findChildViewById(rootView, id);
      if (clOnlyMention == null) {
        break missingId;
      }

      // The icons are checked only after all three ConstraintLayouts were found, so with cl_none
      // missing the error names cl_none even if an icon is absent too.
      id = R.id.iv_all_message;
      AppCompatImageView ivAllMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivAllMessage == null) {
        break missingId;
      }

      id = R.id.iv_none;
      AppCompatImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.iv_only_mention;
      AppCompatImageView ivOnlyMention = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyMention == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type fails this cast.
      return new SheetRoomNotificationBinding((LinearLayoutCompat) rootView, clAllMessage, clNone,
          clOnlyMention, ivAllMessage, ivNone, ivOnlyMention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
