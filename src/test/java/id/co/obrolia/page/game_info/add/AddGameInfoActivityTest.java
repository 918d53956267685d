package id.co.obrolia.page.game_info.add;

import static id.co.obrolia.testing.Waiting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gameinfo.form.GameInfoMultipleImagesAdapter;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.constants.GameInfoFormType;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.model.game_info.GameInfoData;
import id.co.obrolia.model.game_info.form.GameInfoFormData;
import id.co.obrolia.model.game_info.form.GameInfoFormResultItemData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Editing a game's info: a required screenshot form keeps the save button off until an image is in
 * it, and taking the image out turns it off again; so too once the form's view is made again. A picked
 * image is inserted at the front of its list. Adding a game: after a failed first page and a retry, scrolling
 * to the end asks for the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AddGameInfoActivityTest {

    /** Opens the screen for a game whose one form asks for one to three screenshots. */
    private static AddGameInfoActivity openWithARequiredScreenshotForm() {
        GameInfoFormData screenshots = new GameInfoFormData();
        screenshots.setType(GameInfoFormType.MULTIPLE_IMAGE);
        screenshots.setCode("screenshot");
        screenshots.setLabel("Screenshot");
        screenshots.setRequired(true);
        screenshots.setEligible(false);
        screenshots.setMin(1);
        screenshots.setMax(3);
        GameData game = new GameData();
        game.setName("Arena Clash");
        game.setForms(Collections.singletonList(screenshots));
        GameInfoData info = new GameInfoData();
        info.setGame(game);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGameInfoActivity.class)
                .putExtra("id.co.obrolia.app.activity.game.game_info_key", info);
        return Robolectric.buildActivity(AddGameInfoActivity.class, intent).setup().get();
    }

    @Test
    public void saveWaitsForTheRequiredImages() {
        Activity screen = openWithARequiredScreenshotForm();
        ShadowLooper.idleMainLooper();

        View save = screen.findViewById(R.id.button_game_info_save);
        assertFalse(save.isEnabled());

        RecyclerView images = ((LinearLayout) screen.findViewById(R.id.layoutSettingFormAddGameFormContainer))
                .findViewWithTag("screenshot");
        GameInfoMultipleImagesAdapter adapter = (GameInfoMultipleImagesAdapter) images.getAdapter();
        adapter.prependItem(new GameInfoFormResultItemData("screenshot", "https://img.example/shot.png", "",
                GameInfoFormType.MULTIPLE_IMAGE, null, 100));
        assertTrue(save.isEnabled());

        adapter.removeItem(0);
        assertFalse(save.isEnabled());
    }

    @Test
    public void theFormWorksAgainWhenItsViewIsMadeAgain() {
        AddGameInfoActivity screen = openWithARequiredScreenshotForm();
        FragmentManager fragments = screen.getSupportFragmentManager();
        Fragment form = fragments.findFragmentById(R.id.frame_content);

        fragments.beginTransaction().detach(form).commitNow();
        fragments.beginTransaction().attach(form).commitNow();
        ShadowLooper.idleMainLooper();

        View save = screen.findViewById(R.id.button_game_info_save);
        assertFalse(save.isEnabled());
        RecyclerView images = ((LinearLayout) screen.findViewById(R.id.layoutSettingFormAddGameFormContainer))
                .findViewWithTag("screenshot");
        ((GameInfoMultipleImagesAdapter) images.getAdapter()).prependItem(new GameInfoFormResultItemData(
                "screenshot", "https://img.example/shot.png", "", GameInfoFormType.MULTIPLE_IMAGE, null, 100));
        assertTrue(save.isEnabled());
    }

    @Test
    public void aPickedImageIsInsertedAtTheFront() {
        Activity screen = openWithARequiredScreenshotForm();
        ShadowLooper.idleMainLooper();
        RecyclerView images = ((LinearLayout) screen.findViewById(R.id.layoutSettingFormAddGameFormContainer))
                .findViewWithTag("screenshot");
        List<Integer> inserted = new ArrayList<>();
        images.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });

        ((GameInfoMultipleImagesAdapter) images.getAdapter()).prependItem(new GameInfoFormResultItemData("screenshot",
                "https://img.example/shot.png", "", GameInfoFormType.MULTIPLE_IMAGE, null, 100));
        assertEquals(Collections.singletonList(0), inserted);
    }

    @Test
    public void afterARetriedFirstPageTheNextPageLoads() throws Exception {
        MockWebServer server = new MockWebServer();
        List<String> paths = Collections.synchronizedList(new ArrayList<>());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                if (paths.size() == 1) return new MockResponse().setResponseCode(500).setBody("{}");
                return new MockResponse().setBody("{\"status\":{\"code\":0},\"data\":{\"games\":[{\"id\":\"5\","
                        + "\"name\":\"Mobile Legends\"}],\"meta\":{\"pagination\":{\"current_page\":1,\"total_pages\":2}}}}");
            }
        });
        server.start();
        Servers.pointAt("game_retrofitRetrofitProvider", server);
        Activity screen = Robolectric.buildActivity(AddGameInfoActivity.class).setup().get();
        View failure = screen.findViewById(R.id.labelSelectGameInfoFailure);
        await(() -> paths.size() == 1 && failure.hasOnClickListeners());

        failure.performClick();
        RecyclerView games = screen.findViewById(R.id.list_games);
        await(() -> {
            Layouts.layOut(screen.getWindow().getDecorView());
            return games.getChildCount() == 2;
        });
        int[] tick = {0};
        await(() -> {
            // a drag to the list's end, again every two seconds while no next page is asked for
            if (tick[0]++ % 20 == 0) games.smoothScrollBy(0, 10);
            return paths.size() >= 3;
        });
        server.shutdown();
        assertTrue(paths.toString(), paths.size() >= 3 && paths.get(2).contains("page=2"));
    }
}
