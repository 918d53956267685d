package id.co.obrolia.page.shop.redeem_merchandise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.auth3.RedeemMerchandiseRepository;
import app.preference.Auth0Preference;
import com.google.gson.Gson;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.data.remote.response.redeem.RedeemMerchandiseResponse;
import id.co.obrolia.data.remote.service.redeem.RedeemMerchandiseService;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemDgPointDoneModel;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A merchandise redeem that went through: the redeem screen opens the done screen with the result, which
 * shows the item, points, address and redemption code, and looks the redemption up by its id (a read on
 * the redeem service, not a second SubmitRedeem).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RedeemMerchandiseSuccessActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void redeemDoneShowsTheResultAndLooksTheRedemptionUpById() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"statusCode\":\"00\",\"statusMessage\":\"OK\",\"value\":{\"id\":\"R-1\"}}"));
        server.start();
        // The app's redeem service, on the mock server.
        RedeemMerchandiseService service = new Retrofit.Builder().baseUrl(server.url("/api/loyalty/Redeem/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RedeemMerchandiseService.class);
        Field field = RedeemMerchandiseRepository.class.getDeclaredField("redeemService");
        field.setAccessible(true);
        field.set(AppApplication.getAppComponent().getRedeemMerchandiseRepository(), service);
        new Auth0Preference(RuntimeEnvironment.getApplication())
                .saveToken(new AuthenticationTokenSavingRequest("access", "refresh", "id", 3600L));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemMerchandiseActivity.class)
                .putExtra("id.co.obrolia.extra_merchandise_code", "cap-01");
        RedeemMerchandiseActivity redeem = Robolectric.buildActivity(RedeemMerchandiseActivity.class, intent).setup().get();
        redeem.showRedeemResult(new Gson().fromJson("{\"id\":\"R-1\",\"code\":\"RDM-77\",\"point\":100,"
                + "\"receiverName\":\"Budi\",\"receiverAddress\":\"Jl. Merdeka 1\","
                + "\"redemptionDetails\":[{\"point\":100,\"catalogue\":{\"name\":\"Team Cap\"}}]}",
                RedeemMerchandiseResponse.class));
        Intent done = shadowOf(redeem).getNextStartedActivity();
        assertEquals(RedeemMerchandiseSuccessActivity.class.getName(), done.getComponent().getClassName());

        ActivityController<RedeemMerchandiseSuccessActivity> controller =
                Robolectric.buildActivity(RedeemMerchandiseSuccessActivity.class, done).setup();
        RedeemMerchandiseSuccessActivity activity = controller.get();
        assertEquals("Team Cap", text(activity, R.id.textProductName));
        assertEquals(activity.getString(R.string.profile_label_value_dgp, "100"), text(activity, R.id.textPointValue));
        assertEquals(activity.getString(R.string.profile_label_value_dgp, "100"), text(activity, R.id.txtTotalValue));
        assertEquals("Jl. Merdeka 1", text(activity, R.id.txtAddressValue));
        assertEquals("Budi", text(activity, R.id.txtBuyerProfileName));
        assertEquals("RDM-77", text(activity, R.id.txtPurchaseBuyerId));
        assertEquals("DG Point", text(activity, R.id.txtBuyerPaymentMethod));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutBuyerEmailSection).getVisibility());

        RecordedRequest lookup = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("redemption looked up", lookup);
        assertEquals("GET", lookup.getMethod());
        assertEquals("/api/loyalty/Redeem/GetById?id=R-1", lookup.getPath());
        assertEquals("Bearer access", lookup.getHeader("Authorization"));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
    }

    private static String text(RedeemMerchandiseSuccessActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aReceiptAskedForBeforeStorageIsAllowedIsStillTheRedeemReceipt() {
        Intent done = new Intent(RuntimeEnvironment.getApplication(), RedeemMerchandiseSuccessActivity.class)
                .putExtra("id.co.obrolia.extra_redeem_done", new RedeemDgPointDoneModel("R-1", "Team Cap", 100,
                        "DG Point", null, "RDM-77", "Jl. Merdeka 1", null, "Budi", 100));
        ActivityController<RedeemMerchandiseSuccessActivity> controller =
                Robolectric.buildActivity(RedeemMerchandiseSuccessActivity.class, done).setup();
        RedeemMerchandiseSuccessActivity activity = controller.get();

        // no storage access yet: the tap asks for it, and the user allows it
        activity.findViewById(R.id.buttonDownloadReceipt).performClick();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(101, storage,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(BaseConfig.linkDownloadReceiptRedeem() + "R-1",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        controller.destroy();
    }
}
