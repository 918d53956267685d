package id.co.obrolia.page.game.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.model.game_info.GameInfoData;
import id.co.obrolia.model.game_info.UserGameInfoDetailData;
import id.co.obrolia.model.game_info.UserGameInfoDetailListData;
import id.co.obrolia.model.game_info.form.GameInfoFormData;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The saved-game detail screen opens on its GameInfoData extra and shows the game, the player id under
 * the game's own label for it, and the roles one a line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DetailGameInfoActivityTest {

    @Test
    public void showsTheSavedGameEntry() {
        GameInfoFormData idForm = new GameInfoFormData();
        idForm.setCode("userGameId");
        idForm.setLabel("Player ID");
        GameData game = new GameData();
        game.setName("Arena Clash");
        game.setForms(Collections.singletonList(idForm));
        UserGameInfoDetailListData details = new UserGameInfoDetailListData();
        details.setData(Arrays.asList(
                new UserGameInfoDetailData("userGameId", "778899", null),
                new UserGameInfoDetailData("role", "Mage", null),
                new UserGameInfoDetailData("role", "Tank", null)));
        GameInfoData info = new GameInfoData();
        info.setGame(game);
        info.setUserGameInfo(details);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailGameInfoActivity.class)
                .putExtra("id.co.obrolia.extra_user_game_detail_info", info);
        Activity screen = Robolectric.buildActivity(DetailGameInfoActivity.class, intent).setup().get();

        assertEquals("Arena Clash", text(screen, R.id.text_my_game_name));
        assertEquals("Player ID", text(screen, R.id.text_my_game_id_place_holder));
        assertEquals("778899", text(screen, R.id.text_my_game_id));
        assertEquals("Mage\nTank", text(screen, R.id.text_my_game_role));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
