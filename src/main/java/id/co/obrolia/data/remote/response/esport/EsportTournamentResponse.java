/*
 * Holds one tournament record read from JSON. Gson's @SerializedName binds keys that differ from
 * field names, such as isCreator to creator and game to games. Most accessors return stored values
 * as they are. The date getters convert the stored strings through DateFormatter on every call,
 * and some int flags become booleans by comparing them with 1. Nested objects such as criteria,
 * games, prizes and region stay null when their keys are absent. Only slug and joinItems can be
 * overwritten after parsing, through their setters.
 */
package id.co.obrolia.data.remote.response.esport;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EsportTournamentResponse implements Serializable {
    private String name;
    @SerializedName("tournamentType")
    private String tournamentType;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    private String rules;
    @SerializedName("venueName")
    private String venueName;
    private String venueFullAddress;
    @SerializedName("banner")
    private String banner;
    @SerializedName("logo")
    private String logo;
    private String description;
    private String regionId;
    private String slug;
    /**
     * Typed as the inner TournamentCriteria class declared below, of which only the level is
     * exposed.
     */
    private TournamentCriteria criteria;
    private TournamentCreatorResponse createdBy;
    private String creatorIdentity;
    /**
     * The JSON key is game, so the field named games holds a single game object, not a list.
     */
    @SerializedName("game")
    private TournamentGameResponse games;
    private TournamentRegionResponse region;
    private List<EsportTicketResponse> ticketItems;
    private List<EsportTicketResponse> joinItems;
    private TournamentPrizeResponse prizes;
    private String registrationOpen;
    private String registrationClosed;
    private String ticketFee;
    private String participantType;
    private String tournamentName;
    private String bracketType;
    private int status;
    private EsportBracketResponse bracketInfo;
    private EsportSponsorResponse sponsors;
    private List<String> onlineStages;
    private boolean isIdentityRequired;
    /**
     * Here the is-prefixed JSON keys are bound to unprefixed fields. isIdentityRequired and
     * isNeedDistrict keep the prefix in the field name itself, so Gson matches them by that name.
     */
    @SerializedName("isCreator")
    private boolean creator;
    @SerializedName("isPayForFree")
    private boolean payForFree;
    @SerializedName("isAlreadyPaid")
    private boolean alreadyPaid;
    private boolean canRegistration;
    /**
     * Carried as an int, unlike the boolean flags around it.
     */
    @SerializedName("isPublicTournament")
    private int publicTournament;
    @SerializedName("isFree")
    private boolean free;
    @SerializedName("isWaitingPayment")
    private boolean waitingPayment;
    @SerializedName("isRegistered")
    private boolean registered;
    @SerializedName("isOpenRegistration")
    private int openRegistration;
    @SerializedName("isComplete")
    private int complete;
    private boolean isNeedDistrict;
    @SerializedName("paidType")
    private String paidType;
    @SerializedName("isRegistration")
    private boolean registration;
    private int availableSlot;
    private int maximumParticipants;
    private int bookedSlot;
    @SerializedName("isBooking")
    private boolean booking;
    @SerializedName("isAccepted")
    private boolean accepted;

    /**
     * Returns null when registrationClosed is null or an empty string, since
     * StringUtils.isNotEmpty is false for both. Any other text, even a lone space, goes to
     * DateFormatter.parseDateTime and is parsed anew on each call.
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

    /**
     * Non-static inner class, so each instance is tied to an enclosing EsportTournamentResponse.
     * Only level has a getter.
     */
    public class TournamentCriteria implements Serializable {
        private String name;
        private String level;

        public String getLevel() {
            return level;
        }
    }

    public int getAvailableSlot() {
        return availableSlot;
    }

    public String getBanner() {
        return banner;
    }

    public int getBookedSlot() {
        return bookedSlot;
    }

    public EsportBracketResponse getBracketInfo() {
        return bracketInfo;
    }

    public String getBracketType() {
        return bracketType;
    }

    public TournamentCreatorResponse getCreatedBy() {
        return createdBy;
    }

    public TournamentCriteria getCriteria() {
        return criteria;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Unlike the registration-date getters, this passes endDate to DateFormatter.parseDate with no
     * emptiness check, so a null or empty value goes straight to the parser. getEndDateString
     * gives the raw text instead.
     */
    public Date getEndDate() {
        return DateFormatter.parseDate(endDate);
    }

    public String getEndDateString() {
        return endDate;
    }

    public TournamentGameResponse getGames(){
        return games;
    }

    public List<EsportTicketResponse> getJoinItems() {
        return joinItems;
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

    public String getParticipantType() {
        return participantType;
    }

    public TournamentPrizeResponse getPrizes() {
        return prizes;
    }

    public TournamentRegionResponse getRegion() {
        return region;
    }

    public String getRegistrationClosed() {
        return registrationClosed;
    }

    public String getRegistrationOpen() {
        return registrationOpen;
    }

    public String getRules() {
        return rules;
    }

    public String getSlug() {
        return slug;
    }

    public EsportSponsorResponse getSponsors() {
        return sponsors;
    }

    /**
     * Same unguarded parse as getEndDate, applied to startDate.
     */
    public Date getStartDate() {
        return DateFormatter.parseDate(startDate);
    }

    public String getStartDateString() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public List<EsportTicketResponse> getTicketItems() {
        return ticketItems;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public String getVenueFullAddress() {
        return venueFullAddress;
    }

    public String getVenueName() {
        return venueName;
    }

    /**
     * isCanRegistration and canRegistration both return this same field, so either gives the same
     * answer.
     */
    public boolean isCanRegistration() {
        return canRegistration;
    }

    public boolean isBooking() {
        return booking;
    }

    /**
     * Only the value 1 counts as complete. A value of 0, any other number, or a missing key (which
     * leaves 0) gives false.
     */
    public boolean isComplete() {
        return complete == 1;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public boolean isAlreadyPaid() {
        return alreadyPaid;
    }

    public boolean canRegistration() {
        return canRegistration;
    }

    public boolean isCreator() {
        return creator;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isIdentityRequired() {
        return isIdentityRequired;
    }

    public boolean isNeedDistrict() {
        return isNeedDistrict;
    }

    /**
     * Same rule as isComplete: true only when openRegistration is exactly 1.
     */
    public boolean isOpenRegistration() {
        return openRegistration == 1;
    }

    public boolean isPayForFree() {
        return payForFree;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isWaitingPayment() {
        return waitingPayment;
    }

    /**
     * Replaces the whole list reference and stores the caller's list object itself, not a copy.
     */
    public void setJoinItems(List<EsportTicketResponse> list) {
        this.joinItems = list;
    }

    /**
     * Overwrites the slug that was read from JSON.
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }
}
