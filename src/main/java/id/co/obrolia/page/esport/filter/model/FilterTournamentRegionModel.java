/*
 * Pairs one region from the esport region response with a selected flag. Both are set once in the
 * constructor and only read afterwards; this mirrors FilterTournamentGameModel for regions.
 */
package id.co.obrolia.page.esport.filter.model;

import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;

import java.io.Serializable;

public class FilterTournamentRegionModel implements Serializable {

    private boolean selected;
    private EsportRegionResponse.Region region;

    public FilterTournamentRegionModel(boolean selected, EsportRegionResponse.Region region) {
        this.selected = selected;
        this.region = region;
    }

    public EsportRegionResponse.Region getRegion() {
        return region;
    }

    public boolean isSelected() {
        return selected;
    }
}
