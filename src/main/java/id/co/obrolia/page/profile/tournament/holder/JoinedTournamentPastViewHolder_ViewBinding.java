/*
 * Connects a past joined-tournament holder to its row view. The constructor keeps the holder, then
 * resolves twelve ids in turn, casting each to the declared widget type, so the holder is complete
 * only if all twelve succeed. Unbind detaches the holder and nulls the same twelve fields. One
 * binding serves one holder for one bind-unbind cycle.
 */
package id.co.obrolia.page.profile.tournament.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class JoinedTournamentPastViewHolder_ViewBinding implements Unbinder {
  private JoinedTournamentPastViewHolder boundHolder;

  @UiThread
  public JoinedTournamentPastViewHolder_ViewBinding(JoinedTournamentPastViewHolder target, View source) {
    this.boundHolder = target;

    // Each lookup throws if the id is absent from source or its view is not the requested class.
    // The quoted field name is used only to word that error.
    boundHolder.imageBanner = Utils.findRequiredViewAsType(source, R.id.imageTournamentBanner, "field 'imageBanner'", ImageView.class);
    boundHolder.imageAuthorHeader = Utils.findRequiredViewAsType(source, R.id.imageTournamentLogo, "field 'imageAuthorHeader'", ImageView.class);
    boundHolder.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textTournamentName, "field 'textViewTitle'", TextView.class);
    boundHolder.textViewDate = Utils.findRequiredViewAsType(source, R.id.textTournamentDate, "field 'textViewDate'", TextView.class);
    boundHolder.textViewGameName = Utils.findRequiredViewAsType(source, R.id.textTournamentGameName, "field 'textViewGameName'", TextView.class);
    boundHolder.textViewPrize = Utils.findRequiredViewAsType(source, R.id.textTournamentPrize, "field 'textViewPrize'", TextView.class);
    boundHolder.textViewTeamCount = Utils.findRequiredViewAsType(source, R.id.textTournamentTeamCount, "field 'textViewTeamCount'", TextView.class);
    // The view at buttonRalmeToComplete must be a MaterialButton or a subclass of it; a plain
    // Button fails the type check.
    boundHolder.buttonCompleteJoin = Utils.findRequiredViewAsType(source, R.id.buttonRalmeToComplete, "field 'buttonCompleteJoin'", MaterialButton.class);
    boundHolder.textStatus = Utils.findRequiredViewAsType(source, R.id.labelTournamentStatusOpen, "field 'textStatus'", TextView.class);
    // Group is a ConstraintLayout helper that applies its visibility to the views it references.
    // viewStatus and viewStatusWait therefore toggle whole sets of views at once.
    boundHolder.viewStatus = Utils.findRequiredViewAsType(source, R.id.groupTournamentOpen, "field 'viewStatus'", Group.class);
    boundHolder.viewStatusWait = Utils.findRequiredViewAsType(source, R.id.groupTournamentPaid, "field 'viewStatusWait'", Group.class);
    boundHolder.textStatusWait = Utils.findRequiredViewAsType(source, R.id.labelTournamentStatusPaid, "field 'textStatusWait'", TextView.class);

  }

  @Override @CallSuper public void unbind() {
    JoinedTournamentPastViewHolder target = this.boundHolder;
    // The holder reference is the only state, so its absence means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundHolder = null;

    target.imageBanner = null;
    target.imageAuthorHeader = null;
    target.textViewTitle = null;
    target.textViewDate = null;
    target.textViewGameName = null;
    target.textViewPrize = null;
    target.textViewTeamCount = null;
    target.buttonCompleteJoin = null;
    target.textStatus = null;
    target.viewStatus = null;
    target.viewStatusWait = null;
    target.textStatusWait = null;

  }
}
