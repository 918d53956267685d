/*
 * Wraps a tournament-ticket layout that holds a list and two text views, giving typed access to
 * them. The inflate methods build the view tree from the layout resource and hand its root to
 * bind. bind finds each child by id and throws if any is missing, so a returned binding always has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class EsportJoinTournamentTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listTicket;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private EsportJoinTournamentTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listTicket, @NonNull TextView textViewFirst,
      @NonNull TextView textViewSecond) {
    this.rootView = rootView;
    this.listTicket = listTicket;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsportJoinTournamentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsportJoinTournamentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from the
    // parent's layout params, while attaching is left to the step below; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_esport_join_tournament_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsportJoinTournamentTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.list_ticket;
      RecyclerView listTicket = ViewBindings.findChildViewById(rootView, id);
      if (listTicket == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new EsportJoinTournamentTicketBinding((ConstraintLayout) rootView, listTicket,
          textViewFirst, textViewSecond);
    }
    // id still holds the first id whose lookup returned null, so the message names that view and
    // none checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
