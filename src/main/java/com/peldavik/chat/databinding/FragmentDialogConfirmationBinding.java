/*
 * Exposes the title and message TextViews and the yes and no MaterialButtons of the
 * fragment_dialog_confirmation layout as final fields on one object rooted at a
 * LinearLayoutCompat. Every instance comes from bind. bind is reached from either inflate overload
 * or called directly on an existing view, and it resolves btn_no, btn_yes, tv_message and tv_title
 * in turn.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.peldavik.chat.R;

public final class FragmentDialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogConfirmationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given. The attach itself is done by addView
    // below, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the most recently attempted id, so a break leaves it naming the missing view.
    // Example: if btn_no and btn_yes exist but tv_message does not, tv_title is never looked up
    // and tv_message is reported.
    missingId: {
      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or a subclass of it. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new FragmentDialogConfirmationBinding((LinearLayoutCompat) rootView, btnNo, btnYes,
          tvMessage, tvTitle);
    }
    // The resource name gives the message the full package:type/entry form rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
