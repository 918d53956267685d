package app.tournament.create;

import id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.TournamentCreateFieldProductItemView;

import dagger.MembersInjector;

/**
 * Sets the presenter field directly on the given view instance; no construction or lookup happens
 * here.
 */
public final class TournamentFieldProductItemMembersInjector
        implements MembersInjector<TournamentCreateFieldProductItemView> {

    public static void injectPresenter(TournamentCreateFieldProductItemView instance, TournamentCreatePresenterImpl presenter) {
        instance.presenter = presenter;
    }

}
