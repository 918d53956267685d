/*
 * Page of regions: a list of Region items plus BaseMetaResponse metadata, each with its own
 * getter. Each Region holds an id, a name, a country id and name and an int active flag.
 * Region.toString returns the name, so a Region shown as text displays it.
 */
package id.co.obrolia.data.remote.response.esport;

import androidx.annotation.NonNull;

import id.co.obrolia.data.remote.response.BaseMetaResponse;

import java.io.Serializable;
import java.util.List;

public class EsportRegionResponse implements Serializable {

    private List<Region> data;
    private BaseMetaResponse meta;

    public List<Region> getData() {
        return data;
    }

    public BaseMetaResponse getMeta() {
        return meta;
    }

    public static class Region implements Serializable {

        private String id;
        private String name;
        private String countryId;
        private String countryName;
        /**
         * Primitive int, 0 unless set.
         */
        private int isActive;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }
}
