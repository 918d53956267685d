/*
 * Groups a team's name, logo and description with its member list, summary and upcoming match. The
 * members and the upcoming match have getters, the summary does not.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class TournamentDetailMyTeamResponse implements Serializable {
    private String teamName;
    private String logo;
    private String description;
    private MyTeamResponse teamMember;
    private MyTeamSummaryResponse summary;
    private MyTeamUpcomingMatchResponse upcomingMatch;

    public String getLogo() {
        return logo;
    }

    public MyTeamResponse getTeamMember() {
        return teamMember;
    }

    public String getTeamName() {
        return teamName;
    }

    public MyTeamUpcomingMatchResponse getUpcomingMatch() {
        return upcomingMatch;
    }
}
