package id.co.obrolia.page.profile.preferred_post.model;

import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One selectable entry (a game, genre, platform or tag), reduced to an id, a display name and a
 * followed flag.
 */
public class PreferredPostModel {
    private String id;
    private String name;
    private boolean followed;

    /**
     * Each bind method overwrites all three fields and returns this, so new
     * PreferredPostModel().bindGame(g) builds a model in one expression.
     */
    public PreferredPostModel bindGame(PreferredPostGamesResponse.Game data) {
        this.id = data.getId();
        this.name = data.getName();
        this.followed = data.isUserFollowed();
        return this;
    }

    public PreferredPostModel bindGenre(PreferredPostGenreResponse.Genre data) {
        this.id = data.getId();
        this.name = data.getName();
        this.followed = data.isUserFollowed();
        return this;
    }

    public PreferredPostModel bindPlatform(PreferredPostPlatformResponse.Platform data) {
        this.id = data.getId();
        this.name = data.getName();
        this.followed = data.isUserFollowed();
        return this;
    }

    public PreferredPostModel bindTags(PreferredPostTagsResponse.Tags data) {
        this.id = data.getId();
        // Tags have no name here, so the slug is used as the display name.
        this.name = data.getSlug();
        this.followed = data.isUserFollowed();
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /**
     * Reads nothing from this instance. Keeps the input order and drops unfollowed entries, so
     * every result has followed set to true. For example, followed flags true, false, true give
     * two models. An empty list gives an empty result, and a null list throws
     * NullPointerException.
     */
    public List<PreferredPostModel> bindGamesFollowed(List<PreferredPostGamesResponse.Game> responses) {
        List<PreferredPostModel> games = new ArrayList<>();
        for ( PreferredPostGamesResponse.Game g : responses) {
            if(g.isUserFollowed()) {
                PreferredPostModel data = new PreferredPostModel();
                data.setId(g.getId());
                data.setName(g.getName());
                data.setFollowed(g.isUserFollowed());
                games.add(data);
            }
        }
        return games;
    }

    public List<PreferredPostModel> bindGenresFollowed(List<PreferredPostGenreResponse.Genre> responses) {
        List<PreferredPostModel> genres = new ArrayList<>();
        for ( PreferredPostGenreResponse.Genre g : responses) {
            if(g.isUserFollowed()) {
                PreferredPostModel data = new PreferredPostModel();
                data.setId(g.getId());
                data.setName(g.getName());
                data.setFollowed(g.isUserFollowed());
                genres.add(data);
            }
        }
        return genres;
    }

    public List<PreferredPostModel> bindPlatformsFollowed(List<PreferredPostPlatformResponse.Platform> responses) {
        List<PreferredPostModel> platforms = new ArrayList<>();
        for ( PreferredPostPlatformResponse.Platform g : responses) {
            if(g.isUserFollowed()) {
                PreferredPostModel data = new PreferredPostModel();
                data.setId(g.getId());
                data.setName(g.getName());
                data.setFollowed(g.isUserFollowed());
                platforms.add(data);
            }
        }
        return platforms;
    }

    /**
     * Filters the same way as the other three methods, but uses the slug as the name.
     */
    public List<PreferredPostModel> bindTagsFollowed(List<PreferredPostTagsResponse.Tags> responses) {
        List<PreferredPostModel> platforms = new ArrayList<>();
        for ( PreferredPostTagsResponse.Tags g : responses) {
            if(g.isUserFollowed()) {
                PreferredPostModel data = new PreferredPostModel();
                data.setId(g.getId());
                data.setName(g.getSlug());
                data.setFollowed(g.isUserFollowed());
                platforms.add(data);
            }
        }
        return platforms;
    }
}
