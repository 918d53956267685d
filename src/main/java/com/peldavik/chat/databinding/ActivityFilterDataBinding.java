/*
 * Binds the views of the activity_filter_data layout to typed fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each required child by id, wraps
 * the included toolbar in its own binding, and builds the object through the private constructor.
 * A missing view makes bind throw a NullPointerException naming the first absent id, so any
 * instance that exists has every field set.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldavik.chat.R;
import com.peldavik.commons.ui.view.button.QButtonView;

public final class ActivityFilterDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QButtonView btnSubmit;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final NestedScrollView nvFilterList;

  @NonNull
  public final RecyclerView rvFilterGrid;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final TextInputLayout tlSearch;

  /**
   * A nested binding, not a View: bind passes the included toolbar's root view to
   * ActionBarChatFilterBinding.bind, and the views inside the toolbar are reached through it.
   */
  @NonNull
  public final ActionBarChatFilterBinding toolbar;

  @NonNull
  public final ViewFlipper vfFilter;

  private ActivityFilterDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull QButtonView btnSubmit, @NonNull TextInputEditText etSearch,
      @NonNull NestedScrollView nvFilterList, @NonNull RecyclerView rvFilterGrid,
      @NonNull RecyclerView rvFilterList, @NonNull TextInputLayout tlSearch,
      @NonNull ActionBarChatFilterBinding toolbar, @NonNull ViewFlipper vfFilter) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etSearch = etSearch;
    this.nvFilterList = nvFilterList;
    this.rvFilterGrid = rvFilterGrid;
    this.rvFilterList = rvFilterList;
    this.tlSearch = tlSearch;
    this.toolbar = toolbar;
    this.vfFilter = vfFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a given parent only supplies layout params. If
    // attachToParent is true, parent must be non-null, and the root is added before bind runs, so
    // it stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.activity_filter_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_submit;
      QButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.nv_filter_list;
      NestedScrollView nvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (nvFilterList == null) {
        break missingId;
      }

      id = R.id.rv_filter_grid;
      RecyclerView rvFilterGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterGrid == null) {
        break missingId;
      }

      id = R.id.rv_filter_list;
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tl_search;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include's root is held as a plain View and reaches ActionBarChatFilterBinding.bind
      // only after the null check below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActionBarChatFilterBinding binding_toolbar = ActionBarChatFilterBinding.bind(toolbar);

      id = R.id.vf_filter;
      ViewFlipper vfFilter = ViewBindings.findChildViewById(rootView, id);
      if (vfFilter == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityFilterDataBinding((ConstraintLayout) rootView, btnSubmit, etSearch,
          nvFilterList, rvFilterGrid, rvFilterList, tlSearch, binding_toolbar, vfFilter);
    }
    // Only a break leads here, so id names the first failed lookup. For example, if rv_filter_grid
    // is the first missing view, the message ends with package:id/rv_filter_grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
