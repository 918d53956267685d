/*
 * Callbacks BracketPresenter uses: the bracket data on success, and a bare completion signal when
 * the request throws.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;

public interface BracketView extends BasePresenterViewApi {

	void onBracketLoaded(TournamentBracketResponse bracket);

	void onRequestFinished();

}
