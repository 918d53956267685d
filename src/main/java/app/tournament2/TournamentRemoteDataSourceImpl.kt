/*
 * Adapts tournament and product HTTP services to the TournamentApi contract by turning each
 * request object into one remote call wrapped in a cold Flow. Every method takes the same path:
 * the request supplies headers, a slug or id and a payload built by its own helper, the call runs
 * only when the flow is collected, and the retrofit Response is emitted once without being
 * inspected. The class holds no state besides the four injected services, so its methods have no
 * required call order and any sequencing belongs to callers.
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
import id.co.obrolia.data.service.product.ProductV1RemoteService
import id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService
import id.co.obrolia.data.service.remote.tournament.TournamentV2RemoteService
import id.co.obrolia.data.service.remote.tournament.TournamentV3RemoteService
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
import kotlinx.coroutines.flow.flow

import javax.inject.Inject

import retrofit2.Response

/**
 * Receives the versioned tournament services and the product service by injection; each method
 * below picks the one service version that serves its endpoint, so a method's service version is
 * not interchangeable with the others.
 */
class TournamentRemoteDataSourceImpl @Inject constructor(
    private val tournamentV1: TournamentV1RemoteService,
    private val tournamentV2: TournamentV2RemoteService,
    private val tournamentV3: TournamentV3RemoteService,
    private val productV1RemoteService: ProductV1RemoteService
) : TournamentApi {

    /**
     * Loads the participant detail of one registration, addressed by tournament slug plus
     * registration id, with include options from buildIncludeMap.
     */
    override fun fetchTeams(param: TournamentTeamFetchRequest): Flow<Response<BaseRemoteResponse<TournamentTeamJoinedDTO>>> = flow<Response<BaseRemoteResponse<TournamentTeamJoinedDTO>>> {
        // Emits exactly one value per collection; a second collector triggers a second HTTP
        // request, because flow {} is cold and caches nothing.
        emit(
            tournamentV2.fetchParticipantDetail(
                param.headers,
                param.tournamentSlug,
                param.registrationId,
                param.buildIncludeMap() as Map<String, Any>
            ) as Response<BaseRemoteResponse<TournamentTeamJoinedDTO>>
        )
    }


    /**
     * Asks the v1 service whether a team name is acceptable for a given tournament, sending the
     * name through the map from buildNameMap.
     */
    override fun checkTeamName(param: TournamentTeamNameCheckingRequest): Flow<Response<BaseRemoteResponse<TournamentTeamNameCheckDTO>>> =
        flow<Response<BaseRemoteResponse<TournamentTeamNameCheckDTO>>> {
            emit(
                tournamentV1.checkTeamName(
                    param.headers,
                    param.tournamentSlug,
                    param.buildNameMap() as Map<String, Any>
                ) as Response<BaseRemoteResponse<TournamentTeamNameCheckDTO>>
            )
        }

    /**
     * Submits an invoice for a paid tournament through the v2 service, with its fields sent as the
     * query map from buildQueryMap.
     */
    override fun createInvoice(param: TournamentInvoiceRequest): Flow<Response<BaseRemoteResponse<TournamentInvoiceRemoteResponse>>> =
        flow<Response<BaseRemoteResponse<TournamentInvoiceRemoteResponse>>> {
            // The Response is emitted as is, so a non-2xx status reaches the collector as a value
            // rather than an exception; only failures thrown by the call itself end the flow with
            // an error.
            emit(
                tournamentV2.submitInvoice(
                    param.headers,
                    param.slug,
                    param.buildQueryMap() as Map<String, Any>
                )
            )
        }

    /**
     * Creates a tournament through the v3 service as a multipart request: plain fields come from
     * buildPartMap and sponsor images from buildSponsorImageParts.
     */
    override fun createTournament(param: TournamentCreateSubmittingRequest): Flow<Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>> =
        flow<Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>> {
            // Both part builders are evaluated inside the flow block, so file parts are built only
            // when the flow is collected, not when createTournament is called.
            emit(
                tournamentV3.submit(
                    param.headers,
                    param.buildPartMap(),
                    param.buildSponsorImageParts()
                )
            )
        }

    /**
     * Fetches a product by id from the product service rather than a tournament service, and
     * returns it under the tournament product response type.
     */
    override fun fetchProducts(param: TournamentProductItemRequest): Flow<Response<BaseRemoteResponse<TournamentProductRemoteResponse>>> =
        flow<Response<BaseRemoteResponse<TournamentProductRemoteResponse>>> {
            emit(
                productV1RemoteService.fetchProduct(
                    param.headers,
                    param.productId,
                    param.buildQueryMap() as Map<String, Any>
                )
            )
        }

    /**
     * Checks through the v1 service whether a user, identified by the token map from
     * buildUserTokenMap, is valid for paying in the given tournament.
     */
    override fun checkPaymentValidUser(param: TournamentPaymentEmailValidUserRequest): Flow<Response<BaseRemoteResponse<TournamentPaymentValidUserDTO>>> =
        flow<Response<BaseRemoteResponse<TournamentPaymentValidUserDTO>>> {
            emit(
                tournamentV1.checkValidUser(
                    param.headers,
                    param.tournamentSlug,
                    param.buildUserTokenMap() as Map<String, Any>
                ) as Response<BaseRemoteResponse<TournamentPaymentValidUserDTO>>
            )
        }

    /**
     * Loads the public detail of a tournament by slug alone, with no query map.
     */
    override fun fetchTournamentDetail(param: TournamentDetailFetchRequest): Flow<Response<BaseRemoteResponse<TournamentDetailDTO>>> =
        flow {
            emit(
                tournamentV2.fetchDetail(
                    param.headers,
                    param.slug
                ) as Response<BaseRemoteResponse<TournamentDetailDTO>>
            )
        }

    /**
     * First edit step for an existing tournament, sending the same kind of part map and sponsor
     * images as createTournament.
     */
    override fun editTournamentStepOne(param: TournamentEditStepOneSubmittingRequest): Flow<Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>> =
        flow {
            // Here the slug is passed before the headers, unlike most calls above, so the order
            // has to follow the parameter order editStepOne declares.
            emit(
                tournamentV3.editStepOne(
                    param.slug,
                    param.headers,
                    param.buildPartMap(),
                    param.buildSponsorImageParts()
                )
            )
        }

    /**
     * Second edit step, whose parts come from createPartMap and team logos from
     * createTeamLogoParts; it returns the same response type as creation and step one.
     */
    override fun editTournamentStepTwo(param: TournamentEditStepTwoSubmittingRequest): Flow<Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>> =
        flow {
            emit(
                tournamentV3.editStepTwo(
                    param.slug,
                    param.headers,
                    param.createPartMap(),
                    param.createTeamLogoParts()
                )
            )
        }

    /**
     * Asks the v2 service whether the given member credentials already joined the tournament,
     * passing param.params on without building a map.
     */
    override fun checkTeamMemberCredential(param: TournamentTeamMemberCredentialCheckRequest): Flow<Response<BaseRemoteResponse<TournamentTeamMemberCredentialDTO>>> =
        flow<Response<BaseRemoteResponse<TournamentTeamMemberCredentialDTO>>> {
            // The cast on the response only changes its static type; with erased generics nothing
            // is checked at run time, so a mismatched body type would show up only when the
            // collector reads the body.
            emit(
                tournamentV2.fetchCredentialJoinedStatus(
                    param.headers,
                    param.tournamentSlug,
                    param.params
                ) as Response<BaseRemoteResponse<TournamentTeamMemberCredentialDTO>>
            )
        }

    /**
     * Joins a tournament through the v3 service, sending both a form body and a multipart body
     * produced by the request's own getters.
     */
    override fun joinTournament(param: TournamentJoinSubmittingRequest): Flow<Response<BaseRemoteResponse<TournamentJoinDTO>>> =
        flow<Response<BaseRemoteResponse<TournamentJoinDTO>>> {
            emit(
                tournamentV3.submitJoin(
                    param.headers,
                    param.slug,
                    param.getFormRequestBody(),
                    param.getMultipartFormRequestBody()
                ) as Response<BaseRemoteResponse<TournamentJoinDTO>>
            )
        }

    /**
     * Sends the payment email through the v1 service, with the recipients taken from the map built
     * by buildMemberMap.
     */
    override fun sendPaymentEmail(param: TournamentPaymentEmailSendRequest): Flow<Response<BaseRemoteResponse<TournamentPaymentEmailSendRemoteResponse>>> =
        flow<Response<BaseRemoteResponse<TournamentPaymentEmailSendRemoteResponse>>> {
            emit(
                tournamentV1.sendEmailPayment(
                    param.headers,
                    param.tournamentSlug,
                    param.buildMemberMap() as Map<String, Any>
                )
            )
        }

    /**
     * Edits an existing registration, addressed by slug and registration id, with the same two
     * bodies that joinTournament uses.
     */
    override fun updateTournamentJoin(param: TournamentJoinUpdateRequest): Flow<Response<BaseRemoteResponse<TournamentJoinDTO>>> =
        flow<Response<BaseRemoteResponse<TournamentJoinDTO>>> {
            emit(
                tournamentV2.editJoin(
                    param.headers,
                    param.slug,
                    param.registrationId,
                    param.getFormRequestBody(),
                    param.getMultipartFormRequestBody()
                ) as Response<BaseRemoteResponse<TournamentJoinDTO>>
            )
        }


    /**
     * Checks through the v1 service whether a member email may be used for joining, with query
     * values from getParams.
     */
    override fun checkJoinMemberEmail(param: TournamentJoinMemberEmailRequest): Flow<Response<BaseRemoteResponse<TournamentJoinMemberEmailCheckRemoteResponse>>> =
        flow<Response<BaseRemoteResponse<TournamentJoinMemberEmailCheckRemoteResponse>>> {
            emit(
                tournamentV1.checkMemberEmail(
                    param.headers,
                    param.tournamentSlug,
                    param.getParams()
                )
            )
        }

    /**
     * Loads tournament detail from the joined user's side through a separate v2 endpoint and
     * request type from fetchTournamentDetail, so the two are not interchangeable.
     */
    override fun fetchJoinedTournamentDetail(param: TournamentDetailFetchingRequest): Flow<Response<BaseRemoteResponse<TournamentDetailJoinedDTO>>> =
        flow {
            emit(
                tournamentV2.fetchDetailJoined(
                    param.headers,
                    param.slug
                ) as Response<BaseRemoteResponse<TournamentDetailJoinedDTO>>
            )
        }
}
