package id.co.obrolia.page.profile.tournament.activity;

import static id.co.obrolia.testing.Waiting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.profile.tournament.fragment.CreatedTournamentDraftFragment;
import id.co.obrolia.testing.Servers;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The created-tournaments screen opened on its drafts (as the deep link and a cancelled creation do), with no
 * server: it shows its three tabs on the draft page, the draft list fails to load and the tab shows its empty text.
 * A draft list that answers only after the screen is turned (made again) reaches no destroyed tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CreatedTournamentActivityTest {

    @Test
    public void opensOnTheDraftTabAndShowsItsEmptyTextWhenTheListCannotBeLoaded() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatedTournamentActivity.class)
                .putExtra("id.co.obrolia.extra_open_my_tournament_draft", true);
        CreatedTournamentActivity activity = Robolectric.buildActivity(CreatedTournamentActivity.class, intent).setup().get();
        assertFalse("the screen closed although tournaments are open", activity.isFinishing());

        TabLayout tabs = activity.findViewById(R.id.tab_tournament);
        ViewPager pager = activity.findViewById(R.id.pager_tournament);
        assertEquals(3, tabs.getTabCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.mytournament_title_draft), tabs.getTabAt(2).getText().toString());

        CreatedTournamentDraftFragment draft = null;
        TextView empty = null;
        long end = System.currentTimeMillis() + 15_000;
        while ((empty == null || empty.getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof CreatedTournamentDraftFragment && f.getView() != null) {
                    draft = (CreatedTournamentDraftFragment) f;
                    empty = f.getView().findViewById(R.id.text_empty_data);
                }
            }
        }
        assertFalse("no draft tab was shown", draft == null);
        assertEquals("the draft tab shows no empty text", View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.esport_message_empty_created_tournament_draft), empty.getText().toString());
    }

    @Test
    public void theDraftListShowsItsLoadingWhileItLoadsAndClosesItWhenTheLoadFails() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatedTournamentActivity.class)
                .putExtra("id.co.obrolia.extra_open_my_tournament_draft", true);
        CreatedTournamentActivity activity = Robolectric.buildActivity(CreatedTournamentActivity.class, intent).setup().get();

        TextView empty = null;
        long end = System.currentTimeMillis() + 15_000;
        while ((empty == null || empty.getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof CreatedTournamentDraftFragment && f.getView() != null) {
                    empty = f.getView().findViewById(R.id.text_empty_data);
                }
            }
        }
        assertFalse("the draft list never finished loading", empty == null || empty.getVisibility() != View.VISIBLE);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertFalse("no loading was shown while the list loaded", ShadowDialog.getShownDialogs().isEmpty());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading stays on screen after the failed load", dialog.isShowing());
        }
    }

    @Test
    public void aDraftListAnsweringAfterTheScreenTurnsReachesNoDestroyedTab() throws Exception {
        CountDownLatch turned = new CountDownLatch(1);
        AtomicBoolean held = new AtomicBoolean();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String list = "[]";
                if (request.getPath().contains("status=draft") && held.compareAndSet(false, true)) {
                    turned.await(15, TimeUnit.SECONDS);
                    list = "[{\"slug\":\"cup-1\",\"name\":\"Cup\"}]";
                }
                return new MockResponse().setBody("{\"status\":{\"code\":0},\"data\":{\"data\":" + list + "}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatedTournamentActivity.class)
                .putExtra("id.co.obrolia.extra_open_my_tournament_draft", true);
        ActivityController<CreatedTournamentActivity> screen = Robolectric.buildActivity(CreatedTournamentActivity.class, intent).setup();
        RecyclerView[] oldList = new RecyclerView[1];
        await(() -> {
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof CreatedTournamentDraftFragment && f.getView() != null) {
                    oldList[0] = f.getView().findViewById(R.id.recycler_created_tournament_main);
                }
            }
            return held.get() && oldList[0] != null;
        });

        screen.recreate();
        turned.countDown();
        long end = System.currentTimeMillis() + 2_000;
        await(() -> oldList[0].getAdapter().getItemCount() > 0 || System.currentTimeMillis() > end);
        server.shutdown();
        assertEquals("the destroyed draft tab got the late list", 0, oldList[0].getAdapter().getItemCount());
    }
}
