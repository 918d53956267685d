/*
 * Screen callback that receives a tournament's rules response for display after a successful
 * fetch.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportTournamentRulesResponse;

public interface TournamentRulesView extends BasePresenterViewApi {
    void showRules(EsportTournamentRulesResponse response);
}
