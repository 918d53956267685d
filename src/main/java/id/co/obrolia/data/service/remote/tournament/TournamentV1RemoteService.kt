/*
 * Declares version 1 tournament calls: POST checks and purchase steps keyed by a tournament slug,
 * plus GET lookups for brackets, countries, districts and regions. The POSTs share one shape,
 * headers, the slug as a path segment and a map body, and differ only in path and response type.
 * Every method suspends and returns the raw Retrofit Response, so HTTP errors surface through
 * isSuccessful and errorBody rather than exceptions, while network failures throw; fetchBracket
 * alone sends no per-call headers.
 */
package id.co.obrolia.data.service.remote.tournament

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.country.CountryCollectionRemoteResponse
import id.co.obrolia.data.model.remote.region.RegionCollectionRemoteResponse
import id.co.obrolia.data.model.tournament.bracket.TournamentBracketRemoteResponse
import id.co.obrolia.data.model.tournament.district.TournamentDistrictCollectionRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_check_member_email.TournamentJoinMemberEmailCheckRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_check_valid_user.TournamentPaymentValidUserFetchRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_send_email.TournamentPaymentEmailSendRemoteResponse
import id.co.obrolia.data.model.tournament.team.name.TournamentTeamNameCheckRemoteResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Paths carry no leading slash, so each is appended to the base URL's path, which Retrofit
 * requires to end in a slash; a leading slash would drop that path.
 */
interface TournamentV1RemoteService {

    /**
     * The slug is URL-encoded into its segment, so a slug such as "a/b" becomes a%2Fb and stays
     * one segment instead of adding a path level.
     */
    @POST("v1/tournaments/{slug}/entrylist/check")
    suspend fun checkTeamName(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug : String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TournamentTeamNameCheckRemoteResponse>>

    @POST("v1/tournaments/{slug}/check-member-email")
    suspend fun checkMemberEmail(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug : String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TournamentJoinMemberEmailCheckRemoteResponse>>

    /**
     * The parameter is named tournamentSlug but binds to the {slug} placeholder through the
     * annotation, so renaming it is harmless while changing the annotation value breaks the call.
     */
    @POST("v1/tournaments/{slug}/send-email-payment-link")
    suspend fun sendEmailPayment(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") tournamentSlug : String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TournamentPaymentEmailSendRemoteResponse>>

    /**
     * Same request shape and response type as submitInvoice in TournamentV2RemoteService; only the
     * path prefix differs.
     */
    @POST("v1/tournaments/{slug}/buy-item")
    suspend fun submitInvoice(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug : String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TournamentInvoiceRemoteResponse>>

    @POST("v1/tournaments/{slug}/check-valid-user")
    suspend fun checkValidUser(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") tournamentSlug : String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TournamentPaymentValidUserFetchRemoteResponse>>

    /**
     * @Request
     * No Parameter
     * */
    @GET("v1/tournaments/{slug}/brackets")
    suspend fun fetchBracket(
        @Path("slug") slug : String
    ): Response<BaseRemoteResponse<TournamentBracketRemoteResponse>>

    /**
     * @Request
     * No Parameter
     * */
    @GET("v1/countries")
    suspend fun fetchCountryCollection(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
    ): Response<BaseRemoteResponse<CountryCollectionRemoteResponse>>

    @GET("v1/regions/district/search")
    suspend fun fetchDistrictCollection(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TournamentDistrictCollectionRemoteResponse>>

    /**
     * The {id} placeholder is filled from regionId and the query map is appended after it, e.g.
     * regionId "5" with q to "x" gives v1/countries/5?q=x.
     */
    @GET("v1/countries/{id}")
    suspend fun fetchRegionCollection(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
        @Path("id") regionId : String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<RegionCollectionRemoteResponse>>
}
