/*
 * Binds the transaction history screen: a ConstraintLayout root holding six TranslationChipView
 * filters, their ChipGroup, a HorizontalScrollView, a SwipeRefreshLayout, a RecyclerView, a
 * ShimmerFrameLayout loader, a TextView and an included action bar. The inflate overloads inflate
 * R.layout.activity_transaction_history and pass the result to bind. bind finds each child by ID
 * in a fixed order, delegates the action bar to ToolbarTitleBinding.bind and throws naming the
 * first ID that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationChipView;

public final class TransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationChipView chipAll;

  @NonNull
  public final TranslationChipView chipCancelled;

  @NonNull
  public final TranslationChipView chipCompleted;

  @NonNull
  public final TranslationChipView chipFailed;

  @NonNull
  public final ChipGroup chipGroupHistory;

  @NonNull
  public final TranslationChipView chipPending;

  @NonNull
  public final TranslationChipView chipWaiting;

  /**
   * A nested binding rather than a view, so the action bar's own children are reached through this
   * object's members.
   */
  @NonNull
  public final ToolbarTitleBinding componentActionBar;

  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final ShimmerFrameLayout loaderHistory;

  @NonNull
  public final HorizontalScrollView scrollHistoryChip;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textFailure;

  private TransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationChipView chipAll, @NonNull TranslationChipView chipCancelled,
      @NonNull TranslationChipView chipCompleted, @NonNull TranslationChipView chipFailed,
      @NonNull ChipGroup chipGroupHistory, @NonNull TranslationChipView chipPending,
      @NonNull TranslationChipView chipWaiting, @NonNull ToolbarTitleBinding componentActionBar,
      @NonNull RecyclerView listHistory, @NonNull ShimmerFrameLayout loaderHistory,
      @NonNull HorizontalScrollView scrollHistoryChip, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textFailure) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipCancelled = chipCancelled;
    this.chipCompleted = chipCompleted;
    this.chipFailed = chipFailed;
    this.chipGroupHistory = chipGroupHistory;
    this.chipPending = chipPending;
    this.chipWaiting = chipWaiting;
    this.componentActionBar = componentActionBar;
    this.listHistory = listHistory;
    this.loaderHistory = loaderHistory;
    this.scrollHistoryChip = scrollHistoryChip;
    this.swipeRefresh = swipeRefresh;
    this.textFailure = textFailure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout's own root; any attachment
    // happens next through addView.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Thirteen lookups run in alphabetical ID order. For example, if chip_all through chip_waiting
    // are found but component_action_bar is not, id is R.id.component_action_bar when the block
    // exits, and the six chips and ChipGroup already found are discarded.
    missingId: {
      id = R.id.chip_all;
      TranslationChipView chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chip_cancelled;
      TranslationChipView chipCancelled = ViewBindings.findChildViewById(rootView, id);
      if (chipCancelled == null) {
        break missingId;
      }

      id = R.id.chip_completed;
      TranslationChipView chipCompleted = ViewBindings.findChildViewById(rootView, id);
      if (chipCompleted == null) {
        break missingId;
      }

      id = R.id.chip_failed;
      TranslationChipView chipFailed = ViewBindings.findChildViewById(rootView, id);
      if (chipFailed == null) {
        break missingId;
      }

      id = R.id.chip_group_history;
      ChipGroup chipGroupHistory = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupHistory == null) {
        break missingId;
      }

      id = R.id.chip_pending;
      TranslationChipView chipPending = ViewBindings.findChildViewById(rootView, id);
      if (chipPending == null) {
        break missingId;
      }

      id = R.id.chip_waiting;
      TranslationChipView chipWaiting = ViewBindings.findChildViewById(rootView, id);
      if (chipWaiting == null) {
        break missingId;
      }

      id = R.id.component_action_bar;
      // Looked up as a plain View because the included layout's root is handed whole to
      // ToolbarTitleBinding.bind rather than stored.
      View componentActionBar = ViewBindings.findChildViewById(rootView, id);
      if (componentActionBar == null) {
        break missingId;
      }
      // Runs only after the null check above, with id left at R.id.component_action_bar. Any
      // exception it raises propagates directly and never reaches the throw at the end of this
      // method.
      ToolbarTitleBinding binding_componentActionBar = ToolbarTitleBinding.bind(componentActionBar);

      id = R.id.list_history;
      RecyclerView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.loader_history;
      ShimmerFrameLayout loaderHistory = ViewBindings.findChildViewById(rootView, id);
      if (loaderHistory == null) {
        break missingId;
      }

      id = R.id.scroll_history_chip;
      HorizontalScrollView scrollHistoryChip = ViewBindings.findChildViewById(rootView, id);
      if (scrollHistoryChip == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_failure;
      TextView textFailure = ViewBindings.findChildViewById(rootView, id);
      if (textFailure == null) {
        break missingId;
      }

      // Passes the nested ToolbarTitleBinding rather than the raw action bar view, to match the
      // type of the componentActionBar field. The cast of rootView throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new TransactionHistoryBinding((ConstraintLayout) rootView, chipAll, chipCancelled,
          chipCompleted, chipFailed, chipGroupHistory, chipPending, chipWaiting,
          binding_componentActionBar, listHistory, loaderHistory, scrollHistoryChip, swipeRefresh,
          textFailure);
    }
    // Example message when swipe_refresh is absent: Missing required view with ID:
    // <package>:id/swipe_refresh, with the package part being whatever getResourceName resolves
    // for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
