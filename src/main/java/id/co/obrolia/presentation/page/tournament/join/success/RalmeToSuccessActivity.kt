/*
 * Shows the screen after a tournament join and turns the user's choice into an activity result
 * code for the caller. The caller builds the launch intent with createIntent, which stores the
 * participant type, paid type and slug as extras. onCreate injects dependencies, attaches this
 * view to the presenter, reads those extras back and asks the presenter to check team
 * registration. The show methods of TournamentParticipantView each set up the two buttons and give
 * every button its own result code before finishing. Showing the loader hides both buttons until a
 * show method fades in the ones it needs.
 */
package id.co.obrolia.presentation.page.tournament.join.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.JoinTournamentSuccessBinding
import id.co.obrolia.AppApplication
import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import javax.inject.Inject
import tournament.participant.TournamentParticipantPresenter
import tournament.participant.TournamentParticipantView

class RalmeToSuccessActivity : BaseActivityBindingImpl<JoinTournamentSuccessBinding>(),
    TournamentParticipantView {

    /**
     * The extra keys written here must match the ones initArgs reads. The two types are read back
     * with getSerializableExtra, and the slug may be null.
     */
    companion object IntentBuilder {
        fun createIntent(
            from: Context,
            participantType: TournamentParticipantType,
            paidType: TournamentPaidType,
            tournamentSlug: String?
        ): Intent {
            return Intent(
                from,
                RalmeToSuccessActivity::class.java
            ).apply {
                putExtra(
                    "id.co.obrolia.extra_participant_type",
                    participantType
                )
                putExtra(
                    "id.co.obrolia.extra_paid_type",
                    paidType
                )
                putExtra(
                    "id.co.obrolia.extra_tournament_slug",
                    tournamentSlug
                )
            }
        }
    }

    @Inject
    lateinit var presenter: TournamentParticipantPresenter

    private var tournamentSlug: String? = null

    /**
     * These defaults hold only until initArgs copies the intent's values over them.
     */
    private var participantType: TournamentParticipantType = TournamentParticipantType.TEAM

    private var paidType: TournamentPaidType = TournamentPaidType.FREE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is set before anything else uses it.
        // attachPresenter would throw on an unset lateinit.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        // Order matters here. Attaching first means the presenter has a view to call back during
        // checkTeamRegistration. initArgs runs before initView so loadTournament gets the intent's
        // values and not the field defaults.
        attachPresenter()
        initArgs()
        initView()
    }

    override fun createBinding(): JoinTournamentSuccessBinding {
        return JoinTournamentSuccessBinding.inflate(layoutInflater)
    }

    /**
     * Turning loading off only dismisses the dialog and leaves both buttons hidden. The show
     * methods bring back the ones they need.
     */
    override fun setLoadingVisible(visible: Boolean) {
        binding?.apply {
            if (visible) {
                showLoadingDialog()
                doneButton.hide()
                laterButton.hide()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * The individual outcomes hide the later button. Done returns 100 for free and 101 for paid.
     */
    override fun showIndividualFree() {
        binding?.apply {
            laterButton.hide()
            doneButton.fadeIn()
            doneButton.text =
                ContentHelper.getTranslation("tournament_join_success_button_go_to_tournament")
            doneButton.setOnClickListener {
                setResult(100)
                finish()
            }
        }
    }

    /**
     * Same layout as showIndividualFree, with result code 101.
     */
    override fun showIndividualPaid() {
        binding?.apply {
            laterButton.hide()
            doneButton.fadeIn()
            doneButton.text =
                ContentHelper.getTranslation("tournament_join_success_button_go_to_tournament")
            doneButton.setOnClickListener {
                setResult(101)
                finish()
            }
        }
    }

    /**
     * The team free case offers both buttons. Later returns 0, the value of RESULT_CANCELED, and
     * done returns 102.
     */
    override fun showTeamFree() {
        binding?.apply {
            laterButton.fadeIn()
            laterButton.text =
                ContentHelper.getTranslation("tournament_join_success_button_complete_info_later")
            laterButton.setOnClickListener {
                setResult(0)
                finish()
            }

            doneButton.fadeIn()
            doneButton.text =
                ContentHelper.getTranslation("tournament_join_success_button_complete_info_now")
            doneButton.setOnClickListener {
                setResult(102)
                finish()
            }
        }
    }

    /**
     * This is a ready team with a single go-to-tournament button, returning 107.
     */
    override fun showTeamFreeReady() {
        binding?.apply {
            laterButton.hide()
            doneButton.fadeIn()
            doneButton.text =
                ContentHelper.getTranslation("tournament_join_success_button_go_to_tournament")
            doneButton.setOnClickListener {
                setResult(107)
                finish()
            }
        }
    }

    /**
     * Like showTeamFreeReady, but returning 108 so the caller can tell the paid case apart.
     */
    override fun showTeamPaidReady() {
        binding?.apply {
            laterButton.hide()
            doneButton.fadeIn()
            doneButton.text =
                ContentHelper.getTranslation("tournament_join_success_button_go_to_tournament")
            doneButton.setOnClickListener {
                setResult(108)
                finish()
            }
        }
    }

    /**
     * Codes here run the other way from showTeamFree: done (complete info now) returns 103 and
     * later returns 104.
     */
    override fun showTeamPaid() {
        binding?.apply {
            laterButton.fadeIn()
            laterButton.text =
                ContentHelper.getTranslation("tournament_join_success_button_complete_info_later")
            laterButton.setOnClickListener {
                setResult(104)
                finish()
            }

            doneButton.fadeIn()
            doneButton.text =
                ContentHelper.getTranslation("tournament_join_success_button_complete_info_now")
            doneButton.setOnClickListener {
                setResult(103)
                finish()
            }
        }
    }

    /**
     * Both buttons change meaning here: later is labelled complete info now and returns 106, and
     * done is labelled pay now and returns 105.
     */
    override fun showTeamPaidMember() {
        binding?.apply {
            laterButton.fadeIn()
            laterButton.text =
                ContentHelper.getTranslation("tournament_join_success_button_complete_info_now")
            laterButton.setOnClickListener {
                setResult(106)
                finish()
            }

            doneButton.fadeIn()
            doneButton.text =
                ContentHelper.getTranslation("tournament_join_success_button_pay_now")
            doneButton.setOnClickListener {
                setResult(105)
                finish()
            }
        }
    }

    fun initView() {
        loadTournament(
            tournamentSlug,
            participantType,
            paidType
        )
    }

    /**
     * Only forwards to the presenter. The parameters shadow the fields, so callers can pass values
     * other than the stored ones.
     */
    fun loadTournament(
        tournamentSlug: String?,
        participantType: TournamentParticipantType,
        paidType: TournamentPaidType
    ) {
        presenter.checkTeamRegistration(
            tournamentSlug,
            participantType,
            paidType
        )
    }

    fun initArgs() {
        // A missing type extra yields null and the non-null cast throws. An intent built with
        // createIntent always carries both types. A missing slug just stays null.
        intent?.let {
            participantType =
                it.getSerializableExtra("id.co.obrolia.extra_participant_type") as TournamentParticipantType
            paidType =
                it.getSerializableExtra("id.co.obrolia.extra_paid_type") as TournamentPaidType
            tournamentSlug = it.getStringExtra("id.co.obrolia.extra_tournament_slug")
        }
    }
}
