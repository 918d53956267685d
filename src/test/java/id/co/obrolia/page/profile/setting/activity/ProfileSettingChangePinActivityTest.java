package id.co.obrolia.page.profile.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.testing.Servers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import security.aes.AesCrypto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the PIN: an OTP is sent to the account's Telkomsel number (when that fails, the flow stays
 * on the phone check); then the old PIN, the new PIN and its confirmation are asked in turn, and a confirmation that differs sends the user back to the
 * new PIN with a message. An account with no Telkomsel number can't change it: the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileSettingChangePinActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static String ok(String data) {
        return "{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":" + data + "}";
    }

    /** Waits for the step the server's answer leads to. */
    private static String stepAfterAnswer(ProfileSettingChangePinActivity activity, String expected) throws Exception {
        for (int i = 0; i < 100 && !expected.equals(step(activity)); i++) {
            Thread.sleep(30);
        }
        return step(activity);
    }

    private static String part(RecordedRequest request, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"\r\n(?:.+\r\n)*\r\n(.*)\r\n").matcher(request.getBody().readUtf8());
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void theOtpFieldTakesSixDigitsAndTheNewPinIsSentEncrypted() throws Exception {
        server.enqueue(new MockResponse().setBody(ok("{\"reqId\":\"r1\"}")));
        server.enqueue(new MockResponse().setBody(ok("{}")));
        server.enqueue(new MockResponse().setBody(ok("{\"success-update\":true}")));
        server.start();
        Servers.pointAppAt(server);
        ActivityController<ProfileSettingChangePinActivity> controller =
                Robolectric.buildActivity(ProfileSettingChangePinActivity.class).setup();
        ProfileSettingChangePinActivity activity = controller.get();

        activity.onProfileLoaded(profile("081234567890"));
        assertEquals("/api/user/api/v1/profile/send-otp-pin?phoneNumber=081234567890", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the resend countdown's first tick
        TextView otp = activity.findViewById(R.id.field_otp);
        Button verify = activity.findViewById(R.id.button_verify);
        otp.setText("12345");
        assertFalse(verify.isEnabled());
        otp.setText("123456");
        assertTrue(verify.isEnabled());

        verify.performClick();
        assertEquals("ProfileSettingChangePinOldFragment", stepAfterAnswer(activity, "ProfileSettingChangePinOldFragment"));
        server.takeRequest();
        activity.showSuccessMessage("111111");
        activity.showMessage("222222");
        activity.showErrorMessage("222222");
        assertEquals("ProfileSettingChangePinDoneFragment", stepAfterAnswer(activity, "ProfileSettingChangePinDoneFragment"));
        RecordedRequest change = server.takeRequest();
        assertEquals("/api/user/api/v1/profile/update-otp-pin", change.getPath());
        assertEquals("222222", AesCrypto.INSTANCE.decryptDefault(part(change, "pin")));
        controller.pause().stop().destroy();
    }

    private static String step(ProfileSettingChangePinActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content).getClass().getSimpleName();
    }

    private static ProfileCiamResponse profile(String number) {
        return new Gson().fromJson("{\"identifiers\":[{\"idenType\":\"email\",\"identifierID\":\"a@b.c\"},"
                + "{\"idenType\":\"mobile\",\"identifierID\":\"" + number + "\"}]}", ProfileCiamResponse.class);
    }

    @Test
    public void walksThePinStepsAndRefusesAMismatchedConfirmation() {
        ProfileSettingChangePinActivity activity =
                Robolectric.buildActivity(ProfileSettingChangePinActivity.class).setup().get();

        activity.onProfileLoaded(profile("081234567890"));
        // the OTP to that number can't be sent (no server): the flow stays on the phone check
        assertEquals("ProfileSettingChangePinVerifyPhoneNumberFragment", step(activity));
        activity.showSuccessMessage("111111"); // the old PIN
        assertEquals("ProfileSettingChangePinNewFragment", step(activity));
        activity.showMessage("222222"); // the new PIN
        assertEquals("ProfileSettingChangePinNewConfirmFragment", step(activity));

        activity.showErrorMessage("333333"); // a confirmation that differs
        assertEquals("ProfileSettingChangePinNewFragment", step(activity));
        assertEquals(ContentHelper.getTranslation("profile_setting_message_not_match_pin"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void closesForAnAccountWithoutATelkomselNumber() {
        ProfileSettingChangePinActivity activity =
                Robolectric.buildActivity(ProfileSettingChangePinActivity.class).setup().get();
        activity.onProfileLoaded(profile("089912345678"));
        assertTrue(activity.isFinishing());
    }
}
