/*
 * Fills every view field of a SearchTournamentViewHolder from the source view, one required lookup
 * per field, and releases its reference to the holder on unbind. The ids and types here must match
 * the holder's annotations and the item layout. If any one of them is missing or has the wrong
 * type, construction fails before the holder is used.
 */
package id.co.obrolia.page.esport.search.holder;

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

public class SearchTournamentViewHolder_ViewBinding implements Unbinder {
  private SearchTournamentViewHolder target;

  @UiThread
  public SearchTournamentViewHolder_ViewBinding(SearchTournamentViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so one missing id stops the whole binding. Fields assigned earlier
    // in this constructor stay set.
    target.tournamentBannerImage = Utils.findRequiredViewAsType(source, R.id.image_tournament_banner, "field 'tournamentBannerImage'", ImageView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'logoImage'", ImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'statusText'", TextView.class);
    target.tournamentTitleText = Utils.findRequiredViewAsType(source, R.id.text_title_tournament, "field 'tournamentTitleText'", TextView.class);
    target.regionText = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'regionText'", TextView.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.text_start_date, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.text_end_date, "field 'endDateText'", TextView.class);
    target.startMonthText = Utils.findRequiredViewAsType(source, R.id.text_start_month, "field 'startMonthText'", TextView.class);
    target.endMonthText = Utils.findRequiredViewAsType(source, R.id.text_end_month, "field 'endMonthText'", TextView.class);
    // textView2 feeds dashText and textView1 feeds titleRegistrationDateText; these two generic
    // ids are easy to swap by mistake.
    target.dashText = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'dashText'", TextView.class);
    target.titleRegistrationDateText = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'titleRegistrationDateText'", TextView.class);
    target.joinButton = Utils.findRequiredViewAsType(source, R.id.button_join, "field 'joinButton'", Button.class);
    target.registrationView = Utils.findRequiredViewAsType(source, R.id.constraintLayout_registration, "field 'registrationView'", ConstraintLayout.class);
    // The requested class is SlantedTextView, so a plain TextView at this id in the layout fails
    // the type check.
    target.paidTournamentFlag = Utils.findRequiredViewAsType(source, R.id.slanted_paid_tournament, "field 'paidTournamentFlag'", SlantedTextView.class);
    target.closedTournamentText = Utils.findRequiredViewAsType(source, R.id.text_closed_tournament, "field 'closedTournamentText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder's fields are left assigned; unbind only forgets the holder.
    target = null;
  }
}
