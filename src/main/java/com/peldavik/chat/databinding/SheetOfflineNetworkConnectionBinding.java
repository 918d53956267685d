/*
 * Turns the offline-connection sheet layout into a typed holder: inflate builds the view tree,
 * then bind finds the LinearLayout and TextView children by ID and stores them with the
 * ConstraintLayout root in final fields. Callers read the children through those fields and pass
 * getRoot to whatever container shows the sheet.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class SheetOfflineNetworkConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOfflineConnection;

  @NonNull
  public final TextView tvNoConnectionErrorMsg;

  private SheetOfflineNetworkConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOfflineConnection, @NonNull TextView tvNoConnectionErrorMsg) {
    this.rootView = rootView;
    this.llOfflineConnection = llOfflineConnection;
    this.tvNoConnectionErrorMsg = tvNoConnectionErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetOfflineNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetOfflineNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so root is the inflated
    // layout rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_offline_network_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetOfflineNetworkConnectionBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its ID.
    int id;
    missingId: {
      id = R.id.ll_offline_connection;
      LinearLayout llOfflineConnection = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineConnection == null) {
        break missingId;
      }

      id = R.id.tv_no_connection_error_msg;
      TextView tvNoConnectionErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionErrorMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SheetOfflineNetworkConnectionBinding((ConstraintLayout) rootView,
          llOfflineConnection, tvNoConnectionErrorMsg);
    }
    // id still holds the first ID that was not found: if ll_offline_connection exists but
    // tv_no_connection_error_msg does not, the message names tv_no_connection_error_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
