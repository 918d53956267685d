/*
 * Binds a report category row whose LinearLayout root holds a single checkbox. inflate builds the
 * row from its layout and delegates to bind, which finds the checkbox by id and throws a
 * NullPointerException naming the id when it is absent.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ReportCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox rbReportCategory;

  private ReportCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox rbReportCategory) {
    this.rootView = rootView;
    this.rbReportCategory = rbReportCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCategoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rb_report_category;
      CheckBox rbReportCategory = ViewBindings.findChildViewById(rootView, id);
      if (rbReportCategory == null) {
        break missingId;
      }

      return new ReportCategoryListItemBinding((LinearLayout) rootView, rbReportCategory);
    }
    // Reached only through the break, when id still holds the checkbox id; getResourceName turns
    // that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
