package id.co.obrolia.data.remote.response.esport;

import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;

/**
 * Bracket settings for a tournament, holding dates and times as strings and converting them to
 * Date through DateFormatter on each getter call. Counts are boxed Integer and flags boxed
 * Boolean, so absent values stay null rather than zero or false.
 */
public class EsportBracketResponse implements Serializable {

    private String bracketType;
    private String dailyStartTime;
    private String endDate;
    private Boolean isAdvancedOption;
    private Boolean isKnowParticipantName;
    private TournamentMatchResponse matches;
    private Integer matchesDuration;
    private String matchesRunType;
    private Integer maximumMatchesPerday;
    private Integer maximumParticipants;
    private Integer maximumSimultaneousMatches;
    private Integer maximumSubstituteMembers;
    private Integer maximumTeamMembers;
    private String name;
    private Integer participantTotal;
    private Integer shuffleCounter;
    private String slug;
    private String startDate;
    private String timezone;


    /**
     * Parses again on every call rather than caching the Date.
     */
    public Date getDailyStartTime() {
        return DateFormatter.parseTime(dailyStartTime);
    }

    /**
     * startDate and endDate go through parseDate, while the daily start time uses parseTime, so
     * the two kinds of string are read by different parsers.
     */
    public Date getEndDate() {
        return DateFormatter.parseDate(endDate);
    }

    public TournamentMatchResponse getMatches() {
        return matches;
    }

    public Integer getMaximumSubstituteMembers() {
        return maximumSubstituteMembers;
    }

    public Integer getMaximumTeamMembers() {
        return maximumTeamMembers;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public Date getStartDate() {
        return DateFormatter.parseDate(startDate);
    }

    /**
     * Returned as a raw string; the timezone is not applied to the parsed dates here.
     */
    public String getTimezone() {
        return timezone;
    }

}
