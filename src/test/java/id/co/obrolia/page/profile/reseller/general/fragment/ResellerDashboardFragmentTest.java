package id.co.obrolia.page.profile.reseller.general.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.profile.reseller.general.activity.ResellerActivity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.SignedIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reseller hub's dashboard with the reseller server on a mock server: the sales programs' and the favourite
 * customers' pagers get room and show the loaded names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerDashboardFragmentTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static ViewPager shownPager(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View pager = list.getChildAt(i).findViewById(id);
            if (pager != null && pager.getVisibility() == View.VISIBLE) return (ViewPager) pager;
        }
        return null;
    }

    @Test
    public void theProgramAndFavouriteCustomerPagersShowTheirNames() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("reseller-programs/my-programs")) {
                    return new MockResponse().setBody("{\"data\":[{\"name\":\"Weekend sale\"},{\"name\":\"Month sale\"}]}");
                }
                if (path.contains("reseller-programs/my-total-incentive")) {
                    return new MockResponse().setBody("{\"data\":{\"totalMyIncentive\":15000}}");
                }
                if (path.contains("customers/favorite")) {
                    return new MockResponse().setBody("{\"data\":[{\"name\":\"Budi\",\"isFavorite\":true},{\"name\":\"Sari\",\"isFavorite\":true}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        SignedIn.user();
        Servers.pointAppAt(server);

        ActivityController<ResellerActivity> controller = Robolectric.buildActivity(ResellerActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        RecyclerView list = controller.get().findViewById(R.id.list_reseller_dashboard);
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Layouts.layOut(root);
            ViewPager customers = shownPager(list, R.id.pager_favourite);
            if (customers != null && customers.getAdapter() != null && customers.getAdapter().getCount() == 2) break;
            Thread.sleep(20);
        }

        ViewPager programs = shownPager(list, R.id.pager_program);
        ViewPager customers = shownPager(list, R.id.pager_favourite);
        assertNotNull(programs);
        assertNotNull(customers);
        assertTrue(programs.getHeight() > 0);
        assertTrue(customers.getHeight() > 0);
        assertEquals("Weekend sale", ((TextView) programs.getChildAt(0)).getText().toString());
        assertEquals("Budi", ((TextView) customers.getChildAt(0)).getText().toString());
        controller.pause().stop().destroy();
    }
}
