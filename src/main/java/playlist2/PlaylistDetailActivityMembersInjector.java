package playlist2;

import id.co.obrolia.page.video_v3.playlist_detail.PlaylistDetailActivity;

import inject.MembersInjector;

public final class PlaylistDetailActivityMembersInjector implements MembersInjector<PlaylistDetailActivity> {

    /**
     * Assigns the field from another package, so it must stay public and non-final.
     */
    public static void injectPresenter(PlaylistDetailActivity instance,
                                       PlaylistPresenter presenter) {
        instance.presenter = presenter;
    }
}
