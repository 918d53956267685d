/*
 * Builds the rows of a participant list. toModelList turns each participant in a response into a
 * row with view type 10, while the other constructor holds a tournament row instead. toModelList
 * is an instance method that reads no instance state, so a bare instance from the no-argument
 * constructor is enough to call it.
 */
package id.co.obrolia.page.esport.detail.model;

import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailParticipantResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TournamentParticipantModel implements Serializable {
    private TournamentDetailParticipantResponse.Participant participant;
    private EsportTournamentResponse tournament;

    /**
     * 30 survives only on instances from the no-argument constructor; both other constructors
     * replace it with the value passed in.
     */
    private int viewType = 30;

    public TournamentParticipantModel() {
    }

    /**
     * The returned rows keep the order of response.getData(). An empty data list gives an empty
     * result, while a null response or null data throws NullPointerException at the loop.
     */
    public List<TournamentParticipantModel> toModelList(TournamentDetailParticipantResponse response) {
        List<TournamentParticipantModel> list = new ArrayList<>();
        for (TournamentDetailParticipantResponse.Participant itemParticipant : response.getData()) {
            list.add(new TournamentParticipantModel(10, itemParticipant));
        }
        return list;
    }

    public TournamentParticipantModel(int viewType, TournamentDetailParticipantResponse.Participant participant) {
        this.participant = participant;
        this.viewType = viewType;
    }

    public TournamentParticipantModel(int viewType, EsportTournamentResponse tournament) {
        this.tournament = tournament;
        this.viewType = viewType;
    }

    public TournamentDetailParticipantResponse.Participant getParticipant() {
        return participant;
    }

    public EsportTournamentResponse getTournament() {
        return tournament;
    }

    public int getViewType() {
        return viewType;
    }
}
