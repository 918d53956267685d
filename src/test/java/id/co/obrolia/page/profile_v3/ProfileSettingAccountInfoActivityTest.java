package id.co.obrolia.page.profile_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.main.activity.ReceiverActivityV2;
import id.co.obrolia.page.profile.setting.activity.ProfileChangePasswordActivity;
import id.co.obrolia.page.profile.setting.activity.ProfileSettingEmail;
import id.co.obrolia.testing.SignedIn;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Account information of a signed-in user, reached from the settings, with the auth server on a mock
 * server: it shows the account's email and phone number from profiles/me and opens the email screen
 * with the extras that screen reads; the password entry opens the change-password screen. Back from
 * a social sign-in for linking (through ReceiverActivityV2), it submits the link for that provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileSettingAccountInfoActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, RecordedRequest> seen = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                seen.put(request.getRequestUrl().encodedPath(), request);
                if (request.getPath().startsWith("/profiles/me")) {
                    return new MockResponse().setBody("{\"identifiers\":["
                            + "{\"idenType\":\"email\",\"identifierID\":\"budi@example.com\",\"isPrimary\":true,\"oldUidDG\":\"1234\"},"
                            + "{\"idenType\":\"mobile\",\"identifierID\":\"081234567890\"}]}");
                }
                return new MockResponse().setBody("{\"authId\":\"\",\"callbacks\":[]}");
            }
        });
        server.start();
        SignedIn.user();
        SignedIn.authApiAt(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ActivityController<ProfileSettingAccountInfoActivity> openFromTheSettings() {
        ProfileSettingActivity settings = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llTopMenu).getVisibility());
        assertEquals("Account information",
                ((TextView) settings.findViewById(R.id.tvMenuAccountInformation)).getText().toString());
        settings.findViewById(R.id.viewMenuAccountInformation).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ProfileSettingAccountInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileSettingAccountInfoActivity.class, intent).setup();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheAccountAndOpensTheEmailScreenWithItsExtras() throws Exception {
        ActivityController<ProfileSettingAccountInfoActivity> controller = openFromTheSettings();
        ProfileSettingAccountInfoActivity activity = controller.get();
        TextView email = activity.findViewById(R.id.tvEmail);
        idleUntil(() -> email.getText().length() > 0);

        assertEquals("budi@example.com", email.getText().toString());
        assertEquals("081234567890", ((TextView) activity.findViewById(R.id.tvPhoneNumber)).getText().toString());
        RecordedRequest profile = seen.get("/profiles/me");
        assertEquals("Bearer " + SignedIn.ACCESS_TOKEN, profile.getHeader("Authorization"));
        assertEquals("*,identifiers/*,application/*", profile.getRequestUrl().queryParameter("_fields"));

        activity.findViewById(R.id.viewMenuEmail).performClick();
        Intent emailScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileSettingEmail.class.getName(), emailScreen.getComponent().getClassName());
        assertFalse(emailScreen.getBooleanExtra("extra_add_email", true));
        assertTrue(emailScreen.getBooleanExtra("extra_has_primary_email", false));
        assertEquals(2, emailScreen.getIntExtra("extra_identifiersId", 0));
        assertEquals(1234L, emailScreen.getLongExtra("extra_user_id", 0L));

        activity.findViewById(R.id.viewMenuChangePassword).performClick();
        assertEquals(ProfileChangePasswordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void submitsTheSocialLinkWhenTheSignInReturns() throws Exception {
        ActivityController<ProfileSettingAccountInfoActivity> controller = openFromTheSettings();
        AppPreference preference = AppApplication.getAppComponent().getAppPreference();
        preference.setSocialType("link_socmed");
        preference.setSocialProvider("google");
        Intent redirect = new Intent(RuntimeEnvironment.getApplication(), ReceiverActivityV2.class)
                .setData(Uri.parse("https://portal.example/callback?code=abc&state=xyz"));
        ReceiverActivityV2 receiver = Robolectric.buildActivity(ReceiverActivityV2.class, redirect).setup().get();
        Intent back = shadowOf(receiver).getNextStartedActivity();
        assertEquals(ProfileSettingAccountInfoActivity.class.getName(), back.getComponent().getClassName());

        controller.newIntent(back);
        idleUntil(() -> seen.containsKey("/realms/tsel/social/link"));
        RecordedRequest link = seen.get("/realms/tsel/social/link");
        assertNotNull("no link was submitted", link);
        assertEquals("abc", link.getRequestUrl().queryParameter("code"));
        assertEquals("xyz", link.getRequestUrl().queryParameter("state"));
        assertEquals("google_link", link.getRequestUrl().queryParameter("authIndexValue"));
        assertEquals("Bearer " + SignedIn.ACCESS_TOKEN, link.getHeader("Authorization"));
        controller.pause().stop().destroy();
    }
}
