/*
 * Describes the inbox endpoints as a Retrofit interface: reading and searching messages on
 * message/get, sending on message/save, marking as read on message/read, and deleting on
 * message/delete. Each method returns a Flowable wrapping the Retrofit Response around
 * BaseResponse, so callers read both the HTTP status and the parsed body. Most calls take a single
 * Authorization header string. The two delete calls instead take a whole header map, whose values
 * are sent in their string form.
 */
package id.co.obrolia.data.remote.service.inbox;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;
import id.co.obrolia.data.remote.response.inbox.MarkItemsRequest;
import id.co.obrolia.data.remote.response.inbox.MarkRequest;
import id.co.obrolia.data.remote.response.inbox.MultipleMessageRequest;
import id.co.obrolia.data.remote.response.inbox.SingleMessageRequest;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface InboxServices {

    /**
     * get user inbox message
     * @return InboxResponse
     * */
    @GET("message/get")
    Flowable<Response<BaseResponse<InboxResponse>>> getInbox(@Header("Authorization") String token, @QueryMap Map<String, Object> queryMap);

    /**
     * send message to specific user
     * @return InboxResponse
     * */
    @FormUrlEncoded
    @POST("message/save")
    Flowable<Response<BaseResponse<InboxResponse>>> sendMessage(@Header("Authorization") String token, @Field("subject") String subject, @Field("body") String body,
                                                                                        @Field("receiveUsername") String receiveUsername,@Field("_method") String method);

    /**
     * mark message as read
     * @return InboxResponse
     * */
    @POST("message/read")
    Flowable<Response<BaseResponse<InboxResponse>>> markAsRead(@Header("Authorization") String token, @Body MarkRequest request);

    /**
     * mark message as read
     * @return InboxResponse
     * */
    @POST("message/read")
    Flowable<Response<BaseResponse<InboxResponse>>> markItemsAsRead(@Header("Authorization") String token, @Body MarkItemsRequest request);

    /**
     * reject invitation
     * @return InboxResponse
     * */
    @POST("message/read")
    Flowable<Response<BaseResponse<InboxResponse>>> rejectInvitation(@Header("Authorization") String token, @Body MarkRequest request);

    /**
     * search inbox
     * @return InboxResponse
     * */
    @GET("message/get")
    Flowable<Response<BaseResponse<InboxResponse>>> inboxSearch(@Header("Authorization") String token, @Query("search") String search);


    /**
     * delete message
     * */
    @HTTP(method = "DELETE", path = "message/delete",hasBody=true)
    Flowable<Response<BaseResponse<Object>>> deleteMessage(@HeaderMap Map<String, Object> headerMap, @Body SingleMessageRequest request);

    /**
     * delete selected message
     * */
    @HTTP(method = "DELETE", path = "message/delete",hasBody=true)
    Flowable<Response<BaseResponse<Object>>> deleteSelectedMessage(@HeaderMap Map<String, Object> headerMap, @Body MultipleMessageRequest request);



}
