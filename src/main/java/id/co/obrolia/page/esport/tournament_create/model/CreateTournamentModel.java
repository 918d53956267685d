/*
 * Holds the values a user enters while creating a tournament and turns them into three request
 * objects: a mechanism request with description and rules, a step-one request with name, URL,
 * game, platform, dates, media files and participant limits, and a step-two request with
 * registration settings and the prize list. Setters fill the fields in any order. However, games
 * and platform must be set before toStepOneRequest, and prizes before toStepTwoRequest, because
 * those methods read them without a null check. Each converter builds a new request on every call
 * and leaves the model unchanged, so it can be called again after more edits. Because the class is
 * Serializable, every field value, including the Files, the prize List and the nested response
 * objects, has to be serializable when an instance is written out.
 */
package id.co.obrolia.page.esport.tournament_create.model;

import id.co.obrolia.data.remote.response.esport.CreateTournamentMechanismRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentPrizeRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentStepOneRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentStepTwoRequest;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.EsportPlatformResponse;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;
import id.co.obrolia.page.esport.detail.model.TournamentPrizeModel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CreateTournamentModel implements Serializable{


    private boolean bracketType;
    private boolean isOpenRegistration;
    private boolean registerDistrict;
    private boolean registerIdentity;
    /**
     * The Date fields below are only stored and handed back through getters. The converters
     * instead read the String fields with matching names (startDate, endDate,
     * openRegistrationStartDate, openRegistrationEndDate), so a caller that changes one kind must
     * update the other itself.
     */
    private Date endDates;
    private Date openRegistrationEndDates;
    private Date openRegistrationStartDates;
    private Date startDates;
    /**
     * Selected game, platform and region objects; only their getId() values reach the requests.
     */
    private EsportGamesResponse.Games games;
    private EsportPlatformResponse.Platform platform;
    private EsportRegionResponse.Region region;
    /**
     * These files are handed to the step-one request setters; the model itself never opens or
     * checks them.
     */
    private File personalIdentification;
    private File tournamentBanner;
    private File tournamentLogo;
    private String description;
    private String endDate;
    private String groupStage;
    /**
     * Participant counts stay as Strings and are passed on unparsed, so no number or range is
     * checked here.
     */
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
    private String tournamentStartTime;
    private String tournamentType;
    private String tournamentUrl;

    /**
     * Prize entries edited by the form. toStepTwoRequest iterates this list, so it must be set to
     * a non-null list first.
     */
    private List<TournamentPrizeModel> prizes;

    public CreateTournamentModel() {
        //Empty constructor
    }

    /**
     * Copies only description and rules; null values pass through because nothing here checks
     * them.
     */
    public CreateTournamentMechanismRequest toMechanismRequest(){
        CreateTournamentMechanismRequest request = new CreateTournamentMechanismRequest();
        request.setDescription(description);
        request.setRules(rules);
        return request;
    }

    /**
     * Fills a new step-one request from the current fields. games and platform are dereferenced
     * directly, so calling this before setGames and setPlatform throws a NullPointerException.
     * Optional values such as region, logo, banner and start time are only set when non-null;
     * otherwise those request setters are not called.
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
        if (rules != null) {
            request.setRules(rules);
        }
        if (description != null) {
            request.setDescription(description);
        }
        if (tournamentStartTime != null) {
            request.setStartTime(tournamentStartTime);
        }
        if (region != null) {
            request.setRegionId(region.getId());
        }
        if (tournamentLogo != null) {
            request.setLogo(tournamentLogo);
        }
        if (tournamentBanner != null) {
            request.setBanner(tournamentBanner);
        }
        if (participantType != null) {
            request.setParticipantType(participantType);
        }
        if (manyParticipant != null) {
            request.setMaximumParticipants(manyParticipant);
        }
        if (teamMember != null) {
            request.setMaximumTeamMembers(teamMember);
        }
        if (substituteMember != null) {
            request.setMaximumSubstituteMembers(substituteMember);
        }

        // Game info and bracket type are fixed constants in this builder and do not come from the
        // model's fields.
        request.setGameInfo("singleStage");

        request.setBracketType("single");
        request.setCreatorIdentity(personalIdentification);

        request.setParticipantType(this.participantType);
        request.setMaximumParticipants(this.manyParticipant);
        request.setMaximumTeamMembers(this.teamMember);
        request.setMaximumSubstituteMembers(this.substituteMember);
        request.setStartDate(startDate);
        request.setEndDate(endDate);

        // The two boolean flags are sent as they are; they stay false when their setters were
        // never called.
        request.setIsIdentityRequired(registerIdentity);
        request.setIsNeedDistrict(registerDistrict);

        return request;
    }

    /**
     * Builds the registration and prize part of the request. The registration dates come from the
     * String fields and are sent even when null.
     */
    public CreateTournamentStepTwoRequest toStepTwoRequest(){
        CreateTournamentStepTwoRequest request = new CreateTournamentStepTwoRequest();
        // The boolean flag becomes the string "1" when open registration is on and "0" otherwise.
        request.setOpenRegistration(isOpenRegistration ? "1" : "0");
        request.setParticipantsType(participantType);
        // The know-participant-name, public-tournament, registration-option and free values are
        // constants, not taken from the model.
        request.setKnowParticipantName("0");
        request.setRegistrationOpen(openRegistrationStartDate);
        request.setRegistrationClosed(openRegistrationEndDate);
        request.setTournamentType(tournamentType);
        request.setIsPublicTournament("1");

        request.setRegistrationOption("0");
        request.setIsFree("1");


        // A fresh list is built on each call, so repeated calls never accumulate prizes.
        List<CreateTournamentPrizeRequest> prizeRequests = new ArrayList<>();

        // only prizes with a filled-in text are sent
        for (TournamentPrizeModel model : prizes){
            // isNotEmpty is false for both null and "", so blank prizes are skipped while the rest
            // keep their own index as id. For example, entries (1, "Trophy"), (2, "") and (3,
            // "Cash") yield two requests with ids "1" and "3".
            if (StringUtils.isNotEmpty(model.getPrize())){
                CreateTournamentPrizeRequest request1 = new CreateTournamentPrizeRequest();
                request1.setPrize(model.getPrize());
                request1.setId(String.valueOf(model.getIndex()));
                prizeRequests.add(request1);
            }
        }

        // An empty list is sent when prizes is empty or no prize has text.
        request.setPrizes(prizeRequests);

        return request;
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

    public void setPrizes(List<TournamentPrizeModel> prizes) {
        this.prizes = prizes;
    }

    public void setRegion(EsportRegionResponse.Region region) {
        this.region = region;
    }

    public void setRegisterDistrict(boolean registerDistrict) {
        this.registerDistrict = registerDistrict;
    }

    public void setRegisterIdentity(boolean registerIdentity) {
        this.registerIdentity = registerIdentity;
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

    public void setTournamentBanner(File tournamentBanner) {
        this.tournamentBanner = tournamentBanner;
    }

    public void setTournamentLogo(File tournamentLogo) {
        this.tournamentLogo = tournamentLogo;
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

    public void setTournamentStartTime(String tournamentStartTime) {
        this.tournamentStartTime = tournamentStartTime;
    }

    public void setTournamentType(String tournamentType) {
        this.tournamentType = tournamentType;
    }

    public void setTournamentUrl(String tournamentUrl) {
        this.tournamentUrl = tournamentUrl;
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

    public Date getStartDates() {
        return startDates;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getTournamentSlug() {
        return tournamentSlug;
    }

    public String getTournamentStartTime() {
        return tournamentStartTime;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public void setBracketType(boolean bracketType) {
        this.bracketType = bracketType;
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

    public void setManyParticipant(String manyParticipant) {
        this.manyParticipant = manyParticipant;
    }

    /**
     * Stores into isOpenRegistration, which toStepTwoRequest turns into the "1"/"0" flag.
     */
    public void setOpenRegistration(boolean openRegistration) {
        isOpenRegistration = openRegistration;
    }

    public void setOpenRegistrationEndDate(String openRegistrationEndDate) {
        this.openRegistrationEndDate = openRegistrationEndDate;
    }

    public void setOpenRegistrationEndDates(Date openRegistrationEndDates) {
        this.openRegistrationEndDates = openRegistrationEndDates;
    }

    public void setOpenRegistrationStartDate(String openRegistrationStartDate) {
        this.openRegistrationStartDate = openRegistrationStartDate;
    }

    public void setOpenRegistrationStartDates(Date openRegistrationStartDates) {
        this.openRegistrationStartDates = openRegistrationStartDates;
    }
}
