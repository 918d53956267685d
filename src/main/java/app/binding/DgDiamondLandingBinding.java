package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationChipView;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Typed handles to the activity_dg_diamond_landing layout, including a nested binding for the
 * included action bar. Every view is required.
 */
public final class DgDiamondLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierDgDiamondLabel;

  @NonNull
  public final TranslationMaterialButton buttonTopUp;

  @NonNull
  public final TranslationChipView chipAll;

  @NonNull
  public final ChipGroup chipGroupHistory;

  @NonNull
  public final TranslationChipView chipIncoming;

  @NonNull
  public final TranslationChipView chipOutgoing;

  @NonNull
  public final AppBarBinding4 componentActionBar;

  @NonNull
  public final ImageView imageHeaderBackground;

  @NonNull
  public final ImageView imageWalletIcon;

  @NonNull
  public final TranslationTextView labelDgDiamond;

  @NonNull
  public final TranslationTextView labelHistoryFailure;

  @NonNull
  public final TranslationTextView labelHistoryTitle;

  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final ShimmerFrameLayout loaderBalance;

  @NonNull
  public final ShimmerFrameLayout loaderHistory;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final HorizontalScrollView scrollHistoryChip;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBalance;

  private DgDiamondLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDgDiamondLabel, @NonNull TranslationMaterialButton buttonTopUp,
      @NonNull TranslationChipView chipAll, @NonNull ChipGroup chipGroupHistory,
      @NonNull TranslationChipView chipIncoming, @NonNull TranslationChipView chipOutgoing,
      @NonNull AppBarBinding4 componentActionBar, @NonNull ImageView imageHeaderBackground,
      @NonNull ImageView imageWalletIcon, @NonNull TranslationTextView labelDgDiamond,
      @NonNull TranslationTextView labelHistoryFailure,
      @NonNull TranslationTextView labelHistoryTitle, @NonNull RecyclerView listHistory,
      @NonNull ShimmerFrameLayout loaderBalance, @NonNull ShimmerFrameLayout loaderHistory,
      @NonNull NestedScrollView scrollContainer, @NonNull HorizontalScrollView scrollHistoryChip,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textBalance) {
    this.rootView = rootView;
    this.barrierDgDiamondLabel = barrierDgDiamondLabel;
    this.buttonTopUp = buttonTopUp;
    this.chipAll = chipAll;
    this.chipGroupHistory = chipGroupHistory;
    this.chipIncoming = chipIncoming;
    this.chipOutgoing = chipOutgoing;
    this.componentActionBar = componentActionBar;
    this.imageHeaderBackground = imageHeaderBackground;
    this.imageWalletIcon = imageWalletIcon;
    this.labelDgDiamond = labelDgDiamond;
    this.labelHistoryFailure = labelHistoryFailure;
    this.labelHistoryTitle = labelHistoryTitle;
    this.listHistory = listHistory;
    this.loaderBalance = loaderBalance;
    this.loaderHistory = loaderHistory;
    this.scrollContainer = scrollContainer;
    this.scrollHistoryChip = scrollHistoryChip;
    this.swipeRefresh = swipeRefresh;
    this.textBalance = textBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgDiamondLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the XML root are dropped, and the unattached root is
    // returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgDiamondLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned binding wraps the
    // layout's own root. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_dg_diamond_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgDiamondLandingBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in declaration order. The first miss breaks out and is reported, and
    // later views are not checked.
    missingId: {
      id = R.id.barrier_dg_diamond_label;
      // Each lookup searches descendants of the root at any depth, so views nested inside
      // scroll_container or swipe_refresh are still found. If two views share an id, the first one
      // in child order is used.
      Barrier barrierDgDiamondLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierDgDiamondLabel == null) {
        break missingId;
      }

      id = R.id.button_top_up;
      TranslationMaterialButton buttonTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopUp == null) {
        break missingId;
      }

      id = R.id.chip_all;
      TranslationChipView chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chip_group_history;
      ChipGroup chipGroupHistory = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupHistory == null) {
        break missingId;
      }

      id = R.id.chip_incoming;
      TranslationChipView chipIncoming = ViewBindings.findChildViewById(rootView, id);
      if (chipIncoming == null) {
        break missingId;
      }

      id = R.id.chip_outgoing;
      TranslationChipView chipOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (chipOutgoing == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and then wrapped. Any exception from that
      // bind propagates before the views after it are checked.
      id = R.id.component_action_bar;
      View componentActionBar = ViewBindings.findChildViewById(rootView, id);
      if (componentActionBar == null) {
        break missingId;
      }
      // Only the wrapping binding is stored in componentActionBar, not the raw View found above.
      AppBarBinding4 binding_componentActionBar = AppBarBinding4.bind(componentActionBar);

      id = R.id.image_header_background;
      ImageView imageHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageHeaderBackground == null) {
        break missingId;
      }

      id = R.id.image_wallet_icon;
      ImageView imageWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWalletIcon == null) {
        break missingId;
      }

      id = R.id.label_dg_diamond;
      TranslationTextView labelDgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (labelDgDiamond == null) {
        break missingId;
      }

      id = R.id.label_history_failure;
      TranslationTextView labelHistoryFailure = ViewBindings.findChildViewById(rootView, id);
      if (labelHistoryFailure == null) {
        break missingId;
      }

      id = R.id.label_history_title;
      TranslationTextView labelHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelHistoryTitle == null) {
        break missingId;
      }

      id = R.id.list_history;
      RecyclerView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.loader_balance;
      ShimmerFrameLayout loaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (loaderBalance == null) {
        break missingId;
      }

      id = R.id.loader_history;
      ShimmerFrameLayout loaderHistory = ViewBindings.findChildViewById(rootView, id);
      if (loaderHistory == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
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

      id = R.id.text_balance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed. A root of another type then
      // throws ClassCastException, not the missing-view error.
      return new DgDiamondLandingBinding((ConstraintLayout) rootView, barrierDgDiamondLabel,
          buttonTopUp, chipAll, chipGroupHistory, chipIncoming, chipOutgoing,
          binding_componentActionBar, imageHeaderBackground, imageWalletIcon, labelDgDiamond,
          labelHistoryFailure, labelHistoryTitle, listHistory, loaderBalance, loaderHistory,
          scrollContainer, scrollHistoryChip, swipeRefresh, textBalance);
    }
    // id still holds the failed lookup's id here. The message shows its full resource name, such
    // as "<package>:id/text_balance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
