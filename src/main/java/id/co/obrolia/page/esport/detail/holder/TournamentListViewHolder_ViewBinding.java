/*
 * Binds a TournamentListViewHolder to the views of one list row and releases them on unbind. The
 * constructor keeps the target, then resolves eighteen ids with optional lookups, writing each
 * result, possibly null, into the matching public field. unbind must follow the constructor
 * exactly once: it checks the stored target, forgets it, then nulls the same eighteen fields, so a
 * second call throws.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.haozhang.lib.SlantedTextView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class TournamentListViewHolder_ViewBinding implements Unbinder {
  private TournamentListViewHolder target;

  @UiThread
  public TournamentListViewHolder_ViewBinding(TournamentListViewHolder target, View source) {
    this.target = target;

    // This is an optional lookup: if source has no view with this id, the field becomes null. If
    // it has one of another class, IllegalStateException is thrown with the quoted field name in
    // its message.
    target.tournamentBannerImage = Utils.findOptionalViewAsType(source,
        R.id.image_tournament_banner, "field 'tournamentBannerImage'", ImageView.class);
    target.logoImage = Utils.findOptionalViewAsType(source, R.id.image_logo, "field 'logoImage'",
        ImageView.class);
    target.statusText = Utils.findOptionalViewAsType(source, R.id.text_status, "field 'statusText'",
        TextView.class);
    target.tournamentTitleText = Utils.findOptionalViewAsType(source,
        R.id.text_title_tournament, "field 'tournamentTitleText'", TextView.class);
    target.regionText = Utils.findOptionalViewAsType(source, R.id.text_region, "field "
        + "'regionText'", TextView.class);
    target.startDateText = Utils.findOptionalViewAsType(source, R.id.text_start_date, "field "
        + "'startDateText'", TextView.class);
    target.endDateText = Utils.findOptionalViewAsType(source, R.id.text_end_date, "field " +
        "'endDateText'", TextView.class);
    target.startMonthText = Utils.findOptionalViewAsType(source, R.id.text_start_month, "field "
        + "'startMonthText'", TextView.class);
    target.endMonthText = Utils.findOptionalViewAsType(source, R.id.text_end_month, "field " +
        "'endMonthText'", TextView.class);
    // The generic ids textView2 and textView1 feed dashText and titleRegistrationDateText, so
    // renaming those ids in the layout must be matched here.
    target.dashText = Utils.findOptionalViewAsType(source, R.id.textView2, "field 'dashText'",
        TextView.class);
    target.titleRegistrationDateText = Utils.findOptionalViewAsType(source, R.id.textView1, "field" +
        " 'titleRegistrationDateText'", TextView.class);
    target.joinButton = Utils.findOptionalViewAsType(source, R.id.button_join, "field 'joinButton'",
        Button.class);
    // The six lookups from here on follow the same optional rule; for example, a layout without
    // the registration block leaves registrationView null.
    target.registrationView = Utils.findOptionalViewAsType(source, R.id.constraintLayout_registration, "field 'registrationView'", ConstraintLayout.class);
    target.bannerGameImage = Utils.findOptionalViewAsType(source, R.id.image_banner, "field 'bannerGameImage'", ImageView.class);
    target.gameNameText = Utils.findOptionalViewAsType(source, R.id.text_game, "field 'gameNameText'", TextView.class);
    target.tournamentCountText = Utils.findOptionalViewAsType(source, R.id.text_count, "field 'tournamentCountText'", TextView.class);
    // The paid flag must be a SlantedTextView, so any other view class under
    // slanted_paid_tournament fails the type check.
    target.paidTournamentFlag = Utils.findOptionalViewAsType(source, R.id.slanted_paid_tournament, "field 'paidTournamentFlag'", SlantedTextView.class);
    target.closedTournamentText = Utils.findOptionalViewAsType(source, R.id.text_closed_tournament, "field 'closedTournamentText'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentListViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Forgetting the target before clearing makes the guard above reject any repeat call.
    this.target = null;

    // Every field set in the constructor is nulled, so the holder keeps no view references after
    // unbind.
    target.tournamentBannerImage = null;
    target.logoImage = null;
    target.statusText = null;
    target.tournamentTitleText = null;
    target.regionText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.startMonthText = null;
    target.endMonthText = null;
    target.dashText = null;
    target.titleRegistrationDateText = null;
    target.joinButton = null;
    target.registrationView = null;
    target.bannerGameImage = null;
    target.gameNameText = null;
    target.tournamentCountText = null;
    target.paidTournamentFlag = null;
    target.closedTournamentText = null;
  }
}
