/*
 * Drives the tournament edit screen. It fetches a tournament's bracket slug for display and
 * submits the step-two edit form, then reports each outcome through TournamentEditView. The view
 * is passed in through setView and read as nullable in every callback, so once it is cleared,
 * later results reach nothing. Each use case has cancel called before it is executed again, and
 * again in detachView. Async callbacks use a Main-dispatcher scope created per call, while
 * getProfile reads synchronously.
 */
package app.tournament.edit

import app.profile.usecase.GetProfileDataUseCase
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.entity.participant.ParticipantTeamData
import id.co.obrolia.domain.model.entity.product.ProductTournamentCreateData
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantData
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.TournamentStageFormatType
import id.co.obrolia.domain.model.entity.tournament.TournamentStageType
import id.co.obrolia.domain.model.request.tournament.detail.TournamentDetailFetchRequest
import id.co.obrolia.domain.model.request.tournament.edit.TournamentEditStepTwoSubmittingRequest
import id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.model.TournamentProductData
import tournament2.SubmitTournamentEditStepTwoUseCase
import tournament2.TournamentDetailFetchUseCase
import javax.inject.Inject

class TournamentEditPresenter @Inject constructor(
    private val submitTournamentEditStepTwoUseCase: SubmitTournamentEditStepTwoUseCase,
    private val getProfileSessionUseCase: GetProfileDataUseCase,
    private val getTournamentBracketUseCase: TournamentDetailFetchUseCase,
) : TournamentEditContract {
    /**
     * Null until setView is called and again after it is cleared; every callback goes through ?.,
     * so a missing view turns results into no-ops.
     */
    private var view: TournamentEditView? = null

    override fun setView(view: TournamentEditView?) {
        this.view = view
    }

    /**
     * Both use cases are cancelled before the inherited detachView runs.
     */
    override fun detachView() {
        submitTournamentEditStepTwoUseCase.cancel()
        getTournamentBracketUseCase.cancel()
        super.detachView()
    }

    fun loadTournamentDetail(tournamentSlug: String) {
        // cancel is called before every execute, whether or not an earlier fetch is still pending.
        getTournamentBracketUseCase.cancel()
        getTournamentBracketUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { isLoading -> view?.setLoading(isLoading) },
            param = TournamentDetailFetchRequest(slug = tournamentSlug),
            onSuccess = { result ->
                if (result is Result.Success && !result.data.bracketSlug.isNullOrEmpty()) {
                    // Reached only for a Success with a non-null, non-empty bracketSlug, which is
                    // what showDescription receives; for example, a Success with bracketSlug ""
                    // goes to showDetailError instead.
                    view?.showDescription(result.data.bracketSlug!!)
                } else {
                    // Covers any non-Success result and any Success whose bracketSlug is null or
                    // empty; thrown errors also end in showDetailError.
                    view?.showDetailError()
                }
            },
            onMessage = { message ->
                view?.showFetchError(message)
            },
            onError = { throwable ->
                view?.showDetailError()
            },
        )
    }

    /**
     * Runs the profile use case synchronously and returns its data only for Result.Success; any
     * other result gives null.
     */
    fun getProfile(): ProfileData? {
        val result = getProfileSessionUseCase.execute()
        return if (result is Result.Success) result.data else null
    }

    /**
     * Checks the participant setup flag locally, then builds a
     * TournamentEditStepTwoSubmittingRequest from the form values and sends it; isTeamMode also
     * chooses which view callbacks report the outcome.
     */
    fun submitStepTwo(
        slug: String,
        participantType: String,
        maxParticipant: Int,
        minParticipantTeam: Int,
        maxParticipantTeam: Int,
        isPublic: Boolean,
        isTeamMode: Boolean,
        prize: String?,
        description: String?,
        contact: String?,
        isManualApprovedRequired: Boolean,
        isMembershipRequired: Boolean,
        tournamentStage: String,
        tournamentFormat: String,
        currentStep: Int,
        hasPaymentSlots: Boolean,
        joinItems: List<TournamentProductData>,
        ticketItems: List<TournamentProductData>,
        participants: List<TournamentParticipantData>,
        isJoinedTournament: Boolean,
        isTeamParticipantValid: Boolean,
    ) {
        // cancel is called even when the check below rejects the input and nothing new is
        // executed.
        submitTournamentEditStepTwoUseCase.cancel()
        // Nothing is submitted while the participant setup is invalid
        if (!isTeamParticipantValid) {
            // Team mode shows the team setup error, otherwise the participant setup error;
            // setLoading is never called on this path.
            if (isTeamMode) {
                view?.showTeamSetupError()
            } else {
                view?.showParticipantSetupError()
            }
            return
        }
        // Every item in joinItems and ticketItems must have product, productItem and payments set,
        // or the !! in the mapping throws while the request is built, before execute is called.
        // isFree is true when joinItems is empty and isPayForFree when ticketItems is empty; for
        // example, one join item and no ticket items gives isFree = false and isPayForFree = true.
        // The type strings go through each enum's fromType factory.
        submitTournamentEditStepTwoUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { isLoading -> view?.setLoading(isLoading) },
            param = TournamentEditStepTwoSubmittingRequest(
                slug = slug,
                participantType = TournamentParticipantType.fromType(participantType),
                maxParticipant = maxParticipant,
                maxTeamMember = minParticipantTeam,
                maxSubsMember = maxParticipantTeam,
                isOpenRegistration = isPublic,
                registrationOpenDate = prize,
                registrationClosedDate = description,
                noteForJoiner = contact,
                isIdentityRequired = isManualApprovedRequired,
                isDistrictRequired = isMembershipRequired,
                tournamentStage = TournamentStageType.fromType(tournamentStage),
                tournamentFormat = TournamentStageFormatType.fromType(tournamentFormat),
                totalMatch = currentStep,
                isPublish = isTeamMode,
                isPayForFree = ticketItems.isEmpty(),
                isFree = joinItems.isEmpty(),
                isPaidEachMember = isJoinedTournament,
                participantTeams = participants.map { ParticipantTeamData(name = it.name, logo = it.image) },
                joinItems = joinItems.map { ProductTournamentCreateData(product = it.product!!, item = it.productItem!!, payments = it.payments!!) },
                ticketItems = ticketItems.map { ProductTournamentCreateData(product = it.product!!, item = it.productItem!!, payments = it.payments!!) },
            ),
            onSuccess = { result ->
                if (result is Result.Success) {
                    // A non-Success result reaches no view method; isTeamMode picks the host or
                    // non-host display for the returned string.
                    if (isTeamMode) view?.showHostResult(result.data) else view?.showNonHostResult(result.data)
                }
            },
            onMessage = { message ->
                if (message.isEmpty()) {
                    if (isTeamMode) view?.showSuccess() else view?.showFailure()
                } else {
                    // A non-empty message goes to showInfoMessage in team mode and to
                    // showErrorMessage otherwise.
                    if (isTeamMode) view?.showInfoMessage(message) else view?.showErrorMessage(message)
                }
            },
            onError = {
                if (isTeamMode) view?.showSuccess() else view?.showFailure()
            },
        )
    }

}
