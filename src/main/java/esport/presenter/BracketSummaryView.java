/*
 * Callback through which a presenter hands a tournament bracket response to the screen.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;

public interface BracketSummaryView extends BasePresenterViewApi {
    void showBracketSummary(TournamentBracketResponse response);
}
