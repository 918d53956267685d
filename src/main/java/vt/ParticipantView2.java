package vt;

import id.co.obrolia.data.remote.response.esport.ParticipantModel;

/**
 * Listener of the participant rows of the legacy tournament join form (ut.JoinTournamentMemberAdapter):
 * the row buttons report their row position; JoinTournamentActivity implements it.
 */
public interface ParticipantView2 {

    /** The district field of the row at this position was tapped: pick a district for it. */
    void onSelectDistrict(int position);

    /** The identity-card button of the row at this position was tapped: pick an image for it. */
    void onEditPersonalIdentity(int position);

    /** The check-username button of the row was tapped, with the row's model (its username). */
    void onCheckUsername(int position, ParticipantModel model);
}
