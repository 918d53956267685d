package app.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.product.data.TransactionRepository;
import app.result.Result;
import app.transaction4.TransactionApi;
import di.RemoteServiceModule;
import id.co.obrolia.data.service.remote.transaction.TransactionRemoteService;
import id.co.obrolia.data.service.remote.transaction.TransactionV2RemoteService;
import id.co.obrolia.data.service.remote.transaction.TransactionV3RemoteService;
import id.co.obrolia.data.service.remote.transaction.history.TransactionHistoryRemoteService;
import id.co.obrolia.data.service.remote.transaction.inquiry.TransactionInquiryRemoteService;
import id.co.obrolia.data.service.remote.transaction.settlment.TransactionSettlementRemoteService;
import id.co.obrolia.domain.model.entity.product.ProductType;
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData;
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV3TelcoData;
import id.co.obrolia.domain.model.request.transaction.inquiry.TransactionInquirySubmittingRequest;
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType;
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData;
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFetchingRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import receipt.ReceiptService;
import remote.json.GsonResponseParser;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The purchase inquiry every top-up screen submits (TransactionInquirySubmitterImpl -> repository), as the
 * DI modules wire it over Retrofit: the request version and product type pick the endpoint and its body
 * form, the reply is mapped, and a refused inquiry gives the server's message; the history list pages.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionRepositoryImplTest {
    private final MockWebServer server = new MockWebServer();
    private TransactionRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/api/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        TransactionApi api = new RemoteServiceModule().provideTransactionRepository(
                retrofit.create(TransactionRemoteService.class), retrofit.create(TransactionV2RemoteService.class),
                retrofit.create(TransactionV3RemoteService.class), retrofit.create(TransactionHistoryRemoteService.class),
                retrofit.create(TransactionInquiryRemoteService.class), retrofit.create(TransactionSettlementRemoteService.class),
                new ReceiptService(RuntimeEnvironment.getApplication()));
        repository = new app.di.RepositoryModule2().provideTransactionRepository(api, new GsonResponseParser());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static TransactionInquirySubmittingRequest inquiry(int version, ProductType type) {
        return new TransactionInquirySubmittingRequest("session-token", version, "11", "22", "33", null, false,
                "123456", "7", null, null, null, null, false, null, null, null, null, null, type, null, null, null);
    }

    private static <T> T first(Flow<T> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    @Test
    public void gameTopUpInquiryIsPostedAsJsonAndItsReplyMapped() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{"
                + "\"product\":{\"id\":5,\"name\":\"Mobile Legends\",\"image\":\"ml.png\"},\"item\":{\"name\":\"86 Diamonds\"},"
                + "\"gameIdentity\":{\"gameId\":\"123456\",\"zoneId\":\"7\"},\"price\":20000,\"paymentName\":\"OVO\","
                + "\"transactionCode\":\"TRX-1\"}}"));
        server.enqueue(new MockResponse().setResponseCode(422)
                .setBody("{\"status\":{\"code\":1,\"message\":\"Item sold out\"}}"));

        Result<TransactionInquiryData> result = first(repository.submitTransactionInquiry(inquiry(3, ProductType.NON_TELCO)));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/inquiry/v1/store", request.getPath());
        assertEquals("Bearer session-token", request.getHeader("Authorization"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals(11, body.getLong("itemId"));
        assertEquals(33, body.getLong("productId"));
        assertEquals("123456", body.getString("gameId"));
        assertEquals("7", body.getString("zoneId"));
        TransactionInquiryData data = ((Result.Success<TransactionInquiryData>) result).getData();
        assertEquals("86 Diamonds", data.getProductItemName());
        assertEquals("TRX-1", data.getTransactionCode());
        assertEquals("123456", data.getGameUserId());

        Result<TransactionInquiryData> refused = first(repository.submitTransactionInquiry(inquiry(4, ProductType.NON_TELCO)));
        assertEquals("/api/inquiry/v1/store", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("Item sold out", ((Result.Error) refused).getMessage());
    }

    @Test
    public void gatewayErrorWithoutAStatusMessageGivesTheHttpReason() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(502));
        server.enqueue(new MockResponse().setResponseCode(504).setBody("<html><body>Gateway Timeout</body></html>"));

        Result<TransactionInquiryData> emptyBody = first(repository.submitTransactionInquiry(inquiry(3, ProductType.NON_TELCO)));
        Result<TransactionInquiryData> errorPage = first(repository.submitTransactionInquiry(inquiry(3, ProductType.NON_TELCO)));

        assertEquals("Server Error", ((Result.Error) emptyBody).getMessage());
        assertEquals("Server Error", ((Result.Error) errorPage).getMessage());
    }

    @Test
    public void telcoInquiryOfVersionTwoIsAFormToTheV3TopUpEndpoint() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{"
                + "\"isHaveReward\":1,\"rewardName\":\"Bonus 1GB\",\"item\":{\"name\":\"10GB\"},\"product\":{\"name\":\"Telkomsel\"},"
                + "\"inquiryId\":\"INQ-9\",\"totalPrice\":50000,\"paymentId\":\"pulsa\",\"transactionId\":\"T-9\","
                + "\"transactionCode\":\"TRX-9\"}}"));

        Result<TransactionInquiryData> result = first(repository.submitTransactionInquiry(inquiry(2, ProductType.TELCO)));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v3/top-up/inquiry/store", request.getPath());
        String form = request.getBody().readUtf8();
        assertTrue(form, form.contains("itemId=11") && form.contains("gameId=123456"));
        TransactionInquiryV3TelcoData data = (TransactionInquiryV3TelcoData) ((Result.Success<TransactionInquiryData>) result).getData();
        assertEquals("INQ-9", data.getInquiryId());
        assertEquals("T-9", data.getTransactionId());
        assertEquals("TRX-9", data.getTransactionCode());
    }

    @Test
    public void historyPageIsAskedWithItsFiltersAndComesBackWithItsPaging() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":[{"
                + "\"transactionCode\":\"TRX-7\",\"product\":{\"name\":\"Free Fire\"},\"item\":{\"name\":\"100 Diamonds\"},"
                + "\"status\":\"success\",\"totalPrice\":15000,\"datePurchaseString\":\"1 Dec 2026\",\"isTelco\":0}],"
                + "\"meta\":{\"pagination\":{\"total\":25,\"count\":10,\"per_page\":10,\"current_page\":2,\"total_pages\":3}}}"));
        TransactionHistoryCollectionFetchingRequest request = new TransactionHistoryCollectionFetchingRequest(
                "session-token", 10L, 2L, null, null, null, "2026-12-01", null, "PAID", null);
        request.setLanguage("id");

        Result<List<TransactionHistoryData>> result = first(repository.fetchTransactionHistory(request));

        RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/history/v1/transaction-history", sent.getPath());
        assertEquals("id", sent.getHeader("Accept-Language"));
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals(10, body.getInt("limit"));
        assertEquals(2, body.getInt("page"));
        assertEquals("PAID", body.getString("status"));
        assertEquals("2026-12-01 00:00:00", body.getString("startDate"));
        Result.Success<List<TransactionHistoryData>> page = (Result.Success<List<TransactionHistoryData>>) result;
        assertEquals("Free Fire : 100 Diamonds", page.getData().get(0).getTitle());
        assertEquals(TransactionStatusType.PAID, page.getData().get(0).getStatus());
        assertEquals(2, page.getPagination().getCurrent());
        assertEquals(3, page.getPagination().getTotal());
    }
}
