/*
 * Fills a tournament's highlight page from a tournament object passed in the fragment arguments.
 * In onViewCreated, the arguments are read first, then the prize adapter is created, then initView
 * fills every section. initView must come after initAdapter because it adds prizes to that
 * adapter. The HTML description is styled by buildHtml and shown collapsed once measured, and
 * doViewMore expands or collapses it using the webHeight and expanded fields. Button handlers
 * either forward to the TicketRedeemListener supplied through setActionListener or start
 * activities.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import com.facebook.shimmer.ShimmerFrameLayout;

import tournament.TournamentPrizeAdapter;
import tournament.TournamentSponsorAdapter;

import app.esport.callback.TicketRedeemListener;

import app.animation2.ViewHeightAnimator;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.esport.EsportSponsorResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentPrizeResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailRuleActivity;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailTncActivity;
import id.co.obrolia.page.esport.detail.holder.TournamentDetailSponsorViewHolder;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TournamentDetailHighlightFragment extends BaseFragment {
  @BindView(R.id.scrollView1)
  View contentView;
  @BindView(R.id.shimmer_highlight_tournament)
  ShimmerFrameLayout highlightTournamentShimmer;
  @BindView(R.id.image_banner_header)
  ImageView imageBanner;
  @BindView(R.id.text_slot_available)
  TextView slotText;
  @BindView(R.id.text_slot_total)
  TextView slotTotalText;
  @BindView(R.id.text_title)
  TextView titleText;
  @BindView(R.id.text_creator)
  TextView creatorText;
  @BindView(R.id.image_logo)
  ImageView logoTournamentImage;
  @BindView(R.id.text_region)
  TextView regionText;
  @BindView(R.id.text_region_country)
  TextView regionCountryText;
  @BindView(R.id.layout_sword)
  LinearLayout layoutSword;
  @BindView(R.id.button_join_tournament)
  Button joinTournamentButton;
  @BindView(R.id.text_start_date)
  TextView startDateText;
  @BindView(R.id.text_end_date)
  TextView endDateText;
  @BindView(R.id.text_time)
  TextView timeText;
  @BindView(R.id.list_prize)
  RecyclerView prizeList;
  @BindView(R.id.constraint_view_prize)
  View prizeView;
  @BindView(R.id.cardView_join_tournament)
  View joinView;
  @BindView(R.id.textView_date_registration_open)
  TextView registerDateText;
  @BindView(R.id.constraintLayout_ticket)
  View ticketView;
  @BindView(R.id.button_buy_ticket)
  Button buyTicketButton;
  @BindView(R.id.venue_layout)
  CardView venueLayout;
  @BindView(R.id.venue_name_txt)
  TextView venueName;
  @BindView(R.id.venue_name_full_address_txt)
  TextView venueFullAddress;
  @BindView(R.id.text_view_more)
  TextView textViewMore;
  @BindView(R.id.list_sponsor)
  RecyclerView sponsorList;
  @BindView(R.id.constraintLayout_sponsor)
  View sponsorView;
  @BindView(R.id.web_tournament_description)
  AdvancedWebView tournamentDescriptionWeb;
  @BindView(R.id.constraintLayout_rules)
  ConstraintLayout rulesSectionView;
  @BindView(R.id.constraintLayout_tournament_scale)
  ConstraintLayout tournamentScaleView;
  @BindView(R.id.constraintLayout_description)
  ConstraintLayout descriptionSectionView;
  @BindView(R.id.textView8)
  TextView descriptionTextLabel;
  @BindView(R.id.include_line_venue)
  View venueSeparator;
  @BindView(R.id.line_tournament_scale)
  View tournamentScaleSeparator;

  private TournamentPrizeAdapter prizeAdapter;
  private EsportTournamentResponse tournament;
  private AppPreference repository = AppApplication.getAppComponent().getAppPreference();
  /**
   * Full measured height of the description web view, stored by applyDescriptionHeight and used by
   * doViewMore as the expanded height; stays 0 until the first non-zero measurement.
   */
  private int webHeight = 0;
  /**
   * Whether the description is currently shown at full height; starts collapsed and is flipped
   * only by doViewMore.
   */
  private boolean expanded = false;
  /**
   * Receives ticket and join actions; may stay null, so every handler checks it before calling.
   */
  private TicketRedeemListener actionListener;

  // Matches only inside a tag or a style block, so visible text is left as it is.
  private static final String IN_MARKUP = "(?=[^<>]*>|[^<]*</style)";

  // Wraps the description in a styled page; inline colour and indent properties are renamed so the stylesheet applies.
  private String buildHtml(String data) {
    String style =
        "@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}\n"
            + "@font-face { font-family: \"bold\"; src: url(\"montserrat_bold.otf\");}\n"
            + "body { font-family: \"regular\" !important; color: #b4b4c0 !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; max-width: 100% !important; }\n"
            + "div { max-width: 100% !important; padding-right: 10px !important; font-size: 16px !important; }\n"
            + "img { width: 100% !important; height: auto !important; }\n"
            + "table { border: 1px solid #b4b4c0 !important; }\n"
            + "iframe { width: 100% !important; height: 250px !important; }\n"
            + "span { font-size: 16px !important; font-family: \"regular\" !important; color: #b4b4c0 !important; }\n"
            + "#wrapper {\n"
            + "   section, div { max-width: 100% !important; background: transparent !important; background-color: transparent !important; box-shadow: none !important; font-size: 16px !important }\n"
            + "   img { width: 100% !important; }\n"
            + "   a { text-decoration: none !important; border: none !important }\n"
            + "   * { color: #b4b4c0 !important; max-width: 100% !important; font-family: \"regular\" !important; background: transparent !important; background-color: transparent !important; line-height: 1.6 !important; word-break: break-word !important; font-size: 16px !important; text-indent: 0px !important; }\n"
            + "   b { font-family: \"bold\" !important; }\n"
            + "   strong { font-family: \"bold\" !important; font-size: 16px !important; text-indent: 0px !important; }\n"
            + "   td { border-color: #6a707d !important; padding: 8px !important; font-size: 16px !important; }\n"
            + "   p { text-indent: 0px !important; }\n"
            + "}";
    // Renaming turns inline properties into unknown names the WebView ignores, so the stylesheet
    // colours apply. For example, <span style="color:red"> becomes <span style="color-x:red">,
    // while the word color in "the color blue</p>" is left alone because a < comes before any >.
    // Every &nbsp; is removed, in text as well as markup.
    String content =
        data.replaceAll("background-color" + IN_MARKUP, "background-color-x")
            .replaceAll("color" + IN_MARKUP, "color-x")
            .replaceAll("&nbsp;", "")
            .replaceAll("text-indent" + IN_MARKUP, "text-indent-x");

    // The content sits inside the div with id wrapper so that the #wrapper block of the stylesheet
    // reaches it.
    return "<html><head><style type=\"text/css\">" + style + "</style></head><body><div id=\"wrapper\">"
        + content + "</div></body></html>";
  }

  /**
   * Decides the join card and button from the tournament flags. The card is hidden when
   * registration is closed; otherwise it shows the registration date range.
   */
  private void updateJoinState() {
    if (!tournament.isOpenRegistration()) {
      joinView.setVisibility(View.GONE);
    } else {
      joinView.setVisibility(View.VISIBLE);
      if (tournament.getRegistrationOpenDate() == null
          || tournament.getRegistrationClosedDate() == null) {
        // A dash stands in when either registration date is missing, since the range needs both
        // ends.
        registerDateText.setText("-");
      } else {
        registerDateText.setText(
            DateFormatter.formatDateSlashRange(
                tournament.getRegistrationOpenDate(), tournament.getRegistrationClosedDate()));
      }

      // Checks run in a fixed order and the first match wins. For example, an accepted participant
      // sees no button at all when no slots remain, because the slot check comes before the
      // accepted check.
      if (tournament.getAvailableSlot() <= 0) {
        joinTournamentButton.setVisibility(View.GONE);
      } else {
        if (!tournament.isCanRegistration()) {
          joinTournamentButton.setVisibility(View.GONE);
        } else {
          if (tournament.isCreator()) {
            joinTournamentButton.setVisibility(View.GONE);
          } else {
            // Accepted, paid, and free-and-registered users each get a disabled outlined button
            // with a status label instead of a join action.
            if (tournament.isAccepted()) {
              joinTournamentButton.setVisibility(View.VISIBLE);
              joinTournamentButton.setText(ContentHelper.getTranslation("esport_label_tournament_joined"));
              joinTournamentButton.setBackgroundResource(R.drawable.bg_button_white_outline);
              joinTournamentButton.setEnabled(false);
            } else {
              if (tournament.isAlreadyPaid()) {
                joinTournamentButton.setVisibility(View.VISIBLE);
                joinTournamentButton.setText(
                    ContentHelper.getTranslation("esport_label_tournament_waiting_approval"));
                joinTournamentButton.setBackgroundResource(R.drawable.bg_button_white_outline);
                joinTournamentButton.setEnabled(false);
              } else {
                if (tournament.isFree() && tournament.isRegistered()) {
                  joinTournamentButton.setVisibility(View.VISIBLE);
                  joinTournamentButton.setText(
                      ContentHelper.getTranslation("esport_label_tournament_waiting_approval"));
                  joinTournamentButton.setBackgroundResource(R.drawable.bg_button_white_outline);
                  joinTournamentButton.setEnabled(false);
                } else {
                  // Otherwise the button keeps whatever text, background and enabled state it
                  // already has.
                  joinTournamentButton.setVisibility(View.VISIBLE);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Always records the measured height. The view is collapsed only when the height reaches 160sdp:
   * it is then pinned to 160sdp, given margins, anchored below the description label, and the
   * view-more toggle is shown. For example, if 160sdp is 420px, a 900px description is cut to
   * 420px and 900 is kept for expanding. Shorter descriptions keep their natural height and get no
   * toggle.
   */
  private void applyDescriptionHeight(final int height) {
    this.webHeight = height;
    if (height >= getActivity().getResources().getDimensionPixelSize(R.dimen._160sdp)) {
      ConstraintLayout.LayoutParams layoutParams =
          (ConstraintLayout.LayoutParams) tournamentDescriptionWeb.getLayoutParams();
      layoutParams.topMargin = getActivity().getResources().getDimensionPixelSize(R.dimen._16sdp);
      layoutParams.setMarginEnd(
          getActivity().getResources().getDimensionPixelSize(R.dimen._10sdp));
      layoutParams.setMarginStart(
          getActivity().getResources().getDimensionPixelSize(R.dimen._10sdp));
      layoutParams.topToBottom = descriptionTextLabel.getId();
      layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
      layoutParams.height = getActivity().getResources().getDimensionPixelSize(R.dimen._160sdp);
      tournamentDescriptionWeb.requestLayout();
      textViewMore.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Must run before initView, which fills this adapter with the ordered prize values.
   */
  private void initAdapter() {
    prizeAdapter = new TournamentPrizeAdapter();
    prizeList.setAdapter(prizeAdapter);
    prizeList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
  }

  private void initView() {
    // The shimmer is hidden and the content shown even when no tournament was passed.
    highlightTournamentShimmer.setVisibility(View.GONE);
    contentView.setVisibility(View.VISIBLE);

    if (tournament != null) {
      // An empty banner or logo falls back to the matching image of the tournament's game.
      if (StringUtils.isNotEmpty(tournament.getBanner())) {
        ImageLoader.loadUrl(getActivity(), tournament.getBanner(), imageBanner);
      } else {
        ImageLoader.loadUrl(getActivity(), tournament.getGames().getImage(), imageBanner);
      }

      if (StringUtils.isNotEmpty(tournament.getLogo())) {
        ImageLoader.loadUrl(getActivity(), tournament.getLogo(), logoTournamentImage);
      } else {
        ImageLoader.loadUrl(getActivity(), tournament.getGames().getLogo(), logoTournamentImage);
      }

      // The large number is the count of taken slots. For example, a maximum of 32 participants
      // with 20 available shows 12, and the total label is formatted with 32.
      int slotTaken = tournament.getMaximumParticipants() - tournament.getAvailableSlot();
      slotText.setText(String.valueOf(slotTaken));
      slotTotalText.setText(
          String.format(
              ContentHelper.getTranslation("esport_label_available_slot"),
              tournament.getMaximumParticipants()));
      titleText.setText(tournament.getName());
      // The full name is preferred and the user name is the fallback. If both are null, the
      // creator text is left as it is.
      if (tournament.getCreatedBy() != null && tournament.getCreatedBy().getFullName() != null) {
        creatorText.setText(tournament.getCreatedBy().getFullName());
      } else if (tournament.getCreatedBy() != null && tournament.getCreatedBy().getUserName() != null) {
        creatorText.setText(tournament.getCreatedBy().getUserName());
      }
      updateJoinState();
      if (tournament.getRegion() != null) {
        String regionCountry;
        // The second region line reads as country name, a vertical bar, then tournament type.
        regionCountry = tournament.getRegion().getCountryName() + " | " + tournament.getTournamentType();
        regionText.setText(tournament.getRegion().getName());
        regionCountryText.setText(regionCountry);
        regionText.setVisibility(View.VISIBLE);
        regionCountryText.setVisibility(View.VISIBLE);
      } else {
        regionText.setVisibility(View.GONE);
        regionCountryText.setVisibility(View.GONE);
        regionText.setText("");
        regionCountryText.setText("");
      }
    } else {
      // With no tournament, only the region lines are cleared and the method returns, so every
      // later section keeps its layout defaults.
      regionText.setVisibility(View.GONE);
      regionCountryText.setVisibility(View.GONE);
      regionText.setText("");
      regionCountryText.setText("");
      return;
    }

    // Dates from the bracket info take precedence over the tournament's own start and end dates.
    String startDate =
        DateFormatter.formatDateSlash(
            tournament.getBracketInfo() != null
                ? tournament.getBracketInfo().getStartDate()
                : tournament.getStartDate());

    startDateText.setText(startDate);

    String endDate =
        DateFormatter.formatDateSlash(
            tournament.getBracketInfo() != null
                ? tournament.getBracketInfo().getEndDate()
                : tournament.getEndDate());
    endDateText.setText(endDate);

    // The daily time line is filled only from bracket info; without it the text view keeps its
    // layout value.
    if (tournament.getBracketInfo() != null) {
      String time =
          DateFormatter.formatHourMinute(tournament.getBracketInfo().getDailyStartTime())
              + " "
              + tournament.getBracketInfo().getTimezone();
      timeText.setText(time);
    }

    if (tournament.getPrizes() == null || tournament.getPrizes().getData() == null) {
      prizeView.setVisibility(View.GONE);
    } else {
      prizeView.setVisibility(View.VISIBLE);
      List<String> tmpPrizes = new ArrayList<>();
      // Sorting by rank: for each rank i from 0 to size minus 1, every prize whose order equals i
      // is appended. For example, orders 2, 0, 1 are listed as 0, 1, 2. A prize whose order falls
      // outside that range is left out, and prizes sharing an order are all kept.
      int maxRange = tournament.getPrizes().getData().size();
      // Orders the prizes by their rank
      for (int i = 0; i < maxRange; i++) {
        for (TournamentPrizeResponse.Prize prizeItems : tournament.getPrizes().getData()) {
          if (i == prizeItems.getOrder()) {
            tmpPrizes.add(prizeItems.getPrizeValue());
          }
        }
      }
      prizeAdapter.addAll(tmpPrizes);
    }

    if (tournament.getCriteria() != null) {
      // An empty level counts as 0, otherwise it is parsed as an integer. Icons are lit from the
      // right using child index 2 minus i, so level 2 lights the children at indexes 2 and 1.
      int myInt = StringUtils.isNotEmpty(tournament.getCriteria().getLevel()) ? Integer.parseInt(tournament.getCriteria().getLevel()) : 0;
      for (int i = 0; i < myInt; i++) {
        ImageView child = (ImageView) layoutSword.getChildAt(2 - i);
        child.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sword_active));
      }
      tournamentScaleView.setVisibility(View.VISIBLE);
      tournamentScaleSeparator.setVisibility(View.VISIBLE);
    } else {
      tournamentScaleView.setVisibility(View.GONE);
      tournamentScaleSeparator.setVisibility(View.GONE);
    }

    // The venue card shows only when a venue name exists; the address is set alongside it without
    // its own check.
    if (StringUtils.isNotEmpty(tournament.getVenueName())) {
      venueName.setText(tournament.getVenueName());
      venueFullAddress.setText(tournament.getVenueFullAddress());
    } else {
      venueLayout.setVisibility(View.GONE);
      venueSeparator.setVisibility(View.GONE);
    }

    // Tickets are hidden when there are no ticket items or when the status value is 3.
    if (tournament.getTicketItems() == null
            || tournament.getTicketItems().isEmpty()
            || tournament.getStatus() == 3) {
      ticketView.setVisibility(View.GONE);
    } else {
      ticketView.setVisibility(View.VISIBLE);
      // The label reads get ticket for pay-for-free tournaments and buy ticket otherwise.
      if (tournament.isPayForFree()) {
        buyTicketButton.setText(R.string.esport_label_get_ticket);
      } else {
        buyTicketButton.setText(R.string.esport_label_buy_ticket);
      }
    }

    // Sponsors are laid out in a two-column grid, and a new adapter is created on each call.
    if (tournament.getSponsors() != null) {
      sponsorView.setVisibility(View.VISIBLE);
      BaseAdapter<EsportSponsorResponse.Sponsor, TournamentDetailSponsorViewHolder> sponsorAdapter =
          new TournamentSponsorAdapter(getContext());
      sponsorList.setAdapter(sponsorAdapter);
      sponsorList.setLayoutManager(RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false));
      sponsorAdapter.addAll(tournament.getSponsors().getData());
    } else {
      sponsorView.setVisibility(View.GONE);
    }

    if (StringUtils.isNotEmpty(tournament.getDescription())) {
      tournamentDescriptionWeb.setWebChromeClient(new WebChromeClient());
      tournamentDescriptionWeb.setBackgroundColor(Color.TRANSPARENT);
      tournamentDescriptionWeb.setLayerType(View.LAYER_TYPE_NONE, null);
      // The asset base URL lets the relative font URLs in the generated stylesheet load from the
      // app assets.
      tournamentDescriptionWeb.loadDataWithBaseURL(
          "file:///android_asset/", buildHtml(tournament.getDescription()), "text/html", "utf-8", null);

      tournamentDescriptionWeb.clearCache(true);
      // Returning true cancels every navigation started inside the description, so links never
      // leave the page.
      tournamentDescriptionWeb.setWebViewClient(
          new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {
              return true;
            }
          });

      // The description is display-only, so every touch is consumed
      tournamentDescriptionWeb.setOnTouchListener((view, motionEvent) -> true);

      // The description's height is unknown until layout, so this waits for the first pre-draw
      // with a non-zero measured height. It then applies the collapse rule once and removes
      // itself. Returning false cancels each draw pass it sees, including the passes where the
      // height was still 0.
      tournamentDescriptionWeb.getViewTreeObserver().addOnPreDrawListener(
          new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
              int h = tournamentDescriptionWeb.getMeasuredHeight();
              if (h != 0) {
                applyDescriptionHeight(h);
                tournamentDescriptionWeb.getViewTreeObserver().removeOnPreDrawListener(this);
              }
              return false;
            }
          });

    } else {
      // With no description, the whole section is hidden and the view-more toggle never appears.
      descriptionSectionView.setVisibility(View.GONE);
    }

    // The rules section is hidden only when the rules text is empty; otherwise it keeps its layout
    // visibility.
    if (StringUtils.isEmpty(tournament.getRules())) {
      rulesSectionView.setVisibility(View.GONE);
    }
  }

  /**
   * Forwards to the listener's onRedeemFailed; nothing happens when no listener is set.
   */
  @OnClick
  public void doBuyTicket() {
    if (actionListener != null) {
      actionListener.onRedeemFailed();
    }
  }

  /**
   * Forwards to the listener's onRedeemCancelled; nothing happens when no listener is set.
   */
  @OnClick
  public void doJoinTournament() {
    if (actionListener != null) {
      actionListener.onRedeemCancelled();
    }
  }

  /**
   * Opens a maps search with the venue name URL-encoded, so "Hall A" is sent as Hall%20A; any app
   * that handles the view intent for that URL may open it.
   */
  @OnClick
  public void doOpenGoogleMaps() {
    startActivity(
        new Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://maps.google.co.in/maps?q=" + Uri.encode(tournament.getVenueName()))));
  }

  /**
   * Passes the tournament slug under the same extra key this fragment reads its own arguments
   * from.
   */
  @OnClick
  public void doOpenRules() {
    Intent tournamentDetailRuleIntent =
        new Intent(getContext(), TournamentDetailRuleActivity.class);
    tournamentDetailRuleIntent.putExtra("id.co.obrolia.extra_tournament", tournament.getSlug());
    startActivity(tournamentDetailRuleIntent);
  }

  /**
   * Starts the terms activity with no extras.
   */
  @OnClick
  public void doOpenTnc() {
    startActivity(new Intent(getContext(), TournamentDetailTncActivity.class));
  }

  /**
   * Forwards to the listener's doRedeemTicket; nothing happens when no listener is set.
   */
  @OnClick
  public void doRedeemWithCode() {
    if (actionListener != null) {
      actionListener.doRedeemTicket();
    }
  }

  /**
   * Toggles between the collapsed 160sdp height and the full height stored in webHeight, animating
   * with 500 as the length argument. The toggle text is swapped to match the new state. The toggle
   * is made visible in applyDescriptionHeight, after webHeight has been set.
   */
  @OnClick
  public void doViewMore() {
    if (expanded) {
      ViewHeightAnimator.animateHeight(
          tournamentDescriptionWeb,
          500,
          getActivity().getResources().getDimensionPixelSize(R.dimen._160sdp));
      expanded = false;
      textViewMore.setText(R.string.esport_label_view_more);
    } else {
      ViewHeightAnimator.animateHeight(tournamentDescriptionWeb, 500, webHeight);
      expanded = true;
      textViewMore.setText(R.string.esport_label_view_less);
    }
  }

  /**
   * The web view is destroyed before the fragment finishes its own teardown.
   */
  @Override
  public void onDestroy() {
    tournamentDescriptionWeb.onDestroy();
    super.onDestroy();
  }

  /**
   * The web view resumes after the fragment has resumed.
   */
  @Override
  public void onResume() {
    super.onResume();
    tournamentDescriptionWeb.onResume();
  }

  /**
   * The order matters: the tournament must be read before initView uses it, and the prize adapter
   * must exist before initView fills it.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    readArguments();

    initAdapter();
    initView();
  }

  /**
   * Casts the serialized extra. If the extra is absent the tournament is null, which initView
   * handles by clearing the region lines and returning early.
   */
  private void readArguments() {
    tournament =
        (EsportTournamentResponse) getArguments().getSerializable("id.co.obrolia.extra_tournament");
  }

  /**
   * May be called at any time; each click handler reads the current listener when it runs.
   */
  public void setActionListener(TicketRedeemListener listener) {
    this.actionListener = listener;
  }

  /**
   * Supplies the layout that the base fragment inflates and whose views the bound fields refer to.
   */
  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_tournament_detail_highlight;
  }
}
