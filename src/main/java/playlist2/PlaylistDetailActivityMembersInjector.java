/*
 * Sets PlaylistDetailActivity's presenter field: create keeps a PlaylistPresenter provider, and
 * each injectMembers call takes one instance from it and routes it through the static
 * injectPresenter, which performs the assignment.
 */
package playlist2;

import id.co.obrolia.page.video_v3.playlist_detail.PlaylistDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistDetailActivityMembersInjector implements MembersInjector<PlaylistDetailActivity> {
    private final Provider<PlaylistPresenter> presenterProvider;

    public PlaylistDetailActivityMembersInjector(Provider<PlaylistPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PlaylistDetailActivity> create(Provider<PlaylistPresenter> presenterProvider) {
        return new PlaylistDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PlaylistDetailActivity instance) {
        // A new get per injection, so the provider controls whether activities share a presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PlaylistDetailActivity instance,
                                       PlaylistPresenter presenter) {
        // Static, so it can set the field with no injector instance and no provider.
        instance.presenter = presenter;
    }
}
