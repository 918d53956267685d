/*
 * Holds one side of a match as read from JSON: the participant's name and team details, plus an
 * id, user id and seeding that have no accessors.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class MyTeamParticipantDetailResponse implements Serializable {
    private int id;
    private String userId;
    private String name;
    private ParticipantDetailTeamResponse team;
    private int seeding;

    public String getName() {
        return name;
    }

    public ParticipantDetailTeamResponse getTeam() {
        return team;
    }
}
