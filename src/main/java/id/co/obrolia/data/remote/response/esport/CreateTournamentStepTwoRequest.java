/*
 * Mutable holder for the second tournament-creation step: the registration window, schedule,
 * participant limits, prize list and bracket choice. Several yes/no values, among them
 * isPublicTournament, isFree and openRegistration, are strings, while isNeedDistrict and
 * isIdentityRequired are primitive booleans, so callers must match each field's type. No setter
 * checks its input or relates one field to another.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;
import java.util.List;

public class CreateTournamentStepTwoRequest implements Serializable {
    private String tournamentType;
    private String isOpenRegistration;
    private String gameInfo;
    private String isPublicTournament;
    /**
     * Primitive boolean, false until setIsNeedDistrict runs; the same holds for
     * isIdentityRequired.
     */
    private boolean isNeedDistrict;
    /**
     * The registration window is two free-form strings; nothing here checks that closing follows
     * opening or that either comes before startDate.
     */
    private String registrationOpen;
    private String registrationClosed;
    private String startDate;
    private String endDate;
    /**
     * Text flag with its own setter and getter; its accepted values are not checked here.
     */
    private String openRegistration;
    /**
     * String here, while EsportBracketResponse reads the similar isKnowParticipantName as a
     * Boolean.
     */
    private String knowParticipantName;
    private String registrationOption;
    private String maximumParticipants;
    /**
     * Spelled participantsType, unlike participantType in CreateTournamentStepOneRequest, so code
     * copying between the two must map the names by hand.
     */
    private String participantsType;
    /**
     * Null until setPrizes runs. getPrizes returns the same list object, so changes made through
     * it show in this request.
     */
    private List<CreateTournamentPrizeRequest> prizes;
    /**
     * String, not boolean, so any check must compare text rather than test a flag.
     */
    private String isFree;
    private boolean isIdentityRequired;
    private String maximumTeamMembers;
    private String maximumSubstituteMembers;
    private String bracketType;

    public void setTournamentType(String tournamentType) {
        this.tournamentType = tournamentType;
    }

    public void setGameInfo(String gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setIsPublicTournament(String isPublicTournament) {
        this.isPublicTournament = isPublicTournament;
    }

    public void setIsNeedDistrict(boolean isNeedDistrict) {
        this.isNeedDistrict = isNeedDistrict;
    }

    public void setRegistrationOpen(String registrationOpen) {
        this.registrationOpen = registrationOpen;
    }

    public void setRegistrationClosed(String registrationClosed) {
        this.registrationClosed = registrationClosed;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOpenRegistration(String openRegistration) {
        this.openRegistration = openRegistration;
    }

    public void setKnowParticipantName(String knowParticipantName) {
        this.knowParticipantName = knowParticipantName;
    }

    public void setRegistrationOption(String registrationOption) {
        this.registrationOption = registrationOption;
    }

    public void setMaximumParticipants(String maximumParticipants) {
        this.maximumParticipants = maximumParticipants;
    }

    public void setParticipantsType(String participantsType) {
        this.participantsType = participantsType;
    }

    public void setPrizes(List<CreateTournamentPrizeRequest> prizes) {
        this.prizes = prizes;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setIsIdentityRequired(boolean isIdentityRequired) {
        this.isIdentityRequired = isIdentityRequired;
    }

    public void setMaximumTeamMembers(String maximumTeamMembers) {
        this.maximumTeamMembers = maximumTeamMembers;
    }

    public void setMaximumSubstituteMembers(String maximumSubstituteMembers) {
        this.maximumSubstituteMembers = maximumSubstituteMembers;
    }

    public void setBracketType(String bracketType) {
        this.bracketType = bracketType;
    }

    public String getBracketType() {
        return bracketType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGameInfo() {
        return gameInfo;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getIsPublicTournament() {
        return isPublicTournament;
    }

    public String getKnowParticipantName() {
        return knowParticipantName;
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

    public String getOpenRegistration() {
        return openRegistration;
    }

    public String getParticipantsType() {
        return participantsType;
    }

    public List<CreateTournamentPrizeRequest> getPrizes() {
        return prizes;
    }

    public String getRegistrationClosed() {
        return registrationClosed;
    }

    public String getRegistrationOpen() {
        return registrationOpen;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public boolean getIsIdentityRequired() {
        return isIdentityRequired;
    }

    public boolean getIsNeedDistrict() {
        return isNeedDistrict;
    }
}
