/*
 * Declares version 2 tournament calls: detail reads, participant lookups, multipart join and edit
 * submissions, username checks and item purchase. Reads and JSON-body checks take per-call
 * headers, the slug as an encoded path segment and, where present, a query map or map body. The
 * two multipart calls send text fields from a RequestBody map alongside a list of file parts. All
 * methods suspend and return the raw Retrofit Response for the caller to check.
 */
package id.co.obrolia.data.service.remote.tournament

import id.co.obrolia.data.model.profile.username.check.ProfileUsernameCheckRemoteResponse
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.tournament.detail.TournamentDetailRemoteResponse
import id.co.obrolia.data.model.tournament.join.v2.TournamentJoinSubmitRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceRemoteResponse
import id.co.obrolia.data.model.tournament.joined.TournamentDetailJoinedRemoteResponse
import id.co.obrolia.data.model.tournament.team.joined.TournamentTeamJoinedRemoteResponse
import id.co.obrolia.data.model.tournament.team.member.credential.TournamentTeamMemberCredentialRemoteResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TournamentV2RemoteService {

    @GET("v2/tournaments/{slug}")
    suspend fun fetchDetail(
        @HeaderMap header: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") tournamentSlug: String
    ): Response<BaseRemoteResponse<TournamentDetailRemoteResponse>>

    @GET("v2/my-joined-tournament/{slug}")
    suspend fun fetchDetailJoined(
        @HeaderMap header: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") tournamentSlug: String
    ): Response<BaseRemoteResponse<TournamentDetailJoinedRemoteResponse>>

    /**
     * Both path placeholders are encoded separately, so registrationId fills only its own segment
     * after entrylist.
     */
    @GET("v2/tournaments/{slug}/entrylist/{registrationId}")
    suspend fun fetchParticipantDetail(
        @HeaderMap header: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") tournamentSlug: String,
        @Path("registrationId") registrationId : String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TournamentTeamJoinedRemoteResponse>>

    @Multipart
    @POST("v2/tournaments/{slug}/entrylist")
    suspend fun submitJoin(
        @HeaderMap header: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") tournamentSlug: String,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<MultipartBody.Part?>
    ): Response<BaseRemoteResponse<TournamentJoinSubmitRemoteResponse>>

    /**
     * Same part layout as submitJoin, posted to the update path of one registration and parsed
     * into the same response type.
     */
    @Multipart
    @POST("v2/tournaments/{slug}/entrylist/{registrationId}/update")
    suspend fun editJoin(
        @HeaderMap header: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") tournamentSlug: String,
        @Path("registrationId") registrationId: String,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<MultipartBody.Part?>
    ): Response<BaseRemoteResponse<TournamentJoinSubmitRemoteResponse>>

    @POST("v2/tournaments/{slug}/entrylist/check-username")
    suspend fun fetchDGUsernameStatus(
        @HeaderMap header: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") tournamentSlug: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ProfileUsernameCheckRemoteResponse>>

    /**
     * Mirrors submitInvoice in TournamentV1RemoteService apart from the v2 prefix.
     */
    @POST("v2/tournaments/{slug}/buy-item")
    suspend fun submitInvoice(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug : String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TournamentInvoiceRemoteResponse>>

    /**
     * Same header, slug and body shape as fetchDGUsernameStatus, but on a separate path with its
     * own response type.
     */
    @POST("v2/tournaments/{slug}/entrylist/check-username-not-current-team")
    suspend fun fetchCredentialJoinedStatus(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug : String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TournamentTeamMemberCredentialRemoteResponse>>
}
