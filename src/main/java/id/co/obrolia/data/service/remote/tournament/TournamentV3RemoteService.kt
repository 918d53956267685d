/*
 * Declares version 3 multipart calls that create a tournament, edit it in two steps by slug, and
 * submit a join. Every call sends a RequestBody map of text parts and a list of file parts whose
 * null elements are left out.
 */
package id.co.obrolia.data.service.remote.tournament

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.tournament.create.TournamentCreateRemoteResponse
import id.co.obrolia.data.model.tournament.join.v2.TournamentJoinSubmitRemoteResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface TournamentV3RemoteService {

    /**
     * With an empty parts map and no non-null images the multipart body has no parts, and OkHttp
     * refuses to build it.
     */
    @Multipart
    @POST("v3/tournaments")
    suspend fun submit (
        @HeaderMap header: Map<String, @JvmSuppressWildcards Any>,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<MultipartBody.Part?>
    ): Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>

    /**
     * The slug comes first here, unlike submitJoin, so Kotlin callers passing arguments by
     * position must follow each method's own order.
     */
    @Multipart
    @POST("v3/tournaments/{slug}/step-one")
    suspend fun editStepOne (
        @Path("slug") tournamentSlug : String,
        @HeaderMap header: Map<String, @JvmSuppressWildcards Any>,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<MultipartBody.Part?>
    ): Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>

    @Multipart
    @POST("v3/tournaments/{slug}/step-two")
    suspend fun editStepTwo (
        @Path("slug") tournamentSlug : String,
        @HeaderMap header: Map<String, @JvmSuppressWildcards Any>,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<MultipartBody.Part?>
    ): Response<BaseRemoteResponse<TournamentCreateRemoteResponse>>

    /**
     * Same request as submitJoin in TournamentV2RemoteService except for the v3 prefix.
     */
    @Multipart
    @POST("v3/tournaments/{slug}/entrylist")
    suspend fun submitJoin (
        @HeaderMap header: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") tournamentSlug : String,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<MultipartBody.Part?>
    ): Response<BaseRemoteResponse<TournamentJoinSubmitRemoteResponse>>
}
