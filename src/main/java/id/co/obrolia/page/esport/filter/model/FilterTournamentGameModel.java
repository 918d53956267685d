/*
 * Pairs one game from the esport games response with a selected flag. Both are fixed in the
 * constructor, since there are no setters; FilterTournamentModel, also Serializable, holds one as
 * its game choice.
 */
package id.co.obrolia.page.esport.filter.model;

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;

import java.io.Serializable;

public class FilterTournamentGameModel implements Serializable {

    private EsportGamesResponse.Games games;
    private boolean selected;

    public FilterTournamentGameModel(boolean selected, EsportGamesResponse.Games games) {
        this.selected = selected;
        this.games = games;
    }

    public EsportGamesResponse.Games getGames() {
        return games;
    }

    public boolean isSelected() {
        return selected;
    }
}
