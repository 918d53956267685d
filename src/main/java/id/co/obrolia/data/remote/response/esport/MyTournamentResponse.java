/*
 * Wraps a list of tournaments tied to the user, each read from JSON into a MyTournament. Entries
 * carry display fields, bracket and game objects, and the registration window as raw strings. Both
 * date getters check for null or empty strings before parsing. A missing window therefore yields
 * null instead of reaching DateFormatter.
 */
package id.co.obrolia.data.remote.response.esport;

import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyTournamentResponse implements Serializable {
    private List<MyTournament> data;

    public List<MyTournament> getData() {
        return data;
    }

    public static class MyTournament implements Serializable {
        private String slug;
        private String name;
        private String banner;
        private String logo;
        private String tournamentType;
        private EsportBracketResponse bracketInfo;
        private TournamentGameResponse game;
        private String registrationOpen;
        private String registrationClosed;
        private String bracketType;
        private String creatorIdentity;
        private TournamentCreatorResponse createdBy;
        private int maximumParticipants;
        private String participantType;
        private int availableSlot;

        /**
         * StringUtils.isNotEmpty is false for both null and "", so either one returns null. A
         * value such as " " still goes to parseDateTime.
         */
        public Date getRegistrationClosedDate() {
            if (StringUtils.isNotEmpty(registrationClosed)) {
                return DateFormatter.parseDateTime(registrationClosed);
            } else {
                return null;
            }
        }

        /**
         * Same guard as getRegistrationClosedDate, applied to registrationOpen.
         */
        public Date getRegistrationOpenDate() {
            if (StringUtils.isNotEmpty(registrationOpen)) {
                return DateFormatter.parseDateTime(registrationOpen);
            } else {
                return null;
            }
        }

        public EsportBracketResponse getBracketInfo() {
            return bracketInfo;
        }

        public TournamentGameResponse getGame() {
            return game;
        }

        public String getName() {
            return name;
        }

        public String getSlug() {
            return slug;
        }

        public String getBanner() {
            return banner;
        }

        public String getLogo() {
            return logo;
        }
    }
}
