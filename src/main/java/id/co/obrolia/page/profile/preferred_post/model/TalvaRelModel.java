package id.co.obrolia.page.profile.preferred_post.model;

import id.co.obrolia.data.remote.response.preferred_post.TalvaRelGamesResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelGenreResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelPlatformResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelTagsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One selectable entry (a game, genre, platform or tag), reduced to an id, a display name and a
 * followed flag.
 */
public class TalvaRelModel {
    private String id;
    private String name;
    private boolean followed;

    /**
     * Each bind method overwrites all three fields and returns this, so new
     * TalvaRelModel().bindGame(g) builds a model in one expression.
     */
    public TalvaRelModel bindGame(TalvaRelGamesResponse.Game data) {
        this.id = data.getId();
        this.name = data.getName();
        this.followed = data.isUserFollowed();
        return this;
    }

    public TalvaRelModel bindGenre(TalvaRelGenreResponse.Genre data) {
        this.id = data.getId();
        this.name = data.getName();
        this.followed = data.isUserFollowed();
        return this;
    }

    public TalvaRelModel bindPlatform(TalvaRelPlatformResponse.Platform data) {
        this.id = data.getId();
        this.name = data.getName();
        this.followed = data.isUserFollowed();
        return this;
    }

    public TalvaRelModel bindTags(TalvaRelTagsResponse.Tags data) {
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
    public List<TalvaRelModel> bindGamesFollowed(List<TalvaRelGamesResponse.Game> responses) {
        List<TalvaRelModel> games = new ArrayList<>();
        for ( TalvaRelGamesResponse.Game g : responses) {
            if(g.isUserFollowed()) {
                TalvaRelModel data = new TalvaRelModel();
                data.setId(g.getId());
                data.setName(g.getName());
                data.setFollowed(g.isUserFollowed());
                games.add(data);
            }
        }
        return games;
    }

    public List<TalvaRelModel> bindGenresFollowed(List<TalvaRelGenreResponse.Genre> responses) {
        List<TalvaRelModel> genres = new ArrayList<>();
        for ( TalvaRelGenreResponse.Genre g : responses) {
            if(g.isUserFollowed()) {
                TalvaRelModel data = new TalvaRelModel();
                data.setId(g.getId());
                data.setName(g.getName());
                data.setFollowed(g.isUserFollowed());
                genres.add(data);
            }
        }
        return genres;
    }

    public List<TalvaRelModel> bindPlatformsFollowed(List<TalvaRelPlatformResponse.Platform> responses) {
        List<TalvaRelModel> platforms = new ArrayList<>();
        for ( TalvaRelPlatformResponse.Platform g : responses) {
            if(g.isUserFollowed()) {
                TalvaRelModel data = new TalvaRelModel();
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
    public List<TalvaRelModel> bindTagsFollowed(List<TalvaRelTagsResponse.Tags> responses) {
        List<TalvaRelModel> platforms = new ArrayList<>();
        for ( TalvaRelTagsResponse.Tags g : responses) {
            if(g.isUserFollowed()) {
                TalvaRelModel data = new TalvaRelModel();
                data.setId(g.getId());
                data.setName(g.getSlug());
                data.setFollowed(g.isUserFollowed());
                platforms.add(data);
            }
        }
        return platforms;
    }
}
