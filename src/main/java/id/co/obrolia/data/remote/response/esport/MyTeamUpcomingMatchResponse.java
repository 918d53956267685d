/*
 * Describes an upcoming match between two participants, each with its own detail object and status
 * id. The schedule string is kept raw and becomes a Date only when getSchedule is called.
 */
package id.co.obrolia.data.remote.response.esport;

import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;

public class MyTeamUpcomingMatchResponse implements Serializable {
    private String schedule;
    private MyTeamParticipantDetailResponse participant1Detail;
    private MyTeamParticipantDetailResponse participant2Detail;
    private int participant1StatusId;
    private int participant2StatusId;
    private int id;

    public MyTeamParticipantDetailResponse getParticipant1Detail() {
        return participant1Detail;
    }

    public MyTeamParticipantDetailResponse getParticipant2Detail() {
        return participant2Detail;
    }

    /**
     * Parses with DateFormatter.parseDateMinutes on each call, and nothing is cached between
     * calls.
     */
    public Date getSchedule() {
        return DateFormatter.parseDateMinutes(schedule);
    }
}
