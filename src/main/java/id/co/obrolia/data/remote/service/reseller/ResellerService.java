/*
 * Declares the Retrofit endpoints for a reseller's customers, favourites, customer info, purchase
 * histories and sales-program reports. Every method sends the given Authorization string as a
 * header, and a null value omits that header. Reads take their filters through query maps. Writes
 * use form fields or a body object serialized by the converter. Each call returns a Flowable of
 * the raw Response, so HTTP error statuses arrive as values and only transport or parsing failures
 * signal errors.
 */
package id.co.obrolia.data.remote.service.reseller;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerCreateResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteRequest;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerInfoAddResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;
import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerSalesProgramResponse;
import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerTotalIncentiveResponse;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionDetailResponse;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ResellerService {

  /**
   * Query map entries become query parameters through toString. A null key or value makes Retrofit
   * throw when the request is built, so callers must drop absent filters rather than pass null.
   */
  @GET("customers/favorite")
  Flowable<Response<BaseResponse<List<ResellerCustomerResponse>>>> getFavouriteCustomer(
      @Header("Authorization") String authorization,
      @QueryMap Map<String, Object> parameters
  );

  @GET("customers")
  Flowable<Response<BaseResponse<List<ResellerCustomerResponse>>>> getCustomers(
      @Header("Authorization") String authorization,
      @QueryMap Map<String, Object> parameters
  );

  /**
   * Form-encoded POST: each map entry is URL-encoded and sent as a field in the request body.
   */
  @FormUrlEncoded
  @POST("customers")
  Flowable<Response<BaseResponse<ResellerCustomerCreateResponse>>> createCustomer(
      @Header("Authorization") String authorization,
      @FieldMap Map<String, String> parameters
  );

  /**
   * The customer id is URL-encoded into the path; a null id throws when the request is built.
   */
  @GET("customers/{customerId}")
  Flowable<Response<BaseResponse<ResellerCustomerResponse>>> getCustomerById(
      @Header("Authorization") String authorization,
      @Path("customerId") String customerId
  );

  /**
   * Same path as getCustomerById, but the fixed include query asks for the customer's info in the
   * same response.
   */
  @GET("customers/{customerId}?include=customerInfo")
  Flowable<Response<BaseResponse<ResellerCustomerResponse>>> getCustomerByIdIncludeInfo(
      @Header("Authorization") String authorization,
      @Path("customerId") String customerId
  );

  @FormUrlEncoded
  @POST("customer_info")
  Flowable<Response<BaseResponse<ResellerCustomerInfoAddResponse>>> addCustomerInfo(
      @Header("Authorization") String authorization,
      @FieldMap Map<String, String> parameters
  );

  /**
   * Unlike the form-encoded writes, the favourite change travels as a body object serialized by
   * the configured converter, with the customer id in the path.
   */
  @PUT("customers/{customerId}/favorite")
  Flowable<Response<BaseResponse<ResellerCustomerFavouriteResponse>>> updateFavouriteCustomer(
      @Header("Authorization") String authorization,
      @Path("customerId") String customerId,
      @Body ResellerCustomerFavouriteRequest body
  );

  /**
   * The payload is declared as String, so parsing its contents is left to the caller.
   */
  @GET("purchase-histories")
  Flowable<Response<BaseResponse<String>>> getPurchaseHistories(
      @Header("Authorization") String authorization,
      @QueryMap Map<String, Object> parameters
  );

  @HTTP(path = "purchase-histories/{transactionId}", method = "PUT", hasBody = true)
  @FormUrlEncoded
  Flowable<Response<BaseResponse<Object>>> updateTransactionHistory(
      @Header("Authorization") String authorization,
      @Path("transactionId") String transactionId,
      @FieldMap Map<String, Object> parameters
  );

  /**
   * my-history is declared three times, here and in the two detail methods below. Each binds the
   * same endpoint to a different payload type, so the method a caller picks decides how the data
   * field is deserialized. This one takes no query map.
   */
  @GET("reseller-programs/my-history")
  Flowable<Response<BaseResponse<String>>> getResellerTransactionHistories(
      @Header("Authorization") String authorization
  );

  @GET("reseller-programs/my-programs")
  Flowable<Response<BaseResponse<List<ResellerSalesProgramResponse>>>> getSalesPrograms(
      @Header("Authorization") String authorization
  );

  @GET("reseller-programs/my-summary")
  Flowable<Response<BaseResponse<List<ResellerSummaryTransactionResponse>>>> getSummaryTransaction(
      @Header("Authorization") String authorization,
      @QueryMap Map<String, Object> parameters
  );

  @GET("reseller-programs/my-total-incentive")
  Flowable<Response<BaseResponse<ResellerTotalIncentiveResponse>>> getTotalIncentive(
      @Header("Authorization") String authorization
  );

  /**
   * Same endpoint, with the query map passed as given and the list parsed into summary-detail
   * objects.
   */
  @GET("reseller-programs/my-history")
  Flowable<Response<BaseResponse<List<ResellerSummaryTransactionDetailResponse>>>> getSummaryTransactionDetail(
      @Header("Authorization") String authorization,
      @QueryMap Map<String, Object> parameters
  );

  /**
   * Same endpoint again, with the list parsed as customer transactions instead.
   */
  @GET("reseller-programs/my-history")
  Flowable<Response<BaseResponse<List<ResellerCustomerTransactionResponse>>>> getCustomerTransactionDetail(
      @Header("Authorization") String authorization,
      @QueryMap Map<String, Object> parameters
  );
}
