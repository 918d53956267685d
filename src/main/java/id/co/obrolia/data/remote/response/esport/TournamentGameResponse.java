/*
 * Holds a game entry with a logo, image, name, numeric id and an activeTournament int, all with
 * getters. The int fields default to 0 when their keys are absent.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class TournamentGameResponse implements Serializable {
    private String logo;
    private String image;
    private String name;
    private int id;
    private int activeTournament;

    public int getActiveTournament() {
        return activeTournament;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
