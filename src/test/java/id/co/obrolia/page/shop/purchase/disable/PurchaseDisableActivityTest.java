package id.co.obrolia.page.shop.purchase.disable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.data.remote.response.product.ProductResponse;

import id.co.obrolia.testing.Servers;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The "purchase not in the app" page: its link opens the product's page in the browser, by the
 * product's type (telco or other) and slug; opened with only a product id it has no link; the product's banner
 * loads as its background, and a product the server refuses shows the server's words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PurchaseDisableActivityTest {

    private static Intent open(ProductResponse.Product product) {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(app, PurchaseDisableActivity.class)
                .putExtra("id.co.obrolia.extra_product", product);
    }

    private static ProductResponse.Product product(String type, String slug) {
        ProductResponse.Product product = new ProductResponse.Product();
        product.setProductType(type);
        product.setSlug(slug);
        return product;
    }

    private static Intent clickLink(Intent intent) {
        PurchaseDisableActivity activity =
                Robolectric.buildActivity(PurchaseDisableActivity.class, intent).setup().get();
        activity.findViewById(R.id.text_url).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheProductPageInTheBrowserByType() {
        // The three browser links differ, so the type picks which one is opened.
        assertNotEquals(BaseConfig.linkOpenBrowserTelco(), BaseConfig.linkOpenBrowserVoucher());
        assertNotEquals(BaseConfig.linkOpenBrowserEntertainment(), BaseConfig.linkOpenBrowserVoucher());
        Intent telco = clickLink(open(product("telco", "pulsa-10k")));
        assertNotNull("the link opened nothing", telco);
        assertEquals(Intent.ACTION_VIEW, telco.getAction());
        assertEquals(BaseConfig.linkOpenBrowserTelco() + "pulsa-10k", telco.getDataString());

        Intent other = clickLink(open(product("other", "netflix-1m")));
        assertEquals(BaseConfig.linkOpenBrowserEntertainment() + "netflix-1m", other.getDataString());
    }

    @Test
    public void hasNoLinkWithOnlyAProductId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseDisableActivity.class)
                .putExtra("id.co.obrolia.extra_product_id", "p-1");
        assertNull(clickLink(intent));
    }

    @Test
    public void aRefusedProductShowsTheServersWords() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404)
                .setBody("{\"status\":{\"code\":404,\"message\":\"Product not found\"}}"));
        server.start();
        Servers.pointAppAt(server);
        ActivityController<PurchaseDisableActivity> controller =
                Robolectric.buildActivity(PurchaseDisableActivity.class, open(product("telco", "pulsa-10k"))).setup();
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNotNull("no message was shown", ShadowToast.getLatestToast());
        assertEquals("Product not found",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        controller.pause().stop().destroy();
        server.shutdown();
    }

    @Test
    public void showsTheProductsBanner() throws Exception {
        MockWebServer server = new MockWebServer();
        Set<String> paths = ConcurrentHashMap.newKeySet();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                if (request.getPath().startsWith("/api/product/v1/product/pulsa-10k")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"id\":\"7\","
                            + "\"slug\":\"pulsa-10k\",\"imageBanner\":\"" + server.url("/img/banner.png") + "\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        Servers.pointAppAt(server);
        ActivityController<PurchaseDisableActivity> controller =
                Robolectric.buildActivity(PurchaseDisableActivity.class, open(product("telco", "pulsa-10k"))).setup();
        long end = System.currentTimeMillis() + 10_000;
        while (!paths.contains("/img/banner.png") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the product's banner is loaded", paths.contains("/img/banner.png"));
        controller.pause().stop().destroy();
        server.shutdown();
    }
}
