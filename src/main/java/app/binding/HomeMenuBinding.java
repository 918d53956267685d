/*
 * Wraps a layout whose ConstraintLayout root holds one RecyclerView; bind finds that child by id
 * and returns a binding that exposes it, or throws if the child is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class HomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHomeMenu;

  private HomeMenuBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHomeMenu) {
    this.rootView = rootView;
    this.rvHomeMenu = rvHomeMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one early exit: a break to the error path when
    // the recycler is missing.
    missingId: {
      id = R.id.rv_home_menu;
      RecyclerView rvHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMenu == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new HomeMenuBinding((ConstraintLayout) rootView, rvHomeMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
