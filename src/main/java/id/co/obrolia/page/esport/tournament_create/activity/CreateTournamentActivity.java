/*
 * Drives a multi-step tournament creation flow inside frame_content: step one, step two, a bracket
 * step and a done screen. Fragments report user actions back to this activity. The activity
 * forwards them to CreateTournamentPresenter2 and handles the presenter's success callbacks by
 * swapping in the next fragment, or by finishing with result 204 when the user saved a draft. The
 * shared model carries the slug returned by step one. The step two, mechanism and confirm requests
 * all rely on that slug, so step one must succeed first.
 */
package id.co.obrolia.page.esport.tournament_create.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.esport.CreateTournamentResponse;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.esport.tournament_create.fragment.CreateTournamentDoneFragment;
import id.co.obrolia.page.esport.tournament_create.fragment.CreateTournamentStepOneFragment;
import id.co.obrolia.page.esport.tournament_create.fragment.CreateTournamentStepThreeFragment;
import id.co.obrolia.page.esport.tournament_create.fragment.CreateTournamentStepTwoFragment;
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentModel;

import app.common.toast.ToastHelper;

import esport.presenter.CreateTournamentPresenter2;
import esport.presenter.CreateTournamentView2;

import listener.BracketGenerateListener;

public class CreateTournamentActivity extends BaseActivity implements BracketGenerateListener, CreateTournamentView2 {

    private CreateTournamentStepOneFragment stepOneFragment;
    private CreateTournamentStepTwoFragment stepTwoFragment;
    private CreateTournamentModel model;
    private AppPreference session;
    private CreateTournamentPresenter2 presenter;
    /**
     * The success callbacks read savedAsDraft to decide between closing the screen and advancing.
     * savedAsDraft is cleared when a step is submitted; the other two flags are never reset.
     */
    private boolean savedAsDraft = false;
    /**
     * Set by onStepTwoSuccess. continueIfReady advances only once both this flag and confirmed are
     * true.
     */
    private boolean submitted = false;
    private boolean confirmed = false;

    /**
     * The preference is fetched here, before onCreate, so the application component must already
     * be built when the activity is instantiated.
     */
    public CreateTournamentActivity() {
        session = AppApplication.getAppComponent().getAppPreference();
    }

    /**
     * All presenter calls go through this method, so one presenter is created lazily and then
     * reused.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new CreateTournamentPresenter2(this);
        }
    }

    @Override
    public void onStepOneSubmitted(CreateTournamentModel tournamentModel) {
        savedAsDraft = false;
        model = tournamentModel;
        initPresenter();
        // The response arrives in onStepOneSuccess. There, savedAsDraft being false sends the user
        // on to step two.
        presenter.createTournamentStepOne(model.toStepOneRequest());
    }

    @Override
    public void onStepTwoSubmitted(CreateTournamentModel tournamentModel) {
        savedAsDraft = false;
        model = tournamentModel;
        initPresenter();
        presenter.updateTournamentStepTwo(model.getTournamentSlug(), model.toStepTwoRequest());

        // Two requests are needed here. The mechanism update is sent 500 ms after the step two
        // request on the current thread's looper, and the flow advances only after both succeed,
        // in either order.
        new Handler().postDelayed(() -> refreshAfterStepOne(tournamentModel), 500);
    }

    private void refreshAfterStepOne(CreateTournamentModel tournamentModel) {
        initPresenter();
        presenter.updateMechanism(tournamentModel.getTournamentSlug(), tournamentModel.toMechanismRequest());

    }
    /**
     * Validation runs only on the save path. If the form is invalid the dialog just closes,
     * nothing is sent, and the user stays on step one.
     */
    private void onSaveStepOneConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (stepOneFragment.validateForm()) {
            onStepOneDraftSaved(stepOneFragment.getTournamentModel());
        }
    }

    private void onSaveStepTwoConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (stepTwoFragment.validateForm()) {
            onStepTwoDraftSaved(stepTwoFragment.getTournamentModel());
        }
    }
    @Override
    public void onStepOneDraftSaved(CreateTournamentModel tournamentModel) {
        model = tournamentModel;
        initPresenter();
        presenter.createTournamentStepOne(model.toStepOneRequest());
        // The flag is set after the request is issued. onStepOneSuccess reads it to choose between
        // finishing and opening step two.
        savedAsDraft = true;
    }

    @Override
    public void onStepTwoDraftSaved(CreateTournamentModel tournamentModel) {
        model = tournamentModel;
        initPresenter();
        presenter.updateTournamentStepTwo(model.getTournamentSlug(), model.toStepTwoRequest());

        new Handler().postDelayed(() -> refreshAfterDraftSave(tournamentModel), 500);

        savedAsDraft = true;
    }

    private void refreshAfterDraftSave(CreateTournamentModel tournamentModel) {
        initPresenter();
        presenter.updateMechanism(tournamentModel.getTournamentSlug(), tournamentModel.toMechanismRequest());
    }
    /**
     * The slug must be stored before anything else, because every later request and the fragments
     * built from the model depend on it.
     */
    @Override
    public void onStepOneSuccess(CreateTournamentResponse response) {
        model.setTournamentSlug(response.getSlug());

        if (savedAsDraft) {

            ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS,
                    ContentHelper.getTranslation("esport_message_tournament_saved_as_draft"), 1);

            setResult(204);
            finish();

        } else {


            Bundle bundle = new Bundle();
            // Step two receives the model in its arguments with the slug already set.
            bundle.putSerializable("id.co.obrolia.extra_create_tournament", model);

            stepTwoFragment = new CreateTournamentStepTwoFragment();
            stepTwoFragment.setArguments(bundle);
            stepTwoFragment.setCallback(this);
            changeFragment(stepTwoFragment, R.id.frame_content);
        }
    }

    @Override
    public void onStepTwoSuccess(CreateTournamentResponse response) {
        submitted = true;
        continueIfReady();
    }
    @Override
    public void onMechanismSaved() {
        confirmed = true;
        continueIfReady();
    }

    /**
     * Trace for a submit: if onStepTwoSuccess comes first, submitted is true and confirmed is
     * false, so nothing happens. Then onMechanismSaved sets confirmed and the flow moves to the
     * bracket step, or finishes with 204 when saving a draft.
     */
    private void continueIfReady() {
        if (confirmed && submitted) {
            if (savedAsDraft) {

                ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS,
                        ContentHelper.getTranslation("esport_message_tournament_saved_as_draft"), 1);

                setResult(204);
                finish();

            } else {

                Bundle bundle = new Bundle();
                bundle.putSerializable("id.co.obrolia.extra_create_tournament", model);

                CreateTournamentStepThreeFragment stepThreeFragment = new CreateTournamentStepThreeFragment();
                stepThreeFragment.setArguments(bundle);
                stepThreeFragment.setBracketListener(this);
                changeFragment(stepThreeFragment, R.id.frame_content);
            }
        }
    }
    /**
     * Shows the done screen with the same model and hides the action bar for that final screen.
     */
    @Override
    public void onTournamentConfirmed(CreateTournamentResponse response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id.co.obrolia.extra_create_tournament", model);

        CreateTournamentDoneFragment doneFragment = new CreateTournamentDoneFragment();
        doneFragment.setArguments(bundle);
        doneFragment.setListener(this);
        changeFragment(doneFragment, R.id.frame_content);

        hideActionBar();
    }

    @Override
    public void onCreateTournamentCancelled() {
        // Result 206 tells the caller that creation was cancelled from a later step.
        setResult(206);
        finish();
    }

    @Override
    public void onConfirmRequested() {
        initPresenter();
        // The confirm request uses the slug stored from step one's response.
        presenter.confirmTournament(model.getTournamentSlug());
    }

    /**
     * On steps one and two, back opens a dialog with three choices. Yes validates and saves a
     * draft, no closes without saving, and cancel only dismisses the dialog. Any other fragment
     * gets the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_content);

        DialogBuilder dialog = DialogBuilder.create(this, R.style.AlertDialog)
                .setMessage(ContentHelper.getTranslation("dialog_save_tournament"));

        if (fragment instanceof CreateTournamentStepOneFragment) {
            dialog.setPositiveButton(ContentHelper.getTranslation("yes"), (dialog1, which) -> onSaveStepOneConfirmed(dialog1, which))
                    .setNegativeButton(ContentHelper.getTranslation("no"), (dialog1, which) -> discardStepOne(dialog1, which))
                    .setNeutralButton(ContentHelper.getTranslation("cancel"), (dialog1, which) -> dismissStepOneDialog(dialog1, which))
                    .show();
        } else if (fragment instanceof CreateTournamentStepTwoFragment) {
            dialog.setPositiveButton(ContentHelper.getTranslation("yes"), (dialog1, which) -> onSaveStepTwoConfirmed(dialog1, which))
                    .setNegativeButton(ContentHelper.getTranslation("no"), (dialog1, which) -> discardStepTwo(dialog1, which))
                    .setNeutralButton(ContentHelper.getTranslation("cancel"), (dialog1, which) -> dismissStepTwoDialog(dialog1, which))
                    .show();
        } else {
            // other steps: no draft option
            super.onBackPressed();
        }
    }

    /**
     * Closes without calling setResult, so the caller receives the default RESULT_CANCELED.
     */
    private void discardStepOne(DialogInterface dialog, int which) {
        finish();
    }

    private static void dismissStepOneDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void discardStepTwo(DialogInterface dialog, int which) {
        finish();
    }

    private static void dismissStepTwoDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the esport feature is off, the activity ends at once with RESULT_CANCELED, and no
        // model or fragment is created.
        if (session.loadVersionConfigurable().getOpenFeatureEsport()) {
            changeTitleAppBarText(ContentHelper.getTranslation("esport_label_create_tournament"));
            showNavigationBackButton();
            model = new CreateTournamentModel();
            initView();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is null if the user left before any request, so there is nothing to clear.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_esport_create_tournament;
    }

    /**
     * Step one starts from the fresh empty model, passed in its arguments under the same key the
     * later steps use.
     */
    private void initView() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id.co.obrolia.extra_create_tournament", model);

        stepOneFragment = new CreateTournamentStepOneFragment();
        stepOneFragment.setArguments(bundle);
        stepOneFragment.setListener(this);
        changeFragment(stepOneFragment, R.id.frame_content);
    }

}
