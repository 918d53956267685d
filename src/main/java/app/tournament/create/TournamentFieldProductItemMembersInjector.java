/*
 * Dagger members injector for TournamentCreateFieldProductItemView: it fills the view's presenter
 * field from a Provider, either through injectMembers or through the static injectPresenter, which
 * can also be called on its own.
 */
package app.tournament.create;

import id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.TournamentCreateFieldProductItemView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentFieldProductItemMembersInjector
        implements MembersInjector<TournamentCreateFieldProductItemView> {
    private final Provider<TournamentCreatePresenterImpl> presenterProvider;

    public TournamentFieldProductItemMembersInjector(Provider<TournamentCreatePresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TournamentCreateFieldProductItemView> create(Provider<TournamentCreatePresenterImpl> presenterProvider) {
        return new TournamentFieldProductItemMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TournamentCreateFieldProductItemView instance) {
        // Asks the provider for a presenter on every call, so whether views share one instance
        // depends on the scope of the binding behind it.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TournamentCreateFieldProductItemView instance, TournamentCreatePresenterImpl presenter) {
        instance.presenter = presenter;
    }

}
