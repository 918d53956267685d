/*
 * Result of a tournament creation call, carrying only a slug string read through getSlug.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class CreateTournamentResponse implements Serializable {
    private String slug;

    public String getSlug() {
        return slug;
    }
}
