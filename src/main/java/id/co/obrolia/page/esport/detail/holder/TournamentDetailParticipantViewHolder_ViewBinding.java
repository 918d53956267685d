/*
 * Binds a TournamentDetailParticipantViewHolder to the views of one row and releases them on
 * unbind. The constructor stores the target, then resolves ten ids one by one with optional
 * lookups, so any subset of the views may be present. unbind reverses this: it checks that it has
 * not run before, forgets the target and nulls the same ten fields.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class TournamentDetailParticipantViewHolder_ViewBinding implements Unbinder {
  private TournamentDetailParticipantViewHolder target;

  @UiThread
  public TournamentDetailParticipantViewHolder_ViewBinding(
      TournamentDetailParticipantViewHolder target, View source) {
    this.target = target;

    // An id not present in source yields null. A view found under the id but of another class
    // throws IllegalStateException naming the field.
    target.parentLayout = Utils.findOptionalViewAsType(source, R.id.parent_layout,
        "field 'parentLayout'", ConstraintLayout.class);
    target.teamLogoImage = Utils.findOptionalViewAsType(source, R.id.image_team_logo,
        "field 'teamLogoImage'", CircleImageView.class);
    target.teamCaptainImage = Utils.findOptionalViewAsType(source, R.id.image_team_captain,
        "field 'teamCaptainImage'", CircleImageView.class);
    target.teamNameText = Utils.findOptionalViewAsType(source, R.id.text_team_name,
        "field 'teamNameText'", TextView.class);
    target.captainNameText = Utils.findOptionalViewAsType(source, R.id.text_captain_name,
        "field 'captainNameText'", TextView.class);
    target.teamRoleText = Utils.findOptionalViewAsType(source, R.id.text_team_role,
        "field 'teamRoleText'", TextView.class);
    target.registerDateText = Utils.findOptionalViewAsType(source,
        R.id.textView_date_registration_open, "field 'registerDateText'", TextView.class);
    target.slotText = Utils.findOptionalViewAsType(source, R.id.text_slot_available,
        "field 'slotText'", TextView.class);
    target.totalSlotText = Utils.findOptionalViewAsType(source, R.id.text_slot_total,
        "field 'totalSlotText'", TextView.class);
    // The join button is looked up as a Button, so a different view class under
    // button_join_tournament makes binding fail.
    target.joinButton = Utils.findOptionalViewAsType(source, R.id.button_join_tournament,
        "field 'joinButton'", Button.class);
  }

  @Override
  public void unbind() {
    TournamentDetailParticipantViewHolder target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    // Clearing leaves the holder without view references, so any use of these fields after this
    // point needs a null check.
    target.parentLayout = null;
    target.teamLogoImage = null;
    target.teamCaptainImage = null;
    target.teamNameText = null;
    target.captainNameText = null;
    target.teamRoleText = null;
    target.registerDateText = null;
    target.slotText = null;
    target.totalSlotText = null;
    target.joinButton = null;
  }
}
