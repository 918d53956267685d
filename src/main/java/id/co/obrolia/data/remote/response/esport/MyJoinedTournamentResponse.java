/*
 * Wraps a list of tournaments the user has joined, each read from JSON into a MyJoinedTournament.
 * Entries expose display fields and turn the registration window strings into Dates through
 * DateFormatter. Several counts and flags use boxed Integer or Boolean types. These are null when
 * their key is absent, whereas the int fields default to 0.
 */
package id.co.obrolia.data.remote.response.esport;

import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MyJoinedTournamentResponse implements Serializable {
    private List<MyJoinedTournament> data;

    public List<MyJoinedTournament> getData() {
        return data;
    }

    public static class MyJoinedTournament implements Serializable {
        private String slug;
        private String name;
        private String tournamentType;
        /**
         * Boxed type, so getAllMemberPaidStatus can return null, and unboxing that null into an
         * int throws NullPointerException.
         */
        private Integer allMemberPaidStatus;
        private Boolean isFree;
        private Integer paidType;
        private TournamentGameResponse game;
        private String bracketType;
        private String banner;
        private String logo;
        private String creatorIdentity;
        /**
         * Primitive ints: a missing key leaves 0, so an absent value can't be told apart from a
         * real zero.
         */
        private int maximumParticipants;
        private int availableSlot;
        private TournamentCreatorResponse createdBy;
        private String participantType;
        private String registrationOpen;
        private String registrationClosed;
        private EsportJoinedPrizeResponse prizes;
        /**
         * Boxed like allMemberPaidStatus, so getJoinedPlayers may return null.
         */
        private Integer joinedPlayers;
        private EsportJoinedEntryListResponse entrylist;

        public Integer getAllMemberPaidStatus() {
            return allMemberPaidStatus;
        }

        public int getAvailableSlot() {
            return availableSlot;
        }

        public String getBanner() {
            return banner;
        }

        public EsportJoinedEntryListResponse getEntrylist() {
            return entrylist;
        }

        public TournamentGameResponse getGame() {
            return game;
        }

        public Integer getJoinedPlayers() {
            return joinedPlayers;
        }

        public String getLogo() {
            return logo;
        }

        public int getMaximumParticipants() {
            return maximumParticipants;
        }

        public String getName() {
            return name;
        }

        public Integer getPaidType() {
            return paidType;
        }

        public String getParticipantType() {
            return participantType;
        }

        public EsportJoinedPrizeResponse getPrizes() {
            return prizes;
        }

        /**
         * Parses on every call with no null or empty check, unlike MyTournament, so the string
         * reaches DateFormatter.parseDateTime as it is.
         */
        public Date getRegistrationClosedDate() {
            return DateFormatter.parseDateTime(registrationClosed);
        }

        /**
         * Same unguarded parse, applied to registrationOpen.
         */
        public Date getRegistrationOpenDate() {
            return DateFormatter.parseDateTime(registrationOpen);
        }

        public String getSlug() {
            return slug;
        }
    }
}
