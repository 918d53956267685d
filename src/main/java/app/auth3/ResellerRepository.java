/*
 * Turns reseller requests into calls on ResellerService and returns the resulting Flowable
 * streams. Most methods first flatten their arguments into a parameter map, adding optional
 * entries only when they are non-empty, then prefix the token with a Bearer scheme before calling
 * the service. Every returned stream is set up the same way: it subscribes on the IO scheduler,
 * fails with a timeout error if nothing arrives within 30 seconds, and delivers results and errors
 * on the Android main thread. Nothing runs until the caller subscribes, and the single service
 * reference is the only state.
 */
package app.auth3;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerCreateRequest;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerCreateResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteRequest;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerInfoAddRequest;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerInfoAddResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;
import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerSalesProgramResponse;
import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerTotalIncentiveResponse;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionDetailResponse;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionResponse;
import id.co.obrolia.data.remote.service.reseller.ResellerService;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

@Singleton
public class ResellerRepository {
    private ResellerService resellerService;

    @Inject
    public ResellerRepository(ResellerService service) {
        this.resellerService = service;
    }

    /**
     * customerId and the product id are always sent, the latter under both productId and
     * customerInfo[productId]. The other customerInfo fields are added only when
     * StringUtils.isNotEmpty holds, so null and "" are both omitted. For example, gameId "123"
     * with an empty zoneId sends customerInfo[gameId]=123 and no zoneId key.
     */
    public Flowable<Response<BaseResponse<ResellerCustomerInfoAddResponse>>> addCustomerInfo(String token, ResellerCustomerInfoAddRequest param) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", param.getCustomerId());
        params.put("customerInfo[productId]", param.getProductId());
        params.put("productId", param.getProductId());

        if (StringUtils.isNotEmpty(param.getGameId())) params.put("customerInfo[gameId]", param.getGameId());
        if (StringUtils.isNotEmpty(param.getZoneId())) params.put("customerInfo[zoneId]", param.getZoneId());
        if (StringUtils.isNotEmpty(param.getEmail())) params.put("customerInfo[email]", param.getEmail());
        if (StringUtils.isNotEmpty(param.getPhoneNumber())) params.put("customerInfo[phone]", param.getPhoneNumber());
        if (StringUtils.isNotEmpty(param.getUserId())) params.put("customerInfo[userId]", param.getUserId());
        if (StringUtils.isNotEmpty(param.getProductImage())) params.put("customerInfo[productImage]", param.getProductImage());
        if (StringUtils.isNotEmpty(param.getProductName())) params.put("customerInfo[productName]", param.getProductName());
        if (StringUtils.isNotEmpty(param.getServerId())) params.put("customerInfo[serverId]", param.getServerId());

        // The order of these operators matters. subscribeOn moves the call onto the IO pool, and
        // timeout starts its 30-second window at subscription. Because observeOn comes last, both
        // the response and any TimeoutException reach subscribers on the main thread.
        return resellerService.addCustomerInfo("Bearer " + token, params)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * isFavourite and productId are always sent, even if null, while name, location,
     * lastPurchaseId and the customerInfo fields are skipped when null or empty. lastPurchase is
     * checked only for null, so an empty string is still sent. customerInfo[productId] repeats
     * productId, but only when it is non-empty.
     */
    public Flowable<Response<BaseResponse<ResellerCustomerCreateResponse>>> createCustomer(String token, ResellerCustomerCreateRequest param) {
        Map<String, String> params = new HashMap<>();
        params.put("isFavourite", param.getFavouriteFlag());
        params.put("productId", param.getProductId());

        if (StringUtils.isNotEmpty(param.getName())) params.put("name", param.getName());
        if (StringUtils.isNotEmpty(param.getLocation())) params.put("location", param.getLocation());
        if (null != param.getLastPurchase()) params.put("lastPurchase", param.getLastPurchase());
        if (StringUtils.isNotEmpty(param.getLastPurchaseId())) params.put("lastPurchaseId", param.getLastPurchaseId());

        if (StringUtils.isNotEmpty(param.getEmail())) params.put("customerInfo[email]", param.getEmail());
        if (StringUtils.isNotEmpty(param.getPhoneNumber())) params.put("customerInfo[phone]", param.getPhoneNumber());
        if (StringUtils.isNotEmpty(param.getGameId())) params.put("customerInfo[gameId]", param.getGameId());
        if (StringUtils.isNotEmpty(param.getZoneId())) params.put("customerInfo[zoneId]", param.getZoneId());
        if (StringUtils.isNotEmpty(param.getProductId())) params.put("customerInfo[productId]", param.getProductId());
        if (StringUtils.isNotEmpty(param.getUserId())) params.put("customerInfo[userId]", param.getUserId());
        if (StringUtils.isNotEmpty(param.getProductImage())) params.put("customerInfo[productImage]", param.getProductImage());
        if (StringUtils.isNotEmpty(param.getProductName())) params.put("customerInfo[productName]", param.getProductName());
        if (StringUtils.isNotEmpty(param.getServerId())) params.put("customerInfo[serverId]", param.getServerId());

        return resellerService.createCustomer("Bearer " + token, params)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes customerId straight to the service without a parameter map or emptiness check. The
     * only change is the Bearer prefix on the token.
     */
    public Flowable<Response<BaseResponse<ResellerCustomerResponse>>> getCustomerById(
            String token, String customerId) {
        return resellerService.getCustomerByIdIncludeInfo("Bearer " + token, customerId)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * customerId is always included, while sortBy and sort are added only when non-empty. sort is
     * lowercased with the device's default locale, so "DESC" becomes "desc".
     */
    public Flowable<Response<BaseResponse<List<ResellerCustomerTransactionResponse>>>> getCustomerTransactions(
            String token, String customerId, String sortBy, String sort) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        if (StringUtils.isNotEmpty(sortBy)) params.put("sortBy", sortBy);
        if (StringUtils.isNotEmpty(sort)) params.put("sort", sort.toLowerCase(Locale.getDefault()));

        return resellerService.getCustomerTransactionDetail("Bearer " + token, params)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * limit and page go in as boxed integers without range checks, and the boolean is encoded as 1
     * or 0 under the key isFavorite. For example, true with limit 10 and page 2 sends limit=10,
     * page=2, isFavorite=1.
     */
    public Flowable<Response<BaseResponse<List<ResellerCustomerResponse>>>> getFavouriteCustomers(
            String token, boolean isFavourite, int limit, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("page", page);
        params.put("isFavorite", isFavourite ? 1 : 0);

        return resellerService.getFavouriteCustomer("Bearer " + token, params)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the token to the service unchanged, with no Bearer prefix added, unlike most methods
     * here.
     */
    public Flowable<Response<BaseResponse<List<ResellerSalesProgramResponse>>>> getSalesPrograms(String token) {
        return resellerService.getSalesPrograms(token)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both month bounds are sent as given, even when null or empty. Only sortBy and sort are
     * optional, and sort is lowercased as in getCustomerTransactions.
     */
    public Flowable<Response<BaseResponse<List<ResellerSummaryTransactionResponse>>>> getSummaryTransactions(
            String token, String startMonth, String endMonth, String sortBy, String sort) {
        Map<String, Object> params = new HashMap<>();
        params.put("startMonth", startMonth);
        params.put("endMonth", endMonth);
        if (StringUtils.isNotEmpty(sortBy)) params.put("sortBy", sortBy);
        if (StringUtils.isNotEmpty(sort)) params.put("sort", sort.toLowerCase(Locale.getDefault()));

        return resellerService.getSummaryTransaction("Bearer " + token, params)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows the same parameter rules as getSummaryTransactions, but with a single month key
     * instead of a start and end range.
     */
    public Flowable<Response<BaseResponse<List<ResellerSummaryTransactionDetailResponse>>>> getSummaryTransactionDetail(
            String token, String month, String sortBy, String sort) {
        Map<String, Object> params = new HashMap<>();
        params.put("month", month);
        if (StringUtils.isNotEmpty(sortBy)) params.put("sortBy", sortBy);
        if (StringUtils.isNotEmpty(sort)) params.put("sort", sort.toLowerCase(Locale.getDefault()));

        return resellerService.getSummaryTransactionDetail("Bearer " + token, params)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like getSalesPrograms, forwards the token as received without the Bearer prefix.
     */
    public Flowable<Response<BaseResponse<ResellerTotalIncentiveResponse>>> getTotalIncentive(String token) {
        return resellerService.getTotalIncentive(token)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The search text goes under the name key without an emptiness check, so an empty search still
     * sends name alongside limit and page.
     */
    public Flowable<Response<BaseResponse<List<ResellerCustomerResponse>>>> searchCustomers(String token, String search, int limit, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("page", page);
        params.put("name", search);

        return resellerService.getCustomers("Bearer " + token, params)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps the flag in a ResellerCustomerFavouriteRequest body instead of a parameter map, and
     * passes id to the service as a separate argument.
     */
    public Flowable<Response<BaseResponse<ResellerCustomerFavouriteResponse>>> updateFavouriteCustomer(String token, String id, boolean favourite) {
        ResellerCustomerFavouriteRequest request = new ResellerCustomerFavouriteRequest();
        request.setFavourite(favourite);

        return resellerService.updateFavouriteCustomer("Bearer " + token, id, request)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards the token without the Bearer prefix. The map holds only customerId, which is sent
     * even when null.
     */
    public Flowable<Response<BaseResponse<Object>>> updateTransactionHistory(String token, String transactionId, String customerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);

        return resellerService.updateTransactionHistory(token, transactionId, params)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
