/*
 * Binds the home screen layout to typed fields so callers can use its views without repeated
 * lookups. Either inflate overload turns the layout resource into a view tree, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each required child by id, wraps each
 * included sub-layout in its own binding type, and builds the instance. If any required view is
 * absent, bind throws a NullPointerException naming the missing resource, so no partly filled
 * binding is ever returned. The root is cast to ConstraintLayout, so the layout's root element
 * must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.app.ui.components.OfficialRoomsView;

import id.co.obrolia.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fabDgVerse;

  /**
   * Included sub-layouts are held as their own binding objects rather than as plain views, so
   * their children are reached through those bindings.
   */
  @NonNull
  public final HighlightSectionBinding layoutHomeHighlight;

  @NonNull
  public final DailyUpdateLayoutBinding layoutHomeNewsUpdate;

  @NonNull
  public final TopupBinding layoutHomeTopUp;

  @NonNull
  public final TournamentListBinding layoutHomeTournament;

  @NonNull
  public final DgWelcomeHeaderBinding layoutHomeWelcomeUser;

  /**
   * Unlike the included sections, this custom view type is bound directly, with no nested binding
   * wrapped around it.
   */
  @NonNull
  public final OfficialRoomsView layoutOfficialRoom;

  @NonNull
  public final HomeMenuBinding layoutSuperApp;

  @NonNull
  public final NestedScrollView scrollHome;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fabDgVerse,
      @NonNull HighlightSectionBinding layoutHomeHighlight,
      @NonNull DailyUpdateLayoutBinding layoutHomeNewsUpdate,
      @NonNull TopupBinding layoutHomeTopUp,
      @NonNull TournamentListBinding layoutHomeTournament,
      @NonNull DgWelcomeHeaderBinding layoutHomeWelcomeUser,
      @NonNull OfficialRoomsView layoutOfficialRoom,
      @NonNull HomeMenuBinding layoutSuperApp, @NonNull NestedScrollView scrollHome,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.fabDgVerse = fabDgVerse;
    this.layoutHomeHighlight = layoutHomeHighlight;
    this.layoutHomeNewsUpdate = layoutHomeNewsUpdate;
    this.layoutHomeTopUp = layoutHomeTopUp;
    this.layoutHomeTournament = layoutHomeTournament;
    this.layoutHomeWelcomeUser = layoutHomeWelcomeUser;
    this.layoutOfficialRoom = layoutOfficialRoom;
    this.layoutSuperApp = layoutSuperApp;
    this.scrollHome = scrollHome;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are not resolved against any container, and
    // the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent; attaching then happens by hand, and attachToParent true therefore needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_v3_navigation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path,
    // with id still holding the id that failed; only a pass where every lookup succeeds reaches
    // the constructor.
    missingId: {
      id = R.id.fab_dg_verse;
      ImageView fabDgVerse = ViewBindings.findChildViewById(rootView, id);
      if (fabDgVerse == null) {
        break missingId;
      }

      // For included sections the raw view is looked up first and checked for null, and only then
      // handed to that section's own bind.
      id = R.id.layoutHomeHighlight;
      View layoutHomeHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeHighlight == null) {
        break missingId;
      }
      HighlightSectionBinding binding_layoutHomeHighlight = HighlightSectionBinding
          .bind(layoutHomeHighlight);

      id = R.id.layoutHomeNewsUpdate;
      View layoutHomeNewsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNewsUpdate == null) {
        break missingId;
      }
      DailyUpdateLayoutBinding binding_layoutHomeNewsUpdate = DailyUpdateLayoutBinding
          .bind(layoutHomeNewsUpdate);

      id = R.id.layoutHomeTopUp;
      View layoutHomeTopUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTopUp == null) {
        break missingId;
      }
      TopupBinding binding_layoutHomeTopUp = TopupBinding.bind(layoutHomeTopUp);

      id = R.id.layoutHomeTournament;
      View layoutHomeTournament = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTournament == null) {
        break missingId;
      }
      TournamentListBinding binding_layoutHomeTournament = TournamentListBinding
          .bind(layoutHomeTournament);

      id = R.id.layout_home_welcome_user;
      View layoutHomeWelcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeWelcomeUser == null) {
        break missingId;
      }
      DgWelcomeHeaderBinding binding_layoutHomeWelcomeUser = DgWelcomeHeaderBinding
          .bind(layoutHomeWelcomeUser);

      id = R.id.layoutOfficialRoom;
      OfficialRoomsView layoutOfficialRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficialRoom == null) {
        break missingId;
      }

      id = R.id.layout_super_app;
      View layoutSuperApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuperApp == null) {
        break missingId;
      }
      HomeMenuBinding binding_layoutSuperApp = HomeMenuBinding.bind(layoutSuperApp);

      id = R.id.scrollHome;
      NestedScrollView scrollHome = ViewBindings.findChildViewById(rootView, id);
      if (scrollHome == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new HomeBinding((ConstraintLayout) rootView, fabDgVerse, binding_layoutHomeHighlight,
          binding_layoutHomeNewsUpdate, binding_layoutHomeTopUp, binding_layoutHomeTournament,
          binding_layoutHomeWelcomeUser, layoutOfficialRoom, binding_layoutSuperApp, scrollHome,
          swipeContainer);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
