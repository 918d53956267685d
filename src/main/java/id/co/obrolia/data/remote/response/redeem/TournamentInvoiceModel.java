/*
 * Describes the tournament that a redeemed invoice refers to, deserialized as part of
 * RedeemInvoice. Getters expose only the name, slug, logo, venue name, game and brackets, and the
 * remaining fields stay private.
 */
package id.co.obrolia.data.remote.response.redeem;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.esport.TournamentGameResponse;
import id.co.obrolia.data.remote.response.esport.TournamentRegionResponse;

import java.io.Serializable;

public class TournamentInvoiceModel implements Serializable {

    private int availableSlot;
    @SerializedName("banner")
    private String banner;
    /**
     * Brackets arrive as an object wrapping a data list rather than as a bare array, which is why
     * RedeemBracketResponse sits between this class and the list.
     */
    private RedeemBracketResponse brackets;
    private String createdBy;
    private String creatorIdentity;
    private String description;
    /**
     * isFree is read as a JSON boolean, while the other is-prefixed flags in this class are held
     * as ints.
     */
    @SerializedName("isFree")
    private boolean free;
    /**
     * The JSON key game binds to the field named games, which getGames returns.
     */
    @SerializedName("game")
    private TournamentGameResponse games;
    @SerializedName("isHighlight")
    private int highlight;
    @SerializedName("logo")
    private String logo;
    private int maximumParticipants;
    private String name;
    @SerializedName("isOpenRegistration")
    private int openRegistration;
    @SerializedName("isPublicTournament")
    private int publicTournament;
    private String regionId;
    /**
     * The registration open and close times are kept as raw strings, and nothing in this class
     * parses them.
     */
    private String registrationClosed;
    private String registrationOpen;
    private String slug;
    private String status;
    private String tournamentType;
    private String venueFullAddress;
    private String venueName;
    private TournamentRegionResponse venueRegion;

    public RedeemBracketResponse getBrackets() {
        return brackets;
    }

    public TournamentGameResponse getGames() {
        return games;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getVenueName() {
        return venueName;
    }
}
