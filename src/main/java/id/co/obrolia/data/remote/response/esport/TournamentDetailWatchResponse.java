/*
 * Wraps a list of watchable items for a tournament, each with a name, description, type, URL,
 * creator and creation date. The live, highlight and streaming values are ints, not booleans.
 */
package id.co.obrolia.data.remote.response.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TournamentDetailWatchResponse implements Serializable {
    private List<TournamentDetailWatch> data;

    public List<TournamentDetailWatch> getData() {
        return data;
    }

    public static class TournamentDetailWatch implements Serializable {
        private String name;
        private String description;
        private String type;
        private String url;
        private EsportCreatedByResponse createdBy;
        private EsportCreateDateResponse createdDate;
        /**
         * The JSON key starts with a capital I, so a lowercase isLive key would not bind to this
         * field.
         */
        @SerializedName("IsLive")
        private int isLive;
        private int isHighlight;
        private int streamingId;

        public EsportCreatedByResponse getCreatedBy() {
            return createdBy;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the raw int, so callers decide which value means live.
         */
        public int getIsLive() {
            return isLive;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
