package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import app.crypto.AesCipher;
import com.google.gson.JsonParser;
import com.peldavik.call.dg.GarvoNoActivity;
import com.peldavik.chat.R;
import com.peldavik.chat.app.infrastructures.di.components.AppComponent;
import com.peldavik.chat.app.infrastructures.di.components.DaggerAppComponent;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import com.peldavik.commons.core.security.config.SecurityConfig;
import java.lang.reflect.Field;
import javax.inject.Provider;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;

/**
 * A personal chat's call button: the call server (a mock) gets the request's random string in its encrypted form
 * and answers it encrypted once more, as the call server does; the call screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class ChatRoomCallTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPersonalCallReachesTheCallScreen() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().endsWith("/v2/calls/single")) return new MockResponse().setResponseCode(404);
                String sent = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject()
                        .get("str_random").getAsString();
                String nonce = new AesCipher().encrypt(sent, SecurityConfig.INSTANCE.secretKeyCall(),
                        SecurityConfig.INSTANCE.ivKeyCall(), null);
                return new MockResponse().setBody("{\"data\":{\"nonce\":\"" + nonce + "\"}}");
            }
        });
        server.start();
        ParcelableChatRoom ana = new ParcelableChatRoom("0", "", false, false, false, false, false, true,
                "Ana", "", 0L, "Ana", 2, null, false, 0, null, "", false, "all", "ana@example.com", false, true,
                "", "", 0, "", "Ana", "ana@example.com");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChatRoomActivity.launch(host, ana, 0, false, false, false, null, false, false, false, null, null,
                false, false, false, false);
        ActivityController<ChatRoomActivity> screen =
                Robolectric.buildActivity(ChatRoomActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        // the screen's presenter on a chat component whose API is the mock server
        AppComponent component = DaggerAppComponent.create();
        Field field = component.getClass().getDeclaredField("provideRetrofitProvider");
        field.setAccessible(true);
        Object provider = field.get(component);
        Retrofit chat = ((Provider<Retrofit>) provider).get();
        Field instance = dagger.internal.DoubleCheck.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(provider, chat.newBuilder().baseUrl(server.url("/api/chat/")).build());
        component.inject(screen.get().getPresenter());
        ChatRoomActivity activity = screen.setup().get();

        activity.findViewById(R.id.imageCallPersonal).performClick();
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }

        Intent call = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the call screen opened", call);
        assertEquals(GarvoNoActivity.class.getName(), call.getComponent().getClassName());
        screen.pause().stop().destroy();
    }
}
