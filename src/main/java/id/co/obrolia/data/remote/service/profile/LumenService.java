/*
 * Retrofit calls for saving a profile as multipart form data and reading it back; each returns a
 * Flowable of the raw Response, so HTTP error statuses arrive as items, not stream errors.
 */
package id.co.obrolia.data.remote.service.profile;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface LumenService {

    /**
     * Each map key names one text part; the two file parts carry their own part names.
     */
    @Multipart
    @POST("api/v1/profile/save")
    Flowable<Response<BaseResponse<ProfileCiamResponse>>> saveProfile(
            @Header("authorization") String auth,
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part imageUrl,
            @Part MultipartBody.Part bannerUrl
    );

    @GET("api/v1/profile/get")
    Flowable<Response<BaseResponse<ProfileCiamResponse>>> getProfile(
            @Header("authorization") String auth
    );
}
