package id.co.obrolia.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import appupdate.AppUpdateDialog;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.content_v3.version.ContentVersionData;
import id.co.obrolia.model.content_v3.version.ContentVersionListData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's version check: a version list whose newest entry is above this build's (225)
 * shows the update prompt, without its "no" button when this build's entry forces the update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MainV3ActivityTest {

    private static ContentVersionListData versions(boolean force, int latest) {
        List<ContentVersionData> list = new Gson().fromJson("[{\"versionCode\":225,\"forceUpdate\":" + force
                        + ",\"forceLogout\":0,\"Configuration\":{\"TopUpTabs\":{}}},{\"versionCode\":" + latest
                        + ",\"forceUpdate\":false,\"forceLogout\":0}]",
                new TypeToken<List<ContentVersionData>>() {}.getType());
        return new ContentVersionListData(list);
    }

    private static AppUpdateDialog prompt(MainV3Activity activity) {
        ShadowLooper.idleMainLooper();
        return (AppUpdateDialog) activity.getSupportFragmentManager().findFragmentByTag("update");
    }

    @Test
    public void aNewerForcedVersionShowsTheUpdatePromptWithoutItsNoButton() {
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class).setup();
        MainV3Activity activity = controller.get();
        activity.presenter.onSuccess(versions(true, 230));
        AppUpdateDialog dialog = prompt(activity);
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.btnNo).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void anOptionalUpdateKeepsTheNoButtonAndTheSameVersionPromptsNothing() {
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class).setup();
        MainV3Activity activity = controller.get();
        activity.presenter.onSuccess(versions(false, 225));
        assertNull(prompt(activity));
        activity.presenter.onSuccess(versions(false, 230));
        assertEquals(View.VISIBLE, prompt(activity).requireView().findViewById(R.id.btnNo).getVisibility());
        controller.pause().stop().destroy();
    }
}
