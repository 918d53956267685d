package id.co.obrolia.page.esport.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.esport.TournamentDetailWatchResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The two video screens a tournament's watch page opens (Google and Huawei devices), each with the video the
 * row carries: they show its title, uploader and description (its own colours renamed away); with no player
 * service here the Google one says to try again later, and it closes when esport is off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentWatchVideoActivityTest {

    private static Intent intent(Class<? extends Activity> cls) {
        TournamentDetailWatchResponse.TournamentDetailWatch video = new Gson().fromJson("{\"name\":\"Grand Final\","
                + "\"description\":\"<p style=\\\"color:red\\\">Day two</p>\",\"url\":\"abc123\",\"type\":\"youtube\","
                + "\"createdBy\":{\"userName\":\"budi\",\"profilePicture\":\"\"}}", TournamentDetailWatchResponse.TournamentDetailWatch.class);
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id.co.obrolia.extra_video", video);
    }

    private static void assertShowsTheVideo(Activity activity) {
        assertEquals("Grand Final", ((TextView) activity.findViewById(R.id.text_video_title)).getText().toString());
        assertEquals("budi", ((TextView) activity.findViewById(R.id.text_author_name)).getText().toString());
        String page = shadowOf((WebView) activity.findViewById(R.id.web_description)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<p style=\"color-x:red\">Day two</p>"));
    }

    @Test
    public void googleScreenShowsTheVideoAndSaysThePlayerIsMissing() {
        TournamentWatchVideoActivity activity = Robolectric.buildActivity(TournamentWatchVideoActivity.class,
                intent(TournamentWatchVideoActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertShowsTheVideo(activity);
        String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString();
        assertEquals("Please try again later", toast);
    }

    @Test
    public void googleScreenClosesWhenEsportIsOff() {
        AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.open_navigation_esport", false);
        TournamentWatchVideoActivity activity = Robolectric.buildActivity(TournamentWatchVideoActivity.class,
                intent(TournamentWatchVideoActivity.class)).create().destroy().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void huaweiScreenShowsTheVideo() {
        TournamentWatchVideoHuaweiActivity activity = Robolectric.buildActivity(TournamentWatchVideoHuaweiActivity.class,
                intent(TournamentWatchVideoHuaweiActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertShowsTheVideo(activity);
    }
}
