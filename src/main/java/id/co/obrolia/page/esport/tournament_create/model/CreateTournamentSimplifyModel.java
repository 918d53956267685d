/*
 * Holds the values of the simplified tournament creation form and converts them into three request
 * objects. The basic request carries name, description, rules and slug. The step-one request
 * carries identity, game, platform, dates and visibility flags. The step-two request carries
 * participant limits, the registration window, stage settings and the identity and district
 * requirements. Setters can be called in any order, but games and platform must be set before
 * toStepOneRequest, which dereferences them. Each converter creates a new request without
 * modifying the model, and because the class is Serializable its field values must be serializable
 * too when it is written out.
 */
package id.co.obrolia.page.esport.tournament_create.model;

import id.co.obrolia.data.remote.response.esport.CreateTournamentBasicRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentStepOneRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentStepTwoRequest;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.EsportPlatformResponse;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

public class CreateTournamentSimplifyModel implements Serializable{

    /**
     * The Date fields are only kept for the getters; every converter reads the String date fields
     * instead.
     */
    private Date endDates;
    private Date openRegistrationEndDates;
    private Date openRegistrationStartDates;
    private Date startDates;
    private EsportGamesResponse.Games games;
    private EsportPlatformResponse.Platform platform;
    private EsportRegionResponse.Region region;
    private File personalIdentification;
    private String description;
    private String endDate;
    private String groupStage;
    private String manyParticipant;
    private String openRegistrationEndDate;
    private String openRegistrationStartDate;
    private String participantType;
    private String rules;
    private String startDate;
    private String substituteMember;
    private String teamMember;
    private String tournamentName;
    private String tournamentSlug;
    private String tournamentStage;
    private String tournamentType;
    private String tournamentUrl;
    /**
     * These booleans default to false, so a flag whose setter is never called is sent as false or
     * 0.
     */
    private boolean isOpenRegistration;
    private boolean isPublicTournament;
    private boolean isRegisterDistrict;
    private boolean isIdentityRequired;

    public CreateTournamentSimplifyModel() {

    }
    /**
     * Maps four text fields onto the basic request without checks; null values pass through.
     */
    public CreateTournamentBasicRequest toBasicRequest(){

        CreateTournamentBasicRequest request = new CreateTournamentBasicRequest();
        request.setName(tournamentName);
        request.setDescription(description);
        request.setRules(rules);
        request.setSlug(tournamentSlug);

        return request;
    }

    /**
     * games.getId() and platform.getId() are called directly, so both must be set first or a
     * NullPointerException is thrown. Unlike toStepTwoRequest, every field here is set
     * unconditionally, including null ones.
     */
    public CreateTournamentStepOneRequest toStepOneRequest(){
        CreateTournamentStepOneRequest request = new CreateTournamentStepOneRequest();
        request.setName(tournamentName);
        request.setUrl(tournamentUrl);
        request.setGameId(games.getId());
        request.setPlatformId(platform.getId());
        request.setTournamentType(tournamentType);
        request.setCreatorIdentity(personalIdentification);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        request.setRules(rules);
        request.setDescription(description);
        // Reads the flag through the isOpenRegistration() getter and turns it into the int 1 when
        // true and 0 when false.
        request.setIsOpenRegistration(isOpenRegistration() ? 1 : 0);
        // Public visibility is passed as a boolean, not converted to a number like the
        // open-registration flag.
        request.setIsPublicTournament(isPublicTournament);
        return request;
    }

    /**
     * Builds the participant and schedule part. Participant limits are only set when non-null,
     * while the registration dates are always set, even when null.
     */
    public CreateTournamentStepTwoRequest toStepTwoRequest(){
        CreateTournamentStepTwoRequest request = new CreateTournamentStepTwoRequest();
        request.setParticipantsType(participantType);
        if (manyParticipant != null) {
            request.setMaximumParticipants(manyParticipant);
        }
        if (teamMember != null) {
            request.setMaximumTeamMembers(teamMember);
        }
        if (substituteMember != null) {
            request.setMaximumSubstituteMembers(substituteMember);
        }
        // Start and end dates are sent as a pair: if either is null, neither setter is called. For
        // example, a set startDate with a null endDate leaves both unset on the request.
        if (startDate != null && endDate != null) {
            request.setStartDate(startDate);
            request.setEndDate(endDate);
        }

        request.setRegistrationOpen(openRegistrationStartDate);
        request.setRegistrationClosed(openRegistrationEndDate);
        // groupStage feeds the game info and tournamentStage feeds the bracket type, so these two
        // model fields decide stage settings that CreateTournamentModel fixes as constants.
        request.setGameInfo(groupStage);
        request.setBracketType(tournamentStage);
        // Registration option and free flag are fixed strings regardless of model state.
        request.setRegistrationOption("0");
        request.setIsFree("1");
        request.setIsIdentityRequired(isIdentityRequired);
        request.setIsNeedDistrict(isRegisterDistrict);

        return request;
    }

    public void setOpenRegistrationStartDate(String openRegistrationStartDate) {
        this.openRegistrationStartDate = openRegistrationStartDate;
    }

    public void setOpenRegistrationStartDates(Date openRegistrationStartDates) {
        this.openRegistrationStartDates = openRegistrationStartDates;
    }

    public void setParticipantType(String participantType) {
        this.participantType = participantType;
    }

    public void setPersonalIdentification(File personalIdentification) {
        this.personalIdentification = personalIdentification;
    }

    public void setPlatform(EsportPlatformResponse.Platform platform) {
        this.platform = platform;
    }

    /**
     * The boolean setters drop the "is" prefix of their fields. isPublicTournament is read by
     * toStepOneRequest.
     */
    public void setPublicTournament(boolean publicTournament) {
        isPublicTournament = publicTournament;
    }

    public void setRegisterDistrict(boolean registerDistrict) {
        isRegisterDistrict = registerDistrict;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDates(Date startDates) {
        this.startDates = startDates;
    }

    public void setSubstituteMember(String substituteMember) {
        this.substituteMember = substituteMember;
    }

    public void setTeamMember(String teamMember) {
        this.teamMember = teamMember;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public void setTournamentSlug(String tournamentSlug) {
        this.tournamentSlug = tournamentSlug;
    }

    public void setTournamentStage(String tournamentStage) {
        this.tournamentStage = tournamentStage;
    }

    public void setTournamentType(String tournamentType) {
        this.tournamentType = tournamentType;
    }

    public void setTournamentUrl(String tournamentUrl) {
        this.tournamentUrl = tournamentUrl;
    }

    public String getEndDate() {
        return endDate;
    }

    public Date getEndDates() {
        return endDates;
    }

    public EsportGamesResponse.Games getGames() {
        return games;
    }

    public Date getOpenRegistrationEndDates() {
        return openRegistrationEndDates;
    }

    public Date getOpenRegistrationStartDates() {
        return openRegistrationStartDates;
    }

    public EsportPlatformResponse.Platform getPlatform() {
        return platform;
    }

    public EsportRegionResponse.Region getRegion() {
        return region;
    }

    public String getStartDate() {
        return startDate;
    }

    public Date getStartDates() {
        return startDates;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getTournamentSlug() {
        return tournamentSlug;
    }

    public String getTournamentStage() {
        return tournamentStage;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public boolean isOpenRegistration() {
        return isOpenRegistration;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndDates(Date endDates) {
        this.endDates = endDates;
    }

    public void setGames(EsportGamesResponse.Games games) {
        this.games = games;
    }

    public void setGroupStage(String groupStage) {
        this.groupStage = groupStage;
    }

    /**
     * Sets isIdentityRequired, which toStepTwoRequest passes on as the identity requirement.
     */
    public void setIdentityRequired(boolean identityRequired) {
        isIdentityRequired = identityRequired;
    }

    public void setManyParticipant(String manyParticipant) {
        this.manyParticipant = manyParticipant;
    }

    public void setOpenRegistrationEndDate(String openRegistrationEndDate) {
        this.openRegistrationEndDate = openRegistrationEndDate;
    }

    public void setOpenRegistrationEndDates(Date openRegistrationEndDates) {
        this.openRegistrationEndDates = openRegistrationEndDates;
    }
}
