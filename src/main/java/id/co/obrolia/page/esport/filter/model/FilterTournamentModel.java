/*
 * Carries the tournament filter as a whole: a game choice, a tournament type, a region choice, and
 * a period given as start date, end date and time strings. There is no constructor taking values,
 * so every field starts null and is set one at a time. A reader must expect null from any getter
 * whose setter was never called.
 */
package id.co.obrolia.page.esport.filter.model;

import java.io.Serializable;

public class FilterTournamentModel implements Serializable {

    private FilterTournamentGameModel games;
    private String tournamentType;
    private FilterTournamentRegionModel region;
    /**
     * The period values stay plain strings; nothing here parses them or checks their format.
     */
    private String periodStartDate;
    private String periodEndDate;
    private String periodTime;

    public FilterTournamentGameModel getGames() {
        return games;
    }

    public String getPeriodEndDate() {
        return periodEndDate;
    }

    public String getPeriodStartDate() {
        return periodStartDate;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public FilterTournamentRegionModel getRegion() {
        return region;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public void setGames(FilterTournamentGameModel games) {
        this.games = games;
    }

    public void setPeriodEndDate(String periodEndDate) {
        this.periodEndDate = periodEndDate;
    }

    public void setPeriodStartDate(String periodStartDate) {
        this.periodStartDate = periodStartDate;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    public void setRegion(FilterTournamentRegionModel region) {
        this.region = region;
    }

    public void setTournamentType(String tournamentType) {
        this.tournamentType = tournamentType;
    }
}
