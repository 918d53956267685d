/*
 * Wraps region responses into list items that carry a view type for a region search list.
 * wrapRegions builds one item per region through the private constructor, which sets the view type
 * to 100. An instance made with the public constructor keeps 404 and holds no region. It is
 * Serializable so lists of it can be passed in a Bundle.
 */
package id.co.obrolia.page.esport.search.model;

import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegionSearchModel implements Serializable {

    /**
     * 404 stays only on instances built with the public constructor. The private constructor
     * switches it to 100, so the value tells a wrapped region apart from an empty item.
     */
    private int viewType=404;
    private EsportRegionResponse.Region region;

    public RegionSearchModel() {
    }

    /**
     * This instance method does not use its own fields. An empty list gives an empty result, and a
     * null list throws in the for loop.
     */
    public List<RegionSearchModel> wrapRegions(List<EsportRegionResponse.Region> regions) {

        List<RegionSearchModel> wrappedRegions = new ArrayList<>();

        for(EsportRegionResponse.Region region : regions) {
            wrappedRegions.add(new RegionSearchModel(region));
        }

        return wrappedRegions;
    }

    private RegionSearchModel(EsportRegionResponse.Region region) {

        viewType=100;
        this.region = region;
    }

    public EsportRegionResponse.Region getRegion() {
        return region;
    }

    public int getViewType() {
        return viewType;
    }
}
