/*
 * Declares two Retrofit GETs that fetch a transaction's status, one with the id as a query
 * parameter and one with it in the path, both parsed into the same response type.
 */
package id.co.obrolia.data.remote.service.transaction;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.transaction.status.TransactionStatusResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TransactionStatusService {

    /**
     * A null trxId silently drops the query parameter, whereas checkStatus throws on a null path
     * value.
     */
    @GET("v1/top-up/transaction/check-elisa-status")
    Flowable<Response<BaseResponse<TransactionStatusResponse>>> checkElisaConfigStatus(
            @HeaderMap Map<String, Object> headers,
            @Query("transactionId") String trxId
    );

    @GET("v1/top-up/transaction/check-status/{transactionId}")
    Flowable<Response<BaseResponse<TransactionStatusResponse>>> checkStatus(
            @HeaderMap Map<String, Object> headers,
            @Path("transactionId") String trxId
    );

}
