/*
 * Serializable holder that pairs a prize text with an index, both filled through setters; until
 * they are set, index is 0 and prize is null.
 */
package id.co.obrolia.page.esport.detail.model;

import java.io.Serializable;

public class TournamentPrizeModel implements Serializable {
    private int index;
    private String prize;

    public int getIndex() {
        return index;
    }

    public String getPrize() {
        return prize;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }
}
