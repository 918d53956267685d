/*
 * Fills a past-row holder from its row view and later empties it. The constructor stores the
 * holder, then looks up four views by id, each required to exist with the declared type. Unbind
 * detaches the holder and then nulls the four fields in the same order.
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

public class CreatedTournamentPastViewHolder_ViewBinding implements Unbinder {
  private CreatedTournamentPastViewHolder boundHolder;

  @UiThread
  public CreatedTournamentPastViewHolder_ViewBinding(CreatedTournamentPastViewHolder target, View source) {
    this.boundHolder = target;

    boundHolder.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    boundHolder.imageAuthorProfile = Utils.findRequiredViewAsType(source, R.id.image_author_profile, "field 'imageAuthorProfile'", ImageView.class);
    boundHolder.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    boundHolder.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);

  }

  /**
   * Only the first call succeeds. The null check rejects a cleared binding, and boundHolder is
   * reset before the fields, so any later call stops at that check.
   */
  @Override @CallSuper public void unbind() {
    CreatedTournamentPastViewHolder target = this.boundHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundHolder = null;

    target.imageHeader = null;
    target.imageAuthorProfile = null;
    target.textViewTitle = null;
    target.textViewDate = null;

  }
}
