/*
 * Wraps a list of MyTeam entries, each with a name, logo, description, captain and substitute
 * flags, and a creation date.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;
import java.util.List;

public class MyTeamResponse implements Serializable {
    private List<MyTeam> data;

    public List<MyTeam> getData() {
        return data;
    }

    public static class MyTeam implements Serializable {
        private String name;
        private String logo;
        private String description;
        private Boolean isCaptain;
        private Boolean isSubstitute;
        private EsportCreateDateResponse createdDate;

        /**
         * Returns the boxed value, which is null when the key is missing, so callers must check
         * before unboxing.
         */
        public Boolean getIsCaptain() {
            return isCaptain;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
