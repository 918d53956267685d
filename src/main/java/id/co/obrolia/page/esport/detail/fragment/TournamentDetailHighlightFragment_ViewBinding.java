/*
 * Wires the tournament highlight fragment to its layout. The constructor looks up each required
 * view in the root view by resource ID, casts it to the declared type, stores it in the matching
 * fragment field, and attaches click handlers that forward to the fragment's do-methods. The seven
 * clickable views are also kept in this object so that unbind can detach their listeners. After
 * unbind, which may be called once, the fragment's view fields are null and its handlers are
 * detached.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class TournamentDetailHighlightFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private TournamentDetailHighlightFragment target;

  /**
   * Click targets are kept only so unbind can remove their listeners. Each is assigned in the
   * constructor just before its listener is attached.
   */
  private View rulesView;

  private View joinTournamentView;

  private View viewMoreView;

  private View buyTicketView;

  private View googleMapsView;

  private View redeemWithCodeView;

  private View tncView;

  /**
   * Runs on the UI thread with the fragment's root view, and super binds the base class fields
   * first. Each lookup throws if the layout lacks the ID or the view has another class. A layout
   * change that drops or retypes any of these views therefore breaks construction rather than
   * leaving a null field.
   */
  @UiThread
  public TournamentDetailHighlightFragment_ViewBinding(final TournamentDetailHighlightFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.highlightTournamentShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_highlight_tournament, "field 'highlightTournamentShimmer'", ShimmerFrameLayout.class);
    // contentView is declared as a plain View, so any view class with this ID is accepted.
    target.contentView = Utils.findRequiredView(source, R.id.scrollView1, "field 'contentView'");
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner_header, "field 'imageBanner'", ImageView.class);
    target.logoTournamentImage = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'logoTournamentImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.creatorText = Utils.findRequiredViewAsType(source, R.id.text_creator, "field 'creatorText'", TextView.class);
    target.registerDateText = Utils.findRequiredViewAsType(source, R.id.textView_date_registration_open, "field 'registerDateText'", TextView.class);
    target.slotText = Utils.findRequiredViewAsType(source, R.id.text_slot_available, "field 'slotText'", TextView.class);
    target.slotTotalText = Utils.findRequiredViewAsType(source, R.id.text_slot_total, "field 'slotTotalText'", TextView.class);
    target.regionText = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'regionText'", TextView.class);
    target.regionCountryText = Utils.findRequiredViewAsType(source, R.id.text_region_country, "field 'regionCountryText'", TextView.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.text_start_date, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.text_end_date, "field 'endDateText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeText'", TextView.class);
    target.joinView = Utils.findRequiredView(source, R.id.cardView_join_tournament, "field 'joinView'");
    target.tournamentDescriptionWeb = Utils.findRequiredViewAsType(source, R.id.web_tournament_description, "field 'tournamentDescriptionWeb'", AdvancedWebView.class);
    target.prizeList = Utils.findRequiredViewAsType(source, R.id.list_prize, "field 'prizeList'", RecyclerView.class);
    target.descriptionSectionView = Utils.findRequiredViewAsType(source, R.id.constraintLayout_description, "field 'descriptionSectionView'", ConstraintLayout.class);
    // This view is both a field and a click target. It is found once, cast for the field, and the
    // uncast reference is kept for unbind. The description string names both uses so that an error
    // message identifies them.
    View view = Utils.findRequiredView(source, R.id.constraintLayout_rules, "field 'rulesSectionView' and method 'doOpenRules'");
    target.rulesSectionView = Utils.castView(view, R.id.constraintLayout_rules, "field 'rulesSectionView'", ConstraintLayout.class);
    rulesView = view;
    // Clicks reach the fragment through onDebouncedClick rather than onClick. The anonymous class
    // captures the constructor's final target parameter rather than the field.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doOpenRules();
      }
    });
    // The local view variable is reused for each click target; its previous value is already saved
    // in rulesView.
    view = Utils.findRequiredView(source, R.id.button_join_tournament, "field 'joinTournamentButton' and method 'doJoinTournament'");
    target.joinTournamentButton = Utils.castView(view, R.id.button_join_tournament, "field 'joinTournamentButton'", Button.class);
    joinTournamentView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doJoinTournament();
      }
    });
    target.prizeView = Utils.findRequiredView(source, R.id.constraint_view_prize, "field 'prizeView'");
    target.sponsorView = Utils.findRequiredView(source, R.id.constraintLayout_sponsor, "field 'sponsorView'");
    target.sponsorList = Utils.findRequiredViewAsType(source, R.id.list_sponsor, "field 'sponsorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_view_more, "field 'textViewMore' and method 'doViewMore'");
    target.textViewMore = Utils.castView(view, R.id.text_view_more, "field 'textViewMore'", TextView.class);
    viewMoreView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doViewMore();
      }
    });
    // The description label is found by the generic ID textView8, so renaming that ID in the
    // layout must be mirrored here.
    target.descriptionTextLabel = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'descriptionTextLabel'", TextView.class);
    target.venueLayout = Utils.findRequiredViewAsType(source, R.id.venue_layout, "field 'venueLayout'", CardView.class);
    target.venueName = Utils.findRequiredViewAsType(source, R.id.venue_name_txt, "field 'venueName'", TextView.class);
    target.venueFullAddress = Utils.findRequiredViewAsType(source, R.id.venue_name_full_address_txt, "field 'venueFullAddress'", TextView.class);
    target.venueSeparator = Utils.findRequiredView(source, R.id.include_line_venue, "field 'venueSeparator'");
    view = Utils.findRequiredView(source, R.id.button_buy_ticket, "field 'buyTicketButton' and method 'doBuyTicket'");
    target.buyTicketButton = Utils.castView(view, R.id.button_buy_ticket, "field 'buyTicketButton'", Button.class);
    buyTicketView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doBuyTicket();
      }
    });
    target.ticketView = Utils.findRequiredView(source, R.id.constraintLayout_ticket, "field 'ticketView'");
    target.tournamentScaleView = Utils.findRequiredViewAsType(source, R.id.constraintLayout_tournament_scale, "field 'tournamentScaleView'", ConstraintLayout.class);
    target.layoutSword = Utils.findRequiredViewAsType(source, R.id.layout_sword, "field 'layoutSword'", LinearLayout.class);
    target.tournamentScaleSeparator = Utils.findRequiredView(source, R.id.line_tournament_scale, "field 'tournamentScaleSeparator'");
    // The last three views are click targets only. The fragment gets no field for them, so the
    // reference kept here is what lets unbind detach their listeners.
    view = Utils.findRequiredView(source, R.id.google_map_txt, "method 'doOpenGoogleMaps'");
    googleMapsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doOpenGoogleMaps();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_redeem_with_code, "method 'doRedeemWithCode'");
    redeemWithCodeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doRedeemWithCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_tnc, "method 'doOpenTnc'");
    tncView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doOpenTnc();
      }
    });
  }

  /**
   * Clears this.target first so that a repeated call throws. It then nulls every view field on the
   * fragment so the fragment no longer holds views, and removes the seven listeners so the views
   * no longer reference the fragment through the anonymous handlers.
   */
  @Override
  public void unbind() {
    TournamentDetailHighlightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.highlightTournamentShimmer = null;
    target.contentView = null;
    target.imageBanner = null;
    target.logoTournamentImage = null;
    target.titleText = null;
    target.creatorText = null;
    target.registerDateText = null;
    target.slotText = null;
    target.slotTotalText = null;
    target.regionText = null;
    target.regionCountryText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.timeText = null;
    target.joinView = null;
    target.tournamentDescriptionWeb = null;
    target.prizeList = null;
    target.descriptionSectionView = null;
    target.rulesSectionView = null;
    target.joinTournamentButton = null;
    target.prizeView = null;
    target.sponsorView = null;
    target.sponsorList = null;
    target.textViewMore = null;
    target.descriptionTextLabel = null;
    target.venueLayout = null;
    target.venueName = null;
    target.venueFullAddress = null;
    target.venueSeparator = null;
    target.buyTicketButton = null;
    target.ticketView = null;
    target.tournamentScaleView = null;
    target.layoutSword = null;
    target.tournamentScaleSeparator = null;

    // Setting a null listener detaches the handler that captured the fragment.
    rulesView.setOnClickListener(null);
    rulesView = null;
    joinTournamentView.setOnClickListener(null);
    joinTournamentView = null;
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    buyTicketView.setOnClickListener(null);
    buyTicketView = null;
    googleMapsView.setOnClickListener(null);
    googleMapsView = null;
    redeemWithCodeView.setOnClickListener(null);
    redeemWithCodeView = null;
    tncView.setOnClickListener(null);
    tncView = null;

    // The base class unbinds its own fields last, after this subclass's state has been cleared.
    super.unbind();
  }
}
