/*
 * Wraps a list of team member entries with a name, logo, description, captain and substitute
 * flags, and a creation date. Neither the wrapper nor the entries expose getters.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;
import java.util.List;

public class ParticipantDetailTeamMemberResponse implements Serializable {
    private List<TeamMember> data;

    public static class TeamMember implements Serializable {
        private String name;
        private String logo;
        private String description;
        private Boolean isCaptain;
        private Boolean isSubstitute;
        private EsportCreateDateResponse createdDate;
    }
}
