/*
 * Wraps a list of participants, each with a seeding, name, team, user id and id. Only the team has
 * a getter, and the id is read as a String.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;
import java.util.List;

public class TournamentDetailParticipantResponse implements Serializable {
    private List<Participant> data;

    public List<Participant> getData() {
        return data;
    }

    public static class Participant implements Serializable {
        private int seeding;
        private String name;
        private EsportTeamResponse team;
        private String userId;
        private String id;

        public EsportTeamResponse getTeam() {
            return team;
        }
    }
}
