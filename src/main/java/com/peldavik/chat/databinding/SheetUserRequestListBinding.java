/*
 * Wraps the sheet_user_request_list layout so callers reach its root, join-request list and
 * heading text as typed fields. Both inflate overloads build the views and pass them to bind,
 * which looks up each required child once and throws, naming the resource, if one is absent.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class SheetUserRequestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSheetUserRequestList;

  @NonNull
  public final RecyclerView rvJoinRequestList;

  @NonNull
  public final TextView tvJoinRequest;

  private SheetUserRequestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSheetUserRequestList, @NonNull RecyclerView rvJoinRequestList,
      @NonNull TextView tvJoinRequest) {
    this.rootView = rootView;
    this.clSheetUserRequestList = clSheetUserRequestList;
    this.rvJoinRequestList = rvJoinRequestList;
    this.tvJoinRequest = tvJoinRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetUserRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetUserRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the root is not attached to it, so the root gets layout parameters
    // that fit that parent. Attaching, when asked, happens next, and then parent must not be null.
    View root = inflater.inflate(R.layout.sheet_user_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetUserRequestListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, and a null result breaks out of the block. So id names the first
    // missing view, with the list checked before the text.
    missingId: {
      // The root itself is this field, so the layout's root must be a ConstraintLayout or the cast
      // throws.
      ConstraintLayout clSheetUserRequestList = (ConstraintLayout) rootView;

      id = R.id.rv_join_request_list;
      RecyclerView rvJoinRequestList = ViewBindings.findChildViewById(rootView, id);
      if (rvJoinRequestList == null) {
        break missingId;
      }

      id = R.id.tv_join_request;
      TextView tvJoinRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRequest == null) {
        break missingId;
      }

      return new SheetUserRequestListBinding((ConstraintLayout) rootView, clSheetUserRequestList,
          rvJoinRequestList, tvJoinRequest);
    }
    // If only tv_join_request is missing, id still holds R.id.tv_join_request and the message ends
    // with that id's full resource name, of the form package:id/tv_join_request.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
