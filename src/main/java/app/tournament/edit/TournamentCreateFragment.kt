/*
 * Runs the second step of tournament creation. It collects the participant type and counts, an
 * optional registration setting, a bracket choice with its round count, and the terms agreement,
 * then passes them all to TournamentEditPresenter through submitStepTwo. onViewCreated injects the
 * presenter and calls initViews, which reads the arguments and wires every input. The counts live
 * in mutable fields, kept in step with their EditTexts by plus and minus buttons and by debounced
 * text listeners that clamp out-of-range input. A submit starts from a SlugSelection event or from
 * the bracket preview button, and the presenter answers through the TournamentEditView callbacks,
 * which post EventBus events, open the bracket preview page or show toasts.
 */
package app.tournament.edit

import adapter.BracketTypeAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.edittext.afterTextChangedDebounce
import app.ui.edittext.afterTextChangedDebounceFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.fragment.BindingFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.bracket.BracketTypeData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.TournamentRegistrationSettingData
import id.co.obrolia.domain.model.entity.tournament.TournamentStageFormatType
import id.co.obrolia.domain.model.entity.tournament.TournamentStageType
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData
import id.co.obrolia.helper.view.applyClickableSpan
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.formatDateSlash
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.hide
import id.co.obrolia.presentation.page.tournament.create.setting.TournamentCreateRegisterSettingActivity
import id.co.obrolia.presentation.utils.view.web_view.WebViewActivity
import java.util.Date
import javax.inject.Inject
import app.binding.FragmentTournamentCreateStepTwoBinding
import app.options.SlugSelection
import app.common.toast.ToastHelper

/**
 * Serves as the presenter's view. It is attached at the start of initViews and detached in
 * onDestroyView, so each new view attaches again.
 */
class TournamentCreateFragment : BindingFragment<FragmentTournamentCreateStepTwoBinding>(),
    TournamentEditView {

    companion object {
        /**
         * The argument keys written here must match the ones initArgs reads. initArgs casts the
         * type and both dates without null checks, so every caller has to supply all five values
         * together.
         */
        fun createInstance(
            tournamentType: TournamentTypeData,
            slug: String,
            gameData: GameData,
            tournamentStartDate: Date,
            tournamentEndDate: Date
        ): Fragment {
            return TournamentCreateFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("extra_tournament_type", tournamentType)
                    putString("extra_slug", slug)
                    putParcelable("id.co.obrolia.extra_game_data", gameData)
                    putSerializable("id.co.obrolia.extra_tournament_start_date", tournamentStartDate)
                    putSerializable("id.co.obrolia.extra_tournament_end_date", tournamentEndDate)
                }
            }
        }
    }

    /**
     * Filled by the app component's inject call in onViewCreated. Because the field is lateinit,
     * any use before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: TournamentEditPresenter

    /**
     * Stays ONLINE until initArgs replaces it with the argument value. It is then forwarded to the
     * registration setting screen.
     */
    var tournamentType: TournamentTypeData = TournamentTypeData.ONLINE
    var profile: ProfileData? = null
    var slug: String? = null
    /**
     * The defaults for these three counts equal the lowest values the controls allow: 0
     * substitutes, 4 participants and 2 team members. The highest allowed values are 10, 512 and
     * 10.
     */
    var substituteCount: Int = 0
    var participantCount: Int = 4
    var teamMemberCount: Int = 2
    /**
     * Submitted as isTeamMode. Each SlugSelection event overwrites it, and the preview button
     * forces it to true.
     */
    var isSubmitEnabled: Boolean = true
    /**
     * Holds the last setting returned with RESULT_OK by the registration screen. It is null when
     * nothing was saved or after a reset, and then submitTournament sends a public tournament,
     * false flags and empty lists.
     */
    var registrationSetting: TournamentRegistrationSettingData? = null
    /**
     * Used only for battle royale brackets, where the round controls keep it within 1 to 10.
     * Selecting any other bracket type sets it to 0. It is submitted as currentStep.
     */
    var roundCount: Int = 0
    /**
     * The setter switches the registration card between its empty title layout and its filled
     * value layout. When the binding is null, only the field changes.
     */
    var isRegistrationSet: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding?.run {
                    componentTournamentSettingRegistration.layoutRegistrationSettingTitle.visibility = View.GONE
                    componentTournamentSettingRegistration.layoutRegistrationSettingValue.visibility = View.VISIBLE
                }
            } else {
                binding?.run {
                    componentTournamentSettingRegistration.layoutRegistrationSettingTitle.visibility = View.VISIBLE
                    componentTournamentSettingRegistration.layoutRegistrationSettingValue.visibility = View.GONE
                }
            }
        }
    /**
     * Read by setupBracketSettings and setOnDisplayType to decide which bracket types are enabled
     * and whether the multi-stage card appears. This is why initArgs has to run before either of
     * them.
     */
    var gameData: GameData? = null
    var startDate: Date? = null
    var endDate: Date? = null
    private var bracketAdapter: BracketTypeAdapter? = null
    /**
     * Read by submitTournament as isTeamParticipantValid. It changes through setAgreementChecked,
     * and the preview button changes it for the length of a single submit.
     */
    var isAgreedToTerms: Boolean = false
    private var canGoBack: Boolean = true
    /**
     * True only between a preview-button submit and its host result, which then loads the
     * tournament detail instead of posting the slug. A SlugSelection event and showDescription
     * both clear it.
     */
    private var shouldOpenAfterBracketPreview: Boolean = false

    override fun inflateBinding() = FragmentTournamentCreateStepTwoBinding.inflate(layoutInflater)

    /**
     * initPresenter runs first because loadProfile, the last step, asks the presenter for the
     * profile. initArgs must come before setupBracketSettings and setOnDisplayType, since both
     * read gameData. Each count setup installs its listeners and then writes its starting value
     * into the EditText.
     */
    fun initViews() {
        initPresenter()
        initArgs()
        setupParticipantType()
        setupParticipantCount()
        setupTeamMemberCount()
        setupSubstituteCount()
        setupRegistrationButtons()
        setupBracketSettings()
        setOnDisplayType()
        setupAgreementText()
        loadProfile()
    }

    /**
     * The check image and its label both toggle the same flag. The description gets two clickable
     * spans, placed over the translated terms-of-service phrase and the translated privacy phrase
     * found inside the full agreement text. Each span opens its page in a custom tab.
     */
    fun setupAgreementText() {
        binding?.run {
            imageAgreementCheck.setOnClickListener {
                setAgreementChecked(!isAgreedToTerms)
            }
            labelAgreementTitle.setOnClickListener {
                setAgreementChecked(!isAgreedToTerms)
            }

            val fullText =
                getTranslation("tournament_label_create_agreement")
            val termsText =
                getTranslation("tournament_label_create_agreement_terms_service")
            val agreementText = fullText.applyClickableSpan(
                subString = termsText,
                onClick = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openUrl("https://games-portal.example/about-us/tnc")
                    }

                    // Recolors the span and removes the default underline, so the phrase shows as
                    // colored text rather than as a standard link.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color =
                            ContextCompat.getColor(
                                requireContext(),
                                com.peldavik.forum.R.color.blue_41c2ff
                            )
                        ds.isUnderlineText = false
                    }
                }).applyClickableSpan(
                getTranslation("tournament_label_create_agreement_privacy_policy"),
                onClick = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openUrl("https://games-portal.example/about-us/privacy")
                    }

                    // Gives the privacy span the same color and no underline, so both phrases look
                    // alike.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color =
                            ContextCompat.getColor(
                                requireContext(),
                                com.peldavik.forum.R.color.blue_41c2ff
                            )
                        ds.isUnderlineText = false
                    }
                })

            tvAgreementDescription.setText(agreementText)
            // LinkMovementMethod routes taps to the ClickableSpans. Without it the spans would
            // still be drawn but would never receive clicks.
            tvAgreementDescription.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the TextView from painting a colored background behind
            // the phrase while it is pressed.
            tvAgreementDescription.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Changes nothing when there is no view, so the flag cannot get out of step with the icon it
     * controls. Checked shows a green filled circle with a white check and no border. Unchecked
     * clears the fill and the image and sets a border width of 2.
     */
    fun setAgreementChecked(isChecked: Boolean) {
        if (binding != null) {
            isAgreedToTerms = isChecked

            binding?.run {
                if (isChecked) {
                    imageAgreementCheck.setCircleBackgroundColor(
                        ContextCompat.getColor(
                            imageAgreementCheck.context,
                            com.peldavik.chat.R.color.green_33985b
                        )
                    )
                    imageAgreementCheck.setImageResource(R.drawable.ic_check_white_24dp)
                    imageAgreementCheck.borderWidth = 0
                } else {
                    imageAgreementCheck.setCircleBackgroundColor(
                        ContextCompat.getColor(
                            imageAgreementCheck.context,
                            R.color.transparent
                        )
                    )
                    imageAgreementCheck.setImageResource(R.color.transparent)
                    imageAgreementCheck.borderWidth = 2
                }
            }
        }
    }

    /**
     * Sets up the bracket on/off radio group, the bracket type spinner (built only when game data
     * was passed in), the preview button and the round-count controls.
     */
    fun setupBracketSettings() {
        //setting adapter bracket
        binding?.run {

            // Shows or hides the bracket type card for the chosen radio. It then runs
            // setOnDisplayType again so the stage card follows the same choice.
            radioGroupBracket.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == radioNoBracket.id) {
                    componentBracketType.root.visibility = View.GONE
                    setOnDisplayType()
                } else if (checkedId == radioUsingBracket.id) {
                    componentBracketType.root.visibility = View.VISIBLE
                    setOnDisplayType()
                }
            }

            gameData?.let { game ->
                val bracketTypes = BracketTypeData.values()
                    .map {
                        // Sets each enum entry's enable flag from the game's bracket type: battle
                        // royale follows isSimple, double elimination follows isDouble, and single
                        // elimination follows isSingle. Other entries keep whatever flag they
                        // already had. Enum constants are single shared instances, so these flags
                        // stay set for the whole process and are visible to every user of
                        // BracketTypeData.
                        when (it) {
                            BracketTypeData.BATTLE_ROYALE -> {
                                it.enable = game.bracketType.isSimple()
                            }
                            BracketTypeData.DOUBLE_ELIMINATION -> {
                                it.enable = game.bracketType.isDouble()
                            }
                            BracketTypeData.SINGLE_ELIMINATION -> {
                                it.enable = game.bracketType.isSingle()
                            }
                            else -> {

                            }
                        }
                        // Returns the same entry after changing it, so list positions keep the
                        // declaration order of values(). The default position therefore indexes
                        // the adapter directly.
                        it

                    }
                    .toList()
                // first enabled bracket type, or the first item when none is enabled
                val defaultPosition = bracketTypes.indexOfFirst { it.enable }.coerceAtLeast(0)
                bracketAdapter = BracketTypeAdapter(
                    requireContext(),
                    bracketTypes
                )
                val spinnerBracketType = componentBracketType.spinnerBracketType
                spinnerBracketType.adapter = bracketAdapter
                // For example, a game whose bracket type satisfies only isDouble starts with
                // DOUBLE_ELIMINATION selected.
                spinnerBracketType.setSelection(defaultPosition)
                spinnerBracketType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val selectedBracket = spinnerBracketType.adapter.getItem(position) as BracketTypeData
                        // Choosing battle royale shows the round controls and resets the count to
                        // 1. Any other type hides them and sets roundCount to 0. A round number
                        // chosen earlier is therefore lost after switching away and back.
                        componentBracketType.groupRoundNumber.visibility =
                            if (selectedBracket == BracketTypeData.BATTLE_ROYALE) {
                                roundCount = 1
                                componentBracketType.editNumberRound.setText("1")
                                View.VISIBLE
                            } else {
                                roundCount = 0
                                View.GONE
                            }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

                // Logs the selected bracket's type at error level. The cast succeeds here because
                // a selection was just set on a non-empty adapter.
                timber.log.Timber.e("selected : ${(componentBracketType.spinnerBracketType.selectedItem as BracketTypeData).type}")
            }

            // The preview flag makes the coming host result load the tournament detail.
            // isSubmitEnabled is forced true for this submit.
            componentBracketType.buttonPreview.setOnClickListener {
                shouldOpenAfterBracketPreview = true
                isSubmitEnabled = true
                // Forces agreement to true for this submit only, because submitTournament reads
                // isAgreedToTerms while it runs. The user's real choice is restored right after
                // the call returns.
                if (!isAgreedToTerms) {
                    isAgreedToTerms = true
                    submitTournament()
                    isAgreedToTerms = false
                } else {
                    submitTournament()
                }
            }

            // The plus button stops at 10 and shows a warning. For example, pressing plus at 10
            // shows the toast and leaves the count at 10.
            componentBracketType.buttonNumberRoundPlus.setOnClickListener {
                if (roundCount < 10) {
                    roundCount += +1
                    componentBracketType.editNumberRound.setText(roundCount.toString())
                } else {
                    ToastHelper.showToast(
                        requireContext(),
                        ToastType.WARNING,
                        getTranslation("tournament_message_reach_max_number_round")
                    )
                }
            }

            // The minus button stops at 1 without a message.
            componentBracketType.buttonNumberRoundMinus.setOnClickListener {
                if (roundCount > 1) {
                    roundCount -= 1
                    componentBracketType.editNumberRound.setText(roundCount.toString())
                }
            }

            // Runs 750 ms after the last edit. Text that is too long to parse, or above 10, is
            // replaced by "10" with a warning. Values below 1 are replaced by "1", and empty text
            // becomes 1 in both the text and the count. Otherwise the number is stored, so "25"
            // becomes "10" and "7" stores 7. toInt in the later branches only ever sees text that
            // parsed.
            componentBracketType.editNumberRound.afterTextChangedDebounce(debounce = 750) { text ->
                if (text.isNotEmpty()) {
                    // Digits past the Int range do not parse and count as above the maximum.
                    if ((text.toIntOrNull() ?: Int.MAX_VALUE) > 10) {
                        componentBracketType.editNumberRound.setText("10")
                        ToastHelper.showToast(
                            activity,
                            ToastType.WARNING,
                            getTranslation("tournament_message_reach_max_number_round"),
                            0
                        )
                    } else if (text.toInt() < 1) {
                        componentBracketType.editNumberRound.setText("1")
                    } else {
                        roundCount = text.toInt()
                    }
                } else {
                    componentBracketType.editNumberRound.setText("1")
                    roundCount = 1
                }
                // After any rewrite, moves the cursor to the end so typing continues after the
                // last digit.
                componentBracketType.editNumberRound.setSelection(componentBracketType.editNumberRound.text?.length ?: 0)
            }

            componentBracketType.editNumberRound.setText("1")
            // The text is "1" here and roundCount is 0 or 1 at this point, so the cursor lands
            // after the single character.
            componentBracketType.editNumberRound.setSelection(roundCount.toString().length)
        }
    }

    /**
     * Runs at setup and on each bracket radio change. It hides the stage card when no bracket is
     * used, and shows the multi-stage card only for games whose bracket type isSimple. Tapping
     * that card only shows a warning, and submitTournament always sends SINGLE_STAGE.
     */
    fun setOnDisplayType() {
        binding?.run {
            if (radioGroupBracket.checkedRadioButtonId == radioNoBracket.id) {
                componentStageType.root.hide()
            } else {
                componentStageType.root.fadeIn()
            }

            if (gameData?.bracketType?.isSimple() == true) {
                componentStageType.cardMulti.fadeIn()
            } else {
                componentStageType.cardMulti.hide()
            }

            componentStageType.cardMulti.setOnClickListener {
                ToastHelper.showToast(
                    requireActivity(),
                    ToastType.WARNING,
                    getTranslation("tournament_create_label_multi_stage_only_from_web")
                )
            }
        }
    }

    /**
     * Both buttons launch the registration setting screen through the same launcher, so every
     * result arrives in one callback. Open sends the dates, tournament type, participant count,
     * admin flag and the participant type read from the radio group when tapped. Edit sends the
     * saved setting in place of the participant type. The admin flag is false when the profile or
     * its data is missing.
     */
    fun setupRegistrationButtons() {
        binding?.run {
            componentTournamentSettingRegistration.run {
                buttonOpenSetting.setOnClickListener {
                    registrationSettingLauncher.launch(
                        Intent(requireContext(), TournamentCreateRegisterSettingActivity::class.java).putExtra(
                            "id.co.obrolia.extra_tournament_end_date",
                            endDate
                        ).putExtra(
                            "id.co.obrolia.extra_tournament_start_date",
                            startDate
                        ).putExtra(
                            "id.co.obrolia.extra_tournament_type",
                            tournamentType
                        ).putExtra(
                            "id.co.obrolia.extra_participant_count",
                            participantCount
                        ).putExtra(
                            "id.co.obrolia.extra_is_admin",
                            profile?.ciamData?.isCommunityAdmin ?: false
                        ).putExtra(
                            "id.co.obrolia.extra_tournament_participant_type",
                            if (radioGroupParticipantType.checkedRadioButtonId == radioParticipantIndividual.id) TournamentParticipantType.INDIVIDUAL else TournamentParticipantType.TEAM
                        )
                    )
                }

                buttonEditSetting.setOnClickListener {
                    registrationSettingLauncher.launch(
                        Intent(requireContext(), TournamentCreateRegisterSettingActivity::class.java)
                            .putExtra(
                                "id.co.obrolia.extra_registration_setting",
                                registrationSetting
                            )
                            .putExtra(
                                "id.co.obrolia.extra_tournament_type",
                                tournamentType
                            )
                            .putExtra(
                                "id.co.obrolia.extra_participant_count",
                                participantCount
                            )
                            .putExtra(
                                "id.co.obrolia.extra_tournament_start_date",
                                startDate
                            )
                            .putExtra(
                                "id.co.obrolia.extra_tournament_end_date",
                                endDate
                            )
                            .putExtra(
                                "id.co.obrolia.extra_is_admin",
                                profile?.ciamData?.isCommunityAdmin ?: false
                            )
                    )
                }
                // Reset swaps back to the empty layout and clears registrationSetting, so it is
                // not sent on submit.
                buttonDeleteSetting.setOnClickListener {
                    isRegistrationSet = false
                    registrationSetting = null
                }
            }
        }
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires. Only RESULT_OK changes anything, so a
     * cancelled screen keeps the previous setting and layout.
     */
    private val registrationSettingLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Switches to the value layout before reading the data. If the result carries no
                // setting, registrationSetting becomes null, the summary labels below stay as they
                // were, and the submit falls back to defaults.
                isRegistrationSet = true

                registrationSetting =
                    it.data?.getParcelableExtra("id.co.obrolia.extra_registration_setting")

                binding?.componentTournamentSettingRegistration?.run {
                    registrationSetting?.run {
                        tvTournamentTypeValue.text =
                            if (isTournamentClosed) getTranslation("tournament_label_create_closed_tournament") else getTranslation(
                                "tournament_label_create_open_tournament"
                            )

                        // Shows the registration period as the opening date and the closing date,
                        // each formatted by formatDateSlash and joined by a dash.
                        tvRegistrationPeriodValue.text = buildString {
                            append(registrationOpeningDate.formatDateSlash())
                            append(" - ")
                            append(registrationClosingDate.formatDateSlash())
                        }

                        // The requirement row is built from two flags. Identity alone shows the
                        // identity label. Both flags show the identity label, a newline, then the
                        // kecamatan label. Kecamatan alone shows a newline followed by the
                        // kecamatan label. Neither shows "-".
                        val identityText =
                            if (isRegistrantIdentity) getTranslation("tournament_label_create_register_with_identity") else ""
                        val requirementText =
                            if (isRegistrantKecamatan) identityText + "\n" + getTranslation("tournament_label_create_register_with_kecamatan") else identityText
                        tvRegistrantIdValue.text =
                            if (!isRegistrantIdentity && !isRegistrantKecamatan) "-" else requirementText

                        // An empty or null note shows "-".
                        tvNoteForJoinersValue.text = noteForJoiners.let {
                            if (it.isNullOrEmpty()) "-" else it
                        }
                    }
                }
            }
        }

    /**
     * Substitutes run from 0 to 10. The plus button warns at the top, and the minus button stops
     * at 0 without a message.
     */
    fun setupSubstituteCount() {
        binding?.run {
            buttonParticipantSubsMemberAdd.setOnClickListener {
                if (substituteCount < 10) {
                    substituteCount += 1
                    editParticipantSubsMember.setText(substituteCount.toString())
                } else {
                    ToastHelper.showToast(
                        requireContext(),
                        ToastType.WARNING,
                        getTranslation("esport_message_reach_max_substitute")
                    )
                }
            }

            buttonParticipantSubsMemberMinus.setOnClickListener {
                if (substituteCount > 0) {
                    substituteCount -= 1
                    editParticipantSubsMember.setText(substituteCount.toString())
                }
            }

            // Typed values above 10, or too long to parse, become 10 in both the text and the
            // count, with a warning. Negative values and empty text become 0 without a message.
            // For example, "12" gives 10 with a toast and "3" stores 3.
            editParticipantSubsMember.afterTextChangedDebounceFlow(lifeCycle = viewLifecycleOwner.lifecycleScope) {
                if (it.isNotEmpty()) {
                    if ((it.toIntOrNull() ?: Int.MAX_VALUE) > 10) {
                        editParticipantSubsMember.setText("10")
                        substituteCount = 10
                        ToastHelper.showToast(
                            activity,
                            ToastType.WARNING,
                            getTranslation("esport_message_reach_max_substitute"),
                            0
                        )
                    } else if (it.toInt() < 0) {
                        editParticipantSubsMember.setText("0")
                        substituteCount = 0
                    } else {
                        substituteCount = it.toInt()
                    }
                } else {
                    editParticipantSubsMember.setText("0")
                    substituteCount = 0
                }
                // Falls back to position 1 when the text is null.
                editParticipantSubsMember.setSelection(editParticipantSubsMember.text?.length ?: 1)
            }

            editParticipantSubsMember.setText("0")
        }
    }

    /**
     * Participants run from 4 to 512. The buttons warn at both ends and otherwise move one step at
     * a time.
     */
    fun setupParticipantCount() {
        binding?.run {
            buttonParticipantAdd.setOnClickListener {
                if (participantCount < 512) {
                    participantCount += 1
                    editParticipant.setText(participantCount.toString())
                } else {
                    ToastHelper.showToast(
                        requireContext(),
                        ToastType.WARNING,
                        message = getTranslation("esport_message_reach_max_participants")
                    )
                }
            }

            buttonParticipantMinus.setOnClickListener {
                if (participantCount > 4) {
                    participantCount -= 1
                    editParticipant.setText(participantCount.toString())
                } else {
                    ToastHelper.showToast(
                        requireContext(),
                        ToastType.WARNING,
                        message = getTranslation("esport_message_reach_min_participants")
                    )
                }
            }

            // For example, "600" gives 512 with a warning, "3" and empty text both give 4 with a
            // warning, and "64" stores 64. The text and the count are always written together, so
            // they stay equal.
            editParticipant.afterTextChangedDebounceFlow(lifeCycle = viewLifecycleOwner.lifecycleScope) {
                if (it.isNotEmpty()) {
                    if ((it.toIntOrNull() ?: Int.MAX_VALUE) > 512) {
                        editParticipant.setText("512")
                        participantCount = 512
                        ToastHelper.showToast(
                            activity,
                            ToastType.WARNING,
                            getTranslation("esport_message_reach_max_participants"),
                            0
                        )
                    } else if (it.toInt() < 4) {
                        editParticipant.setText("4")
                        participantCount = 4
                        ToastHelper.showToast(
                            activity,
                            ToastType.WARNING,
                            getTranslation("esport_message_reach_min_participants"),
                            0
                        )
                    } else {
                        participantCount = it.toInt()
                    }
                } else {
                    editParticipant.setText("4")
                    participantCount = 4
                    ToastHelper.showToast(
                        activity,
                        ToastType.WARNING,
                        getTranslation("esport_message_reach_min_participants"),
                        0
                    )
                }
                editParticipant.setSelection(editParticipant.text?.length ?: 1)
            }

            editParticipant.setText("4")
        }
    }

    /**
     * Team members run from 2 to 10. The buttons warn at both ends.
     */
    fun setupTeamMemberCount() {
        binding?.run {
            buttonParticipantTeamMemberAdd.setOnClickListener {
                if (teamMemberCount < 10) {
                    teamMemberCount += 1
                    editParticipantTeamMember.setText(teamMemberCount.toString())
                } else {
                    ToastHelper.showToast(
                        requireContext(),
                        ToastType.WARNING,
                        getTranslation("esport_message_reach_max_team_member")
                    )
                }
            }

            buttonParticipantTeamMemberMinus.setOnClickListener {
                if (teamMemberCount > 2) {
                    teamMemberCount -= 1
                    editParticipantTeamMember.setText(teamMemberCount.toString())
                } else {
                    ToastHelper.showToast(
                        requireContext(),
                        ToastType.WARNING,
                        getTranslation("esport_message_reach_min_team_member")
                    )
                }
            }

            // For example, "1" and empty text give 2 with a warning, "15" gives 10 with a warning,
            // and "5" stores 5.
            editParticipantTeamMember.afterTextChangedDebounceFlow(lifeCycle = viewLifecycleOwner.lifecycleScope) {
                if (it.isNotEmpty()) {
                    if ((it.toIntOrNull() ?: Int.MAX_VALUE) > 10) {
                        teamMemberCount = 10
                        editParticipantTeamMember.setText("10")
                        ToastHelper.showToast(
                            activity,
                            ToastType.WARNING,
                            getTranslation("esport_message_reach_max_team_member"),
                            0
                        )
                    } else if (it.toInt() < 2) {
                        teamMemberCount = 2
                        editParticipantTeamMember.setText("2")
                        ToastHelper.showToast(
                            activity,
                            ToastType.WARNING,
                            getTranslation("esport_message_reach_min_team_member"),
                            0
                        )
                    } else {
                        teamMemberCount = it.toInt()
                    }
                } else {
                    editParticipantTeamMember.setText("2")
                    teamMemberCount = 2
                    ToastHelper.showToast(
                        activity,
                        ToastType.WARNING,
                        getTranslation("esport_message_reach_min_team_member"),
                        0
                    )
                }
                editParticipantTeamMember.setSelection(editParticipantTeamMember.text?.length ?: 1)
            }

            editParticipantTeamMember.setText("2")
        }
    }

    /**
     * Choosing individual hides the team controls and resets the counts to 2 and 0, while the
     * EditTexts keep their text. Choosing team reads both counts back from that text, which
     * restores what the user had entered. The text must hold digits at that moment because it is
     * parsed with toInt.
     */
    fun setupParticipantType() {
        binding?.run {
            radioGroupParticipantType.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == radioParticipantIndividual.id) {
                    groupParticipantTeam.hide()
                    teamMemberCount = 2
                    substituteCount = 0
                } else if (checkedId == radioParticipantTeam.id) {
                    groupParticipantTeam.fadeIn()
                    teamMemberCount = editParticipantTeamMember.text.toString().toInt()
                    substituteCount = editParticipantSubsMember.text.toString().toInt()
                }
            }
        }
    }

    /**
     * Reads the values that createInstance packed. With no arguments the defaults remain. When
     * arguments exist but the type or a date key is absent, the cast throws.
     */
    fun initArgs() {
        arguments?.let {
            tournamentType = it.getSerializable("extra_tournament_type") as TournamentTypeData
            slug = it.getString("extra_slug")
            gameData = it.getParcelable("id.co.obrolia.extra_game_data")
            startDate = it.getSerializable("id.co.obrolia.extra_tournament_start_date") as Date
            endDate = it.getSerializable("id.co.obrolia.extra_tournament_end_date") as Date
        }
    }

    fun initPresenter() {
        presenter.attachView(this)
    }

    /**
     * Injects before super and initViews, because the first step of initViews attaches the
     * lateinit presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Detaches the presenter as the view goes away, pairing with the attach in initViews.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        registerPage(this)
    }

    /**
     * EventBus subscriber. Without a thread mode it is delivered on the posting thread. The
     * event's enabled flag becomes isTeamMode, and the preview flag is cleared so the host result
     * is posted on the bus rather than loading the detail.
     */
    @Subscribe
    fun onSubmitTournament(event: SlugSelection) {
        isSubmitEnabled = event.enabled
        shouldOpenAfterBracketPreview = false
        submitTournament()
    }

    /**
     * Does nothing when there is no view. The slug must have come through the arguments, because
     * slug!! throws on null. Every field taken from registrationSetting falls back when the
     * setting is null: the tournament is public, the flags are false and the lists are empty. The
     * format is the selected spinner type when a bracket is used, and STORE otherwise.
     */
    fun submitTournament() {
        binding?.run {
            presenter.submitStepTwo(
                slug = slug!!,
                participantType = if (radioGroupParticipantType.checkedRadioButtonId == radioParticipantIndividual.id)
                    TournamentParticipantType.INDIVIDUAL.type
                else TournamentParticipantType.TEAM.type,
                maxParticipant = participantCount,
                minParticipantTeam = teamMemberCount,
                maxParticipantTeam = substituteCount,
                isPublic = !(registrationSetting?.isTournamentClosed
                    ?: false),
                isTeamMode = isSubmitEnabled,
                prize = registrationSetting?.registrationOpeningDate.formatDateSlash(),
                description = registrationSetting?.registrationClosingDate.formatDateSlash(),
                contact = registrationSetting?.noteForJoiners,
                isManualApprovedRequired = registrationSetting?.isRegistrantIdentity
                    ?: false,
                isMembershipRequired = registrationSetting?.isRegistrantKecamatan
                    ?: false,
                tournamentStage = TournamentStageType.SINGLE_STAGE.type,
                tournamentFormat = if (radioGroupBracket.checkedRadioButtonId == radioUsingBracket.id)
                    ((componentBracketType.spinnerBracketType.selectedItem) as BracketTypeData).type
                else TournamentStageFormatType.STORE.type,
                currentStep = roundCount,
                hasPaymentSlots = binding?.switchEnableChatRoom?.isChecked ?: false,
                joinItems = registrationSetting?.joinItems ?: emptyList(),
                ticketItems = registrationSetting?.ticketItems ?: emptyList(),
                participants = registrationSetting?.participants ?: emptyList(),
                isJoinedTournament = registrationSetting?.isPaidEachMember
                    ?: false,
                isTeamParticipantValid = isAgreedToTerms
            )
        }
    }


    /**
     * Both setup errors show the not-agreed-to-terms text inside the failure template. Here it
     * goes through showErrorMessage, and below through showInfoMessage.
     */
    override fun showParticipantSetupError() {
        showErrorMessage(getTranslation("tournament_create_message_error_not_agree_terms"))
    }

    override fun showTeamSetupError() {
        showInfoMessage(getTranslation("tournament_create_message_error_not_agree_terms"))
    }

    /**
     * Passes the new slug to other components as a SlugCarrier event.
     */
    override fun showNonHostResult(slug: String) {
        EventBus.getDefault().post(SlugCarrier(slug))
    }

    /**
     * After a preview-button submit, loads the tournament detail for the slug. Otherwise posts a
     * TournamentSlug event.
     */
    override fun showHostResult(slug: String) {
        if (shouldOpenAfterBracketPreview) {
            openTournamentDetail(slug)
        } else {
            EventBus.getDefault().post(TournamentSlug(slug))
        }
    }

    fun openTournamentDetail(slug: String) {
        presenter.loadTournamentDetail(slug)
    }

    /**
     * Sends the loading state out as a BooleanHolder event, so another component can show or hide
     * progress.
     */
    override fun setLoading(isLoading: Boolean) {
        EventBus.getDefault().post(BooleanHolder(isLoading))
    }

    /**
     * String.format inserts the try-again text into the template, which needs one placeholder for
     * it.
     */
    override fun showFailure() {
        val template = getTranslation("label_tournament_save_tournament_setting_failure_template")
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            String.format(template, getTranslation("try_again_later"))
        )
    }

    /**
     * Inserts the message into the same failure template, shown as a warning toast.
     */
    override fun showErrorMessage(message: String) {
        val template = getTranslation("label_tournament_save_tournament_setting_failure_template")
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            String.format(template, message)
        )
    }

    /**
     * Shows the message unchanged as an error toast.
     */
    override fun showFetchError(message: String) {
        ToastHelper.showToast(requireActivity(), ToastType.ERROR, message)
    }

    override fun showSuccess() {
        val template = getTranslation("label_tournament_save_tournament_setting_failure_template")
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            String.format(template, getTranslation("try_again_later"))
        )
    }

    override fun showInfoMessage(message: String) {
        val template = getTranslation("label_tournament_save_tournament_setting_failure_template")
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            String.format(template, message)
        )
    }

    override fun showDetailError() {
        ToastHelper.showToast(requireActivity(), ToastType.ERROR, getTranslation("try_again_later"))
    }

    /**
     * Fetches the profile from the presenter synchronously. It may be null, and it only supplies
     * the admin flag sent to the registration screen.
     */
    fun loadProfile() {
        profile = presenter.getProfile()
    }

    /**
     * Opens the in-app web view titled as the bracket preview, with a URL made by appending the
     * bracket slug to the configured bracket link. The preview flag is then cleared, so a later
     * host result is posted on the bus again.
     */
    override fun showDescription(bracketSlug: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra(
            "id.co.obrolia.extra_action_bar_title",
            getTranslation("tournament_label_bracket_preview")
        )
        intent.putExtra("id.co.obrolia.extra_url", BaseConfig.linkTournamentBracket() + bracketSlug)
        startActivity(intent)

        shouldOpenAfterBracketPreview = false
    }

    /**
     * Returns canGoBack, which starts as true.
     */
    override fun isEventEnabled(): Boolean = canGoBack

    /**
     * Opens the URL in a custom tab built with default options.
     */
    fun openUrl(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
    }
}
