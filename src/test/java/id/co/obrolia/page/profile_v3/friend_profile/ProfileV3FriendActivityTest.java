package id.co.obrolia.page.profile_v3.friend_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionBottomSheet;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.presentation.page.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The friend profile as the forum/chat listeners open it ("other_profile": the payload extra), with no
 * one signed in: it shows the friend, its three tabs and the add-friend button, which leads to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileV3FriendActivityTest {

    @Test
    public void showsTheFriendAndItsTabsAndSendsASignedOutViewerToSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ProfileV3FriendActivity.class)
                .putExtra("payload", "{\"username\":\"rina\",\"fullname\":\"Rina Sari\",\"dgId\":\"dg7\","
                        + "\"peldavikUserId\":\"p7\",\"friendshipStatus\":\"stranger\"}");
        ProfileV3FriendActivity activity =
                Robolectric.buildActivity(ProfileV3FriendActivity.class, intent).setup().get();

        assertEquals("rina", ((TextView) activity.findViewById(R.id.tvUsername)).getText().toString());
        assertEquals("Rina Sari", ((TextView) activity.findViewById(R.id.tvFullname)).getText().toString());

        TabLayout tabs = activity.findViewById(R.id.tabProfile);
        assertEquals(3, tabs.getTabCount());
        assertEquals(ContentHelper.getTranslation("profile_v3_tab_title_post"), String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(ContentHelper.getTranslation("profile_v3_tab_title_badges"), String.valueOf(tabs.getTabAt(2).getText()));

        TextView addFriend = activity.findViewById(R.id.btnAddFriend);
        assertEquals(ContentHelper.getTranslation("profile_v3_button_add_friend"), addFriend.getText().toString());

        addFriend.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the button opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("id.co.obrolia.extra_go_to_friend_profile", false));
    }

    /** The profile of rina, a friend, as its caller opens it with her payload. */
    private static ActivityController<ProfileV3FriendActivity> openAFriendsProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileV3FriendActivity.class)
                .putExtra("payload", "{\"username\":\"rina\",\"dgId\":\"dg7\",\"peldavikUserId\":\"p7\","
                        + "\"friendshipStatus\":\"friend\"}");
        return Robolectric.buildActivity(ProfileV3FriendActivity.class, intent).setup();
    }

    @Test
    public void afterARotationBlockingTheFriendStillChangesTheTabsShown() {
        ActivityController<ProfileV3FriendActivity> controller = openAFriendsProfile();
        controller.recreate();
        ProfileV3FriendActivity activity = controller.get();

        activity.onSuccessBlockUserByPeldavikUserId();

        assertEquals(ContentHelper.getTranslation("profile_v3_button_blocked"),
                ((TextView) activity.findViewById(R.id.btnAddFriend)).getText().toString());
        ViewFlipper games = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView()
                .findViewById(R.id.vf_profile_games);
        assertEquals(1, games.getDisplayedChild());
    }

    @Test
    public void theFriendMenuSheetKeepsTheFriendAndReachesTheScreenAfterARotation() {
        ActivityController<ProfileV3FriendActivity> controller = openAFriendsProfile();
        shadowOf(controller.get()).clickMenuItem(R.id.navigation_more);
        ShadowLooper.idleMainLooper();

        ProfileV3FriendActivity activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        Fragment sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendActionBottomSheet) sheet = f;
        }
        assertNotNull("the sheet did not come back", sheet);
        // the profile's rows: direct message shown, unfriend hidden
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(com.peldavik.friend.R.id.llSendDirectMessage).getVisibility());
        assertEquals(View.GONE, sheet.requireView().findViewById(com.peldavik.friend.R.id.llUnfriend).getVisibility());

        sheet.requireView().findViewById(com.peldavik.friend.R.id.llBlockUser).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the tap reached no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
