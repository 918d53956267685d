package app.home.presenter;

import dagger.MembersInjector;

/**
 * Sets the presenter on a HomeFragment.
 */
public final class PresenterInjector implements MembersInjector<HomeFragment> {

    /**
     * Writes the field directly, so presenter must stay visible from this package.
     */
    public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
        instance.presenter = presenter;
    }
}
