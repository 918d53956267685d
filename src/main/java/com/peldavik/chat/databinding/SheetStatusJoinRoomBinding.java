/*
 * Binds the join-room status sheet, whose CoordinatorLayout root holds a QButtonView, a
 * QLoadingView, a LinearLayoutCompat and two AppCompatTextViews. Both inflate overloads build the
 * tree and hand it to bind; bind resolves the five children by ID in order and either builds the
 * holder or throws with the name of the first ID it could not find. The holder keeps no state
 * beyond these final view references.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;
import com.peldavik.commons.ui.view.button.QButtonView;
import com.peldavik.commons.ui.view.loading.QLoadingView;

public final class SheetStatusJoinRoomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final QButtonView btnEnterRoom;

  @NonNull
  public final QLoadingView ivLoading;

  @NonNull
  public final LinearLayoutCompat llContentMessage;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * No checks here: bind ensures all five arguments are non-null before calling.
   */
  private SheetStatusJoinRoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull QButtonView btnEnterRoom, @NonNull QLoadingView ivLoading,
      @NonNull LinearLayoutCompat llContentMessage, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnEnterRoom = btnEnterRoom;
    this.ivLoading = ivLoading;
    this.llContentMessage = llContentMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetStatusJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetStatusJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating keeps the binding over the sheet root, since inflating with
    // attachToRoot true would return parent instead; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sheet_status_join_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetStatusJoinRoomBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its ID.
    int id;
    // If btn_enter_room and iv_loading are found but ll_content_message is not, id is
    // ll_content_message's ID when the break jumps out, and the tv_message and tv_title lookups
    // are skipped.
    missingId: {
      id = R.id.btn_enter_room;
      QButtonView btnEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterRoom == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      QLoadingView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_content_message;
      LinearLayoutCompat llContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (llContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout throws ClassCastException here.
      return new SheetStatusJoinRoomBinding((CoordinatorLayout) rootView, btnEnterRoom, ivLoading,
          llContentMessage, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
