package id.co.obrolia.page;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.peldavik.chat.app.ui.v2.bottomsheets.CreateRoomMenuBottomSheet;
import com.peldavik.chat.app.ui.v2.fragments.ChatRoomsV2FragmentTest;
import com.peldavik.chat.app.ui.v2.fragments.LandingChatRoomV2Fragment;
import com.peldavik.sdk.chat.core.PeldavikCore;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.testing.ChatApi;
import id.co.obrolia.testing.SignedIn;
import id.co.obrolia.testing.Taps;
import id.co.obrolia.testing.Waiting;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The Chat tab's bar: signed in, the tab sets up the chat user, and the bar's create room opens the create-room sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ChatTabBarTest {

    @Test
    public void theChatTabsCreateRoomOpensTheCreateRoomSheet() throws Exception {
        SignedIn.user();
        PeldavikCore.clearUser(); // signed in to the app, not yet to the chat
        try (ChatApi api = new ChatApi(request -> request.getPath().endsWith("/peldavik/auth")
                ? ChatRoomsV2FragmentTest.signedIn("budi@chat.example", "Budi Santoso")
                : new MockResponse().setResponseCode(404))) {
            ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class).setup();
            MainV3Activity activity = controller.get();
            activity.findViewById(R.id.navigation_chat).performClick();
            Waiting.await(() -> activity.findViewById(com.peldavik.chat.R.id.action_bar_create_room) != null);
            View createRoom = activity.findViewById(com.peldavik.chat.R.id.action_bar_create_room);
            assertNotNull("the Chat tab's bar offers create room", createRoom);
            Taps.tap(createRoom);

            Fragment chat = activity.getSupportFragmentManager().findFragmentByTag("page" + R.id.navigation_chat);
            assertTrue(chat instanceof LandingChatRoomV2Fragment);
            assertTrue("the create-room sheet shows", chat.getChildFragmentManager().getFragments().stream().anyMatch(f ->
                    f instanceof CreateRoomMenuBottomSheet && ((CreateRoomMenuBottomSheet) f).requireDialog().isShowing()));
            controller.pause().stop().destroy();
        } finally {
            PeldavikCore.clearUser();
            SignedIn.out();
        }
    }
}
