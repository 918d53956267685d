/*
 * Declares the Retrofit endpoints for esports data: games, tournament lists and detail, tournament
 * creation, leaderboards, regions, platforms, counts, tickets and invoices. Each method returns a
 * Flowable emitting one Response around a BaseResponse, so non-success HTTP statuses come through
 * as values to inspect while transport failures come through as errors. Paths are relative and
 * resolve against the Retrofit base URL. Several paths are declared more than once so the same
 * JSON can be read into different response types. Step one of creation takes no slug, while the
 * later creation calls and publish address the tournament by slug.
 */
package id.co.obrolia.data.remote.service.esport;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.CheckTeamNameResponse;
import id.co.obrolia.data.remote.response.esport.CreateTournamentBasicRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentMechanismRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentResponse;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceRequest;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentRulesResponse;
import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse;
import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailMyTeamResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailParticipantResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailWatchResponse;
import id.co.obrolia.data.remote.response.esport.TournamentResponse;
import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointCollectionResponse;
import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointResponse;
import id.co.obrolia.data.remote.response.rank_leaderboard.MyRankLeaderboardResponse;
import id.co.obrolia.data.remote.response.rank_leaderboard.RankLeaderboardResponse;
import id.co.obrolia.data.remote.response.rank_leaderboard.RegionLeaderboardFilterResponse;
import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse;
import id.co.obrolia.data.remote.response.redeem.RedeemInvoice;
import id.co.obrolia.data.remote.response.redeem.RedeemTicketCodeResponse;
import id.co.obrolia.data.remote.response.tournament_v3.TournamentCountResponse;
import id.co.obrolia.data.remote.response.tournament_v3.platform.TournamentPlatformCollectionResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface EsportService {

    /**
     * Header and query map entries are each sent in string form, and Retrofit rejects a null key
     * or value in either map, so callers must leave out absent filters instead of putting nulls.
     */
    @GET("v1/games")
    Flowable<Response<BaseResponse<EsportGamesResponse>>> getGames(
            @QueryMap Map<String, Object> query,
            @HeaderMap Map<String, Object> headerMap);

    /**
     * Same path as getGames but with no query or headers, so the list comes back with whatever
     * defaults the server applies.
     */
    @GET("v1/games")
    Flowable<Response<BaseResponse<EsportGamesResponse>>> getFeaturedGames();

    /**
     * Overload of getGames without a header map, so only the query map shapes the request.
     */
    @GET("v1/games")
    Flowable<Response<BaseResponse<EsportGamesResponse>>> getGames(
            @QueryMap Map<String, Object> map);

    /**
     * The query is fixed in the path (highlight=1, first page, four items, game and region
     * included), and the method takes no arguments, so callers cannot change paging or includes.
     */
    @GET("v1/tournaments?highlight=1&page=1&limit=4&include[]=game&include[]=region")
    Flowable<Response<BaseResponse<TournamentResponse>>> getTournamentHighlight();

    /**
     * General tournament listing where filters and paging come entirely from the query map.
     */
    @GET("v1/tournaments")
    Flowable<Response<BaseResponse<TournamentResponse>>> getTournaments(
            @QueryMap Map<String, Object> map,
            @HeaderMap Map<String, Object> headers);

    /**
     * Retrofit percent-encodes the slug into the {slug} segment, so a value containing a slash
     * stays one segment instead of adding a path level.
     */
    @GET("v1/tournaments/{slug}/brackets")
    Flowable<Response<BaseResponse<TournamentBracketResponse>>> getTournamentBracket(
            @HeaderMap Map<String, Object> headerMap,
            @Path("slug") String slug);

    /**
     * Shares its URL with getTournamentRules, and the two differ only in the type the JSON body is
     * parsed into.
     */
    @GET("v1/tournaments/{slug}")
    Flowable<Response<BaseResponse<EsportTournamentResponse>>> getTournamentDetail(
            @HeaderMap Map<String, Object> headerMap,
            @Path("slug") String slug);

    /**
     * Participant list for one tournament, with paging or filters passed in the query map.
     */
    @GET("v1/tournaments/{slug}/participants")
    Flowable<Response<BaseResponse<TournamentDetailParticipantResponse>>> getTournamentDetailParticipants(
            @HeaderMap Map<String, Object> headerMap,
            @Path("slug") String slug,
            @QueryMap Map<String, Object> queryMap);

    @GET("v1/tournaments/{slug}")
    Flowable<Response<BaseResponse<EsportTournamentRulesResponse>>> getTournamentRules(
            @HeaderMap Map<String, Object> headerMap,
            @Path("slug") String slug);

    /**
     * The path takes a game's slug, not a tournament slug, under the fixed bygame/slug prefix.
     */
    @GET("v1/tournaments/bygame/slug/{gameSlug}")
    Flowable<Response<BaseResponse<TournamentResponse>>> getTournamentCollectionByGame(
            @HeaderMap Map<String, Object> headerMap,
            @Path("gameSlug") String gameSlug,
            @QueryMap Map<String, Object> queryMap);

    /**
     * Watch detail comes from a separate v1/watch path, not from under v1/tournaments.
     */
    @GET("v1/watch/{slug}")
    Flowable<Response<BaseResponse<TournamentDetailWatchResponse>>> getTournamentDetailWatch(
            @HeaderMap Map<String, Object> headerMap,
            @Path("slug") String slug);

    @GET("v1/my-team/{slug}")
    Flowable<Response<BaseResponse<TournamentDetailMyTeamResponse>>> getTournamentDetailMyTeam(
            @HeaderMap Map<String, Object> headerMap,
            @Path("slug") String slug);

    /**
     * Overloaded with the v1 call below, and Java picks this one when a single image part is
     * passed. Each map entry becomes a named form-data part, and the image part must already carry
     * its own name and content type.
     */
    @Multipart
    @POST("v2/tournaments")
    Flowable<Response<BaseResponse<CreateTournamentResponse>>> createTournamentStepOne(
            @Header("Authorization") String token,
            @PartMap Map<String, RequestBody> body,
            @Part MultipartBody.Part image);

    /**
     * Three-image variant on the v1 path, with parts added in argument order: thumbnail,
     * single-or-loser banner, then winner banner.
     */
    @Multipart
    @POST("v1/tournaments")
    Flowable<Response<BaseResponse<CreateTournamentResponse>>> createTournamentStepOne(
            @Header("Authorization") String token,
            @PartMap Map<String, RequestBody> body,
            @Part MultipartBody.Part thumbnail,
            @Part MultipartBody.Part bannerSingleOrLoser,
            @Part MultipartBody.Part bannerWinner);

    @FormUrlEncoded
    @HTTP(method = "PUT", path = "v1/tournaments/{slug}/step-two", hasBody = true)
    Flowable<Response<BaseResponse<CreateTournamentResponse>>> createTournamentStepTwo(
            @Header("Authorization") String token,
            @Path("slug") String slug,
            @FieldMap Map<String, Object> body);

    /**
     * Counterpart of step two with the same fields and response type, but sent as POST on the v2
     * path.
     */
    @FormUrlEncoded
    @POST("v2/tournaments/{slug}/step-two")
    Flowable<Response<BaseResponse<CreateTournamentResponse>>> createSimplifyTournamentStepTwo(
            @Header("Authorization") String token,
            @Path("slug") String slug,
            @FieldMap Map<String, Object> body);

    /**
     * Only the token and slug are sent, so publishing takes no other input here.
     */
    @PUT("v1/tournaments/{slug}/publish")
    Flowable<Response<BaseResponse<CreateTournamentResponse>>> publishTournament(
            @Header("Authorization") String token,
            @Path("slug") String slug);

    /**
     * canRegistration=1 is fixed in the path and the map's entries are appended after it, so
     * putting the same key in the map adds a second value rather than replacing it.
     */
    @GET("v1/tournaments?canRegistration=1")
    Flowable<Response<BaseResponse<TournamentResponse>>> getOpenTournaments(
            @QueryMap Map<String, Object> map);

    /**
     * Uses the v2 path, while getMyTournament below stays on v1.
     */
    @GET("v2/my-joined-tournament")
    Flowable<Response<BaseResponse<MyJoinedTournamentResponse>>> getMyJoinedTournament(
            @HeaderMap Map<String, Object> headerMap,
            @QueryMap Map<String, Object> queryMap);

    @GET("v1/my-tournament")
    Flowable<Response<BaseResponse<MyTournamentResponse>>> getMyTournament(
            @HeaderMap Map<String, Object> headerMap,
            @QueryMap Map<String, Object> queryMap);

    /**
     * Same myrank URL as getLeaderboardUserPoint, with each method reading the body into a
     * different model.
     */
    @GET("v1/leaderboard/myrank")
    Flowable<Response<BaseResponse<MyRankLeaderboardResponse>>> getMyRankLeaderboard(
            @HeaderMap Map<String, Object> headerMap);

    /**
     * The result is parsed into the nested RankLeaderboard type, not the outer
     * RankLeaderboardResponse that getAllRankLeaderboard uses.
     */
    @GET("v1/leaderboard/mysticky")
    Flowable<Response<BaseResponse<RankLeaderboardResponse.RankLeaderboard>>> getMyStickyLeaderboard(
            @QueryMap Map<String, Object> query,
            @HeaderMap Map<String, Object> headers);

    /**
     * Same URL as getLeaderboardPointCollection, with a different result model.
     */
    @GET("v1/leaderboard")
    Flowable<Response<BaseResponse<RankLeaderboardResponse>>> getAllRankLeaderboard(
            @QueryMap Map<String, Object> query,
            @HeaderMap Map<String, Object> headerMap);

    @GET("v1/leaderboard/games")
    Flowable<Response<BaseResponse<EsportGamesResponse>>> getLeaderboardGameList(
            @QueryMap Map<String, Object> map,
            @HeaderMap Map<String, Object> header);

    /**
     * Sends no headers, and searchLeaderboardRegions hits the same URL with the same signature,
     * differing only by name.
     */
    @GET("v1/leaderboard/regions")
    Flowable<Response<BaseResponse<RegionLeaderboardFilterResponse>>> getLeaderboardTopRegions(
            @QueryMap Map<String, Object> map);

    @GET("v1/leaderboard/myrank")
    Flowable<Response<BaseResponse<LeaderboardPointResponse>>> getLeaderboardUserPoint(@HeaderMap Map<String, Object> headerMap);

    @GET("v1/leaderboard")
    Flowable<Response<BaseResponse<LeaderboardPointCollectionResponse>>> getLeaderboardPointCollection(
            @QueryMap Map<String, Object> map,
            @HeaderMap Map<String, Object> headerMap);

    /**
     * userId fills the path segment, and the query map carries any parameters for the history
     * request.
     */
    @GET("v1/leaderboard/{userId}/detail")
    Flowable<Response<BaseResponse<UserLeaderboardHistoryPointDetailResponse>>> getUserHistoryPoint(
            @Path("userId") String userId,
            @QueryMap Map<String, Object> map,
            @HeaderMap Map<String, Object> headerMap);

    @GET("v1/leaderboard/regions")
    Flowable<Response<BaseResponse<RegionLeaderboardFilterResponse>>> searchLeaderboardRegions(
            @QueryMap Map<String, Object> map);

    /**
     * Region
     */

    @GET("v1/regions")
    Flowable<Response<BaseResponse<EsportRegionResponse>>> getRegions(
            @QueryMap Map<String, Object> map);

    /**
     * Despite the parameter name, the map is sent as URL query parameters, because this GET
     * declares no body.
     */
    @GET("v1/regions/district/search")
    Flowable<Response<BaseResponse<EsportRegionResponse>>> getRegionsDistrict(
            @QueryMap Map<String, Object> bodyMap);

    @GET("v1/regions")
    Flowable<Response<BaseResponse<EsportRegionResponse>>> getRegionCollection(
            @HeaderMap Map<String, Object> headerMap,
            @QueryMap Map<String, Object> queryMap);

    /**
     * Region list from the matchmaking endpoint, parsed with the same model as the other region
     * calls.
     */
    @GET("v1/list-region-matchmaking")
    Flowable<Response<BaseResponse<EsportRegionResponse>>> getRegionFindTeammateCollection(
            @HeaderMap Map<String, Object> headerMap,
            @QueryMap Map<String, Object> queryMap);

    /**
     * Platform list that takes headers only, with no query parameters.
     */
    @GET("v1/platforms")
    Flowable<Response<BaseResponse<TournamentPlatformCollectionResponse>>> getTournamentPlatformCollection(
            @HeaderMap Map<String, Object> headerMap);

    /**
     * Both count calls use String-valued maps and parse into TournamentCountResponse, although
     * they hit different endpoints.
     */
    @GET("v1/tournaments/count")
    Flowable<Response<BaseResponse<TournamentCountResponse>>> getTournamentCount(
            @QueryMap Map<String, String> queryMap,
            @HeaderMap Map<String, String> headerMap);

    @GET("v1/teammember/countActive")
    Flowable<Response<BaseResponse<TournamentCountResponse>>> getTournamentTeamMemberCount(
            @QueryMap Map<String, String> queryMap,
            @HeaderMap Map<String, String> headerMap);


    /**
     * The request object is serialized as the body by the converter configured on Retrofit. The
     * raw BaseResponse type leaves the data field untyped.
     */
    @HTTP(method = "PUT", path = "v1/tournaments/{slug}/mechanism", hasBody = true)
    Flowable<Response<BaseResponse>> saveMechanism(
            @Header("Authorization") String token,
            @Path("slug") String slug,
            @Body CreateTournamentMechanismRequest body);

    /**
     * Saves the basic section on the v2 path, while saveMechanism stays on v1. Both send a typed
     * body with PUT.
     */
    @HTTP(method = "PUT", path = "v2/tournaments/{slug}/basic", hasBody = true)
    Flowable<Response<BaseResponse>> saveBasic(
            @Header("Authorization") String token,
            @Path("slug") String slug,
            @Body CreateTournamentBasicRequest body);

    /**
     * Event calendar parsed with the same TournamentResponse model as the tournament listings.
     */
    @GET("v1/event/event-calendar")
    Flowable<Response<BaseResponse<TournamentResponse>>> getTournamentCalendar(
            @QueryMap Map<String, Object> queryMap,
            @HeaderMap Map<String, Object> headerMap);

    /**
     * No Authorization header is declared, so the slug and invoice id alone select the invoice.
     */
    @GET("v1/tournaments/{slug}/invoices/{invoiceId}")
    Flowable<Response<BaseResponse<RedeemInvoice>>> getCongratsTicket(
            @Path("slug") String slug,
            @Path("invoiceId") String invoiceId);

    /**
     * Form-encoded body with no header parameter declared, and each map entry becomes one form
     * field.
     */
    @FormUrlEncoded
    @POST("v1/use-redeem-code/code")
    Flowable<Response<BaseResponse<RedeemTicketCodeResponse>>> ticketRedeem(
            @FieldMap Map<String, String> body);

    /**
     * Paid and free ticket requests take the same request body and return the same invoice
     * response, differing only in the buy-item or free-item path segment.
     */
    @POST("v1/tournaments/{slug}/buy-item")
    Flowable<Response<BaseResponse<EsportGenerateInvoiceResponse>>> generateInvoice(
            @Header("Authorization") String token,
            @Path("slug") String slug, @Body EsportGenerateInvoiceRequest body);

    @POST("v1/tournaments/{slug}/free-item")
    Flowable<Response<BaseResponse<EsportGenerateInvoiceResponse>>> getFreeTicket(
            @Header("Authorization") String token,
            @Path("slug") String slug, @Body EsportGenerateInvoiceRequest body);

    /**
     * Team-name check on the v1 entry list, while the username check for the same list is on the
     * v2 path in EsportJoinTournamentService.
     */
    @POST("v1/tournaments/{slug}/entrylist/check")
    Flowable<Response<BaseResponse<CheckTeamNameResponse>>> checkTeamName(
            @HeaderMap Map<String, Object> headerMap,
            @Path("slug") String slug,
            @Body Map<String, String> mapBody);

}
