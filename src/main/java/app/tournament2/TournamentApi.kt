/*
 * Describes the tournament network calls: creating and editing tournaments, fetching details and
 * teams, joining, and the paid-join steps for products, invoices and payment emails. Each call
 * takes one request object and returns a Flow of a Retrofit Response, so callers can check the
 * HTTP status and error body before reading the BaseRemoteResponse payload.
 */
package app.tournament2

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.tournament.create.TournamentCreateRemoteResponse
import id.co.obrolia.data.model.tournament.detail.TournamentDetailDTO
import id.co.obrolia.data.model.tournament.join.TournamentJoinDTO
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_check_member_email.TournamentJoinMemberEmailCheckRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_check_valid_user.TournamentPaymentValidUserDTO
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product.TournamentProductRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_send_email.TournamentPaymentEmailSendRemoteResponse
import id.co.obrolia.data.model.tournament.joined.TournamentDetailJoinedDTO
import id.co.obrolia.data.model.tournament.team.joined.TournamentTeamJoinedDTO
import id.co.obrolia.data.model.tournament.team.member.credential.TournamentTeamMemberCredentialDTO
import id.co.obrolia.data.model.tournament.team.name.TournamentTeamNameCheckDTO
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

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

interface TournamentApi {
    /**
     * Creation returns TournamentCreateRemoteResponse, the same type both edit steps return, so
     * one result handler can serve create and edit.
     */
    fun createTournament(
        request: TournamentCreateSubmittingRequest
    ): Flow<Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>>

    /**
     * Returns the same TournamentJoinDTO as joinTournament, so the two differ only in their
     * request type.
     */
    fun updateTournamentJoin(
        request: TournamentJoinUpdateRequest
    ): Flow<Response<BaseRemoteResponse<TournamentJoinDTO>>>

    /**
     * Takes TournamentDetailFetchRequest, while the joined variant below takes
     * TournamentDetailFetchingRequest; the two request types are not interchangeable.
     */
    fun fetchTournamentDetail(
        request: TournamentDetailFetchRequest
    ): Flow<Response<BaseRemoteResponse<TournamentDetailDTO>>>

    fun fetchJoinedTournamentDetail(
        request: TournamentDetailFetchingRequest
    ): Flow<Response<BaseRemoteResponse<TournamentDetailJoinedDTO>>>

    /**
     * fetchProducts, createInvoice, sendPaymentEmail and checkPaymentValidUser serve paid joins;
     * each has its own request and result type, and none takes another's result, so any order
     * between them is left to the caller.
     */
    fun fetchProducts(
        request: TournamentProductItemRequest
    ): Flow<Response<BaseRemoteResponse<TournamentProductRemoteResponse>>>

    fun createInvoice(
        request: TournamentInvoiceRequest
    ): Flow<Response<BaseRemoteResponse<TournamentInvoiceRemoteResponse>>>

    fun sendPaymentEmail(
        request: TournamentPaymentEmailSendRequest
    ): Flow<Response<BaseRemoteResponse<TournamentPaymentEmailSendRemoteResponse>>>

    /**
     * Checks a payment email user with TournamentPaymentEmailValidUserRequest, which sits in the
     * payment request package beside the email-send request.
     */
    fun checkPaymentValidUser(
        request: TournamentPaymentEmailValidUserRequest
    ): Flow<Response<BaseRemoteResponse<TournamentPaymentValidUserDTO>>>

    fun joinTournament(
        request: TournamentJoinSubmittingRequest
    ): Flow<Response<BaseRemoteResponse<TournamentJoinDTO>>>

    /**
     * Fetches teams with TournamentTeamFetchRequest and returns them as TournamentTeamJoinedDTO.
     */
    fun fetchTeams(
        request: TournamentTeamFetchRequest
    ): Flow<Response<BaseRemoteResponse<TournamentTeamJoinedDTO>>>

    /**
     * Team name, member credential and member email checks each take their own request and return
     * a distinct result type.
     */
    fun checkTeamName(
        request: TournamentTeamNameCheckingRequest
    ): Flow<Response<BaseRemoteResponse<TournamentTeamNameCheckDTO>>>

    fun checkTeamMemberCredential(
        request: TournamentTeamMemberCredentialCheckRequest
    ): Flow<Response<BaseRemoteResponse<TournamentTeamMemberCredentialDTO>>>

    fun checkJoinMemberEmail(
        request: TournamentJoinMemberEmailRequest
    ): Flow<Response<BaseRemoteResponse<TournamentJoinMemberEmailCheckRemoteResponse>>>

    /**
     * Editing is split into two calls with separate request types; each returns
     * TournamentCreateRemoteResponse, so their results parse like createTournament's.
     */
    fun editTournamentStepOne(
        request: TournamentEditStepOneSubmittingRequest
    ): Flow<Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>>

    /**
     * Step two takes its own request type, so a step-one request cannot be passed here by mistake.
     */
    fun editTournamentStepTwo(
        request: TournamentEditStepTwoSubmittingRequest
    ): Flow<Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>>
}
