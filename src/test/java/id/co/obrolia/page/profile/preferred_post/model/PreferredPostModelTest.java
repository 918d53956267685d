package id.co.obrolia.page.profile.preferred_post.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse;

public class PreferredPostModelTest {

    private static List<PreferredPostGamesResponse.Game> games(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PreferredPostGamesResponse.Game>>() {}.getType());
    }

    @Test
    public void keepsOnlyFollowedGamesInTheirOrder() {
        List<PreferredPostModel> followed = new PreferredPostModel().bindGamesFollowed(games(
                "[{\"id\":\"1\",\"name\":\"Chess\",\"isUserFollowed\":true},"
                        + "{\"id\":\"2\",\"name\":\"Go\",\"isUserFollowed\":false},"
                        + "{\"id\":\"3\",\"name\":\"Racing\",\"isUserFollowed\":true}]"));

        assertEquals(2, followed.size());
        assertEquals("1", followed.get(0).getId());
        assertEquals("Chess", followed.get(0).getName());
        assertEquals("Racing", followed.get(1).getName());
        assertTrue(followed.get(1).isFollowed());
    }

    @Test
    public void bindingAGameCopiesItsIdNameAndFlag() {
        PreferredPostModel model = new PreferredPostModel().bindGame(
                games("[{\"id\":\"7\",\"name\":\"Puzzle\",\"isUserFollowed\":false}]").get(0));

        assertEquals("7", model.getId());
        assertEquals("Puzzle", model.getName());
        assertEquals(false, model.isFollowed());
    }
}
