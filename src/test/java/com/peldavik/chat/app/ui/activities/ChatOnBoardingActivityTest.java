package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import id.co.obrolia.presentation.page.login.LoginActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.peldavik.chat.app.infrastructures.di.components.AppComponent;
import com.peldavik.chat.app.infrastructures.di.components.DaggerAppComponent;
import com.peldavik.chat.app.ui.presenters.ChatOnBoardingPresenter;
import id.co.obrolia.testing.Layouts;
import java.lang.reflect.Field;
import javax.inject.Provider;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.android.controller.ActivityController;
import retrofit2.Retrofit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chat's first page for a user not signed in: it lists the first page of the served top games and
 * recommended rooms; creating a room asks to sign in first, and agreeing opens the app's sign-in, which then
 * goes on to creating the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class ChatOnBoardingActivityTest {

    @Test
    public void createRoomAsksToSignInAndOpensSignInForIt() {
        Application app = RuntimeEnvironment.getApplication();
        ChatOnBoardingActivity activity = Robolectric.buildActivity(ChatOnBoardingActivity.class,
                new Intent(app, ChatOnBoardingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(com.peldavik.chat.R.id.ll_create_room_button).performClick();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("sign-in asked", asked);
        assertTrue(asked.isShowing());
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent login = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("sign-in opened", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("create_room", login.getStringExtra("id.co.obrolia.extra_payload_chat_room"));
        assertTrue(login.getBooleanExtra("id.co.obrolia.extra_go_to_chat_room", false));
    }

    /** The first row's text in a list. */
    private static String first(ViewFlipper flipper, int list, int text) {
        RecyclerView rows = flipper.findViewById(list);
        Layouts.layOut(rows);
        return ((TextView) rows.getChildAt(0).findViewById(text)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsPageOnesGamesAndRooms() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                boolean first = request.getPath().contains("page=1");
                if (request.getPath().contains("/v1/rooms/top-games")) {
                    return new MockResponse().setBody("{\"data\":[" + (first ? "{\"id\":1,\"name\":\"mobile legends\","
                            + "\"logo\":\"\",\"image\":\"\",\"slug\":\"ml\",\"total\":4}" : "") + "]}");
                }
                if (request.getPath().contains("/v1/rooms/recommended")) {
                    return new MockResponse().setBody("{\"data\":[" + (first ? "{\"rooms_id\":7,\"name\":\"Mabar Malam\","
                            + "\"creator\":{\"username\":\"budi\",\"fullname\":\"Budi\",\"users_id\":2},\"avatar\":\"\","
                            + "\"is_joined\":false,\"is_public\":true,\"participant_total\":9,\"participant_available\":41}" : "")
                            + "]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ChatOnBoardingActivity> screen = Robolectric.buildActivity(ChatOnBoardingActivity.class,
                new Intent(app, ChatOnBoardingActivity.class));
        // the screen's presenter on a chat component whose API is the mock server
        AppComponent component = DaggerAppComponent.create();
        Field retrofit = component.getClass().getDeclaredField("provideRetrofitProvider");
        retrofit.setAccessible(true);
        Object provider = retrofit.get(component);
        Field instance = dagger.internal.DoubleCheck.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(provider, ((Provider<Retrofit>) provider).get().newBuilder().baseUrl(server.url("/api/chat/")).build());
        Field presenter = ChatOnBoardingActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        component.inject((ChatOnBoardingPresenter) presenter.get(screen.get()));
        ChatOnBoardingActivity activity = screen.setup().get();
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }

        ViewFlipper games = activity.findViewById(com.peldavik.chat.R.id.vf_top_games);
        ViewFlipper rooms = activity.findViewById(com.peldavik.chat.R.id.vf_recommended_rooms);
        assertEquals(1, games.getDisplayedChild());
        assertEquals(1, rooms.getDisplayedChild());
        assertEquals("Mobile Legends", first(games, com.peldavik.chat.R.id.rv_rooms_top_game, com.peldavik.chat.R.id.tv_game_name));
        assertEquals("Mabar Malam", first(rooms, com.peldavik.chat.R.id.rv_recommended_rooms,
                com.peldavik.chat.R.id.tv_game_recom_name));
        assertEquals("9", first(rooms, com.peldavik.chat.R.id.rv_recommended_rooms, com.peldavik.chat.R.id.tv_members_count));

        // a tap on the game opens its rooms
        Layouts.layOut(activity.getWindow().getDecorView());
        View tile = ((RecyclerView) games.findViewById(com.peldavik.chat.R.id.rv_rooms_top_game)).getChildAt(0)
                .findViewById(com.peldavik.chat.R.id.cl_top_game);
        assertTrue("the game's tile has room to tap", tile.getWidth() > 0 && tile.getHeight() > 0);
        tile.performClick();
        assertEquals(TopGameRoomsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().destroy();
        server.shutdown();
    }
}
