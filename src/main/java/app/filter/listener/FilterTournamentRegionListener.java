/*
 * Callback through which a chosen tournament region filter model is reported.
 */
package app.filter.listener;

import id.co.obrolia.page.esport.filter.model.FilterTournamentRegionModel;

public interface FilterTournamentRegionListener {
    void onRegionSelected(FilterTournamentRegionModel model);
}
