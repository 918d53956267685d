package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.peldavik.chat.R;
import com.peldavik.chat.app.ui.fragments.DirectMessageListFragment;
import com.peldavik.chat.app.misc.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class MyChatRoomsActivityTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
    }

    @Test
    public void opensOnRoomsAndMessagesTabsAndTheEmptyMessagesTabOffersSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No avatar stored: the screen passes the default one on (a sign-out in an earlier test leaves "").
        UserData.Companion.getInstance().setAvatar(null);
        ActivityController<MyChatRoomsActivity> screen = Robolectric.buildActivity(MyChatRoomsActivity.class,
                new Intent(app, MyChatRoomsActivity.class)).setup();
        MyChatRoomsActivity activity = screen.get();
        settle();

        assertEquals(app.getString(R.string.chat_main_title), activity.getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(app.getString(R.string.tab_text_1), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.tab_text_2), tabs.getTabAt(1).getText().toString());

        tabs.selectTab(tabs.getTabAt(1));
        settle();

        assertEquals(1, activity.getCurrentPosition());
        DirectMessageListFragment messages = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DirectMessageListFragment) messages = (DirectMessageListFragment) f;
        }
        // no direct messages stored: the list shows its "no conversation" page
        ViewFlipper flipper = messages.requireView().findViewById(R.id.vf_dm);
        assertEquals(2, flipper.getDisplayedChild());
        // the messages tab's menu is the filter menu with its search box
        android.view.Menu menu = Shadows.shadowOf(activity).getOptionsMenu();
        assertTrue(menu.findItem(R.id.action_bar_search).getActionView() instanceof SearchView);
        // the messages tab refreshes from a java.util.Timer that only onDestroy cancels: left open, it
        // would keep posting to the main looper of the tests that run after this one
        screen.pause().stop().destroy();
    }

    @Test
    public void opensForAUserWhoseAvatarIsNotAUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = UserData.Companion.getInstance();
        String name = user.getUserName();
        user.setUserName("budigamer");
        user.setAvatar("avatars/7.png");
        try {
            ActivityController<MyChatRoomsActivity> screen = Robolectric.buildActivity(MyChatRoomsActivity.class,
                    new Intent(app, MyChatRoomsActivity.class)).setup();
            settle();

            assertEquals(app.getString(R.string.chat_main_title), screen.get().getTitle().toString());
            screen.pause().stop().destroy();
        } finally {
            user.setUserName(name);
            user.setAvatar(null);
        }
    }
}
