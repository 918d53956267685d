/*
 * One prize entry with an id and a prize text, both plain strings. CreateTournamentStepTwoRequest
 * holds a list of these.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class CreateTournamentPrizeRequest implements Serializable {
    private String id;
    private String prize;

    public String getId() {
        return id;
    }

    public String getPrize() {
        return prize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

}
