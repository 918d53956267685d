/*
 * Wraps one row of a match list, either a match or a dated row that carries a timezone. The
 * constructor that is called decides which fields are set, and the rest stay null. The caller
 * always supplies the view type, since there is no default.
 */
package id.co.obrolia.page.esport.detail.model;

import id.co.obrolia.data.remote.response.esport.EsportMatchResponse;

import java.io.Serializable;
import java.util.Date;

public class TournamentMatchModel implements Serializable {
    private Date matchDate;
    private EsportMatchResponse match;
    private int viewType;
    private String timezone;

    public TournamentMatchModel(int viewType, EsportMatchResponse match) {
        this.viewType = viewType;
        this.match = match;
    }

    /**
     * Dated row: match stays null here, so code reading these rows has to check getMatch before
     * using it.
     */
    public TournamentMatchModel(int viewType, String timezone, Date matchDate) {
        this.viewType = viewType;
        this.timezone = timezone;
        this.matchDate = matchDate;
    }

    public EsportMatchResponse getMatch() {
        return match;
    }

    public Date getMatchDate() {
        return matchDate;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getViewType() {
        return viewType;
    }
}
