/*
 * Gives the join-by-link screen typed references to two custom button views, a link input field,
 * an info text and a toolbar that is included as a nested binding. inflate builds the tree from
 * R.layout.activity_join_room_by_link and passes its root to bind. bind searches for each view in
 * order and throws, naming the id, at the first one it does not find.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;
import com.peldavik.commons.ui.view.button.QButtonView;

public final class ActivityJoinRoomByLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QButtonView btnJoinRoom;

  @NonNull
  public final QButtonView btnTestRoom;

  @NonNull
  public final AppCompatEditText etLinkInvitation;

  /**
   * A binding rather than a view. It wraps the view found under the id toolbar and uses the same
   * binding type the join-chat-room screen uses for its action bar.
   */
  @NonNull
  public final ActionBarChatDefaultBinding toolbar;

  @NonNull
  public final AppCompatTextView tvInfoJoinRoom;

  private ActivityJoinRoomByLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull QButtonView btnJoinRoom, @NonNull QButtonView btnTestRoom,
      @NonNull AppCompatEditText etLinkInvitation, @NonNull ActionBarChatDefaultBinding toolbar,
      @NonNull AppCompatTextView tvInfoJoinRoom) {
    this.rootView = rootView;
    this.btnJoinRoom = btnJoinRoom;
    this.btnTestRoom = btnTestRoom;
    this.etLinkInvitation = etLinkInvitation;
    this.toolbar = toolbar;
    this.tvInfoJoinRoom = tvInfoJoinRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinRoomByLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinRoomByLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false plus a separate addView keeps the inflated root as the result, which LayoutInflater
    // would otherwise replace with the parent.
    View root = inflater.inflate(R.layout.activity_join_room_by_link, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinRoomByLinkBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // A null result in any lookup breaks here, skipping the return and going to the exception
    // below.
    missingId: {
      id = R.id.btn_join_room;
      QButtonView btnJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinRoom == null) {
        break missingId;
      }

      id = R.id.btn_test_room;
      QButtonView btnTestRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnTestRoom == null) {
        break missingId;
      }

      id = R.id.et_link_invitation;
      AppCompatEditText etLinkInvitation = ViewBindings.findChildViewById(rootView, id);
      if (etLinkInvitation == null) {
        break missingId;
      }

      // Example: if toolbar is missing, id holds R.id.toolbar at the break and tv_info_join_room
      // is never searched.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the included view is known to exist.
      ActionBarChatDefaultBinding binding_toolbar = ActionBarChatDefaultBinding.bind(toolbar);

      id = R.id.tv_info_join_room;
      AppCompatTextView tvInfoJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoJoinRoom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityJoinRoomByLinkBinding((ConstraintLayout) rootView, btnJoinRoom, btnTestRoom,
          etLinkInvitation, binding_toolbar, tvInfoJoinRoom);
    }
    // Names the first missing view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
