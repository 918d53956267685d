/*
 * One bracket match, with its two participants, scores, state, round placement and schedule.
 * Scores are kept as strings, and getSchedule turns the schedule string into a Date through
 * DateFormatter.parseDateMinutes.
 */
package id.co.obrolia.data.remote.response.esport;

import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;

public class EsportMatchResponse implements Serializable {

    private EsportCreatedByResponse createdBy;
    private String identifier;
    private String loser;
    private String matchId;
    private String note;
    private int order;
    private int playOrder;
    private String schedule;
    /**
     * participant1 and participant2 are plain strings, separate from the Detail objects, which
     * carry the name, id and team.
     */
    private String participant1;
    private String participant2;
    private String state;
    private int round;
    private int subround;
    private EsportParticipantMatchResponse participant1Detail;
    private EsportParticipantMatchResponse participant2Detail;
    /**
     * Scores are strings, so comparing them as text puts "10" before "9"; parse them before
     * comparing.
     */
    private String participant1Score;
    private String participant2Score;
    private String winner;
    private boolean isForfeited;
    private int participant1StatusId;
    private int participant2StatusId;
    private boolean isPlayer1PrereqMatchLoser;
    private boolean isPlayer2PrereqMatchLoser;

    public EsportParticipantMatchResponse getParticipant1Detail() {
        return participant1Detail;
    }

    public String getParticipant1Score() {
        return participant1Score;
    }

    public EsportParticipantMatchResponse getParticipant2Detail() {
        return participant2Detail;
    }

    public String getParticipant2Score() {
        return participant2Score;
    }

    /**
     * Re-parsed on every call; which formats are accepted depends on parseDateMinutes.
     */
    public Date getSchedule() {
        return DateFormatter.parseDateMinutes(schedule);
    }

    public String getState() {
        return state;
    }

}
