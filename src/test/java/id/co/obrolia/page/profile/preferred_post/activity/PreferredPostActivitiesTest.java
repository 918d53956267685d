package id.co.obrolia.page.profile.preferred_post.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Preferred posts: the page lists the games the user follows and opens the add page of the kind
 * tapped; the add page shows that kind's list and, after a change, tells the page to reload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PreferredPostActivitiesTest {

    @Test
    public void listsTheFollowedGamesAndOpensTheAddPage() {
        TalvaRelActivity activity = Robolectric.buildActivity(TalvaRelActivity.class).setup().get();
        activity.showGames(new Gson().fromJson("{\"data\":[{\"id\":\"1\",\"name\":\"Chess\",\"isUserFollowed\":true},"
                + "{\"id\":\"2\",\"name\":\"Go\",\"isUserFollowed\":false},{\"id\":\"3\",\"name\":\"Racing\",\"isUserFollowed\":true}]}",
                PreferredPostGamesResponse.class));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.list_game)).getAdapter().getItemCount());

        activity.findViewById(R.id.view_add_platform).performClick();
        ShadowLooper.idleMainLooper(); // the debounced click re-arms (a static flag) on the next loop
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TalvaRelAddActivity.class.getName(), add.intent.getComponent().getClassName());
        assertTrue(add.intent.getBooleanExtra(TalvaRelAddActivity.EXTRA_PLATFORM, false));
        assertEquals(TalvaRelAddActivity.REQUEST_CODE_ADD, add.requestCode);
    }

    @Test
    public void theAddPageShowsItsKindAndAsksForAReloadAfterAChange() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalvaRelAddActivity.class)
                .putExtra(TalvaRelAddActivity.EXTRA_PLATFORM, true);
        TalvaRelAddActivity activity = Robolectric.buildActivity(TalvaRelAddActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("TalvaRelPlatformFragment",
                activity.getSupportFragmentManager().findFragmentById(R.id.frame_content).getClass().getSimpleName());

        activity.onToggle(true);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
