/*
 * Turns each tournament HTTP response from the remote API into a Result holding a domain value.
 * Every method wraps one TournamentApi flow in a hand-written cold Flow. Collecting it collects
 * the remote flow, and each Response that flow emits is checked and passed on as one Result.Error,
 * Result.Failure or Result.Success. Error-body text is read through the shared
 * responseMessageHelper, and success payloads are converted by property reads or calls on the
 * payload object. The class keeps no state besides its two injected dependencies, so each
 * collection calls the TournamentApi method again and nothing is cached.
 */
package tournament.repository

import app.profile.TournamentRepository
import app.result.Result
import app.tournament2.TournamentApi
import remote.json.JsonResponseParser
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
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

/**
 * Both dependencies come from the injector. remote supplies one Response flow per operation, and
 * responseMessageHelper is used only to read the status message out of non-2xx error bodies.
 * responseMessageHelper is declared public while remote is private, so other code can reach the
 * parser but not the API.
 */
class TournamentRepositoryImpl @Inject constructor(
    val responseMessageHelper: JsonResponseParser,
    private val remote: TournamentApi
) : TournamentRepository {

    /**
     * Emits the team data found at data.teamData once the shared checks pass. When data is
     * present, teamData must also be non-null, because the !! throws out of collect instead of
     * producing a Failure.
     */
    override fun fetchTournamentTeam(param: TournamentTeamFetchRequest): Flow<Result<TournamentTeamData>> =
        object : Flow<Result<TournamentTeamData>> {
            // Nothing runs until collect is called. Each call runs remote.fetchTeams(param) again
            // and forwards one Result per Response, in order, on the collector's coroutine.
            // Exceptions thrown by the remote flow itself are not caught or wrapped here, so they
            // reach the caller as exceptions rather than as Result.Failure.
            override suspend fun collect(collector: FlowCollector<Result<TournamentTeamData>>) =
                remote.fetchTeams(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentTeamJoinedDTO>>> {
                    // The branch order is the contract shared by every method here. First, a
                    // non-2xx reply becomes Error, with its message read from the error body
                    // through responseMessageHelper, or the HTTP reason phrase when that body is
                    // empty, unparsable or has no status message. Next, a 2xx reply with no body
                    // or no status becomes Failure. A status code other than 0 becomes Error with
                    // status.message, which must be non-null or the !! throws. A code of 0 with
                    // null data becomes Failure. Only then is the payload mapped to Success.
                    // Checking the code before data lets a server message win over a missing
                    // payload.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentTeamJoinedDTO>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(
                                HttpException(
                                    value
                                )
                            ) else Result.Success(value.body()?.data?.teamData!!)
                        )

                })

        }

    /**
     * Availability is reported only through the kind of Result. Once status.code is 0 it emits
     * Success(true) without reading data, so Success(false) is never emitted. Any non-zero code
     * becomes Error carrying the server's message, and callers must treat that Error as the
     * negative answer.
     */
    override fun checkTeamName(param: TournamentTeamNameCheckingRequest): Flow<Result<Boolean>> =
        object : Flow<Result<Boolean>> {
            // Calls remote.checkTeamName(param) again on every collection. The param captured by
            // this Flow object is reused, so repeated collections send the same request values.
            override suspend fun collect(collector: FlowCollector<Result<Boolean>>) =
                remote.checkTeamName(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentTeamNameCheckDTO>>> {
                    // Unlike the methods that return a payload, this chain has no data null check.
                    // A 2xx reply with status code 0 and data null still yields Success(true). The
                    // earlier checks still apply, so a 2xx reply with no body, or a body without
                    // status, becomes Failure(HttpException).
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentTeamNameCheckDTO>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else  Result.Success(true)
                        )

                })

        }

    /**
     * Each collection calls remote.createInvoice(param). The returned Flow is neither shared nor
     * cached, so two collectors, or one collector collecting twice, make two separate
     * createInvoice calls.
     */
    override fun fetchInvoice(param: TournamentInvoiceRequest): Flow<Result<TournamentInvoiceData>> =
        object : Flow<Result<TournamentInvoiceData>> {
            // Forwards each Response from remote.createInvoice as one Result, on the collector's
            // coroutine and in the order the remote flow emits them.
            override suspend fun collect(collector: FlowCollector<Result<TournamentInvoiceData>>) =
                remote.createInvoice(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentInvoiceRemoteResponse>>> {
                    // Example: HTTP 200 whose body has status code 3 gives Error(status.message)
                    // whatever data holds, because the code check comes before the data check. The
                    // same reply with code 0 and data present is converted by toInvoiceData(),
                    // which must return non-null; otherwise the !! throws out of collect instead
                    // of emitting Failure.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentInvoiceRemoteResponse>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(
                                HttpException(
                                    value
                                )
                            ) else Result.Success(value.body()?.data?.toInvoiceData()!!)
                        )

                })

        }

    /**
     * Returns only the slug from the created tournament's reply. The same
     * TournamentCreateRemoteResponse type and the same slug extraction are used by both edit
     * steps, so a change to that response type or its slug field affects all three methods.
     */
    override fun createTournament(param: TournamentCreateSubmittingRequest): Flow<Result<String>> =
        object : Flow<Result<String>> {
            // Each collection submits param again through remote.createTournament. Collecting the
            // returned Flow a second time repeats the create call rather than replaying the first
            // result.
            override suspend fun collect(collector: FlowCollector<Result<String>>) =
                remote.createTournament(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>> {
                    // A code-0 reply must carry data with a non-null slug. Data present without a
                    // slug reaches the !! and throws from emit, so the caller sees an exception
                    // rather than Failure.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(
                                HttpException(
                                    value
                                )
                            ) else Result.Success(value.body()?.data?.slug!!)
                        )

                })

        }

    /**
     * Passes param.itemId into the payload conversion along with the response data. The emitted
     * TournamentProductData therefore depends on both the request and the response, and changing
     * the request type must keep itemId available.
     */
    override fun fetchProduct(param : TournamentProductItemRequest): Flow<Result<TournamentProductData>> =
        object : Flow<Result<TournamentProductData>> {
            // Calls remote.fetchProducts(param) on each collection. The same captured param is
            // used both for the request and later for toTournamentProductData, so they always
            // agree.
            override suspend fun collect(collector: FlowCollector<Result<TournamentProductData>>) =
                remote.fetchProducts(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentProductRemoteResponse>>> {
                    // The extra parentheses around the success value change nothing.
                    // toTournamentProductData(param.itemId) must return non-null, because the !!
                    // turns a null result into an exception thrown out of collect.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentProductRemoteResponse>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(
                                HttpException(
                                    value
                                )
                            ) else Result.Success((value.body()?.data?.toTournamentProductData(param.itemId)!!))
                        )

                })

        }

    /**
     * Maps the reply of remote.checkPaymentValidUser through toUserValidationData(). Any outcome
     * the server reports with status code 0 reaches the caller as Success carrying that data. Only
     * a non-zero code becomes Error, and only a missing body, status or data becomes Failure.
     */
    override fun validatePaymentUser(param: TournamentPaymentEmailValidUserRequest): Flow<Result<TournamentPaymentUserValidationData>> =
        object : Flow<Result<TournamentPaymentUserValidationData>> {
            // Calls remote.checkPaymentValidUser(param) once per collection and emits one Result
            // for each Response it yields.
            override suspend fun collect(collector: FlowCollector<Result<TournamentPaymentUserValidationData>>) =
                remote.checkPaymentValidUser(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentPaymentValidUserDTO>>> {
                    // Example: a 2xx reply with status code 0 and data null passes the code check
                    // and emits Failure(HttpException(value)). That exception is built from the
                    // Response, so its message comes from the HTTP code and reason phrase, not
                    // from the body's status message.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentPaymentValidUserDTO>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(
                                HttpException(
                                    value
                                )
                            ) else Result.Success(value.body()?.data?.toUserValidationData()!!)
                        )

                })

        }

    override fun fetchDetail(param: TournamentDetailFetchRequest): Flow<Result<TournamentDetailData>> =
        object : Flow<Result<TournamentDetailData>> {
            // Calls remote.fetchTournamentDetail(param) on each collection. Nothing is cached, so
            // a caller that wants a single fetch must collect once, for example with first() or by
            // collecting in one place.
            override suspend fun collect(collector: FlowCollector<Result<TournamentDetailData>>) =
                remote.fetchTournamentDetail(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentDetailDTO>>> {
                    // getDetail() must return non-null when data is present. Otherwise the !!
                    // throws from emit, and the exception propagates through the remote flow's
                    // collect to the caller of this Flow.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentDetailDTO>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(
                                HttpException(
                                    value
                                )
                            ) else Result.Success(value.body()?.data?.getDetail()!!)
                        )

                })

        }

    /**
     * Sends the first of the two edit requests and emits the slug from the reply, using the same
     * response type as createTournament. Nothing in this class links the two edit steps or
     * enforces calling step one before step two. Any such order is up to the caller.
     */
    override fun submitEditStepOne(param: TournamentEditStepOneSubmittingRequest): Flow<Result<String>> =
        object : Flow<Result<String>> {
            // Calls remote.editTournamentStepOne(param) again on each collection, so re-collecting
            // resubmits the step-one data.
            override suspend fun collect(collector: FlowCollector<Result<String>>) =
                remote.editTournamentStepOne(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>> {
                    // Same checks as createTournament, written with the Failure and Success
                    // branches on fewer lines. A code-0 reply whose data has no slug throws at the
                    // !! instead of emitting Failure.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(HttpException(value)) else Result.Success(
                                value.body()?.data?.slug!!
                            )
                        )

                })

        }

    /**
     * Sends the second edit request. It differs from step one only in its request type and in
     * calling remote.editTournamentStepTwo, and it also emits the slug from a
     * TournamentCreateRemoteResponse.
     */
    override fun submitEditStepTwo(param: TournamentEditStepTwoSubmittingRequest): Flow<Result<String>> =
        object : Flow<Result<String>> {
            // Calls remote.editTournamentStepTwo(param) per collection and forwards one Result for
            // each Response.
            override suspend fun collect(collector: FlowCollector<Result<String>>) =
                remote.editTournamentStepTwo(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>> {
                    // Example: HTTP 200 with status code 0 and data holding a slug yields
                    // Success(slug). HTTP 200 with status code 0 and no data yields Failure. HTTP
                    // 422 yields Error with the error body's status message if it parses, else the
                    // reason phrase.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(HttpException(value)) else Result.Success(
                                value.body()?.data?.slug!!
                            )
                        )

                })

        }


    /**
     * Emits the String produced by data.getCredential(). Unlike checkTeamName, a code-0 reply here
     * must also carry data, or Failure is emitted instead of Success.
     */
    override fun checkTeamMemberCredential(param: TournamentTeamMemberCredentialCheckRequest): Flow<Result<String>> =
        object : Flow<Result<String>> {
            // Calls remote.checkTeamMemberCredential(param) on every collection. The captured
            // param is reused each time.
            override suspend fun collect(collector: FlowCollector<Result<String>>) =
                remote.checkTeamMemberCredential(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentTeamMemberCredentialDTO>>> {
                    // getCredential() must return non-null for a code-0 reply with data. A null
                    // from it throws at the !! rather than being reported as Failure.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentTeamMemberCredentialDTO>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(
                                HttpException(
                                    value
                                )
                            )
                            else Result.Success(
                                value.body()?.data?.getCredential()!!
                            )
                        )

                })

        }

    /**
     * Emits Success(true) on any code-0 reply without reading the TournamentJoinDTO, so no join
     * response data reaches the caller. A failed join can surface only as Error (non-2xx or
     * non-zero code) or Failure (missing body or status).
     */
    override fun submitJoin(param: TournamentJoinSubmittingRequest): Flow<Result<Boolean>> =
        object : Flow<Result<Boolean>> {
            // Calls remote.joinTournament(param) each time it is collected, so collecting again
            // sends the join request again.
            override suspend fun collect(collector: FlowCollector<Result<Boolean>>) =
                remote.joinTournament(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentJoinDTO>>> {
                    // Uses the same shortened chain as checkTeamName, with no data check: status
                    // code 0 with data null is still Success(true).
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentJoinDTO>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else  Result.Success(true)
                        )

                })

        }

    /**
     * This is the only Boolean method here that can emit Success(false). The value is
     * data.sendEmail.send exactly as the server returns it, so callers must check the Boolean as
     * well as the kind of Result.
     */
    override fun sendPaymentEmail(param: TournamentPaymentEmailSendRequest): Flow<Result<Boolean>> =
        object : Flow<Result<Boolean>> {
            // Calls remote.sendPaymentEmail(param) on each collection, so every collection asks
            // for the email again.
            override suspend fun collect(collector: FlowCollector<Result<Boolean>>) =
                remote.sendPaymentEmail(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentPaymentEmailSendRemoteResponse>>> {
                    // A code-0 reply with data must contain both sendEmail and its send field. If
                    // either is null, the !! throws out of collect rather than emitting Failure.
                    // Example: send false gives Success(false), not Error.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentPaymentEmailSendRemoteResponse>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(
                                HttpException(
                                    value
                                )
                            ) else Result.Success(value.body()?.data?.sendEmail?.send!!)
                        )

                })

        }

    /**
     * Calls remote.updateTournamentJoin and expects the same TournamentJoinDTO response type as
     * submitJoin. It applies the same shortened checks, so it likewise emits Success(true) for any
     * code-0 reply regardless of data.
     */
    override fun updateJoin(param: TournamentJoinUpdateRequest): Flow<Result<Boolean>> =
        object : Flow<Result<Boolean>> {
            // Calls remote.updateTournamentJoin(param) once per collection and forwards one Result
            // for each Response.
            override suspend fun collect(collector: FlowCollector<Result<Boolean>>) =
                remote.updateTournamentJoin(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentJoinDTO>>> {
                    // No data check: only the HTTP status, the body, its status and status.code
                    // decide the outcome. Status code 0 always yields Success(true).
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentJoinDTO>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else  Result.Success(true)
                        )

                })

        }

    /**
     * Each collection calls remote.checkJoinMemberEmail(param). A code-0 reply must include data,
     * but its contents are never read. Any non-null data yields Success(true), and null data
     * yields Failure.
     */
    override fun sendMemberEmail(param: TournamentJoinMemberEmailRequest): Flow<Result<Boolean>> =
        object : Flow<Result<Boolean>> {
            // Forwards each Response from remote.checkJoinMemberEmail as one Result on the
            // collector's coroutine.
            override suspend fun collect(collector: FlowCollector<Result<Boolean>>) =
                remote.checkJoinMemberEmail(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentJoinMemberEmailCheckRemoteResponse>>> {
                    // Example: HTTP 200 with status code 0 and an empty data object gives
                    // Success(true), while the same reply with data null gives
                    // Failure(HttpException). A non-zero code gives Error before data is looked
                    // at.
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentJoinMemberEmailCheckRemoteResponse>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(
                                HttpException(
                                    value
                                )
                            ) else Result.Success(true)
                        )

                })

        }

    override fun fetchJoinedDetail(param: TournamentDetailFetchingRequest): Flow<Result<TournamentDetailJoinedData>> =
        object : Flow<Result<TournamentDetailJoinedData>> {
            // Calls remote.fetchJoinedTournamentDetail(param) on each collection. Results are not
            // cached between collections.
            override suspend fun collect(collector: FlowCollector<Result<TournamentDetailJoinedData>>) =
                remote.fetchJoinedTournamentDetail(param).collect(object :
                    FlowCollector<Response<BaseRemoteResponse<TournamentDetailJoinedDTO>>> {
                    override suspend fun emit(value: Response<BaseRemoteResponse<TournamentDetailJoinedDTO>>) =
                        collector.emit(
                            if (!value.isSuccessful)
                                Result.Error(
                                    runCatching { responseMessageHelper.parseBaseResponseError(
                                        value.errorBody()?.charStream()!!
                                    ).status?.message }.getOrNull() ?: value.message()
                                )
                            else if (value.body() == null)
                                Result.Failure(HttpException(value))
                            else if (value.body()?.status == null)
                                Result.Failure(HttpException(value))
                            else if ((value.body()?.status?.code == 0).not())
                                Result.Error(value.body()?.status?.message!!)
                            else if (value.body()?.data == null) Result.Failure(
                                HttpException(
                                    value
                                )
                            ) else Result.Success(value.body()?.data?.toDomain()!!)
                        )

                })

        }
}
