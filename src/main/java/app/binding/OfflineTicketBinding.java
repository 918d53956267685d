/*
 * Binds a ConstraintLayout root to its two buttons and a guideline, checking that each exists
 * before the private constructor stores them. getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class OfflineTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneTicketButton;

  @NonNull
  public final Button viewTicketButton;

  @NonNull
  public final Guideline offlineTicketGuideline;

  /**
   * The parameters carry the layout id names (btnDoneTicket, btnViewTicket,
   * guidelineOfflineTicket), while the public fields use other names. The ids and the fields
   * therefore can't be matched by text alone.
   */
  private OfflineTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDoneTicket, @NonNull Button btnViewTicket,
      @NonNull Guideline guidelineOfflineTicket) {
    this.rootView = rootView;
    this.doneTicketButton = btnDoneTicket;
    this.viewTicketButton = btnViewTicket;
    this.offlineTicketGuideline = guidelineOfflineTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order done button, view button, then guideline. If several are absent, the
   * message names the earliest one. The Guideline is looked up like any other view, so it needs
   * its id in the layout too.
   */
  @NonNull
  public static OfflineTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnDoneTicket;
      Button btnDoneTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneTicket == null) {
        break missingId;
      }

      id = R.id.btnViewTicket;
      Button btnViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTicket == null) {
        break missingId;
      }

      id = R.id.guidelineOfflineTicket;
      Guideline guidelineOfflineTicket = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOfflineTicket == null) {
        break missingId;
      }

      return new OfflineTicketBinding((ConstraintLayout) rootView, btnDoneTicket, btnViewTicket,
          guidelineOfflineTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
