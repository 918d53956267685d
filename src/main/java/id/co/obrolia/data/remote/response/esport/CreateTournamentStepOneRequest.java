package id.co.obrolia.data.remote.response.esport;

import java.io.File;
import java.io.Serializable;

/**
 * Mutable form holder for the first step of tournament creation, mixing text fields, boolean flags
 * and three File attachments for the logo, banner and creator identity. Numeric limits such as
 * maximum participants and team sizes are kept as strings, so callers must parse and check them
 * before use. Every field keeps Java's default of null, false or 0 until something assigns it, and
 * no setter validates or normalizes its argument.
 */
public class CreateTournamentStepOneRequest implements Serializable {
    private String name;
    private String url;
    private String gameId;
    private String platformId;
    /**
     * Primitive flag, so a value that was never set reads as false rather than null through
     * getIsNeedDistrict.
     */
    private boolean isNeedDistrict;
    private String regionId;
    private boolean isPublicTournament;
    /**
     * No setter assigns this flag, so getStatus reports false for any instance built only through
     * setters.
     */
    private boolean status;
    /**
     * participantType, bracketType and tournamentType are free text; no set of allowed values is
     * enforced here.
     */
    private String participantType;
    private String bracketType;
    private String rules;
    private boolean isIdentityRequired;
    /**
     * The logo, banner and creatorIdentity files are held by reference; nothing here checks that
     * they exist or can be read.
     */
    private File logo;
    private File banner;
    private String description;
    /**
     * Kept as text, not a number, with no parsing or range check, so a value like "16" or an empty
     * string is stored exactly as given.
     */
    private String maximumParticipants;
    private String gameInfo;
    private String maximumTeamMembers;
    private String maximumSubstituteMembers;
    private File creatorIdentity;
    /**
     * Date and time are separate strings in whatever format the caller uses; unlike
     * EsportBracketResponse, this class parses nothing.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String tournamentType;
    /**
     * Stored as an int, unlike the boolean flags in this class, so callers pass a number rather
     * than true or false.
     */
    private int isOpenRegistration;

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setIsNeedDistrict(boolean isNeedDistrict) {
        this.isNeedDistrict = isNeedDistrict;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setIsPublicTournament(boolean isPublicTournament) {
        this.isPublicTournament = isPublicTournament;
    }

    public void setParticipantType(String participantType) {
        this.participantType = participantType;
    }

    public void setBracketType(String bracketType) {
        this.bracketType = bracketType;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setIsIdentityRequired(boolean isIdentityRequired) {
        this.isIdentityRequired = isIdentityRequired;
    }

    public void setLogo(File logo) {
        this.logo = logo;
    }

    public void setBanner(File banner) {
        this.banner = banner;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaximumParticipants(String maximumParticipants) {
        this.maximumParticipants = maximumParticipants;
    }

    public void setGameInfo(String gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setMaximumTeamMembers(String maximumTeamMembers) {
        this.maximumTeamMembers = maximumTeamMembers;
    }

    public void setMaximumSubstituteMembers(String maximumSubstituteMembers) {
        this.maximumSubstituteMembers = maximumSubstituteMembers;
    }

    public void setCreatorIdentity(File creatorIdentity) {
        this.creatorIdentity = creatorIdentity;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTournamentType(String tournamentType) {
        this.tournamentType = tournamentType;
    }

    public void setIsOpenRegistration(int isOpenRegistration) {
        this.isOpenRegistration = isOpenRegistration;
    }

    public File getBanner() {
        return banner;
    }

    public String getBracketType() {
        return bracketType;
    }

    public File getCreatorIdentity() {
        return creatorIdentity;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameInfo() {
        return gameInfo;
    }

    public File getLogo() {
        return logo;
    }

    public String getMaximumParticipants() {
        return maximumParticipants;
    }

    public String getMaximumSubstituteMembers() {
        return maximumSubstituteMembers;
    }

    public String getMaximumTeamMembers() {
        return maximumTeamMembers;
    }

    public String getName() {
        return name;
    }

    public String getParticipantType() {
        return participantType;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRules() {
        return rules;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Boolean flags are read through getIs-prefixed methods and return false when never set.
     */
    public boolean getIsIdentityRequired() {
        return isIdentityRequired;
    }

    public boolean getIsNeedDistrict() {
        return isNeedDistrict;
    }

    public boolean getIsPublicTournament() {
        return isPublicTournament;
    }

    public boolean getStatus() {
        return status;
    }
}
