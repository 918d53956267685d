package app.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.Nullable;

import id.co.obrolia.AppApplication;
import id.co.obrolia.model.forgot_password.RequestForgotPasswordData;
import id.co.obrolia.model.forgot_password.VerifyOtpForgotPasswordData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The forgot-password code request through the app's own auth API with no server reachable: the
 * view is told of the failure and its loading state ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VerifyOtpPresenterTest {

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private final VerifyOtpView view = new VerifyOtpView() {
        @Override public void onLoading(boolean loading) { events.add("loading " + loading); }
        @Override public void onVerifySuccess(VerifyOtpForgotPasswordData response) { events.add("verified"); }
        @Override public void onRequestSuccess(RequestForgotPasswordData response) { events.add("requested"); }
        @Override public void onFailure(@Nullable String msg) { events.add("failure"); }
    };

    private void awaitEvent(String event) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!events.contains(event) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void requestingTheCodeWithoutAServerReportsTheFailure() throws InterruptedException {
        VerifyOtpPresenter presenter = new VerifyOtpPresenter();
        presenter.doAttachView(view);
        presenter.requestCode("gamer@example.com");
        awaitEvent("failure");
        assertTrue(events.toString(), events.contains("failure"));
        assertEquals("loading false", events.get(events.size() - 1));
    }
}
