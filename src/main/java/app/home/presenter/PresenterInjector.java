package app.home.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a HomeFragment.
 */
public final class PresenterInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> presenterProvider;

    public PresenterInjector(Provider<HomePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
        return new PresenterInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must stay visible from this package.
     */
    public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
        instance.presenter = presenter;
    }
}
