package app.search.articles;

import static org.junit.Assert.assertEquals;

import android.view.ViewTreeObserver;
import androidx.fragment.app.FragmentActivity;
import id.co.obrolia.AppApplication;
import id.co.obrolia.testing.Servers;
import java.lang.reflect.Field;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The article search page, shown and then removed, leaves no scroll listener on its window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ArticleSearchFragmentTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static int scrollListeners(ViewTreeObserver observer) throws Exception {
        Field field = ViewTreeObserver.class.getDeclaredField("mOnScrollChangedListeners");
        field.setAccessible(true);
        Object listeners = field.get(observer);
        if (listeners == null) return 0;
        java.lang.reflect.Method size = listeners.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (int) size.invoke(listeners);
    }

    @Test
    public void aRemovedPageLeavesNoScrollListenerOnTheWindow() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{}"));
        server.start();
        Servers.pointAppAt(server);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewTreeObserver window = activity.getWindow().getDecorView().getViewTreeObserver();
        int before = scrollListeners(window);

        ArticleSearchFragment page = ArticleSearchFragment.Companion.newInstance("mlbb", null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        ShadowLooper.idleMainLooper();

        assertEquals(before, scrollListeners(activity.getWindow().getDecorView().getViewTreeObserver()));
    }
}
