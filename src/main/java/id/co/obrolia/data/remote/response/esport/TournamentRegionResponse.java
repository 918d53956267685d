/*
 * Holds a region's id, name, country name, active flag and country id. Only the name and country
 * name have getters.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class TournamentRegionResponse implements Serializable {
    private String id;
    private String name;
    private String countryName;
    private int isActive;
    private int countryId;

    public String getCountryName() {
        return countryName;
    }

    public String getName() {
        return name;
    }
}
