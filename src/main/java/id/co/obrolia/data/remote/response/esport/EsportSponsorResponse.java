/*
 * Wraps a list of Sponsor entries, each with an id, a name, a logo, a url and a display order.
 * Callers read each sponsor's logo and url through getters.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;
import java.util.List;

public class EsportSponsorResponse implements Serializable {

    private List<Sponsor> data;

    public List<Sponsor> getData() {
        return data;
    }

    public static class Sponsor implements Serializable {

        private String id;
        private String name;
        private String logo;
        private String url;
        private int order;

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }
    }

}
