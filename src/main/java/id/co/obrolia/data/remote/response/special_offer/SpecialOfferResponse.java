/*
 * Holds a list of special offers as Gson reads them, each with text, image, link targets, an
 * active flag and a date range, all stored raw with no accessors.
 */
package id.co.obrolia.data.remote.response.special_offer;

import java.io.Serializable;
import java.util.List;

public class SpecialOfferResponse implements Serializable {

    private List<SpecialOffer> data;

    public static class SpecialOffer implements Serializable {
        private String type;

        private String title;

        private String content;

        private String image;

        private String url;

        private String redirect;

        private String buttonText;

        private String ref;

        /**
         * Stays an int; no method here turns it into a boolean.
         */
        private int isActive;

        private String startDate;

        private String endDate;
    }
}
