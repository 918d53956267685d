/*
 * Runs a two-step tournament creation flow, swapping the step fragments into one container and
 * talking to them through EventBus events instead of direct calls. The two bottom buttons post
 * request events to the current step. That step later posts result events back, and the
 * subscribers here copy the slug, type and dates into fields, then advance to step two, show the
 * saved-draft dialog or finish with a result code. The step number, slug, game, dates and draft
 * flag go into the saved-instance bundle, so a recreated activity resumes without pushing step one
 * again.
 */
package id.co.obrolia.presentation.page.tournament.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.binding.ActivityTournamentCreateBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.gamelist.GameSelectedEvent
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData
import id.co.obrolia.helper.view.DialogBuilder
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import app.message.MessageDialogFragment
import app.options.FlagPair
import app.options.SlugSelection
import productselect.FlagState
import app.tournament.create2.TournamentCreateFragment
import app.tournament.create2.TournamentDetails
import app.tournament.create2.TournamentInfo
import app.tournament.edit.BooleanHolder
import app.tournament.edit.SlugCarrier
import app.tournament.edit.TournamentCreateFragment as TournamentCreateStepTwoFragment
import app.tournament.edit.TournamentSlug
import java.util.Date

class TournamentCreateActivity : BaseActivityBindingImpl<ActivityTournamentCreateBinding>() {
    var slug: String? = null
    var game: GameData? = null
    var startDate: Date? = null
    var endDate: Date? = null
    /**
     * Set true only by the Yes choice of the back dialog, so that the following
     * showDraftSavedDialog finishes at once instead of opening a second dialog.
     */
    var draftSaved = false
    override fun isEventEnabled() = true
    /**
     * Either 1 or 2; it decides which events the buttons post and what back does.
     */
    var step = 1
    var tournamentType: TournamentTypeData = TournamentTypeData.ONLINE
    private var restored = false

    override fun createBinding(): ActivityTournamentCreateBinding {
        return ActivityTournamentCreateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A non-null bundle means recreation, and restored tells init not to push step one over
        // the current screen.
        savedInstanceState?.let {
            restored = true
            step = it.getInt("step", 1)
            slug = it.getString("slug")
            game = it.getParcelable("game")
            startDate = it.getSerializable("startDate") as Date?
            endDate = it.getSerializable("endDate") as Date?
            draftSaved = it.getBoolean("draftSaved", false)
        }
        init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("step", step)
        outState.putString("slug", slug)
        outState.putParcelable("game", game)
        outState.putSerializable("startDate", startDate)
        outState.putSerializable("endDate", endDate)
        outState.putBoolean("draftSaved", draftSaved)
    }

    override fun setToolbar(toolbar: Toolbar?) {
        super.setToolbar(toolbar)
        enableHomeButton()
        binding?.apply {
            component.tvAppBarTitle.text =
                ContentHelper.getTranslation("tournament_title_app_bar")
        }
    }

    fun init() {
        // Throws if the binding or its component is null.
        setToolbar(binding?.component?.toolbar!!)
        setupNextButton()
        setupBackButton()

        // A fresh launch shows step one; a recreation at step 2 only restyles the step indicator.
        if (!restored) {
            showStepOne()
        } else if (step == 2) {
            binding?.componentStepIndicator?.applyActiveStyle()
        }
    }

    override fun onBackPressed() {
        // At step 2, back returns to step one and clears draftSaved; at step 1 it asks whether to
        // keep a draft.
        if (step == 2) {
            draftSaved = false
            goToPreviousStep()
        } else {
            showSaveDraftDialog()
        }
    }

    /**
     * Only reached with step 2, so it pops the step-two fragment and moves step from 2 to 1.
     */
    fun goToPreviousStep() {
        binding?.componentStepIndicator?.applyInactiveStyle()
        popBackStack2()
        step--
    }

    /**
     * Yes posts the same event as the step-one save-as-draft button, so step one saves and the
     * draft dialog then finishes directly; No finishes without saving; Cancel keeps editing.
     */
    fun showSaveDraftDialog() {
        DialogBuilder.create(this, R.style.AlertDialog)
            .setMessage(ContentHelper.getTranslation("dialog_save_tournament"))
            .setPositiveButton(
                ContentHelper.getTranslation("yes")
            ) { dialog, _ ->
                dialog.dismiss()
                draftSaved = true

                // The second value reports whether a slug already exists: slug "abc" gives
                // FlagPair(true, true), while null or "" gives FlagPair(true, false).
                EventBus.getDefault().post(FlagPair(true, slug.orEmpty().isNotEmpty()))
            }
            .setNegativeButton(
                ContentHelper.getTranslation("no")
            ) { _, _ ->
                draftSaved = false
                finish()
            }
            .setNeutralButton(
                ContentHelper.getTranslation("cancel")
            ) { dialog, _ ->
                draftSaved = false
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Wires the save-as-draft button, where true marks a draft request; at step 2 slug!! relies on
     * the slug stored from the step-one result.
     */
    fun setupNextButton() {
        binding?.apply {
            buttonSaveAsDraft.setOnClickListener {
                when (step) {
                    1 -> {
                        EventBus.getDefault().post(FlagPair(true, slug.orEmpty().isEmpty().not()))
                    }

                    2 -> {
                        EventBus.getDefault().post(SlugSelection(slug!!, true))
                    }
                }
            }
        }
    }

    /**
     * Wires the next button with the same events as the draft button, but with false so the step
     * submits instead of drafting.
     */
    fun setupBackButton() {
        binding?.apply {
            buttonNext.setOnClickListener {
                when (step) {
                    1 -> {
                        EventBus.getDefault().post(FlagPair(false, slug.orEmpty().isEmpty().not()))
                    }

                    2 -> {
                        EventBus.getDefault().post(SlugSelection(slug!!, false))
                    }
                }
            }
        }
    }

    /**
     * Both buttons stay disabled while a request runs, so a second tap cannot post another
     * request.
     */
    fun setLoading(isLoading: Boolean) {
        binding?.apply {
            buttonNext.isEnabled = !isLoading
            buttonSaveAsDraft.isEnabled = !isLoading
        }

        if (isLoading) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }

    fun showDraftSavedDialog() {
        if (!draftSaved) {
            // The primary action only closes the dialog and keeps the user editing; the secondary
            // one returns the current slug with result code 0.
            MessageDialogFragment.newInstance(
                title = ContentHelper.getTranslation("tournament_create_saved_title"),
                primaryButtonLabel = ContentHelper.getTranslation(
                    "tournament_create_saved_label_button_primary"
                ),
                secondaryButtonLabel = ContentHelper.getTranslation("done"),
                withImage = false,
            ).apply {
                setPrimaryAction {
                    this.dismiss()
                }

                setSecondaryAction {
                    val intent = Intent().apply {
                        putExtra("slug", slug)
                    }
                    // Result 0: tournament kept as a draft
                    setResult(0, intent)
                    finish()
                }

                show(supportFragmentManager, MessageDialogFragment.canonicalName)
            }
        } else {
            finish()
        }
    }

    fun showStepOne() {
        binding?.apply {
            componentStepIndicator.applyInactiveStyle()
            step = 1
            // Step one is pushed with the flag false and step two with true; goToPreviousStep pops
            // from step two back to this fragment.
            pushFragment(
                TournamentCreateFragment.newInstance(),
                frameContainer.id,
                false,
            )
        }
    }

    fun showStepTwo() {
        binding?.apply {
            componentStepIndicator.applyActiveStyle()
            step = 2
            // Each !! throws if the value is missing: the game comes only from onClickGameItem,
            // and the slug and dates come from a step-one result event.
            pushFragment(
                TournamentCreateStepTwoFragment.createInstance(
                    tournamentType = tournamentType,
                    slug = slug!!,
                    gameData = game!!,
                    tournamentStartDate = startDate!!,
                    tournamentEndDate = endDate!!
                ),
                frameContainer.id,
                true,
            )
        }
    }

    /**
     * Step one saved as a draft; the stored slug lets a later save or result refer to the same
     * tournament.
     */
    @Subscribe
    fun onSuccessSaveDraftTournamentStepOne(event: TournamentInfo) {
        slug = event.slug
        tournamentType = event.tournamentType
        startDate = event.tournamentStartDate
        endDate = event.tournamentEndDate

        showDraftSavedDialog()
    }

    /**
     * Step one saved normally; the fields are stored first because showStepTwo reads them.
     */
    @Subscribe
    fun onSuccessSaveTournamentStepOne(event: TournamentDetails) {
        slug = event.slug
        tournamentType = event.tournamentType
        startDate = event.tournamentStartDate
        endDate = event.tournamentEndDate

        showStepTwo()
    }

    /**
     * Step two saved as a draft; only the slug is refreshed.
     */
    @Subscribe
    fun onSuccessSubmitTournamentAsDraftStepTwo(event: TournamentSlug) {
        slug = event.slug

        showDraftSavedDialog()
    }

    /**
     * The returned slug is the stored field, not a value taken from the event.
     */
    @Subscribe
    fun onSuccessSubmitTournamentStepTwo(event: SlugCarrier) {
        val intent = Intent().apply {
            putExtra("slug", slug)
        }
        // Result 1: tournament submitted
        setResult(1, intent)
        finish()
    }

    /**
     * Loading events from step one and from step two both drive the same setLoading.
     */
    @Subscribe
    fun onLoadingSubmitTournamentStepOne(event: FlagState) {
        setLoading(event.enabled)
    }

    @Subscribe
    fun onLoadingSubmitTournamentStepTwo(event: BooleanHolder) {
        setLoading(event.value)
    }

    @Subscribe
    fun onClickGameItem(event: GameSelectedEvent) {
        // The only place game is set, so step two cannot open before a game event arrives.
        game = event.data
    }

    /**
     * Builds a bare intent with no extras; all state starts from the defaults above.
     */
    companion object Launcher {
        fun newIntent(from: Context) =
            Intent(from, TournamentCreateActivity::class.java)
    }
}
