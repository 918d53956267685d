package app.ralmeto.team

import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberData
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberType
import id.co.obrolia.domain.model.request.tournament.detail.TournamentDetailFetchRequest
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinSubmittingRequest
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinUpdateRequest
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamFetchRequest
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamNameCheckingRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.profile.usecase.CheckProfileUsernameTournamentUseCase
import app.profile.usecase.ProfileDataFlowUseCase
import app.result.Result
import tournament2.GetTournamentTeamUseCase
import tournament2.TournamentDetailFetchUseCase
import tournament2.TournamentJoinSubmittingUseCase
import tournament2.TournamentJoinUpdateUseCase
import tournament2.TournamentTeamNameCheckingUseCase
import java.io.File
import javax.inject.Inject

class TournamentJoinPresenter @Inject constructor(
    private val getTournamentDetailUseCase: TournamentDetailFetchUseCase,
    private val checkTournamentTeamNameUseCase: TournamentTeamNameCheckingUseCase,
    private val getProfileUseCase: ProfileDataFlowUseCase,
    private val submitTournamentJoinUseCase: TournamentJoinSubmittingUseCase,
    private val checkProfileUsernameTournamentCaptainUseCase: CheckProfileUsernameTournamentUseCase,
    private val getTournamentTeamUseCase: GetTournamentTeamUseCase,
    private val editTournamentJoinUseCase: TournamentJoinUpdateUseCase
) : TournamentJoinViewHost {

    // region state
    private var view: TournamentJoinView? = null

    override fun setView(view: TournamentJoinView?) {
        this.view = view
    }

    /**
     * Holds the members collected by the latest submitJoinRequest or editTournamentJoin pass, in
     * order: captain, members, subs, coach. The list is passed as the request's members. A pass
     * that stops at a validation step leaves the list partly filled until the next pass clears it.
     */
    private val selectedMembers: MutableList<TournamentJoinTeamMemberData> = mutableListOf()
    // endregion

    // region 02 team name
    /**
     * Validates the size of the given [File] and updates the view accordingly.
     *
     * @param file The image file to validate.
     */
    fun validateFileSize(file: File) {
        when {
            // File.length() counts bytes and returns 0 for a missing file, so a missing file takes
            // the else branch. The check is strictly greater: 2,000,000 bytes goes to
            // showSelectedImage, while 2,000,001 goes to hideEmptyState.
            file.length() > 2000000 -> view?.hideEmptyState()
            else -> view?.showSelectedImage(file = file)
        }
    }

    /**
     * Validates the team name by checking its availability with [checkTournamentTeamNameUseCase].
     *
     * In the edit flow an unchanged team name is accepted without checking.
     * If the slug is empty the content is shown, if the team name is empty the form is reset.
     * If the check fails, the submit button is shown again.
     *
     * @param teamName The team name entered by the user.
     * @param slug The unique identifier of the tournament to which the team is being validated.
     * @param request Indicates the context of the validation (edit flow or normal flow).
     * @param currentTeamName The current name of the team, used to determine if validation can be skipped.
     */
    fun validateTeamName(teamName: String?, slug: String?, request: String, currentTeamName: String?) {
        // This runs before the slug and empty-name checks, so an unchanged name in the edit flow
        // is accepted even with an empty slug. The == comparison is null-safe, so a null teamName
        // and a null currentTeamName count as unchanged.
        if (request == "id.co.obrolia.edit" && teamName == currentTeamName) {
            view?.hideLoadingDialog()
        }
        else if (slug.isNullOrEmpty()) {
            view?.showContent()
        }
        else if (teamName.isNullOrEmpty()) {
            view?.resetForm()
        }
        else {
            // Any earlier name check is cancelled before the new one starts, so an older name's
            // result does not reach the view after a newer one. Every use case in this class is
            // cancelled this way before it is executed.
            checkTournamentTeamNameUseCase.cancel()
            checkTournamentTeamNameUseCase.execute(
                scope = CoroutineScope(Dispatchers.Main),
                param = TournamentTeamNameCheckingRequest(tournamentSlug = slug, teamName = teamName),
                onSuccess = {
                    when (it) {
                        is Result.Success -> {
                            // A Success Boolean maps true and false to separate view calls. A
                            // non-Success Result, onFailed and an empty exception message all end
                            // in showSubmitButton.
                            when (it.data) {
                                true -> view?.hideLoadingDialog()
                                false -> view?.clearInput()
                            }
                        }
                        else -> { view?.showSubmitButton() }
                    }
                },
                onMessage = { message ->
                    if (message.isNotEmpty()) { view?.showWarning(message = message) }
                    else { view?.showSubmitButton() }
                },
                onError = { view?.showSubmitButton() }
            )
        }
    }

    // endregion

    // region 02 team
    /**
     * Checks the profile username of the tournament captain for the given tournament slug
     * and passes the result to the view.
     *
     * @param tournamentSlug The unique identifier of the tournament.
     */
    fun checkCaptainUsername(tournamentSlug: String) {
        checkProfileUsernameTournamentCaptainUseCase.cancel()
        checkProfileUsernameTournamentCaptainUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            param = tournamentSlug,
            onResult = {
                when (it) {
                    is Result.Success -> { view?.showTeamCodeError(message = it.data) }
                    else -> { view?.showEmptyState() }
                }
            },
            onError = { message -> view?.showMessage(message = message) },
            onException = { view?.showEmptyState() }
        )
    }

    /**
     * Cancels all running use cases and detaches the view.
     */
    fun dispose() {
        // All seven use cases are cancelled before the view is detached. Every callback reaches
        // the view through view?., so a callback does nothing while view is null.
        getTournamentDetailUseCase.cancel()
        checkTournamentTeamNameUseCase.cancel()
        getProfileUseCase.cancel()
        submitTournamentJoinUseCase.cancel()
        checkProfileUsernameTournamentCaptainUseCase.cancel()
        getTournamentTeamUseCase.cancel()
        editTournamentJoinUseCase.cancel()
        detachView()
    }

    /**
     * Edits the tournament join registration with updated team information.
     *
     * Validates the form data including team name, captain, members, substitutes, and coach information,
     * then submits the updated registration.
     *
     * @param slug The unique identifier for the tournament
     * @param teamName The name of the team (required for team tournaments)
     * @param isAvailable Flag indicating if team name is available (for team tournaments)
     * @param teamImage The team logo image file (optional)
     * @param username The player's username
     * @param userCredential The user's credential/identifier
     * @param captain List containing the captain information
     * @param members List of team members (for team tournaments)
     * @param subs List of substitute players (optional, for team tournaments)
     * @param coach Coach information (optional)
     * @param cityRequired Indicates if city information is required
     * @param idCardRequired Indicates if ID card information is required
     * @param tournamentType Indicates if this is a team or individual tournament
     * @param registrationId The registration ID of the existing registration to edit
     * @param paidType The paid type of the tournament
     */
    fun editTournamentJoin(
        slug: String,
        teamName: String?,
        isAvailable: Boolean,
        teamImage: File?,
        username: String?,
        userCredential: String?,
        captain: List<TournamentJoinTeamMemberData>,
        members: List<TournamentJoinTeamMemberData>,
        subs: List<TournamentJoinTeamMemberData>,
        coach: TournamentJoinTeamMemberData,
        cityRequired: Boolean,
        idCardRequired: Boolean,
        tournamentType: TournamentParticipantType,
        registrationId: String?,
        paidType: TournamentPaidType
    ) {
        // This return comes before selectedMembers.clear(), so a missing registrationId leaves the
        // list from the previous pass untouched.
        if (registrationId == null) {
            view?.hideProgress()
            return
        }

        // Cleared first so that members from an earlier attempt are never sent again.
        selectedMembers.clear()

        // team name validation
        if (
            tournamentType == TournamentParticipantType.TEAM &&
            teamName.isNullOrEmpty()
        ) {
            view?.resetForm()
            view?.showImagePicker()
            return
        }

        // The empty-name branch above returns first, so availability is only checked for a
        // non-empty team name.
        if (
            tournamentType == TournamentParticipantType.TEAM &&
            !isAvailable
        ) {
            view?.showSubmitButton()
            view?.showSaveButton()
            return
        }

        // user credential validation
        if (userCredential.isNullOrEmpty()) {
            view?.hideProgress()
            return
        }

        // username validation
        if (username.isNullOrEmpty()) {
            view?.hideProgress()
            return
        }

        // captain validation
        if (
            captain.any {
                // Only entries typed CAPTAIN are checked, yet the whole captain list is added on
                // success. Username and credential are not checked here. Unlike submitJoinRequest,
                // this flow does not write them onto the captain, so the credential must already
                // be set or the credential check below rejects the pass.
                it.type == TournamentJoinTeamMemberType.CAPTAIN
                    && (
                    it.nickname.isNullOrEmpty()
                        || it.email.isNullOrEmpty()
                        || it.phoneNumber.isNullOrEmpty()
                        || (cityRequired && it.district == null)
                        || (idCardRequired && it.idCard == null)
                    )
            }
        ) {
            view?.closeScreen()
            return
        }
        else {
            selectedMembers.addAll(captain)
        }

        // member validation
        if (
            tournamentType == TournamentParticipantType.TEAM
        ) {
            // Members are required only for TEAM tournaments. An INDIVIDUAL edit skips members and
            // subs entirely.
            if (members.isEmpty()) {
                view?.dismissDialog()
                return
            }
            else {
                // check all member data is filled
                if (
                    members.any {
                        it.type == TournamentJoinTeamMemberType.MEMBER
                            && (
                            it.nickname.isNullOrEmpty()
                                || it.email.isNullOrEmpty()
                                || it.phoneNumber.isNullOrEmpty()
                                || it.username.isNullOrEmpty()
                                || (cityRequired && it.district == null)
                                || (idCardRequired && it.idCard == null)
                            )
                    }
                ) {
                    view?.dismissDialog()
                    return
                }
                else {
                    selectedMembers.addAll(members)
                }
            }
        }

        // sub validation
        if (
            tournamentType == TournamentParticipantType.TEAM
            && subs.isNotEmpty()
        ) {
            // check all sub data is filled
            if (
                subs.any {
                    // Subs are optional; an empty list skips this block. Only SUBSTITUTION-typed
                    // entries are checked, but the whole list is added.
                    it.type == TournamentJoinTeamMemberType.SUBSTITUTION
                        && (
                        it.nickname.isNullOrEmpty()
                            || it.email.isNullOrEmpty()
                            || it.phoneNumber.isNullOrEmpty()
                            || it.username.isNullOrEmpty()
                            || (cityRequired && it.district == null)
                            || (idCardRequired && it.idCard == null)
                        )
                }
            ) {
                view?.onJoinSuccess()
                return
            }
            else {
                selectedMembers.addAll(subs)
            }
        }

        // coach validation
        val isAllCoachEmpty = coach.nickname.isNullOrEmpty()
            && coach.email.isNullOrEmpty()
            && coach.phoneNumber.isNullOrEmpty()
            && coach.username.isNullOrEmpty()
            && coach.credential.isNullOrEmpty()
            && (!cityRequired || coach.district == null)
            && (!idCardRequired || coach.idCard == null)

        // The coach has three states: every field empty means no coach is sent, every field filled
        // means the coach is added, and anything in between rejects the pass. District and idCard
        // count only when they are required. For example, with a nickname alone set, the coach is
        // neither empty nor filled, so showLeaveConfirm is called.
        val isCoachFilled = coach.nickname.isNullOrEmpty().not()
            && coach.email.isNullOrEmpty().not()
            && coach.phoneNumber.isNullOrEmpty().not()
            && coach.username.isNullOrEmpty().not()
            && coach.credential.isNullOrEmpty().not()
            && (!cityRequired || coach.district != null)
            && (!idCardRequired || coach.idCard != null)

        if (!isAllCoachEmpty) {
            if (isCoachFilled) {
                selectedMembers.add(coach)
            }
            else {
                view?.showLeaveConfirm()
                return
            }
        }

        // empty id card validation
        if (
            selectedMembers.any {
                // This check runs over everyone collected so far, captain included, so one blank
                // credential anywhere stops the edit.
                it.credential.isNullOrEmpty()
            }
        ) {
            view?.refreshMembers()
            return
        }

        //  same username validation
        if (
            selectedMembers
                .groupingBy { it.username }
                .eachCount()
                .values.any { it > 1 }
        ) {
            view?.showCopySuccess()
            return
        }

        // same email validation
        if (
            selectedMembers
                .groupingBy { it.email }
                .eachCount()
                .values.any { it > 1 }
        ) {
            // Same rule as usernames, applied to email. Two null emails also count as a duplicate.
            view?.hideRefresh()
            return
        }

        // edit join use case
        editTournamentJoinUseCase.cancel()
        // Success(true) calls navigateBack. Success(false), any other Result and onFailed all call
        // hideProgress. Only onException passes its message to the view.
        editTournamentJoinUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { view?.setRefreshing(isRefreshing = it) },
            param = TournamentJoinUpdateRequest(
                slug = slug,
                teamName = if (tournamentType == TournamentParticipantType.INDIVIDUAL) username else teamName,
                participants = selectedMembers,
                registrationId = registrationId
            ).also { it.teamLogo = teamImage },
            onSuccess = {
                when (it) {
                    is Result.Success -> {
                        when (it.data) {
                            true -> view?.navigateBack()
                            false -> view?.hideProgress()
                        }
                    }
                    else -> { view?.hideProgress() }
                }
            },
            onMessage = { message -> view?.showTeamNameError(message = message) },
            onError = { view?.hideProgress() }
        )
    }

    /**
     * Generates a list of team members based on the given [count] and updates the view.
     *
     * The first member is set as [TournamentJoinTeamMemberType.CAPTAIN], and the rest as
     * [TournamentJoinTeamMemberType.MEMBER].
     *
     * @param count Number of team members to create.
     */
    fun createTeamMembers(count: Int) {
        val members = mutableListOf<TournamentJoinTeamMemberData>()
        // Index 0 is always CAPTAIN and the rest are MEMBER. For example, count 3 gives CAPTAIN,
        // MEMBER, MEMBER. A count of 0 or less still passes an empty list to the view.
        for (i in 0 until count) {
            members.add(
                TournamentJoinTeamMemberData().also {
                    it.type =
                        if (i == 0) TournamentJoinTeamMemberType.CAPTAIN else TournamentJoinTeamMemberType.MEMBER
                }
            )
        }
        view?.showPendingMembers(members = members)
    }

    /**
     * Creates a list of substitutes based on the given count.
     *
     * If the count is greater than zero, each entry in the list will be of type SUBSTITUTION.
     * If the resulting list is not empty, it is passed to the view to display the added members.
     *
     * @param count Number of substitutes to create.
     */
    fun createSubstitutes(count: Int) {
        val subs = mutableListOf<TournamentJoinTeamMemberData>()

        for (index in 0 until count) {
            subs.add(
                TournamentJoinTeamMemberData().also {
                    it.type = TournamentJoinTeamMemberType.SUBSTITUTION
                }
            )
        }

        // Unlike createTeamMembers, a count of 0 or less sends nothing to the view.
        if (subs.isNotEmpty()){
            view?.updateMembers(data = subs)
        }
    }

    /**
     * Loads the user's profile and passes it to the view.
     *
     * A non-empty error message is passed to the view; any other failure falls back to
     * focusing the team name.
     */
    fun loadProfile() {
        getProfileUseCase.cancel()
        // A non-empty exception message is passed to setBannerUrl. An empty message, a non-Success
        // Result and onFailed all call requestFocusTeamName.
        getProfileUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { view?.setLoadingVisible(isVisible = it) },
            onSuccess = {
                when (it) {
                    is Result.Success -> { view?.bindProfile(data = it.data) }
                    else -> { view?.requestFocusTeamName() }
                }
            },
            onMessage = { message ->
                if (message.isNotEmpty()){ view?.setBannerUrl(url = message) }
                else { view?.requestFocusTeamName() }
            },
            onError = { view?.requestFocusTeamName() }
        )
    }

    /**
     * Fetches team data based on the provided slug and request type.
     *
     * If the request is the edit flow, it fetches the team details including
     * captain, members, substitutions, and coach information.
     *
     * @param slug The tournament team slug.
     * @param request The request type; only the edit flow fetches the team.
     */
    fun fetchTeam(slug: String, request: String) {
        // Any request other than the edit string does nothing and calls no view method.
        if (request == "id.co.obrolia.edit") {
            getTournamentTeamUseCase.cancel()
            getTournamentTeamUseCase.execute(
                scope = CoroutineScope(Dispatchers.Main),
                param = TournamentTeamFetchRequest(tournamentSlug = slug),
                onSuccess = {
                    when (it) {
                        is Result.Success -> {
                            val team = it.data

                            // Display team info
                            view?.showTeamInfo(data = team)

                            // Handle captain and members
                            if (team.captain.isNotEmpty()) {
                                // The captain list comes first, followed by members. Members are
                                // shown only when the captain list is non-empty. Coach and
                                // substitution are shown independently of it.
                                val joined = mutableListOf<TournamentJoinTeamMemberData>().apply {
                                    addAll(team.captain)
                                    if (team.member.isNotEmpty()) {
                                        addAll(team.member)
                                    }
                                }

                                view?.showJoinedMembers(members = joined)
                            }

                            // Handle coach
                            if (team.coach.isNotEmpty()) {
                                view?.showInvitedMembers(members = team.coach)
                            }

                            // Handle substitutions
                            if (team.substitution.isNotEmpty()) {
                                view?.showRemovedMembers(members = team.substitution)
                            }
                        }
                        else -> { view?.showContent() }
                    }
                },
                onMessage = { name -> view?.setTeamName(name = name) },
                onError = { view?.showContent() }
            )
        }
    }

    /**
     * Fetches tournament detail based on the provided [slug] and [request].
     *
     * If successful, sets up the view depending on the tournament's paid and participant type,
     * and initializes UI state accordingly.
     *
     * @param slug Unique identifier of the tournament.
     * @param request The current request context, used to determine if it's a join or edit flow.
     */
    fun fetchTournamentDetail(slug: String, request: String) {
        getTournamentDetailUseCase.cancel()
        getTournamentDetailUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { view?.setSaveEnabled(it) },
            param = TournamentDetailFetchRequest(slug = slug),
            onSuccess = {
                when (it) {
                    is Result.Success -> {
                        val tournament = it.data

                        // 1. Update player name display
                        tournament.notes.let { notes ->
                            if (notes.isNullOrEmpty()) view?.hideKeyboard()
                            else view?.showPlayerName(name = notes)
                        }

                        // 2. Bind tournament detail to view
                        view?.showTournamentDetail(data = tournament)

                        // 3. Create team members or substitutes based on request and paid type
                        if (request == "id.co.obrolia.join") {
                            // In the join flow, PAID and FREE create a single captain slot.
                            // PAID_MEMBER creates participantMemberMax slots, which are 1 captain
                            // plus participantMemberMax - 1 members.
                            when (tournament.paidType) {
                                TournamentPaidType.PAID,
                                TournamentPaidType.FREE -> { createTeamMembers(count = 1) }

                                TournamentPaidType.PAID_MEMBER -> {
                                    createTeamMembers(count = tournament.participantMemberMax)
                                }
                            }
                        }
                        else {
                            // This branch covers every request except the join string, edit
                            // included. It always builds the full member and substitute slots,
                            // whatever the paid type.
                            if (tournament.paidType == TournamentPaidType.PAID_MEMBER) {
                                view?.hideLoading()
                            }

                            createTeamMembers(count = tournament.participantMemberMax)
                            createSubstitutes(count = tournament.participantSubsMax)
                        }

                        // 4. Bind data detail
                        view?.bindTournamentDetail(data = tournament)

                        // 5. Handle view based on participant type
                        when (tournament.participantType) {
                            // Participant type is handled after the member slots are created and
                            // the detail is bound.
                            TournamentParticipantType.INDIVIDUAL -> { view?.showSuccessDialog() }
                            TournamentParticipantType.TEAM -> { view?.showEmptyTeam() }
                        }
                    }
                    else -> { view?.showContent() }
                }
            },
            onMessage = { message ->
                if (message.isNotEmpty()) view?.setTeamName(name = message)
                else view?.showContent()
            },
            onError = { view?.showContent() }
        )
    }

    /**
     * Handles submission or editing of a tournament join request.
     *
     * Calls the join or edit submission function based on the request flag.
     *
     * @param slug The tournament slug or identifier.
     * @param teamName The selected team name, if applicable.
     * @param teamNameAvailability Flag indicating if the team name is available.
     * @param teamImage The selected team image file.
     * @param username The username of the player.
     * @param userCredential The user's credential string.
     * @param captain List of captain data.
     * @param members List of team members.
     * @param subs List of substitute players.
     * @param coach Optional coach data.
     * @param isDistrictRequired Flag if district info is required.
     * @param isIdRequired Flag if ID details are required.
     * @param tournamentType Indicates whether the tournament is individual or team-based.
     * @param paidType Indicates if the tournament is paid or free.
     * @param registrationId Registration ID for edit flow.
     * @param request Request flag indicating whether it's join or edit mode.
     */
    fun submitJoinOrEdit(
        slug: String,
        teamName: String?,
        teamNameAvailability: Boolean,
        teamImage: File?,
        username: String?,
        userCredential: String?,
        captain: List<TournamentJoinTeamMemberData>,
        members: List<TournamentJoinTeamMemberData>,
        subs: List<TournamentJoinTeamMemberData>,
        coach: TournamentJoinTeamMemberData,
        isDistrictRequired: Boolean,
        isIdRequired: Boolean,
        tournamentType: TournamentParticipantType,
        paidType: TournamentPaidType,
        registrationId: String?,
        request: String
    ) {
        // A request string that is neither join nor edit only hides progress.
        when (request) {
            "id.co.obrolia.join" -> {
                submitJoinRequest(
                    slug = slug,
                    teamName = teamName,
                    isTeamNameAvailable = teamNameAvailability,
                    teamLogo = teamImage,
                    playerName = username,
                    captain = captain,
                    userCredential = userCredential,
                    members = members,
                    subs = subs,
                    coach = coach,
                    isDistrictRequired = isDistrictRequired,
                    isIdCardRequired = isIdRequired,
                    tournamentType = tournamentType,
                    paidType = paidType
                )
            }

            "id.co.obrolia.edit" -> {
                editTournamentJoin(
                    slug = slug,
                    teamName = teamName,
                    isAvailable = teamNameAvailability,
                    teamImage = teamImage,
                    username = username,
                    userCredential = userCredential,
                    captain = captain,
                    members = members,
                    subs = subs,
                    coach = coach,
                    cityRequired = isDistrictRequired,
                    idCardRequired = isIdRequired,
                    tournamentType = tournamentType,
                    registrationId = registrationId,
                    paidType = paidType
                )
            }

            else -> {
                // This is also the path for an unexpected request string: no validation runs and
                // no request is sent.
                view?.hideProgress()
            }
        }
    }

    /**
     * Submits a tournament join request with team details, captain, members, and optional coach and substitutes.
     *
     * Performs several validation checks for required fields, availability, and data integrity before submission.
     *
     * @param slug Tournament identifier.
     * @param teamName Name of the team, if applicable.
     * @param isTeamNameAvailable Whether the team name has passed availability check.
     * @param teamLogo Image file representing the team.
     * @param playerName Username of the player; also set on the captain.
     * @param captain List containing the team captain (the first entry is used).
     * @param userCredential Credential of the captain.
     * @param members List of team members (required for paid member registrations).
     * @param subs List of substitute players.
     * @param coach Data of the team coach.
     * @param isDistrictRequired Whether district info is mandatory.
     * @param isIdCardRequired Whether ID card info is mandatory.
     * @param tournamentType Enum indicating whether it's an Individual or Team tournament.
     * @param paidType Indicates whether the tournament is paid or free.
     */
    fun submitJoinRequest(
        slug: String,
        teamName: String?,
        isTeamNameAvailable: Boolean,
        teamLogo: File?,
        playerName: String?,
        captain: List<TournamentJoinTeamMemberData>,
        userCredential: String?,
        members: List<TournamentJoinTeamMemberData>,
        subs: List<TournamentJoinTeamMemberData>,
        coach: TournamentJoinTeamMemberData,
        isDistrictRequired: Boolean,
        isIdCardRequired: Boolean,
        tournamentType: TournamentParticipantType,
        paidType: TournamentPaidType
    ) {
        selectedMembers.clear()

        // The empty-name check comes first. The availability check only applies to a TEAM
        // tournament with a non-empty name.
        if (tournamentType == TournamentParticipantType.TEAM && teamName.isNullOrEmpty()) {
            view?.resetForm()
            view?.showImagePicker()
            return
        } else if (tournamentType == TournamentParticipantType.TEAM && !isTeamNameAvailable) {
            view?.showSubmitButton()
            view?.showSaveButton()
            return
        }

        if (userCredential.isNullOrEmpty()) {
            view?.hideProgress()
            return
        }

        if (playerName.isNullOrEmpty()) {
            view?.hideProgress()
            return
        }

        val isCaptainInvalid = captain.any {
            it.type == TournamentJoinTeamMemberType.CAPTAIN && (
                    it.nickname.isNullOrEmpty()
                            || it.email.isNullOrEmpty()
                            || it.phoneNumber.isNullOrEmpty()
                            || (isDistrictRequired && it.district == null)
                            || (isIdCardRequired && it.idCard == null)
                    )
        }
        // Precondition: captain holds at least one entry. An empty list passes the any check and
        // then throws IndexOutOfBoundsException at captain[0].
        if (isCaptainInvalid) {
            view?.closeScreen()
            return
        } else {
            // The captain's username and credential are overwritten only after validation, which
            // is why that validation does not check them. This writes into the caller's captain
            // object. Only captain[0] is sent.
            captain[0].username = playerName
            captain[0].credential = userCredential
            selectedMembers.add(captain[0])
        }

        // Members are gated on the paid type, not the participant type. A TEAM tournament that is
        // PAID or FREE sends the captain, plus any subs and coach, but no members. This matches
        // the single slot created for those types in fetchTournamentDetail.
        if (paidType == TournamentPaidType.PAID_MEMBER) {
            if (members.isEmpty()) {
                view?.dismissDialog()
                return
            } else if (members.any {
                    it.type == TournamentJoinTeamMemberType.MEMBER && (
                            it.nickname.isNullOrEmpty()
                                    || it.email.isNullOrEmpty()
                                    || it.phoneNumber.isNullOrEmpty()
                                    || it.username.isNullOrEmpty()
                                    || (isDistrictRequired && it.district == null)
                                    || (isIdCardRequired && it.idCard == null)
                            )
                }) {
                view?.dismissDialog()
                return
            } else {
                selectedMembers.addAll(members)
            }
        }

        // Subs are optional for TEAM tournaments and always ignored for INDIVIDUAL ones.
        if (tournamentType == TournamentParticipantType.TEAM && subs.isNotEmpty()) {
            if (subs.any {
                    it.type == TournamentJoinTeamMemberType.SUBSTITUTION && (
                            it.nickname.isNullOrEmpty()
                                    || it.email.isNullOrEmpty()
                                    || it.phoneNumber.isNullOrEmpty()
                                    || it.username.isNullOrEmpty()
                                    || (isDistrictRequired && it.district == null)
                                    || (isIdCardRequired && it.idCard == null)
                            )
                }) {
                view?.onJoinSuccess()
                return
            } else {
                selectedMembers.addAll(subs)
            }
        }

        val isCoachEmpty = coach.nickname.isNullOrEmpty()
                && coach.email.isNullOrEmpty()
                && coach.phoneNumber.isNullOrEmpty()
                && coach.username.isNullOrEmpty()
                && coach.credential.isNullOrEmpty()
                && (!isDistrictRequired || coach.district == null)
                && (!isIdCardRequired || coach.idCard == null)

        val isCoachFilled = coach.nickname.isNullOrEmpty().not()
                && coach.email.isNullOrEmpty().not()
                && coach.phoneNumber.isNullOrEmpty().not()
                && coach.username.isNullOrEmpty().not()
                && coach.credential.isNullOrEmpty().not()
                && (!isDistrictRequired || coach.district != null)
                && (!isIdCardRequired || coach.idCard != null)

        if (!isCoachEmpty) {
            if (isCoachFilled) {
                selectedMembers.add(coach)
            } else {
                view?.showLeaveConfirm()
                return
            }
        }

        // The captain's credential is already non-empty and a filled coach must have one, so in
        // practice this catches members and subs with a blank credential.
        if (selectedMembers.any { it.credential.isNullOrEmpty() }) {
            view?.refreshMembers()
            return
        }

        // Duplicates are counted exactly as in editTournamentJoin. Any username appearing twice or
        // more stops the submission, and null usernames share one key.
        if (selectedMembers.groupingBy { it.username }.eachCount().values.any { it > 1 }) {
            view?.showCopySuccess()
            return
        }

        if (selectedMembers.groupingBy { it.email }.eachCount().values.any { it > 1 }) {
            view?.hideRefresh()
            return
        }

        submitTournamentJoinUseCase.cancel()
        // An INDIVIDUAL tournament sends the player name as the name; every other type sends the
        // team name. The teamLogo may be null.
        submitTournamentJoinUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { view?.setRefreshing(isRefreshing = it) },
            param = TournamentJoinSubmittingRequest(
                slug = slug,
                teamLogo = teamLogo,
                teamName = if (tournamentType == TournamentParticipantType.INDIVIDUAL) playerName else teamName,
                participants = selectedMembers
            ),
            onSuccess = {
                when (it) {
                    is Result.Success -> {
                        when (it.data) {
                            true -> view?.navigateBack()
                            false -> view?.hideProgress()
                        }
                    }
                    else -> { view?.hideProgress() }
                }
            },
            onMessage = { view?.showTeamNameError(it) },
            onError = { view?.hideProgress() }
        )
    }
    // endregion
}
