package id.co.obrolia.page.force_username_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import events.ForceUsernameEvent;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.personalized_game_v3.PersonalizationActivity;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.testing.Servers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The username page that sign-in opens after a registration, with the profile API on a mock server: a
 * short name is refused at once, a taken one after the server's check, and a free one is saved and
 * sign-up goes on to the personalization page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ForceUsernameActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private ActivityController<ForceUsernameActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void checksTheNameSavesAFreeOneAndGoesOn() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                requests.add(request.getPath() + " " + body);
                boolean taken = request.getPath().endsWith("/check-username") && body.contains("budi_dg");
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":"
                        + (request.getPath().endsWith("/check-username") ? "{\"status\":" + taken + "}" : "{}") + "}");
            }
        });
        server.start();
        Servers.pointAt("user_retrofitRetrofitProvider", server);

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        EventBus.getDefault().post(new ForceUsernameEvent());
        Intent opened = shadowOf(login.get()).getNextStartedActivity();
        assertTrue(login.get().isFinishing());
        login.pause().stop().destroy();
        assertEquals(ForceUsernameActivity.class.getName(), opened.getComponent().getClassName());

        controller = Robolectric.buildActivity(ForceUsernameActivity.class, opened).setup();
        ForceUsernameActivity screen = controller.get();
        EditText field = screen.findViewById(R.id.fieldForceUsername);
        TextInputLayout layout = screen.findViewById(R.id.tilForceUsername);

        field.setText("budi");
        screen.findViewById(R.id.buttonForceUsernameSave).performClick();
        assertEquals(screen.getString(R.string.register_message_username_more_than_five), layout.getError().toString());
        assertTrue(requests.isEmpty());

        field.setText("budi_dg");
        screen.findViewById(R.id.buttonForceUsernameSave).performClick();
        waitFor(() -> layout.getError() != null);
        assertEquals(screen.getString(R.string.register_message_username_taken), layout.getError().toString());

        field.setText("budi_gamer");
        screen.findViewById(R.id.buttonForceUsernameSave).performClick();
        waitFor(screen::isFinishing);
        assertNull(layout.getError());
        assertEquals(3, requests.size());
        assertTrue(requests.get(1), requests.get(1).startsWith("/api/user/api/v1/profile/check-username ")
                && requests.get(1).contains("\"userName\":\"budi_gamer\""));
        assertTrue(requests.get(2), requests.get(2).startsWith("/api/user/api/v1/profile/save ")
                && requests.get(2).contains("name=\"userName\"") && requests.get(2).contains("budi_gamer"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonalizationActivity.class.getName(), next.getComponent().getClassName());
    }
}
