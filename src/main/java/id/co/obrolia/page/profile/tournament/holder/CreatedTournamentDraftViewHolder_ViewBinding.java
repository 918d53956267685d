/*
 * Connects a draft-row holder to its row view. The constructor looks up each view by id and type
 * and writes it into the holder's public fields, and unbind later drops those references so the
 * views can be released. A binding is single-use, because unbind succeeds only once.
 */
package id.co.obrolia.page.profile.tournament.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class CreatedTournamentDraftViewHolder_ViewBinding implements Unbinder {
  private CreatedTournamentDraftViewHolder boundHolder;

  @UiThread
  public CreatedTournamentDraftViewHolder_ViewBinding(CreatedTournamentDraftViewHolder target, View source) {
    this.boundHolder = target;

    // If the id is missing from source or its view is not the requested type, the lookup throws an
    // IllegalStateException. The quoted field name is used only to word that error.
    boundHolder.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    boundHolder.imageAuthorProfile = Utils.findRequiredViewAsType(source, R.id.image_author_profile, "field 'imageAuthorProfile'", ImageView.class);
    boundHolder.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);

  }

  @Override @CallSuper public void unbind() {
    CreatedTournamentDraftViewHolder target = this.boundHolder;
    // The holder reference is this binding's only state, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundHolder = null;

    target.imageHeader = null;
    target.imageAuthorProfile = null;
    target.textViewTitle = null;

  }
}
