/*
 * Wraps a list of prizes, each with an order number and a value string.
 */
package id.co.obrolia.data.remote.response.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TournamentPrizeResponse implements Serializable {
    private List<Prize> data;

    public List<Prize> getData() {
        return data;
    }

    public class Prize implements Serializable {
        private int order;
        /**
         * The JSON key value is bound to prizeValue and kept as a string, so no number parsing
         * happens here.
         */
        @SerializedName("value")
        private String prizeValue;

        public int getOrder() {
            return order;
        }

        public String getPrizeValue() {
            return prizeValue;
        }
    }
}
