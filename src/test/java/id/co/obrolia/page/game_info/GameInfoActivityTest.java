package id.co.obrolia.page.game_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.mygame.GameClickEvent;
import app.mygames2.EditMyGameEvent;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.model.game_info.GameInfoData;
import id.co.obrolia.page.game.activity.DetailGameInfoActivity;
import id.co.obrolia.page.game_info.add.AddGameInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The player's game infos (from the teammate settings): one "My games" tab; Add opens the add page, a
 * tapped game opens its detail, and Edit opens the add page on that game info, marked as having one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class GameInfoActivityTest {

    @Test
    public void routesAddDetailAndEdit() {
        GameInfoActivity activity = Robolectric.buildActivity(GameInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.pager_game_info);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.tab_label_my_games), pager.getAdapter().getPageTitle(0).toString());

        activity.findViewById(R.id.buttonGameInfoAdd).performClick();
        assertEquals(AddGameInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        GameData game = new GameData();
        game.setGameId("g-1");
        game.setName("Mobile Arena");
        GameInfoData info = new GameInfoData();
        info.setGameId("g-1");
        info.setGame(game);
        EventBus.getDefault().post(new GameClickEvent(info));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailGameInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g-1", ((GameInfoData) detail.getParcelableExtra("id.co.obrolia.extra_user_game_detail_info")).getGameId());

        EventBus.getDefault().post(new EditMyGameEvent(info));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddGameInfoActivity.class.getName(), edit.getComponent().getClassName());
        GameInfoData sent = edit.getParcelableExtra(GameInfoActivity.GAME_INFO_KEY);
        assertTrue(sent.getGame().getHasGameInfo());
    }
}
