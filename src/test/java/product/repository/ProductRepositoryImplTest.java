package product.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.RepositoryModule2;
import app.product.repository.ProductRepository;
import app.result.Result;
import di.RemoteServiceModule;
import id.co.obrolia.data.service.product.ProductV1RemoteService;
import id.co.obrolia.data.service.product.ProductV2RemoteService;
import id.co.obrolia.data.service.product.ProductV3RemoteService;
import id.co.obrolia.domain.model.entity.product.ProductData;
import id.co.obrolia.domain.model.entity.product.ProductType;
import id.co.obrolia.domain.model.request.product.ProductCollectionFetchingRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.json.GsonResponseParser;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shop's product list (ProductRepositoryImpl over ProductRemoteDataSourceImpl, as the DI modules wire
 * them): a page of one product type is asked in the app language, its products come back with the ribbon
 * text of that language and the list's paging; a refusal gives the server's words.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductRepositoryImplTest {
    private final MockWebServer server = new MockWebServer();
    private ProductRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/api/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        repository = new RepositoryModule2().provideProductRepository(new RemoteServiceModule().provideProductV2Repository(
                retrofit.create(ProductV2RemoteService.class), retrofit.create(ProductV1RemoteService.class),
                retrofit.create(ProductV3RemoteService.class)), new GsonResponseParser());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static <T> T first(Flow<T> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    @Test
    public void aPageOfProductsComesInTheAppLanguageWithItsPaging() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":[{"
                + "\"id\":\"7\",\"slug\":\"mobile-legends\",\"name\":\"Mobile Legends\",\"productType\":\"non-telco\","
                + "\"isRibbon\":1,\"ribbonTextId\":\"Diskon\",\"ribbonTextEn\":\"Discount\",\"criteriaItemCount\":3}]},"
                + "\"meta\":{\"pagination\":{\"total\":45,\"count\":20,\"per_page\":20,\"current_page\":2,\"total_pages\":3}}}"));
        server.enqueue(new MockResponse().setResponseCode(503).setBody("{\"status\":{\"code\":503,\"message\":\"Under maintenance\"}}"));
        ProductCollectionFetchingRequest request = new ProductCollectionFetchingRequest("session-token", 2L, 20L, "non-telco", null);
        request.setLanguage("id");

        Result<List<ProductData>> result = first(repository.fetchProducts(request));

        RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
        String path = sent.getPath();
        assertTrue(path, path.startsWith("/api/product?"));
        assertTrue(path, path.contains("page=2") && path.contains("limit=20") && path.contains("productType=non-telco"));
        assertEquals("id", sent.getHeader("Accept-Language"));
        assertEquals("Bearer session-token", sent.getHeader("Authorization"));
        Result.Success<List<ProductData>> page = (Result.Success<List<ProductData>>) result;
        ProductData product = page.getData().get(0);
        assertEquals("mobile-legends", product.getSlug());
        assertEquals(ProductType.NON_TELCO, product.getProductType());
        assertTrue(product.getHasPromo());
        assertEquals("Diskon", product.getPromoText());
        assertEquals(2, page.getPagination().getCurrent());
        assertEquals(3, page.getPagination().getTotal());

        assertEquals("Under maintenance", ((Result.Error) first(repository.fetchProducts(request))).getMessage());
    }

    @Test
    public void aGatewayErrorWhoseBodyHasNoStatusMessageGivesTheHttpReason() throws Exception {
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 502 Bad Gateway").setBody("{\"error\":\"x\"}"));
        ProductCollectionFetchingRequest request = new ProductCollectionFetchingRequest("session-token", 1L, 20L, "non-telco", null);
        request.setLanguage("en");

        assertEquals("Bad Gateway", ((Result.Error) first(repository.fetchProducts(request))).getMessage());
    }
}
