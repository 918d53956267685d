package id.co.obrolia.presentation.page.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import app.booster.presenter.BoosterGameAdapter;
import app.confirmation.ConfirmationDialogFragment;
import booster.dialog.NetworkDetectionDialog;
import booster.dialog.PermissionAccessDialog;
import ui.booster.BoosterGameBottomSheet;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameData;
import id.co.obrolia.domain.model.entity.booster.history.BoosterBoostHistoryData;
import id.co.obrolia.domain.model.entity.booster.ping_record.BoosterPingRecordData;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;


/**
 * The booster screen: on a first visit it asks to agree to the feature; with the app's content and game APIs and
 * the booster's order gateway on local servers, it shows the user's number (get-msisdn), the plan status from the
 * gateway and the boostable games (with an active plan, each flagged eligible or not by the plan's games), and once
 * the permissions are granted a game tap goes past the permission step; for a number of another provider the plan
 * button says why it can't boost. With the credentials stand-in's settings as shipped, a boost goes past the VPN consent
 * to the speed test and the acceleration requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BoosterLandingActivityTest {
    private final MockWebServer api = new MockWebServer();
    private final MockWebServer gateway = new MockWebServer();
    private final MockWebServer acceleration = new MockWebServer();
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private HandshakeCertificates certificates;
    private ActivityController<BoosterLandingActivity> controller;
    /** The booster's server setting that the credentials stand-in gives (stubs/credentials/credentials.properties). */
    private final String standInConfig = System.getProperty("credentials.boosterScc1");

    private static final String OK = "{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":";

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        System.setProperty("credentials.boosterScc1", standInConfig);
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStoreType");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        api.shutdown();
        gateway.shutdown();
        acceleration.shutdown();
    }

    @Test
    public void firstVisitShowsTheFeatureDescriptionDialog() {
        controller = Robolectric.buildActivity(BoosterLandingActivity.class).setup();
        BoosterLandingActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        TextView title = activity.findViewById(R.id.tvAppBarTitle);
        assertEquals(activity.getString(R.string.booster_landing_title), title.getText().toString());

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("BoosterDescriptionDialog");
        assertTrue("description dialog shown, got " + dialog, dialog instanceof ConfirmationDialogFragment);
        assertTrue(((ConfirmationDialogFragment) dialog).getShowsDialog());
    }

    @Test
    public void showsTheNumberThePlanAndTheGamesAndPassesThePermissionStep() throws Exception {
        serve("6281234567890");
        controller = Robolectric.buildActivity(BoosterLandingActivity.class).setup();
        BoosterLandingActivity activity = controller.get();
        waitFor(activity, R.id.textFenbeToGamesMaxStatus, "Plan active");

        assertEquals("6281234567890", ((TextView) activity.findViewById(R.id.textFenbeToPhoneNumber)).getText().toString());
        RecyclerView games = activity.findViewById(R.id.listBoosterBoostGame);
        waitFor(() -> games.getAdapter().getItemCount() == 2);
        Layouts.layOut(games);

        // before the permission step a game tap asks for the permissions; after it (agreed, permissions granted) it
        // doesn't
        View card = games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardBoosterBoostItemImageContainer);
        card.performClick();
        ShadowLooper.idleMainLooper();
        PermissionAccessDialog asked = (PermissionAccessDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(PermissionAccessDialog.Companion.getTag());
        activity.getSupportFragmentManager().beginTransaction().remove(asked).commitNow();
        // a permission that the manifest doesn't declare can't be granted
        String[] needed = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.READ_PHONE_STATE"};
        List<String> declared = Arrays.asList(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(declared.containsAll(Arrays.asList(needed)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(needed);
        ConfirmationDialogFragment agreement = (ConfirmationDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BoosterDescriptionDialog");
        agreement.requireDialog().findViewById(R.id.checkbox_agreement).performClick();
        agreement.requireDialog().findViewById(R.id.btnYes).performClick();
        ShadowLooper.idleMainLooper();
        card.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PermissionAccessDialog.Companion.getTag()));
    }

    @Test
    public void anActivePlanAsksForTheGamesEligibility() throws Exception {
        serve("6281234567890");
        controller = Robolectric.buildActivity(BoosterLandingActivity.class).setup();
        BoosterLandingActivity activity = controller.get();
        waitFor(activity, R.id.textFenbeToGamesMaxStatus, "Plan active");
        assertEquals(R.id.chipBoosterBoostGame, ((ChipGroup) activity.findViewById(R.id.chipBoosterBoost)).getCheckedChipId());

        BoosterGameAdapter games = (BoosterGameAdapter) ((RecyclerView) activity.findViewById(R.id.listBoosterBoostGame)).getAdapter();
        waitFor(() -> games.getContents().stream().anyMatch(BoosterGameData::isEligible));
        assertEquals(2, games.getItemCount());
        for (BoosterGameData game : games.getContents()) {
            assertEquals(game.getGame().getPackageName().equals("com.ml"), game.isEligible());
        }
    }

    @Test
    public void aNumberOfAnotherProviderShowsNoNumberNoActivePlanAndItsMessageOnAGameTap() throws Exception {
        serve("6289912345678");
        controller = Robolectric.buildActivity(BoosterLandingActivity.class).setup();
        BoosterLandingActivity activity = controller.get();
        waitFor(activity, R.id.textFenbeToGamesMaxStatus, "Plan not active");

        assertFalse(activity.findViewById(R.id.groupFenbeToPhoneNumber).getVisibility() == View.VISIBLE);
        assertEquals(0, gateway.getRequestCount());

        // agreed, with the permissions granted, a game tap tells that the number is not of the provider
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE");
        ConfirmationDialogFragment agreement = (ConfirmationDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BoosterDescriptionDialog");
        agreement.requireDialog().findViewById(R.id.checkbox_agreement).performClick();
        agreement.requireDialog().findViewById(R.id.btnYes).performClick();
        RecyclerView games = activity.findViewById(R.id.listBoosterBoostGame);
        waitFor(() -> games.getAdapter().getItemCount() == 2);
        Layouts.layOut(games);
        games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardBoosterBoostItemImageContainer).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(NetworkDetectionDialog.Companion.getTag());
        assertEquals(activity.getString(R.string.booster_number_not_telkomsel_title),
                ((TextView) sheet.requireView().findViewById(R.id.txtDialogTitle)).getText().toString());
        assertEquals(activity.getString(R.string.booster_number_not_telkomsel_description),
                ((TextView) sheet.requireView().findViewById(R.id.txtDialogDescription)).getText().toString());
    }

    @Test
    public void aHistoryRowShowsEachLatencyInItsOwnField() {
        controller = Robolectric.buildActivity(BoosterLandingActivity.class).setup();
        BoosterLandingActivity activity = controller.get();
        activity.showBoostHistory(Collections.singletonList(
                new BoosterBoostHistoryData(new BoosterPingRecordData(80, 30, 1700000000000L, "com.ml"))));
        RecyclerView history = activity.findViewById(R.id.listBoosterBoostHistory);
        Layouts.layOut(history);

        View row = history.getChildAt(0);
        assertEquals("80 ms", ((TextView) row.findViewById(R.id.textBoosterHistoryItemBeforeAccelerationValue)).getText().toString());
        assertEquals("30 ms", ((TextView) row.findViewById(R.id.textBoosterHistoryItemAfterAccelerationValue)).getText().toString());
    }

    @Test
    public void aBoostWithTheShippedSettingsGoesPastTheVpnConsentToTheSpeedTestAndTheAccelerationRequests() throws Exception {
        // the gateways where the shipped setting points: the plans at https://serverIp, the acceleration at its port
        JSONObject shipped = new JSONObject(standInConfig);
        InetAddress host = InetAddress.getByName(shipped.getString("serverIp"));
        serve("6281234567890", host, 443);
        acceleration.setDispatcher(gateway.getDispatcher());
        acceleration.useHttps(certificates.sslSocketFactory(), false);
        acceleration.start(host, shipped.getInt("accelerateServerPort"));
        controller = Robolectric.buildActivity(BoosterLandingActivity.class).setup();
        BoosterLandingActivity activity = controller.get();
        waitFor(activity, R.id.textFenbeToGamesMaxStatus, "Plan active");
        // the Game tab shows its games, not the history's empty state
        assertFalse(activity.findViewById(R.id.labelBoostHistoryEmpty).isShown());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE");
        ConfirmationDialogFragment agreement = (ConfirmationDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BoosterDescriptionDialog");
        agreement.requireDialog().findViewById(R.id.checkbox_agreement).performClick();
        agreement.requireDialog().findViewById(R.id.btnYes).performClick();
        ShadowLooper.idleMainLooper(); // the permission prompts answer
        RecyclerView games = activity.findViewById(R.id.listBoosterBoostGame);
        waitFor(() -> games.getAdapter().getItemCount() == 2);
        Layouts.layOut(games);
        games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardBoosterBoostItemImageContainer).performClick();
        ShadowLooper.idleMainLooper();

        // Connect on the game's sheet asks for the VPN consent; the user accepts it
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(BoosterGameBottomSheet.Factory.getTag());
        sheet.requireView().findViewById(R.id.btnConnectBooster).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        waitFor(() -> calls.stream().anyMatch(call -> call.contains("/applyQoSResourceRequest")));
        for (String path : new String[] {"/applyTestSpeedRequest", "/getTerminalAccConfig"}) {
            waitFor(() -> calls.stream().anyMatch(call -> call.contains(path)));
        }
        String resource = calls.stream().filter(call -> call.contains("/applyQoSResourceRequest")).findFirst().get();
        assertTrue(resource, resource.contains("6281234567890") && resource.contains(shipped.getString("partnerId")));
    }

    /**
     * The content and game APIs answer on {@link #api}; the order gateway (https, as the SDK asks) on {@link #gateway}, at
     * a free port that the booster's setting names.
     */
    private void serve(String msisdn) throws Exception {
        serve(msisdn, InetAddress.getLoopbackAddress(), 0);
        String address = InetAddress.getLoopbackAddress().getHostAddress();
        System.setProperty("credentials.boosterScc1", "{\"serverIp\":\"" + address + ":" + gateway.getPort() + "\","
                + "\"accelerateServerPort\":" + gateway.getPort() + ",\"speedServerIp\":\"" + address + "\",\"speedServerPort\":1,"
                + "\"noSpeedServerIp\":\"" + address + "\",\"noSpeedServerPort\":1,\"sk\":\"secret-key\",\"ak\":\"access-key\","
                + "\"partnerId\":\"partner\",\"productSlug\":\"booster\"}");
    }

    /** The gateway answers the plans and the acceleration's calls (each kept in {@link #calls}, with its body). */
    private void serve(String msisdn, InetAddress host, int gatewayPort) throws Exception {
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("get-msisdn")) return new MockResponse().setBody(OK + "{\"msisdn\":\"" + msisdn + "\"}}");
                if (path.contains("v1/game-boost")) {
                    return new MockResponse().setBody(OK + "{\"data\":[" + game("Mobile Legends", "com.ml") + ","
                            + game("PUBG Mobile", "com.pubg") + "]}}");
                }
                return new MockResponse().setResponseCode(404).setBody("{\"status\":{\"code\":404,\"message\":\"Not found\"}}");
            }
        });
        api.start();

        HeldCertificate local = new HeldCertificate.Builder().addSubjectAlternativeName(host.getHostAddress()).build();
        certificates = new HandshakeCertificates.Builder().heldCertificate(local).build();
        gateway.useHttps(certificates.sslSocketFactory(), false);
        gateway.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                calls.add(path + " " + request.getBody().readUtf8());
                if (path.contains("/getUserServices")) {
                    String plans = "{\"data\":[{\"bizName\":\"Game VIP\",\"serviceEnd\":\"20991231235959\",\"gameInfo\":[{\"appId\":\"com.ml\"}]},"
                            + "{\"bizName\":\"Game VIP Plus\",\"serviceEnd\":\"20991231235959\"}]}";
                    return new MockResponse().setBody("{\"resultCode\":\"0\",\"resultMessage\":\"success\",\"result\":"
                            + JSONObject.quote(plans) + "}");
                }
                // the speed test's key, the QoS resource's instance, and an empty list for the configuration and the cities
                String data = path.contains("/applyTestSpeedRequest")
                        ? "[{\"publicIp\":\"" + host.getHostAddress() + "\",\"key\":\"speed-key\"}]"
                        : JSONObject.quote(path.contains("/applyQoSResourceRequest") ? "[{\"instanceId\":\"qos-1\"}]" : "[]");
                return new MockResponse().setBody("{\"errorCode\":\"00000\",\"resultCode\":0,\"resultMessage\":\"success\","
                        + "\"result\":{\"data\":" + data + "}}");
            }
        });
        gateway.start(host, gatewayPort);
        File store = File.createTempFile("trust", ".p12");
        store.deleteOnExit();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setCertificateEntry("gateway", local.certificate());
        try (FileOutputStream out = new FileOutputStream(store)) {
            keys.store(out, "secret".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");

        Servers.pointAt("content_retrofitRetrofitProvider", api);
        Servers.pointAt("game_retrofitRetrofitProvider", api);
        // both games' apps are on the phone
        for (String game : new String[] {"com.ml", "com.pubg"}) {
            PackageInfo app = new PackageInfo();
            app.packageName = game;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
    }

    private String game(String name, String packageName) {
        String image = "\"" + api.url("/image.png") + "\"";
        return "{\"gameName\":\"" + name + "\",\"packageName\":\"" + packageName + "\",\"imageSquare\":" + image
                + ",\"imageLogo\":" + image + ",\"banner\":" + image + ",\"type\":\"game\"}";
    }

    private static void waitFor(BoosterLandingActivity activity, int id, String text) throws InterruptedException {
        TextView view = activity.findViewById(id);
        waitFor(() -> text.contentEquals(view.getText()));
        assertEquals(text, view.getText().toString());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
