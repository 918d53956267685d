package id.co.obrolia.presentation.page.top_up.landing;

import static id.co.obrolia.testing.Waiting.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData;
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferData;
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferType;
import id.co.obrolia.domain.model.entity.product.ProductType;
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData;
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData;
import id.co.obrolia.model.merchandise.MerchandiseData;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.page.shop.redeem_merchandise.activity.RedeemMerchandiseActivity;
import id.co.obrolia.presentation.page.redeem_voucher_dg_rings.RedeemVoucherActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The top-up landing as the flash sale's "view all" and the /top-up link open it, its servers a mock server: it
 * shows the vouchers and the merchandise the servers list, a tapped voucher opens its purchase, a chip asks for its
 * category's products, a redeemed code opens the voucher redeem screen with what the server answered, a
 * merchandise opens its redeem screen and a promotion banner its product's purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TopupV3ActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, RecordedRequest> seen = new ConcurrentHashMap<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String product(String slug, String name) {
        return "{\"id\":\"" + slug + "\",\"slug\":\"" + slug + "\",\"name\":\"" + name
                + "\",\"productType\":\"non-telco\",\"criteriaItemCount\":3}";
    }

    @Test
    public void showsVouchersAndMerchandiseAndOpensPurchaseAndRedeem() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                seen.put(path.replaceAll("\\?.*", ""), request);
                if (path.startsWith("/api/product/v2/product?")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                            + product("mlbb", "Mobile Legends") + "," + product("ff", "Free Fire") + "]}}");
                }
                if (path.contains("promotion_card")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                            + "{\"id\":\"1\",\"product\":" + product("ff", "Free Fire") + "}]}}");
                }
                if (path.startsWith("/api/loyalty/catalogue/GetGrid")) {
                    return new MockResponse().setBody("{\"statusCode\":\"00\",\"statusMessage\":\"OK\",\"value\":["
                            + "{\"id\":1,\"code\":\"M1\",\"name\":\"Jersey\",\"points\":1500},"
                            + "{\"id\":2,\"code\":\"M2\",\"name\":\"Mouse pad\",\"points\":900}]}");
                }
                if (path.equals("/api/transaction/v1/redeem/get-voucher/DG-2026")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},"
                            + "\"data\":{\"redeemToken\":\"token-9\"}}");
                }
                return new MockResponse().setResponseCode(404).setBody("{}");
            }
        });
        server.start();
        Servers.pointAppAt(server);

        // the intent the flash sale's "view all" and the /top-up link build
        ActivityController<TopupV3Activity> controller = Robolectric.buildActivity(TopupV3Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopupV3Activity.class)).setup();
        TopupV3Activity activity = controller.get();
        RecyclerView vouchers = activity.findViewById(R.id.rvBrowseVoucher);
        RecyclerView merchandise = activity.findViewById(R.id.rvMerchandise);
        await(() -> vouchers.getChildCount() == 2 && merchandise.getChildCount() == 2);

        assertEquals(2, vouchers.getAdapter().getItemCount());
        assertEquals("Free Fire", ((TextView) vouchers.getChildAt(1).findViewById(R.id.tvProductName)).getText().toString());
        assertEquals(2, merchandise.getAdapter().getItemCount());
        assertEquals("Jersey", ((TextView) merchandise.getChildAt(0).findViewById(R.id.tvMerchName)).getText().toString());

        vouchers.getChildAt(0).performClick();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("mlbb", ((ProductData) purchase.getParcelableExtra("id.co.obrolia.extra_product")).getSlug());

        merchandise.getChildAt(0).performClick();
        Intent redeemMerchandise = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedeemMerchandiseActivity.class.getName(), redeemMerchandise.getComponent().getClassName());
        assertEquals("M1", redeemMerchandise.getStringExtra("id.co.obrolia.extra_merchandise_code"));
        assertEquals("Jersey", ((MerchandiseData) redeemMerchandise.getParcelableExtra("id.co.obrolia.extra_merchandise_data")).getName());

        RecyclerView banners = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.vpTopupBanner)).getChildAt(0);
        await(() -> {
            Layouts.layOut(activity.getWindow().getDecorView());
            return banners.getChildCount() == 1;
        });
        banners.getChildAt(0).performClick();
        Intent bannerPurchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), bannerPurchase.getComponent().getClassName());
        assertEquals("ff", ((ProductData) bannerPurchase.getParcelableExtra("id.co.obrolia.extra_product")).getSlug());

        seen.clear();
        activity.findViewById(R.id.chipDataPackage).performClick();
        await(() -> seen.containsKey("/api/product/v2/product"));
        assertTrue(seen.get("/api/product/v2/product").getPath().contains("productType=telco"));

        ((EditText) activity.findViewById(R.id.edtRedeemCode)).setText("DG-2026");
        activity.findViewById(R.id.btnRedeem).performClick();
        Intent[] redeem = new Intent[1];
        await(() -> (redeem[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("the redeemed code opens the redeem screen", redeem[0]);
        assertEquals(RedeemVoucherActivity.class.getName(), redeem[0].getComponent().getClassName());
        assertEquals("token-9", ((RedeemVoucherData) redeem[0]
                .getParcelableExtra("id.co.obrolia.extra_redeem_voucher_data")).getToken());
        controller.pause().stop().destroy();
    }

    /** A flash sale that began an hour ago and ends in an hour. */
    public static LimitedOfferBannerData runningSale() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long now = System.currentTimeMillis();
        ProductItemPromoFlashSaleData item = new ProductItemPromoFlashSaleData("86 Diamonds", "i-1", null, 20000.0, 15000.0,
                format.format(new Date(now - 3_600_000)), format.format(new Date(now + 3_600_000)), 10L);
        id.co.obrolia.domain.model.entity.product.ProductData product = new id.co.obrolia.domain.model.entity.product.ProductData(
                "p-1", "mlbb", "Mobile Legends", null, null, false, ProductType.NON_TELCO);
        return new LimitedOfferBannerData(List.of(new LimitedOfferData("Flash", product, item, null, LimitedOfferType.DISCOUNT)));
    }

    @Test
    public void aRunningFlashSaleShows() throws Exception {
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        server.start();
        Servers.pointAppAt(server);
        ActivityController<TopupV3Activity> controller = Robolectric.buildActivity(TopupV3Activity.class).setup();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        controller.get().showLimitedOfferBanner(runningSale());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layoutTopupFlashSale).getVisibility());
        controller.pause().stop().destroy();
    }
}
