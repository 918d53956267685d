/*
 * Backs the team registration flow for one tournament: loading the tournament, compressing a team
 * logo, checking the team name and each participant's username with the server, checking the
 * participant list locally for duplicates, and registering the team. Each network call sends the
 * stored access token, raises the shared onLoading flag on subscribe, clears it in doFinally and
 * routes the HTTP response to its own handler. The handlers read the BaseResponse envelope: a 200
 * with a body and status code 0 is success, a non-zero status carries the server message, and
 * non-200 error bodies are parsed with getStatusMessage.
 */
package esport.presenter;

import android.graphics.Bitmap;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.CheckUsernameDGResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.ParticipantModel;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

import app.auth3.ContextHolder;
import app.auth3.EsportTournamentRepository;

import id.zelory.compressor.Compressor;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.reactivestreams.Subscription;
import io.reactivex.schedulers.Schedulers;

public class TournamentTeamPresenter extends BasePresenter {
    private TournamentTeamView view;
    private EsportTournamentRepository tournamentService = AppApplication.getAppComponent().getEsportTournamentRepository();
    private Auth0Preference apiService = AppApplication.getAppComponent().getAuth0Preference();
    /**
     * Supplies the Android Context that the image compressor needs.
     */
    private ContextHolder contextHolder = AppApplication.getAppComponent().getContextHolder();


    public TournamentTeamPresenter(TournamentTeamView view){
        this.view = view;
    }

    /**
     * Builds the file with JPEG format and the value 50; a failure is printed and reported to the
     * view through onFailure.
     */
    public void uploadLogo(File actualImage) {
        applyDisposable(new Compressor(contextHolder.getContext())
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setQuality(50)
                .compressToFileAsFlowable(actualImage)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    handleUploadedLogo(file);  // Handle the compressed image file
                }, e -> {
                    e.printStackTrace();
                    // A null exception message becomes an empty string, so onFailure gets no null
                    // from this path.
                    view.onFailure(e.getMessage() != null ? e.getMessage() : "");
                })
        );

    }

    public void loadTournament(String slug) {
        // This is the same detail request as on the list screen, but here a non-zero envelope
        // status counts as a failure and is reported with the server's message.
        applyDisposable(tournamentService.getTournamentDetail(apiService.getAccessToken(), slug)
                .doOnSubscribe(subscription -> showTournamentLoading(subscription)).doFinally(() -> hideTournamentLoading())
                .subscribe(response -> handleTournamentResponse(response), e -> handleTournamentError(e)));
    }


    public void createTeam(String slug, String name, File logoTeam, List<ParticipantModel> participantModels){
        // The token, slug, team name, logo file and participants go into one registration call;
        // success is reported through showTeamCreated.
        applyDisposable(tournamentService.registerParticipants(apiService.getAccessToken(), slug, name, logoTeam, participantModels)
                .doOnSubscribe(subscription -> showCreateTeamLoading(subscription)).doFinally(() -> hideCreateTeamLoading())
                .subscribe(response -> handleCreateTeamResponse(response), e -> handleCreateTeamError(e)));
    }

    /**
     * Checks the list locally for repeated usernames and emails without any network call. Matching
     * is exact string equality, so values that differ in case or whitespace count as distinct.
     */
    public void validateParticipants(List<ParticipantModel> contents){
        Set<String> duplicateItems = new HashSet<>();
        Set<String> uniqueItems = new HashSet<>();
        Set<String> duplicateEmails = new HashSet<>();
        Set<String> uniqueEmails = new HashSet<>();

        // A null list throws NullPointerException here; an empty list falls through to
        // showParticipantsValid.
        for (ParticipantModel p : contents) {
            // Set.add returns false when the value is already present, so second and later
            // occurrences land in the duplicate set. For example, usernames [a, b, a, a] give
            // unique {a, b} and duplicates {a}. Null or empty values are skipped.
            if (StringUtils.isNotEmpty(p.getUsername()) && !uniqueItems.add(p.getUsername())) {
                duplicateItems.add(p.getUsername());
            }
            if (StringUtils.isNotEmpty(p.getEmail()) && !uniqueEmails.add(p.getEmail())) {
                duplicateEmails.add(p.getEmail());
            }
        }

        // Email duplicates take priority: when both kinds exist, only showDuplicateEmails is
        // called and the name duplicates go unreported in that pass.
        if (duplicateItems.isEmpty() && duplicateEmails.isEmpty()) {
            view.showParticipantsValid();
        } else {
            if (!duplicateEmails.isEmpty()) {
                view.showDuplicateEmails(duplicateEmails);
            } else {
                view.showDuplicateNames(duplicateItems);
            }
        }

    }

    public void checkTeamName(String slug, String teamName){
        // The answer arrives as showTeamNameAvailable or showTeamNameUnavailable; network errors
        // go to onNetworkFailure.
        applyDisposable(tournamentService.checkTeamName(apiService.getAccessToken(), slug, teamName)
                .doOnSubscribe(subscription -> showTeamNameLoading(subscription)).doFinally(() -> hideTeamNameLoading())
                .subscribe(response -> handleTeamNameResponse(response), e -> handleTeamNameError(e)));
    }

    public void checkUsername(String slug, ParticipantModel participantModel){
        // The whole participant model is sent, and on success the handler passes the credential
        // value from the reply to the view.
        applyDisposable(tournamentService.checkUsernameDG(apiService.getAccessToken(), slug, participantModel)
                .doOnSubscribe(subscription -> showUsernameLoading(subscription)).doFinally(() -> hideUsernameLoading())
                .subscribe(response -> handleUsernameResponse(response), e -> handleUsernameError(e)));
    }

    private void handleTournamentResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            // Envelope status 0 means success; a missing status gives an empty failure message
            // instead of a null dereference.
            if (((BaseResponse<EsportTournamentResponse>)response.body()).getStatus() != null && ((BaseResponse<EsportTournamentResponse>)response.body()).getStatus().getCode() == 0){
                view.showTournament(((BaseResponse<EsportTournamentResponse>)response.body()).getData());
            } else {
                if (((BaseResponse<EsportTournamentResponse>)response.body()).getStatus() != null) {
                    view.onFailure(((BaseResponse<EsportTournamentResponse>) response.body()).getStatus().getMessage());
                } else {
                    view.onFailure("");
                }
            }

        } else {
            if (response.errorBody() != null){
                // The error body is read as a character stream and parsed by getStatusMessage to
                // surface the server's own message.
                view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
        }
    }

    private void handleTournamentError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleCreateTeamResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            // Status code 0 is the only success case; the payload of a BaseResponse<Object> is not
            // inspected.
            if (((BaseResponse<Object>)response.body()).getStatus() != null && ((BaseResponse<Object>)response.body()).getStatus().getCode() == 0){
                view.showTeamCreated();
            } else {
                if (((BaseResponse<Object>)response.body()).getStatus() != null) {
                    view.onFailure(((BaseResponse<Object>) response.body()).getStatus().getMessage());
                } else {
                    view.onFailure("");
                }
            }

        } else {
            if (response.errorBody() != null){
                view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
        }
    }

    private void handleCreateTeamError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }


    private void handleTeamNameResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            // Status 0 means the name is available; any non-zero status means it is taken, and the
            // server message is not shown.
            if (((BaseResponse<Object>)response.body()).getStatus() != null && ((BaseResponse<Object>)response.body()).getStatus().getCode() == 0){
                view.showTeamNameAvailable();
            } else {
                if (((BaseResponse<Object>)response.body()).getStatus() != null) {
                    view.showTeamNameUnavailable();
                } else {
                    // Only a 200 body with no status is treated as a generic failure.
                    view.onFailure("");
                }
            }

        } else {
            // Any non-200 reply, with or without an error body, is shown as unavailable rather
            // than as an error.
            view.showTeamNameUnavailable();
        }
    }


    private void handleUsernameResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            // Success needs status 0 and a non-empty credentialValue; for example, status 0 with
            // credentialValue "" reaches the empty onFailure branch, not showUsernameAvailable.
            if (((BaseResponse<CheckUsernameDGResponse>)response.body()).getStatus() != null && ((BaseResponse<?>)response.body()).getStatus().getCode() == 0){
                if (((BaseResponse<CheckUsernameDGResponse>)response.body()).getData() != null && ((BaseResponse<CheckUsernameDGResponse>)response.body()).getData()
                        .getCredentialValue() != null && !((BaseResponse<CheckUsernameDGResponse>)response.body()).getData()
                        .getCredentialValue().isEmpty()){
                    view.showUsernameAvailable(((BaseResponse<CheckUsernameDGResponse>)response.body()).getData()
                            .getCredentialValue());
                } else {
                    view.onFailure("");
                }
            } else {
                if (((BaseResponse<CheckUsernameDGResponse>)response.body()).getStatus() != null) {
                    // A non-zero status shows the server message through showUsernameError rather
                    // than the general onFailure.
                    view.showUsernameError(((BaseResponse<CheckUsernameDGResponse>) response.body()).getStatus().getMessage());
                } else {
                    view.onFailure("");
                }
            }

        } else {
            if (response.errorBody() != null){
                // Messages parsed from non-200 error bodies also go to showUsernameError, so they
                // are shown as username errors.
                view.showUsernameError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
        }
    }

    private void handleTeamNameError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleUsernameError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleUploadedLogo(File file) throws Exception {
        // A null file from the compressor is dropped without any view callback.
        if (file != null) {
            view.showUploadedLogo(file);
        }
    }

    /**
     * Every loading hook toggles the same onLoading flag, so concurrent requests share one
     * indicator and whichever finishes first hides it.
     */
    private void showCreateTeamLoading(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void hideCreateTeamLoading() throws Exception {
        view.onLoading(false);
    }

    private void showTeamNameLoading(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void hideTeamNameLoading() throws Exception {
        view.onLoading(false);
    }

    private void showUsernameLoading(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void hideUsernameLoading() throws Exception {
        view.onLoading(false);
    }


    private void showTournamentLoading(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void hideTournamentLoading() throws Exception {
        view.onLoading(false);
    }
}
