/*
 * Participant list callbacks. Loaded data arrives as the whole BaseResponse envelope rather than
 * only its data, alongside empty-list and request-finished signals.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailParticipantResponse;

public interface ParticipantView2 extends BasePresenterViewApi {

    void onParticipantsLoaded(BaseResponse<TournamentDetailParticipantResponse> data);

    void onParticipantsEmpty();

    void onRequestFinished();

}
