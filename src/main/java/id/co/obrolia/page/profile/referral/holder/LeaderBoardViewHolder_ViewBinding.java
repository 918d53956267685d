/*
 * Looks up the four row text views inside an item view and assigns them to the holder, and unbind
 * clears them again. Unlike the activity bindings it has no base binding, so it implements
 * Unbinder directly.
 */
package id.co.obrolia.page.profile.referral.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.obrolia.R;

public class LeaderBoardViewHolder_ViewBinding implements Unbinder {
  private LeaderBoardViewHolder target;

  @UiThread
  public LeaderBoardViewHolder_ViewBinding(LeaderBoardViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or the view found is not a TextView.
    target.rankText = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'rankText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
    target.invitedText = Utils.findRequiredViewAsType(source, R.id.text_invited, "field 'invitedText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'locationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankText = null;
    target.nameText = null;
    target.invitedText = null;
    target.locationText = null;
  }
}
