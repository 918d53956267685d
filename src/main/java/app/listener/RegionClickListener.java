package app.listener;

import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;

/** A tap on a region row of the region search (RegionSearchAdapter). */
public interface RegionClickListener {

    void onRegionSelected(EsportRegionResponse.Region region);
}
