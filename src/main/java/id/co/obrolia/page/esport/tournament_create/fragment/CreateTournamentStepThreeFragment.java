/*
 * Shows the summary step of tournament creation. It reads a CreateTournamentModel from the
 * fragment arguments, fills the summary text views from it, and asks TournamentBracketPresenter2
 * for the bracket of the tournament's slug. The presenter reports back through showBracketSummary,
 * which shows the first bracket's name and loads its page into the web view. Pull-to-refresh
 * repeats the fetch, and the generate button passes confirmation to whichever
 * BracketGenerateListener the host has set.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentModel;

import im.delight.android.webview.AdvancedWebView;

import listener.BracketGenerateListener;

import esport.presenter.BracketSummaryView;
import esport.presenter.TournamentBracketPresenter2;

public class CreateTournamentStepThreeFragment extends BaseFragment implements BracketSummaryView
{
  /**
   * Null until setBracketListener is called; doGenerate does nothing while it is null.
   */
  private BracketGenerateListener bracketListener;
  private CreateTournamentModel tournamentModel;
  /**
   * Created lazily by initPresenter and reused for every fetch.
   */
  private TournamentBracketPresenter2 presenter;

  //region BIND VIEW
  @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
  /**
   * Package-private so the binding class in the same package can assign them directly.
   */
  TextView tournamentNameText, startDateText, endDateText, tournamentTypeText, regionText, gameTypeText, bracketNameText;
  @BindView(R.id.web_bracket) AdvancedWebView bracketWeb;
  //endregion

  @Override
  protected int getContentViewResource()
  {
    return R.layout.fragment_esport_create_tournament_step_3;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
  {
    // initArgs must run first because initView and the fetch read tournamentModel, and
    // initPresenter must come before fetchBracket.
    super.onViewCreated(view, savedInstanceState);
    initArgs();
    initView();
    initPresenter();
    presenter.fetchBracket(this.tournamentModel.getTournamentSlug());
  }

  private void initArgs()
  {
    // Reads the serialized model stored under this key, so the host must put it into the arguments
    // before the view is created.
    this.tournamentModel = (CreateTournamentModel) getArguments().getSerializable("id.co.obrolia.extra_create_tournament");
  }

  private void initView()
  {
    startDateText.setText(DateFormatter.formatDateSlash(tournamentModel.getStartDates()));
    endDateText.setText(DateFormatter.formatDateSlash(tournamentModel.getEndDates()));
    tournamentNameText.setText(tournamentModel.getTournamentName());
    tournamentTypeText.setText(tournamentModel.getTournamentType());
    // With no region, regionText keeps whatever text the layout gives it.
    if (tournamentModel.getRegion() != null)
      regionText.setText(tournamentModel.getRegion().getName());
    gameTypeText.setText(tournamentModel.getGames().getName());
  }

  private void initPresenter()
  {
    if (presenter == null)
      presenter = new TournamentBracketPresenter2(this);
  }

  public void setBracketListener(BracketGenerateListener bracketListener)
  {
    this.bracketListener = bracketListener;
  }

  @OnClick public void doGenerate()
  {
    if (this.bracketListener != null)
      this.bracketListener.onConfirmRequested();
  }

  @Override
  public void showBracketSummary(TournamentBracketResponse bracketSummaryList)
  {
    // A null response or a null or empty data list leaves the views unchanged. Only the first
    // entry's name and slug are used.
    if (bracketSummaryList != null && bracketSummaryList.getData() != null && !bracketSummaryList.getData().isEmpty())
    {
      bracketNameText.setText(bracketSummaryList.getData().get(0).getName());
      bracketWeb.setWebChromeClient(new WebChromeClient());
      bracketWeb.setBackgroundColor(Color.TRANSPARENT);
      bracketWeb.setLayerType(View.LAYER_TYPE_NONE, null);
      bracketWeb.clearCache(false);
      bracketWeb.setThirdPartyCookiesEnabled(true);
      bracketWeb.setCookiesEnabled(true);
      bracketWeb.setMixedContentAllowed(true);
      bracketWeb.setDesktopMode(true);

      // The URL is the configured bracket link with the first entry's slug appended directly; no
      // separator is added.
      bracketWeb.loadUrl(BaseConfig.linkTournamentBracket() + bracketSummaryList
          .getData()
          .get(0)
          .getSlug(), true);
    }
  }

  @Override
  public void onRefresh()
  {
    initPresenter();
    presenter.fetchBracket(tournamentModel.getTournamentSlug());
    // The spinner stops after a fixed 2000 ms whatever the state of the fetch, so it can stop
    // before or after the new bracket arrives.
    new Handler().postDelayed(() -> stopRefreshing(), 2000);
  }

  private void stopRefreshing()
  {
    swipeRefresh.setRefreshing(false);
  }
}
