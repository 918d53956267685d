/*
 * Holds a participant's team name, logo and description, plus a nested member list. Only the name
 * and logo have getters.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class ParticipantDetailTeamResponse implements Serializable {
    private String teamName;
    private String logo;
    private String description;
    private ParticipantDetailTeamMemberResponse teamMember;

    public String getLogo() {
        return logo;
    }

    public String getTeamName() {
        return teamName;
    }
}
