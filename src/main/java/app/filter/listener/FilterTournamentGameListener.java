/*
 * Callback through which a chosen tournament game filter model is reported.
 */
package app.filter.listener;

import id.co.obrolia.page.esport.filter.model.FilterTournamentGameModel;

public interface FilterTournamentGameListener {
    void onGameSelected(FilterTournamentGameModel esportGameModel);
}
