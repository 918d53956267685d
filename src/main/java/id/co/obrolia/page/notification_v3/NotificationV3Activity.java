package id.co.obrolia.page.notification_v3;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;

import event.MarkAllAsReadEvent;
import event.MarkAllEvent;
import event.MarkFirstMessageEvent;
import events.BackPressEvent;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.page.profile.inbox.fragment.MessageFragment;
import id.co.obrolia.page.profile.inbox.fragment.NotificationHistoryFragment;
import pager.FragmentListAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * The notification screen: the notifications (tab 0) and the inbox messages (tab 1). Its menu and its
 * back button ask the message list for its selection through the events MessageFragment listens for.
 */
public class NotificationV3Activity extends BaseActivity {

    /** False opens the messages tab; absent or true, the notifications. */
    public static final String EXTRA_GO_TO_TAB_NOTIFICATION = "id.co.obrolia.go_to_tab_notification";

    @Override
    public int getContentViewResource() {
        return R.layout.activity_notification_v3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleAppBarText(R.string.title_notification);
        showNavigationBackButton();

        ViewPager2 pager = findViewById(R.id.pagerNotification);
        pager.setAdapter(new FragmentListAdapter(
                Arrays.asList(new NotificationHistoryFragment(), new MessageFragment()), this));
        TabLayout tabs = findViewById(R.id.tabNotification);
        new TabLayoutMediator(tabs, pager, (tab, position) ->
                tab.setText(position == 0 ? R.string.title_notification : R.string.tab_label_messages)).attach();
        pager.setCurrentItem(getIntent().getBooleanExtra(EXTRA_GO_TO_TAB_NOTIFICATION, true) ? 0 : 1, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification_v3, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_mark) {
            EventBus.getDefault().post(new MarkFirstMessageEvent());
        } else if (id == R.id.navigation_mark_all) {
            EventBus.getDefault().post(new MarkAllEvent());
        } else if (id == R.id.navigation_mark_all_as_read) {
            EventBus.getDefault().post(new MarkAllAsReadEvent());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * While messages are selected, back only leaves the selection (MessageFragment clears it); back
     * again closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (MessageFragment.Companion.hasMultipleSelection()) {
            EventBus.getDefault().post(new BackPressEvent());
        } else {
            super.onBackPressed();
        }
    }
}
