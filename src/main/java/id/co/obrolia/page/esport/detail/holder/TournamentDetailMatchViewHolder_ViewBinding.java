/*
 * Fills the public view fields of a TournamentDetailMatchViewHolder from a row view and clears
 * them on unbind. Each lookup is optional, so one holder class can be bound to layouts that
 * contain only some of the ids. The constructor must run on the UI thread, and unbind can run only
 * once per binding.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class TournamentDetailMatchViewHolder_ViewBinding implements Unbinder {
  private TournamentDetailMatchViewHolder target;

  @UiThread
  public TournamentDetailMatchViewHolder_ViewBinding(TournamentDetailMatchViewHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent. It throws IllegalStateException
    // only when a view with the id has a different type, and the quoted field name goes into that
    // message.
    target.timezoneText = Utils.findOptionalViewAsType(source, R.id.text_timezone,
        "field 'timezoneText'", TextView.class);
    target.dateText = Utils.findOptionalViewAsType(source, R.id.text_date, "field 'dateText'",
        TextView.class);
    target.timeText = Utils.findOptionalViewAsType(source, R.id.text_time, "field 'timeText'",
        TextView.class);
    target.scoreText = Utils.findOptionalViewAsType(source, R.id.text_score, "field 'scoreText'",
        TextView.class);
    target.statusText = Utils.findOptionalViewAsType(source, R.id.text_status, "field 'statusText'",
        TextView.class);
    target.team1Image = Utils.findOptionalViewAsType(source, R.id.image_team_1, "field 'team1Image'",
        CircleImageView.class);
    target.team2Image = Utils.findOptionalViewAsType(source, R.id.image_team_2, "field 'team2Image'",
        CircleImageView.class);
    target.teamName1Text = Utils.findOptionalViewAsType(source, R.id.text_team_name_1,
        "field 'teamName1Text'", TextView.class);
    target.teamName2Text = Utils.findOptionalViewAsType(source, R.id.text_team_name_2,
        "field 'teamName2Text'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentDetailMatchViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Dropping the target first makes any later unbind fail the check above.
    this.target = null;

    // Nulling the fields stops the holder from keeping these views reachable.
    target.timezoneText = null;
    target.dateText = null;
    target.timeText = null;
    target.scoreText = null;
    target.statusText = null;
    target.team1Image = null;
    target.team2Image = null;
    target.teamName1Text = null;
    target.teamName2Text = null;
  }
}
