package com.peldavik.chat.app.ui.v2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.infrastructures.di.components.AppComponent;
import com.peldavik.chat.app.infrastructures.di.components.DaggerAppComponent;
import com.peldavik.chat.app.ui.v2.presenters.FindRoomsv2Presenter;
import id.co.obrolia.testing.Layouts;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
 * Find rooms: titled so, loading its popular games and official rooms (from the chat API, on a mock
 * server) with each room's member avatars and count; its search opens room discovery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class FindRoomsV2ActivityTest {

    @Test
    public void searchOpensRoomDiscoveryWithNoGame() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FindRoomsV2Activity.Companion.launch(host);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();

        FindRoomsV2Activity activity = Robolectric.buildActivity(FindRoomsV2Activity.class, launched).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.label_find_rooms),
                ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());

        Shadows.shadowOf(activity).clickMenuItem(R.id.action_bar_search);
        Intent discovery = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("room discovery opened", discovery);
        assertEquals(RoomDiscoveryActivity.class.getName(), discovery.getComponent().getClassName());
        assertFalse(discovery.hasExtra(RoomDiscoveryActivity.EXTRA_GAME));
    }

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String officialRoom(int id, String name) {
        return "{\"rooms_id\":" + id + ",\"name\":\"" + name + "\",\"creator\":{\"username\":\"admin\","
                + "\"fullname\":\"Admin\",\"users_id\":1,\"dg_users_id\":\"d1\",\"peldavik_users_id\":\"p1\"},"
                + "\"game\":\"Mobile Legends\",\"avatar\":\"\",\"platform\":\"Android\",\"is_public\":true,"
                + "\"is_official\":true,\"participant_total\":120,"
                + "\"participant_highlights\":[\"https://img.example/a.png\",\"https://img.example/b.png\"]}";
    }

    /** The screen's presenter, made now and filled from a chat component whose API is the mock server. */
    @SuppressWarnings("unchecked")
    private void pointPresenterAtServer(FindRoomsV2Activity activity) throws Exception {
        AppComponent component = DaggerAppComponent.create();
        Field field = component.getClass().getDeclaredField("provideRetrofitProvider");
        field.setAccessible(true);
        Object provider = field.get(component);
        Retrofit chat = ((Provider<Retrofit>) provider).get();
        Field instance = dagger.internal.DoubleCheck.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(provider, chat.newBuilder().baseUrl(server.url("/api/chat/")).build());
        Method presenter = FindRoomsV2Activity.class.getDeclaredMethod("getPresenter");
        presenter.setAccessible(true);
        component.inject((FindRoomsv2Presenter) presenter.invoke(activity));
    }

    @Test
    public void listsTheOfficialRoomsFromTheServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().contains("is_official=true")) return new MockResponse().setResponseCode(404);
                String rooms = request.getPath().contains("page=1")
                        ? officialRoom(11, "Mabar Resmi") + "," + officialRoom(12, "Turnamen Resmi") : "";
                return new MockResponse().setBody("{\"data\":{\"data\":[" + rooms + "],\"last_page\":1,\"total\":2}}");
            }
        });
        server.start();
        ActivityController<FindRoomsV2Activity> screen = Robolectric.buildActivity(FindRoomsV2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindRoomsV2Activity.class));
        pointPresenterAtServer(screen.get());
        FindRoomsV2Activity activity = screen.setup().get();
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }

        RecyclerView list = activity.findViewById(R.id.rv_officials_rooms);
        Layouts.layOut(list);
        List<String> shown = new ArrayList<>();
        String members = RuntimeEnvironment.getApplication().getString(R.string.label_total_count_members, "120");
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.tv_name_room)).getText().toString());
            // each room's member avatars (two highlights: two of the five shown) and its count (120: the plural)
            assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.iv_member_2).getVisibility());
            assertEquals(android.view.View.GONE, row.findViewById(R.id.iv_member_3).getVisibility());
            assertEquals(members, ((TextView) row.findViewById(R.id.tv_count_member)).getText().toString());
        }
        assertEquals(Arrays.asList("Mabar Resmi", "Turnamen Resmi"), shown);
        screen.pause().stop().destroy();
    }
}
