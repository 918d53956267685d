/*
 * Match participant with an id, name, seeding and user id. getTeam returns the nested team record
 * with its name, logo and members.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class EsportParticipantMatchResponse implements Serializable {

    private String id;
    private String name;
    private int seeding;
    private String userId;
    private EsportTeamResponse team;

    public String getName() {
        return name;
    }

    public EsportTeamResponse getTeam() {
        return team;
    }

    public String getId() {
        return id;
    }
}
