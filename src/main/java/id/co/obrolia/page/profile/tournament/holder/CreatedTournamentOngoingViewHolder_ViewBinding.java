/*
 * Unbinder paired with the ongoing holder. It stores no target, so its unbind has nothing to clear
 * and, unlike the other bindings here, never throws on repeat calls.
 */
package id.co.obrolia.page.profile.tournament.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class CreatedTournamentOngoingViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public CreatedTournamentOngoingViewHolder_ViewBinding(CreatedTournamentOngoingViewHolder target, View source) {

    ImageView imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    throw null;
  }

  @Override @CallSuper public void unbind() {
  }
}
