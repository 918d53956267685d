/*
 * Shows the third step of the simplified tournament flow. It reads a CreateTournamentSimplifyModel
 * from the arguments, fills the summary views and animates the step indicator and its labels to
 * the third step. Whether a bracket is fetched depends on the model's tournament stage. For any
 * non-empty stage other than "store", TournamentBracketPresenter2 fetches by slug, and
 * showBracketSummary loads the first result into the web view and hides the message; otherwise the
 * message is shown, and the exact stage "store" also hides the bracket name row. The generate
 * button forwards to the host's SimplifyBracketGenerateListener.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuhart.stepview.StepView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;
import id.co.obrolia.helper.custom_view.TournamentBracketWebView;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentSimplifyModel;

import listener.SimplifyBracketGenerateListener;

import esport.presenter.BracketSummaryView;
import esport.presenter.TournamentBracketPresenter2;

public class CreateTournamentStepThreeSimplifyFragment extends BaseFragment implements BracketSummaryView
{
  private SimplifyBracketGenerateListener bracketListener;
  private CreateTournamentSimplifyModel tournamentModel;
  /**
   * Created lazily by initPresenter and reused across fetches.
   */
  private TournamentBracketPresenter2 presenter;

  //region BIND VIEW
  TextView tournamentNameText,
      startDateText,
      endDateText,
      tournamentTypeText,
      regionText,
      gameTypeText,
      bracketNameText,
      stepTwoText,
      stepThreeText,
      messageText;
  @BindView(R.id.web_bracket) TournamentBracketWebView bracketWeb;
  @BindView(R.id.group_bracket_name) Group bracketNameGroup;
  @BindView(R.id.step_view) StepView stepView;
  //endregion

  @Override protected int getContentViewResource()
  {
    return R.layout.fragment_esport_create_tournament_step_3_simplify;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // initArgs runs first because initView, the stage check and the fetch all read
    // tournamentModel.
    initArgs();
    initView();
    initSwipeRefreshLayout();
    initPresenter();
    // Example: a stage of "store", null or "" skips the fetch and shows messageText; any other
    // value fetches by slug. The message stays visible until a non-empty response hides it.
    if (tournamentModel.getTournamentStage() != null && !tournamentModel.getTournamentStage().isEmpty()
        && !tournamentModel.getTournamentStage().equals("store"))
    {
      presenter.fetchBracket(tournamentModel.getTournamentSlug());
    } else
    {
      messageText.setVisibility(View.VISIBLE);
    }
  }

  private void initArgs()
  {
    this.tournamentModel =
        (CreateTournamentSimplifyModel) getArguments().getSerializable("id.co.obrolia.extra_create_tournament");
  }

  private void initView()
  {
    postStepColorAnimation();
    startDateText.setText(DateFormatter.formatDateSlash(tournamentModel.getStartDates()));
    endDateText.setText(DateFormatter.formatDateSlash(tournamentModel.getEndDates()));
    tournamentNameText.setText(tournamentModel.getTournamentName());
    tournamentTypeText.setText(tournamentModel.getTournamentType());
    gameTypeText.setText(tournamentModel.getGames().getName());
    if (tournamentModel.getRegion() != null)
      regionText.setText(tournamentModel.getRegion().getName());
    // Only the exact stage "store" hides the bracket name row; a null or empty stage leaves the
    // row visible even though no bracket is fetched.
    if ("store".equals(tournamentModel.getTournamentStage()))
      bracketNameGroup.setVisibility(View.GONE);

  }

  private void postStepColorAnimation()
  {
    // Runs startStepColorAnimation 300 ms later through a Handler on the calling thread's looper.
    new Handler().postDelayed(this::startStepColorAnimation, 300);
  }

  private void startStepColorAnimation()
  {
    // Moves the step indicator to index 2 with animation, while the two animators below run
    // together: the step two label fades from white to grey and the step three label from grey to
    // white.
    stepView.go(2, true);

    ValueAnimator colorAnimationStepTwo =
        ValueAnimator.ofObject(new ArgbEvaluator(), Color.WHITE, ContextCompat.getColor(requireContext(),
            R.color.grey_6c6c6e));
    // ArgbEvaluator interpolates packed ARGB ints, so each update sets the label to the current
    // blended colour.
    colorAnimationStepTwo.addUpdateListener(animation -> updateStepTwoColor(colorAnimationStepTwo, animation));
    colorAnimationStepTwo.start();

    ValueAnimator colorAnimationStepThree =
        ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(requireContext(),
            R.color.grey_6c6c6e), Color.WHITE);
    colorAnimationStepThree.addUpdateListener(animation -> updateStepThreeColor(colorAnimationStepThree, animation));
    colorAnimationStepThree.start();
  }

  private void updateStepThreeColor(ValueAnimator colorAnimationStepThree, ValueAnimator animation)
  {
    // The animator passed here is the same one this listener is attached to, so its animated value
    // is the current colour; the cast unboxes the Integer produced by ArgbEvaluator.
    this.stepThreeText.setTextColor((int) colorAnimationStepThree.getAnimatedValue());
  }

  private void updateStepTwoColor(ValueAnimator colorAnimationStepTwo, ValueAnimator animation)
  {
    this.stepTwoText.setTextColor((int) colorAnimationStepTwo.getAnimatedValue());
  }

  private void initPresenter()
  {
    if (presenter == null)
      presenter = new TournamentBracketPresenter2(this);
  }

  public void setBracketListener(SimplifyBracketGenerateListener bracketListener)
  {
    this.bracketListener = bracketListener;
  }

  @OnClick public void doGenerate()
  {
    // Does nothing until the host calls setBracketListener.
    if (this.bracketListener != null)
      this.bracketListener.onGenerateBracket();
  }

  @Override public void showBracketSummary(TournamentBracketResponse bracketSummaryList)
  {
    // A null or empty response leaves messageText and the web view as they were.
    if (bracketSummaryList != null && bracketSummaryList.getData() != null && !bracketSummaryList.getData().isEmpty())
    {
      bracketNameText.setText(bracketSummaryList.getData().get(0).getName());
      bracketWeb.setWebChromeClient(new WebChromeClient());
      bracketWeb.setBackgroundColor(Color.TRANSPARENT);
      bracketWeb.setLayerType(View.LAYER_TYPE_NONE, null);
      bracketWeb.clearCache(false);
      bracketWeb.setOverScrollMode(View.OVER_SCROLL_NEVER);
      bracketWeb.setThirdPartyCookiesEnabled(true);
      bracketWeb.setCookiesEnabled(true);
      bracketWeb.setMixedContentAllowed(true);
      bracketWeb.setDesktopMode(true);
      // The first entry's slug is appended directly to the configured bracket link.
      bracketWeb.loadUrl(BaseConfig.linkTournamentBracket() + bracketSummaryList
          .getData()
          .get(0)
          .getSlug(), true);
      // Hidden only once a bracket is loaded, undoing the message shown in onViewCreated.
      messageText.setVisibility(View.GONE);

    }
  }

  @Override public void onRefresh()
  {
    // Calls hideSwipeRefreshLayout before refetching rather than when the response arrives. The
    // stage rule matches onViewCreated, but messageText is not touched here, so for a null, empty
    // or "store" stage a refresh does nothing else.
    hideSwipeRefreshLayout();
    initPresenter();
    if (tournamentModel.getTournamentStage() != null && !tournamentModel.getTournamentStage().isEmpty()
        && !tournamentModel.getTournamentStage().equals("store"))
    {
      presenter.fetchBracket(tournamentModel.getTournamentSlug());
    }
  }

}
