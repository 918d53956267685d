/*
 * Holds direct references to the views of the subscription screen layout, so callers reach them
 * without repeated id lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each child by id in a fixed order, wraps the included toolbar in its
 * own ToolbarTitleBinding, and throws at the first id it cannot find. The finished object keeps
 * only what bind found, in final fields set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.R;

public final class ActivityMySubscriptionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTab;

  @NonNull
  public final View borderBottomTab;

  /**
   * A nested binding rather than a view, so the toolbar's children are reached through this
   * object's fields.
   */
  @NonNull
  public final ToolbarTitleBinding componentActionBar;

  @NonNull
  public final RecyclerView listSubscription;

  @NonNull
  public final ShimmerFrameLayout loaderSubscription;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView textMySubscriptionFailureLoaded;

  private ActivityMySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTab, @NonNull View borderBottomTab,
      @NonNull ToolbarTitleBinding componentActionBar, @NonNull RecyclerView listSubscription,
      @NonNull ShimmerFrameLayout loaderSubscription, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tab, @NonNull TextView textMySubscriptionFailureLoaded) {
    this.rootView = rootView;
    this.barrierTab = barrierTab;
    this.borderBottomTab = borderBottomTab;
    this.componentActionBar = componentActionBar;
    this.listSubscription = listSubscription;
    this.loaderSubscription = loaderSubscription;
    this.swipeRefresh = swipeRefresh;
    this.tab = tab;
    this.textMySubscriptionFailureLoaded = textMySubscriptionFailureLoaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's layout_ attributes
   * against, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params and inflate returns the layout's own root, not the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_my_subsription, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because lookups run in this order, a layout missing both barrier_tab and tab breaks at
    // barrier_tab, and only that id appears in the message.
    missingId: {
      id = R.id.barrier_tab;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      Barrier barrierTab = ViewBindings.findChildViewById(rootView, id);
      if (barrierTab == null) {
        break missingId;
      }

      id = R.id.border_bottom_tab;
      View borderBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (borderBottomTab == null) {
        break missingId;
      }

      id = R.id.component_action_bar;
      View componentActionBar = ViewBindings.findChildViewById(rootView, id);
      if (componentActionBar == null) {
        break missingId;
      }
      // The included toolbar is bound right away, so any exception from ToolbarTitleBinding.bind
      // surfaces here before list_subscription and the later ids are checked.
      ToolbarTitleBinding binding_componentActionBar = ToolbarTitleBinding.bind(componentActionBar);

      id = R.id.list_subscription;
      RecyclerView listSubscription = ViewBindings.findChildViewById(rootView, id);
      if (listSubscription == null) {
        break missingId;
      }

      id = R.id.loader_subscription;
      ShimmerFrameLayout loaderSubscription = ViewBindings.findChildViewById(rootView, id);
      if (loaderSubscription == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.text_my_subscription_failure_loaded;
      TextView textMySubscriptionFailureLoaded = ViewBindings.findChildViewById(rootView, id);
      if (textMySubscriptionFailureLoaded == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityMySubscriptionBinding((ConstraintLayout) rootView, barrierTab,
          borderBottomTab, binding_componentActionBar, listSubscription, loaderSubscription,
          swipeRefresh, tab, textMySubscriptionFailureLoaded);
    }
    // getResourceName turns the numeric id into a readable name ending in id/list_subscription,
    // for example, when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
