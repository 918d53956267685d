package platform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import id.co.obrolia.constants.PlatformType;
import id.co.obrolia.model.platform_v3.PlatformData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The platform filter list: with no server reachable it shows loading, then the error, never a list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class PlatformPresenterTest {

    @Test
    public void gamePlatformsWithoutServerShowLoadingThenError() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        PlatformView view = new PlatformView() {
            @Override public void showPlatforms(List<PlatformData> platforms) { calls.add("platforms"); }
            @Override public void showLoading(boolean loading) { calls.add("loading:" + loading); }
            @Override public void showError(String message) { calls.add("error"); }
            @Override public void showEmpty() { calls.add("empty"); }
            @Override public void onFailure(String message) { }
            @Override public void onLoading(boolean isLoading) { }
            @Override public void onLoadingDialog(boolean isLoading) { }
            @Override public void onNetworkFailure(String message, boolean isNeedBack) { }
            @Override public void onSuccess(Object content) { }
        };
        PlatformPresenter presenter = new PlatformPresenter();
        presenter.doAttachView(view);

        presenter.loadPlatforms(PlatformType.GAME);
        long end = System.currentTimeMillis() + 20000;
        while (!calls.contains("error") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(calls.toString(), calls.contains("loading:true"));
        assertTrue(calls.toString(), calls.contains("error"));
        assertFalse(calls.toString(), calls.contains("platforms"));
    }
}
