/*
 * Wraps a layout with one required child, a Button that bind finds under the ID
 * btnContinueJoinTournament and exposes as continueButton.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class ContinueJoinTournamentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * The parameter keeps the ID's name while the field is continueButton, so searching the layout
   * XML by the field name will not find it.
   */
  private ContinueJoinTournamentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinueJoinTournament) {
    this.rootView = rootView;
    this.continueButton = btnContinueJoinTournament;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueJoinTournamentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinueJoinTournament;
      Button btnContinueJoinTournament = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueJoinTournament == null) {
        break missingId;
      }

      return new ContinueJoinTournamentBinding((ConstraintLayout) rootView,
          btnContinueJoinTournament);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
