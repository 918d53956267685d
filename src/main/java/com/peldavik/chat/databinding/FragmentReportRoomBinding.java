/*
 * Gathers the report-room sheet's views, including two included sub-layouts, into one holder.
 * inflate creates the tree and calls bind, which walks eight IDs in a fixed order. Plain views are
 * stored as found. The two header containers are wrapped by their own binding classes' bind
 * methods, so callers reach their children through nested holders. The first ID not found ends the
 * walk with a NullPointerException naming it, and in that case no holder is returned.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentReportRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText etReportMessage;

  /**
   * Holds a nested holder built from the header_section view rather than the view itself; its
   * children are reached through this field's own members.
   */
  @NonNull
  public final HeaderInformationBinding headerSection;

  @NonNull
  public final HeaderUserReportInformationBinding headerUserReport;

  @NonNull
  public final ImageView ivCloseReportSheet;

  @NonNull
  public final RecyclerView rvReportCategory;

  @NonNull
  public final TextView tvReportRoomTitle;

  @NonNull
  public final TextView tvRoleSub;

  private FragmentReportRoomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSubmit, @NonNull AppCompatEditText etReportMessage,
      @NonNull HeaderInformationBinding headerSection,
      @NonNull HeaderUserReportInformationBinding headerUserReport,
      @NonNull ImageView ivCloseReportSheet, @NonNull RecyclerView rvReportCategory,
      @NonNull TextView tvReportRoomTitle, @NonNull TextView tvRoleSub) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReportMessage = etReportMessage;
    this.headerSection = headerSection;
    this.headerUserReport = headerUserReport;
    this.ivCloseReportSheet = ivCloseReportSheet;
    this.rvReportCategory = rvReportCategory;
    this.tvReportRoomTitle = tvReportRoomTitle;
    this.tvRoleSub = tvRoleSub;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order matters for the report: with both btn_submit and tv_role_sub missing, only btn_submit
    // is named because the walk stops there.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_report_message;
      AppCompatEditText etReportMessage = ViewBindings.findChildViewById(rootView, id);
      if (etReportMessage == null) {
        break missingId;
      }

      id = R.id.header_section;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built from it.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Built right away, before later IDs are checked, so the nested holder wraps a child of the
      // same tree as the outer one.
      HeaderInformationBinding binding_headerSection = HeaderInformationBinding.bind(headerSection);

      id = R.id.header_user_report;
      View headerUserReport = ViewBindings.findChildViewById(rootView, id);
      if (headerUserReport == null) {
        break missingId;
      }
      // Follows the same pattern as the header section: find the container, then wrap it in its
      // own binding.
      HeaderUserReportInformationBinding binding_headerUserReport = HeaderUserReportInformationBinding.bind(headerUserReport);

      id = R.id.iv_close_report_sheet;
      ImageView ivCloseReportSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReportSheet == null) {
        break missingId;
      }

      id = R.id.rv_report_category;
      RecyclerView rvReportCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvReportCategory == null) {
        break missingId;
      }

      id = R.id.tv_report_room_title;
      TextView tvReportRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_role_sub;
      TextView tvRoleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleSub == null) {
        break missingId;
      }

      // Stores the nested holders rather than the raw container views; the root cast requires a
      // LinearLayoutCompat.
      return new FragmentReportRoomBinding((LinearLayoutCompat) rootView, btnSubmit, etReportMessage,
          binding_headerSection, binding_headerUserReport, ivCloseReportSheet, rvReportCategory,
          tvReportRoomTitle, tvRoleSub);
    }
    // id holds the last ID tried, so this resolves the name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
