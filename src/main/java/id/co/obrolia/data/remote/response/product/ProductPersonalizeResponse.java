/*
 * Carries a game id and a zone id, both as strings, read from a product personalization response.
 */
package id.co.obrolia.data.remote.response.product;

import java.io.Serializable;

public class ProductPersonalizeResponse implements Serializable {
    private String gameId;
    private String zoneId;

    public String getGameId() {
        return gameId;
    }

    public String getZoneId() {
        return zoneId;
    }
}
