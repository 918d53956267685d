package id.co.obrolia.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.peldavik.chat.app.ui.v2.activities.FindRoomsV2Activity;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.testing.SignedIn;
import id.co.obrolia.testing.Taps;
import id.co.obrolia.testing.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signed out, the Chat tab shows its no-login page, whose Find rooms opens find rooms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ChatTabSignedOutTest {

    @Test
    public void signedOutTheChatTabsFindRoomsOpensFindRooms() throws Exception {
        SignedIn.out();
        MainV3Activity activity = Robolectric.buildActivity(MainV3Activity.class).setup().get();
        Taps.tap(activity.findViewById(R.id.navigation_chat));
        Waiting.await(() -> activity.findViewById(com.peldavik.chat.R.id.btn_find_rooms_empty_landing) != null);
        Taps.tap(activity.findViewById(com.peldavik.chat.R.id.btn_find_rooms_empty_landing));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindRoomsV2Activity.class.getName(), opened.getComponent().getClassName());
    }
}
