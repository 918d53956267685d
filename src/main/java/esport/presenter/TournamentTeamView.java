/*
 * Screen callbacks for team registration: the loaded tournament, the compressed logo, the team
 * creation result, the name and username check outcomes, and the local participant checks, with
 * duplicates passed as sets of the repeated values.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;

import java.io.File;
import java.util.Set;

public interface TournamentTeamView extends BasePresenterViewApi {
    void showUploadedLogo(File compressedImageFile);
    void showTournament(EsportTournamentResponse data);
    void showTeamCreated();
    void showParticipantsValid();
    void showTeamNameAvailable();
    void showTeamNameUnavailable();
    void showUsernameAvailable(String username);
    void showUsernameError(String message);
    void showDuplicateNames(Set<String> duplicateItems);
    void showDuplicateEmails(Set<String> duplicateEmails);
}
