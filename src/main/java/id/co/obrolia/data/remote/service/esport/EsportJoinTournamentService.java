/*
 * Declares two Retrofit calls on one tournament's entry list, each addressed by slug and sending
 * the given token unchanged as the Authorization header. Each emits a Response wrapper, so HTTP
 * error statuses arrive as values to check rather than as stream errors.
 */
package id.co.obrolia.data.remote.service.esport;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.CheckUsernameDGResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface EsportJoinTournamentService {

    /**
     * Multipart registration where each map entry becomes a named form-data part and every
     * prebuilt part in the list is appended after them, in list order.
     */
    @Multipart
    @POST("v1/tournaments/{slug}/entrylist")
    Flowable<Response<BaseResponse>> registerMemberJoinTournament(
            @Path("slug") String slug,
            @Header("Authorization") String token,
            @PartMap Map<String, RequestBody> body,
            @Part List<MultipartBody.Part> part);

    /**
     * The map is serialized as the request body, and this check runs on the v2 path while
     * registration stays on v1.
     */
    @POST("v2/tournaments/{slug}/entrylist/check-username")
    Flowable<Response<BaseResponse<CheckUsernameDGResponse>>> checkUsernameDG(
            @Path("slug") String slug,
            @Header("Authorization") String token,
            @Body Map<String, String> mapBody);

}
