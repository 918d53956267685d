/*
 * Binds five views of a created-tournament row into its holder and releases them on unbind. The
 * constructor is marked for the UI thread. Each lookup either returns a view of the requested type
 * or throws, so a binding that finishes construction leaves no field null.
 */
package id.co.obrolia.page.profile.tournament.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class CreatedTournamentViewHolder_ViewBinding implements Unbinder {
  private CreatedTournamentViewHolder boundHolder;

  @UiThread
  public CreatedTournamentViewHolder_ViewBinding(CreatedTournamentViewHolder target, View source) {
    // The holder is stored before any lookup so that unbind can find it later. If a lookup throws,
    // the fields already assigned keep their views.
    this.boundHolder = target;

    boundHolder.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    boundHolder.imageAuthorProfile = Utils.findRequiredViewAsType(source, R.id.image_author_profile, "field 'imageAuthorProfile'", ImageView.class);
    boundHolder.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    boundHolder.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);
    boundHolder.constraintManageTournament = Utils.findRequiredViewAsType(source, R.id.constraintLayout_manage_tournament, "field 'constraintManageTournament'", ConstraintLayout.class);

  }

  @Override @CallSuper public void unbind() {
    CreatedTournamentViewHolder target = this.boundHolder;
    // A second unbind finds boundHolder already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundHolder = null;

    target.imageHeader = null;
    target.imageAuthorProfile = null;
    target.textViewTitle = null;
    target.textViewDate = null;
    target.constraintManageTournament = null;

  }
}
