/*
 * Defines the repository contract for tournament work: team lookup and name checks, creation and
 * two-step editing, detail fetches, joining, and the invoice, product and payment-email steps of
 * paid entry. Every method takes a single request object and returns a Flow of Result. Callers
 * collect the flow and branch on the Result to get either the data or an error.
 */
package app.profile

import id.co.obrolia.domain.model.entity.tournament.detail.TournamentDetailData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData
import id.co.obrolia.domain.model.entity.tournament.joined.TournamentDetailJoinedData
import id.co.obrolia.domain.model.entity.tournament.payment.TournamentPaymentUserValidationData
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData
import id.co.obrolia.domain.model.request.tournament.create.TournamentCreateSubmittingRequest
import id.co.obrolia.domain.model.request.tournament.credential.TournamentTeamMemberCredentialCheckRequest
import id.co.obrolia.domain.model.request.tournament.detail.TournamentDetailFetchRequest
import id.co.obrolia.domain.model.request.tournament.detail.TournamentDetailFetchingRequest
import id.co.obrolia.domain.model.request.tournament.edit.TournamentEditStepOneSubmittingRequest
import id.co.obrolia.domain.model.request.tournament.edit.TournamentEditStepTwoSubmittingRequest
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinMemberEmailRequest
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinSubmittingRequest
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinUpdateRequest
import id.co.obrolia.domain.model.request.tournament.join_paid_tournament.TournamentInvoiceRequest
import id.co.obrolia.domain.model.request.tournament.join_paid_tournament.TournamentProductItemRequest
import id.co.obrolia.domain.model.request.tournament.payment.TournamentPaymentEmailSendRequest
import id.co.obrolia.domain.model.request.tournament.payment.TournamentPaymentEmailValidUserRequest
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamFetchRequest
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamNameCheckingRequest
import app.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * interface tournament repository
 */
interface TournamentRepository {
    /**
     * Returns the team data for the team described by the request, wrapped in Result so that
     * failures arrive through the same flow.
     */
    fun fetchTournamentTeam(request: TournamentTeamFetchRequest): Flow<Result<TournamentTeamData>>
    fun checkTeamName(request: TournamentTeamNameCheckingRequest): Flow<Result<Boolean>>
    /**
     * Invoice and product requests come from the join_paid_tournament request package and map to
     * that package's invoice and product entities.
     */
    fun fetchInvoice(request: TournamentInvoiceRequest): Flow<Result<TournamentInvoiceData>>
    /**
     * Creation, both edit steps and the member credential check all yield a String inside the
     * Result rather than a typed entity.
     */
    fun createTournament(request: TournamentCreateSubmittingRequest): Flow<Result<String>>
    fun fetchProduct(request: TournamentProductItemRequest): Flow<Result<TournamentProductData>>
    /**
     * Payment user validation returns a data object, while sendPaymentEmail below reports only a
     * Boolean.
     */
    fun validatePaymentUser(request: TournamentPaymentEmailValidUserRequest): Flow<Result<TournamentPaymentUserValidationData>>
    /**
     * Takes TournamentDetailFetchRequest, which is a different type from the
     * TournamentDetailFetchingRequest used by fetchJoinedDetail, so the two calls cannot share a
     * request object.
     */
    fun fetchDetail(request: TournamentDetailFetchRequest): Flow<Result<TournamentDetailData>>
    /**
     * Editing is split into two submissions, each with its own request type.
     */
    fun submitEditStepOne(request: TournamentEditStepOneSubmittingRequest): Flow<Result<String>>
    fun submitEditStepTwo(request: TournamentEditStepTwoSubmittingRequest): Flow<Result<String>>
    fun checkTeamMemberCredential(request: TournamentTeamMemberCredentialCheckRequest): Flow<Result<String>>
    /**
     * Join submission, join update and member email each report their outcome as a Boolean inside
     * the Result.
     */
    fun submitJoin(request: TournamentJoinSubmittingRequest): Flow<Result<Boolean>>
    fun sendPaymentEmail(request: TournamentPaymentEmailSendRequest): Flow<Result<Boolean>>
    fun updateJoin(request: TournamentJoinUpdateRequest): Flow<Result<Boolean>>
    fun sendMemberEmail(request: TournamentJoinMemberEmailRequest): Flow<Result<Boolean>>
    fun fetchJoinedDetail(request: TournamentDetailFetchingRequest): Flow<Result<TournamentDetailJoinedData>>
}
