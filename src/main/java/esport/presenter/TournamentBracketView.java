/*
 * Screen callbacks for the bracket: render a fetched bracket or fall back to the empty state.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;

public interface TournamentBracketView extends BasePresenterViewApi {
    void showEmpty();

    void showBracket(TournamentBracketResponse response);
}
