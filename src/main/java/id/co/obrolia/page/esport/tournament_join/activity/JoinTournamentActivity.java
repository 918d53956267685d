/*
 * Builds and submits a tournament sign-up form, either a team with a roster or a single
 * participant. When the tournament loads, a list of participant forms is built: starters (the
 * first is captain), then substitutes, or one captain for non-team events. A separate coach entry
 * is kept aside, and a toggle inserts it at the top of the adapter or removes it. Forms reach the
 * adapter a page at a time, as the outer scroll view nears its bottom. Submitting runs local
 * validation, then a confirmation dialog, then the presenter's participant check; team creation
 * starts only from showParticipantsValid. Image picks, camera captures, permission prompts and
 * region search share request codes 100, 1200, 1300 and 1400, with onActivityResult and
 * onRequestPermissionsResult routing them.
 */
package id.co.obrolia.page.esport.tournament_join.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.toast.ToastHelper;
import app.confirmation.ConfirmationDialogFragment;
import app.preference.AppPreference;
import app.preference.Auth0Preference;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButtonToggleGroup;

import esport.presenter.TournamentTeamPresenter;
import esport.presenter.TournamentTeamView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.ParticipantModel;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.FileHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.search.activity.SearchRegionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import ut.JoinTournamentMemberAdapter;

import vt.ParticipantView2;

public class JoinTournamentActivity extends BaseActivity implements TournamentTeamView, ParticipantView2 {
    @BindView(R.id.button_submit)
    Button submitButton;
    @BindView(R.id.nested_scrollView)
    NestedScrollView scrollView;
    /**
     * One binding annotation with two fields declared: only buttonUploadImage is bound here, and
     * buttonUploadAgain is never read in this class.
     */
    @BindView(R.id.button_upload_team_image)
    ImageButton buttonUploadImage, buttonUploadAgain;
    /**
     * Only imageGame is bound by this annotation; imageTeamLogo is declared with it and used as
     * the logo preview target in onActivityResult.
     */
    @BindView(R.id.image_game)
    ImageView imageGame, imageTeamLogo;
    /**
     * Only textTitleTournament is bound by this annotation; textStatus shares the declaration and
     * is filled in showTournament.
     */
    @BindView(R.id.text_title_tournament)
    TextView textTitleTournament, textStatus;
    @BindView(R.id.field_team_name)
    EditText teamNameField;
    @BindView(R.id.button_check_team)
    Button checkTeamButton;
    @BindView(R.id.recycler_team)
    RecyclerView teamRecyclerView;
    @BindView(R.id.toggle_button_coach)
    MaterialButtonToggleGroup coachToggleButton;
    /**
     * Container for the logo preview. It is made visible once a logo file is picked with request
     * code 100, while the upload button is hidden.
     */
    @BindView(R.id.constraint_upload_image)
    View constraintAfterUpload;

    private JoinTournamentMemberAdapter teamAdapter;
    /**
     * Identity images must be strictly smaller than this many bytes (1,000,000). A file of exactly
     * 1,000,000 bytes is rejected with a toast.
     */
    private final int maxImageBytes = 1000000;
    private ConfirmationDialogFragment confirmDialog;
    private Auth0Preference appRepository;
    private String tournamentSlug;
    private TournamentTeamPresenter presenter;
    private AppPreference appPreferences;
    /**
     * selectedIndex is the adapter row whose identity image is being replaced. regionIndex is the
     * row whose district is being chosen. Both are stored before an external screen opens and read
     * when its result comes back.
     */
    private int selectedIndex, regionIndex;
    /**
     * teamLogoFile is set only by a request-code-100 pick and is sent with createTeam.
     * cameraImageFile is the target returned by captureImage, and it is uploaded when the 1300
     * result arrives.
     */
    private File teamLogoFile = null, cameraImageFile = null;
    private LinearLayoutManager layoutManager;
    /**
     * Paging state for loadNextPage. totalParticipants counts down by pageSize per call, while
     * currentPage and pageLimit both advance by pageSize. Together they give the start and end
     * indices into participants.
     */
    private int pageSize = 20;
    /**
     * Scratch values filled from the layout manager in onScrollChanged on each bottom-reached
     * scroll.
     */
    private int visibleItemCount = 0;
    private int totalItemCount = 0;
    private int firstVisibleItem = 0;
    private int totalParticipants = 0;
    private int currentPage = 1;
    private int pageLimit = 20;
    /**
     * Full list of participant forms built in showTournament. The adapter only receives slices of
     * it through loadNextPage.
     */
    private List<ParticipantModel> participants = new ArrayList<>();
    /**
     * Row whose username is being checked. It stays -1 until onCheckUsername sets it, and the
     * username result callbacks index the adapter with it.
     */
    private int editIndex = -1;
    /**
     * Despite the name, this holds the coach entry: it is created with setCoach(true) and never
     * marked captain. The same instance is reinserted at position 0 each time the coach toggle is
     * switched on.
     */
    private ParticipantModel captainModel = null;

    /**
     * Preferences are taken from the application component at construction, so appPreferences is
     * ready before onCreate checks the esport feature flag.
     */
    public JoinTournamentActivity() {
        appRepository = AppApplication.getAppComponent().getAuth0Preference();
        appPreferences = AppApplication.getAppComponent().getAppPreference();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_esport_join_tournament;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEventBusEnabled(true);
        // When the esport feature flag is off, the screen ends at once with RESULT_CANCELED and
        // none of the setup below runs.
        if (appPreferences.loadVersionConfigurable().getOpenFeatureEsport()) {
            showNavigationBackButton();
            changeTitleActionBar(ContentHelper.getTranslation("esport_label_join_tournament"));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            }
            // The order matters. The slug must be read before requestTournamentDetail uses it, and
            // the adapter must exist before showTournament can fill it.
            readTournamentSlug();
            initAdapter();
            requestTournamentDetail();
            setupTeamNameWatcher();
            initView();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created lazily, so it may still be null here if setup was skipped by
        // the feature flag.
        if (presenter != null) {
            presenter.clearDisposables();
        }
    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        // The passed message and isNeedBack are not used; the user always sees the generic
        // translated retry text.
        if (isLoadingShowing()) {
            dismissLoadingDialog();
        }
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. On success the picker reopens with the same
        // request code that was passed to requestPermissions, so the original action resumes. A
        // denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker(requestCode);
        }
    }

    @Override
    public void onEditPersonalIdentity(int index) {
        // Records which row's identity image is being set, so the 1200 result or showUploadedLogo
        // can update that row.
        selectedIndex = index;
        // Clears focus from any field in the row first, before the picker dialog opens.
        View viewFocus = this.getCurrentFocus();
        if (viewFocus != null) {
            viewFocus.clearFocus();
        }
        if (hasStoragePermissions()) {
            // Code 1300 makes openImagePicker show the camera-or-gallery choice rather than going
            // straight to the gallery.
            openImagePicker(1300);
        } else {
            requestPermissions(1300);
        }
    }

    @Override
    public void showDuplicateNames(Set<String> usernames) {
        // Only the first name in the set's iteration order appears in the warning, even when
        // several are duplicated.
        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, String.format(ContentHelper.getTranslation("esport_label_join_tournament_duplicate_username_dg"), usernames.toArray()[0]), 0);
    }

    @Override
    public void showTeamNameAvailable() {
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("esport_message_empty_team_name_available"), 0);
    }

    @Override
    public void showDuplicateEmails(Set<String> emails) {
        // As with usernames, only the first email in the set's iteration order is formatted into
        // the message.
        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, String.format(ContentHelper.getTranslation("esport_label_join_tournament_duplicate_email"), emails.toArray()[0]), 0);
    }

    @Override
    public void showParticipantsValid() {
        // Reached after validateParticipants from the confirm dialog. It submits the current
        // adapter contents, so the coach entry is included only when the toggle has left it in the
        // list.
        ensurePresenter();
        presenter.createTeam(tournamentSlug, teamNameField.getText().toString(), teamLogoFile, teamAdapter.getContents());
    }

    @Override
    public void onSelectDistrict(int index) {
        // Stored so the 1400 result in onActivityResult can write the chosen region to this row.
        this.regionIndex = index;
        Intent intent = new Intent(this, SearchRegionActivity.class);
        startActivityForResult(intent, 1400);
    }

    @Override
    public void showTeamNameUnavailable() {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("esport_message_empty_team_name_unavailable"), 0);
    }

    @Override
    public void showTournament(EsportTournamentResponse tournament) {
        // A null tournament leaves the form empty and attaches no scroll listener, so no page is
        // ever loaded.
        if (tournament != null) {
            if (tournament.getLogo() != null) {
                ImageLoader.loadUrl(this, tournament.getLogo(), imageGame);
            }
            // This loads into the same imageGame view as the tournament logo above, so the game
            // image request is issued last.
            ImageLoader.loadUrl(this, tournament.getGames().getImage(), imageGame);
            textStatus.setText(tournament.getTournamentType());
            textStatus.setVisibility(View.VISIBLE);
            textTitleTournament.setText(tournament.getName());
            // The coach entry inherits the tournament's identity and district requirements but is
            // kept out of participants. It reaches the adapter only through onCoachToggled.
            ParticipantModel participantModel = new ParticipantModel();
            participantModel.setRequiredIdentity(tournament.isIdentityRequired());
            participantModel.setNeedDistrict(tournament.isNeedDistrict());
            participantModel.setCoach(true);
            captainModel = participantModel;
            // Example: maximum team members 5 and maximum substitutes 2 gives 7 forms. Index 0 is
            // the captain, 1 to 4 are starters, and 5 and 6 are substitutes. Non-team tournaments,
            // or team ones without bracket info, get one captain form.
            if (tournament.getParticipantType().equals("team") && tournament.getBracketInfo() != null) {
                teamAdapter.setStartPosition(tournament.getBracketInfo().getMaximumTeamMembers());
                teamAdapter.setSubstitutePosition(tournament.getBracketInfo().getMaximumSubstituteMembers());
                for (int i = 0; i < tournament.getBracketInfo().getMaximumTeamMembers(); i++) {
                    ParticipantModel participant = new ParticipantModel();
                    participant.setRequiredIdentity(tournament.isIdentityRequired());
                    participant.setNeedDistrict(tournament.isNeedDistrict());
                    if (i == 0) {
                        participant.setCaptain(true);
                    }
                    participants.add(participant);
                }
                for (int i = 0; i < tournament.getBracketInfo().getMaximumSubstituteMembers(); i++) {
                    ParticipantModel participant = new ParticipantModel();
                    participant.setSubstitute(true);
                    participant.setRequiredIdentity(tournament.isIdentityRequired());
                    participant.setNeedDistrict(tournament.isNeedDistrict());
                    participants.add(participant);
                }
            } else {
                ParticipantModel participant = new ParticipantModel();
                participant.setCaptain(true);
                participant.setRequiredIdentity(tournament.isIdentityRequired());
                participant.setNeedDistrict(tournament.isNeedDistrict());
                participants.add(participant);
            }
            // Paging starts from the full count. With 7 forms, the first loadNextPage hands all
            // seven to the adapter, since 7 is below pageSize.
            totalParticipants = participants.size();
            loadNextPage();
            // The scroll listener is attached only after the first page is loaded, so
            // scroll-driven paging cannot run before participants exists.
            scrollView.setOnScrollChangeListener(this::onScrollChanged);
        }
    }

    /**
     * One handler for four buttons, dispatched on view id. Both logo buttons use request code 100,
     * which goes straight to the gallery pick.
     */
    @OnClick({R.id.button_check_team, R.id.button_upload_team_image, R.id.button_upload_team_image_edit, R.id.button_submit})
    public void doSelectImage(View view) {
        switch (view.getId()) {
            case R.id.button_check_team:
                ensurePresenter();
                presenter.checkTeamName(tournamentSlug, teamNameField.getText().toString());
                break;
            case R.id.button_upload_team_image:
            case R.id.button_upload_team_image_edit:
                if (hasStoragePermissions()) {
                    openImagePicker(100);
                } else {
                    requestPermissions(100);
                }
                break;
            case R.id.button_submit:
                // Validation runs before the dialog, so a failing field shows its own warning and
                // no confirmation appears.
                if (validateForm()) {
                    // The dialog is built once and reused. isAdded stops a second show while it is
                    // already attached, for example on a double tap.
                    if (confirmDialog == null) {
                        confirmDialog = ConfirmationDialogFragment.Factory.newInstanceWithMessage(
                                ContentHelper.getTranslation("esport_label_join_tournament_confirm_action"),
                                ContentHelper.getTranslation("esport_label_join_confirm"),
                                this::onConfirmSubmit,
                                JoinTournamentActivity::onConfirmCancel
                        );
                    }
                    if (!confirmDialog.isAdded()) {
                        confirmDialog.show(getSupportFragmentManager(), "ConfirmationDialogFragment");
                    }
                }
                break;
        }
    }

    // Request codes 1200 and 1300 let the user choose between camera and gallery.
    public void openImagePicker(int requestCode) {
        if (requestCode == 1200 || requestCode == 1300) {
            DialogBuilder.create(JoinTournamentActivity.this, R.style.AlertDialog)
                    .setItems(R.array.get_images, this::onImageSourceChosen).show();
        } else {
            // Any other code, such as 100 for the team logo, skips the choice and opens the
            // gallery with that code.
            ImageLoader.pickImage(this, requestCode);
        }
    }

    @Override
    public void showTeamCreated() {
        dismissLoadingDialog();
        // Starts the success screen, then returns the slug to the caller with RESULT_OK under the
        // same extra key used to read it.
        startActivity(new Intent(this, JoinTournamentSuccessActivity.class));
        Intent intent = new Intent();
        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentSlug);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showUploadedLogo(File file) {
        // Uses the same strict 1,000,000-byte limit as the gallery path. The file is applied to
        // the identity image of selectedIndex.
        long fileSize = file.length();
        if (fileSize < maxImageBytes) {
            teamAdapter.updateIdentityImage(selectedIndex, file);
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_max_image_size"), 0);
        }
    }

    @Override
    public void showUsernameError(String message) {
        // Relies on editIndex set by onCheckUsername. Clearing the credential while marking the
        // name checked makes validateForm reject this row as long as a username is still entered.
        ParticipantModel joinTournamentModel = teamAdapter.getContents().get(this.editIndex);
        joinTournamentModel.setCredential(null);
        joinTournamentModel.setCheckedUsername(true);
        teamAdapter.set(this.editIndex, joinTournamentModel);
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, message, 0);
    }

    @Override
    public void showUsernameAvailable(String credential) {
        // Storing the credential together with the checked flag is what lets validateForm accept a
        // row that has a username.
        ParticipantModel joinTournamentModel = teamAdapter.getContents().get(this.editIndex);
        joinTournamentModel.setCredential(credential);
        joinTournamentModel.setCheckedUsername(true);
        teamAdapter.set(this.editIndex, joinTournamentModel);
    }

    @Override
    public void onCheckUsername(int index, ParticipantModel model) {
        // The index is stored even when the username is empty, so a later result updates the last
        // row that asked.
        this.editIndex = index;
        if (StringUtils.isNotEmpty(model.getUsername())) {
            // Uses presenter without ensurePresenter; it is normally present because onCreate's
            // requestTournamentDetail creates it.
            presenter.checkUsername(tournamentSlug, model);
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_join_username_dg_empty"), 0);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code. A camera capture that is backed
        // out leaves cameraImageFile unused.
        if (resultCode == RESULT_OK) {
            // Team logo pick: the preview replaces the upload button, and the file is kept for
            // createTeam. Its size is checked only later, in validateForm.
            if (requestCode == 100 && data != null) {
                File file = ImageLoader.getFileFromUri(this, data.getData());
                if (file != null) {
                    constraintAfterUpload.setVisibility(View.VISIBLE);
                    buttonUploadImage.setVisibility(View.GONE);
                    ImageLoader.loadFile(this, file, imageTeamLogo);
                    teamLogoFile = file;
                }
            } else if (requestCode == 1200 && data != null) {
                File file = ImageLoader.getFileFromUri(this, data.getData());
                if (file != null) {
                    long fileSize = file.length();
                    if (fileSize < maxImageBytes) {
                        if (teamAdapter.getContents().size() > 0) {
                            teamAdapter.updateIdentityImage(selectedIndex, file);
                        }
                    } else {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_max_image_size"), 0);
                    }
                }
            } else if (requestCode == 1300) {
                ensurePresenter();
                presenter.uploadLogo(cameraImageFile);
            } else if (requestCode == 1400 && data != null) {
                EsportRegionResponse.Region region = (EsportRegionResponse.Region) data.getSerializableExtra("id.co.obrolia.extra_region");
                teamAdapter.updateDistrict(regionIndex, region);
            }
        }
    }

    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new TournamentTeamPresenter(this);
        }
    }

    /**
     * Returns false at the first failure after showing one warning, so the user sees one problem
     * at a time. Order: logo size, team name, then each adapter row in list order.
     */
    private boolean validateForm() {
        // The team logo may not exceed 2 MiB.
        if (teamLogoFile != null && teamLogoFile.length() > 2097152L) {
            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_max_image_size"), 0);
            return false;
        }
        if (teamNameField.getText().length() == 0) {
            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_empty_team_name"), 0);
            return false;
        }
        for (ParticipantModel model : teamAdapter.getContents()) {
            // Role is decided in this order: captain, then substitute, then coach, then regular
            // member. A model flagged as captain is checked as captain whatever its other flags.
            if (model.isCaptain()) {
                if (StringUtils.isEmpty(model.getName())) {
                    ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_captain_empty_name"), 0);
                    return false;
                }
                // The validators return false after reporting the problem themselves, so no toast
                // is shown here.
                if (!FieldValidator.validateEmailByResId(this, R.string.field_label_email_captain, model.getEmail())) {
                    return false;
                }
                // Captain phone is required and checked against the 9 to 15 bounds given here. For
                // substitutes and regular members the phone is validated only when entered.
                if (!FieldValidator.validatePhoneNumberByResId(this, R.string.field_label_phone_number_captain, model.getPhone(), 9, 15)) {
                    return false;
                }
                if (StringUtils.isEmpty(model.getIgn())) {
                    ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_captain_empty_ign"), 0);
                    return false;
                }
                if (model.isNeedDistrict() && model.getDistrict() == null) {
                    showDistrictError("esport_message_captain_empty_district");
                    return false;
                }
                if (StringUtils.isEmpty(model.getGameId())) {
                    ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_captain_empty_game_id"), 0);
                    return false;
                }
                // The null check comes first so the image-type check below never calls getPath on
                // a missing identity.
                if (model.isRequiredIdentity() && model.getIdentity() == null) {
                    ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_captain_empty_personal_identification"), 0);
                    return false;
                }
                if (model.isRequiredIdentity() && !FileHelper.isImageFile(model.getIdentity().getPath())) {
                    ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_tournament_ktp_must_be_jpg_png"), 0);
                    return false;
                }
                // A username is optional. If one is typed, it must have been checked and have
                // returned a credential; otherwise submission stops.
                if (StringUtils.isNotEmpty(model.getUsername()) && (StringUtils.isEmpty(model.getCredential()) || !model.isCheckedUsername())) {
                    ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_captain_not_found_credential"), 0);
                    return false;
                }
            } else {
                if (model.isSubstitute()) {
                    // Substitutes are optional; only validate when any field was filled in.
                    if (StringUtils.isNotEmpty(model.getEmail()) || StringUtils.isNotEmpty(model.getName()) || StringUtils.isNotEmpty(model.getPhone()) ||
                            StringUtils.isNotEmpty(model.getIgn()) || StringUtils.isNotEmpty(model.getGameId()) ||
                            (model.isNeedDistrict() && model.getDistrict() != null) ||
                            (model.isRequiredIdentity() && model.getIdentity() != null)) {
                        if (StringUtils.isEmpty(model.getName())) {
                            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_substitute_empty_name"), 0);
                            return false;
                        }
                        if (!FieldValidator.validateEmailByResId(this, R.string.field_label_email_substitute, model.getEmail())) {
                            return false;
                        }
                        if (StringUtils.isNotEmpty(model.getPhone()) && !FieldValidator.validatePhoneNumberByResId(this, R.string.field_label_phone_number_substitute, model.getPhone(), 9, 15)) {
                            return false;
                        }
                        if (StringUtils.isEmpty(model.getIgn())) {
                            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_substitute_empty_ign"), 0);
                            return false;
                        }
                        if (model.isNeedDistrict() && model.getDistrict() == null) {
                            showDistrictError("esport_message_substitute_empty_district");
                            return false;
                        }
                        if (StringUtils.isEmpty(model.getGameId())) {
                            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_substitute_empty_game_id"), 0);
                            return false;
                        }
                        if (model.isRequiredIdentity() && model.getIdentity() == null) {
                            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_substitute_empty_personal_identification"), 0);
                            return false;
                        }
                        if (model.isRequiredIdentity() && !FileHelper.isImageFile(model.getIdentity().getPath())) {
                            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_tournament_ktp_must_be_jpg_png"), 0);
                            return false;
                        }
                        if (StringUtils.isNotEmpty(model.getUsername()) && (StringUtils.isEmpty(model.getCredential()) || !model.isCheckedUsername())) {
                            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_substitute_not_found_credential"), 0);
                            return false;
                        }
                    }
                } else if (model.isCoach()) {
                    // The coach gets the same checks as the captain, including a required phone.
                    if (StringUtils.isEmpty(model.getName())) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_coach_empty_name"), 0);
                        return false;
                    }
                    if (!FieldValidator.validateEmailByResId(this, R.string.field_label_email_coach, model.getEmail())) {
                        return false;
                    }
                    if (!FieldValidator.validatePhoneNumberByResId(this, R.string.field_label_phone_number_coach, model.getPhone(), 9, 15)) {
                        return false;
                    }
                    if (StringUtils.isEmpty(model.getIgn())) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_coach_empty_ign"), 0);
                        return false;
                    }
                    if (model.isNeedDistrict() && model.getDistrict() == null) {
                        showDistrictError("esport_message_coach_empty_district");
                        return false;
                    }
                    if (StringUtils.isEmpty(model.getGameId())) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_coach_empty_game_id"), 0);
                        return false;
                    }
                    if (model.isRequiredIdentity() && model.getIdentity() == null) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_coach_empty_personal_identification"), 0);
                        return false;
                    }
                    if (model.isRequiredIdentity() && !FileHelper.isImageFile(model.getIdentity().getPath())) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_tournament_ktp_must_be_jpg_png"), 0);
                        return false;
                    }
                    if (StringUtils.isNotEmpty(model.getUsername()) && (StringUtils.isEmpty(model.getCredential()) || !model.isCheckedUsername())) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_coach_not_found_credential"), 0);
                        return false;
                    }
                } else {
                    // Regular members need a name, email, IGN and game id. A phone is validated
                    // only when entered.
                    if (StringUtils.isEmpty(model.getName())) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_participant_empty_name"), 0);
                        return false;
                    }
                    if (!FieldValidator.validateEmailByResId(this, R.string.field_label_email_participant, model.getEmail())) {
                        return false;
                    }
                    if (StringUtils.isNotEmpty(model.getPhone()) && !FieldValidator.validatePhoneNumberByResId(this, R.string.field_label_phone_number_participant, model.getPhone(), 9, 15)) {
                        return false;
                    }
                    if (StringUtils.isEmpty(model.getIgn())) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_participant_empty_ign"), 0);
                        return false;
                    }
                    if (model.isNeedDistrict() && model.getDistrict() == null) {
                        showDistrictError("esport_message_participant_empty_district");
                        return false;
                    }
                    if (StringUtils.isEmpty(model.getGameId())) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_participant_empty_game_id"), 0);
                        return false;
                    }
                    if (model.isRequiredIdentity() && model.getIdentity() == null) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_participant_empty_personal_identification"), 0);
                        return false;
                    }
                    if (model.isRequiredIdentity() && !FileHelper.isImageFile(model.getIdentity().getPath())) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_tournament_ktp_must_be_jpg_png"), 0);
                        return false;
                    }
                    if (StringUtils.isNotEmpty(model.getUsername()) && (StringUtils.isEmpty(model.getCredential()) || !model.isCheckedUsername())) {
                        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_participant_not_found_credential"), 0);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private boolean hasStoragePermissions() {
        // All three permissions, camera included, are needed even for a plain gallery pick.
        // Missing any one sends the flow through requestPermissions.
        return PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionHelper.hasPermission(this, Manifest.permission.CAMERA);
    }

    private Unit onConfirmSubmit(ConfirmationDialogFragment fragment) {
        fragment.dismiss();
        // Local validation has already passed in doSelectImage. This server-side check is the step
        // before showParticipantsValid can create the team.
        presenter.validateParticipants(teamAdapter.getContents());
        return Unit.INSTANCE;
    }

    private static Unit onConfirmCancel(ConfirmationDialogFragment fragment) {
        fragment.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Acts only on the check event of either button, and only when the adapter has rows. Example:
     * with the coach shown at row 0 and start position 6, choosing no removes row 0 and sets 5;
     * choosing yes again restores 6.
     */
    private void onCoachToggled(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (teamAdapter.getContents().size() > 0) {
            ParticipantModel modelFirstItem = teamAdapter.getContents().get(0);
            if (checkedId == R.id.button_coach_no && isChecked) {
                // Removal happens only when row 0 is the coach, so a repeated "no" leaves the
                // captain in place.
                if (modelFirstItem != null && modelFirstItem.isCoach()) {
                    teamAdapter.getContents().remove(0);
                    teamAdapter.setStartPosition(teamAdapter.getStartPosition() - 1);
                    // Rows shift by one, so the whole list is refreshed rather than a single row.
                    teamAdapter.notifyDataSetChanged();
                }
            } else if (checkedId == R.id.button_coach_yes && isChecked && modelFirstItem != null && !modelFirstItem.isCoach()) {
                teamAdapter.getContents().add(0, captainModel);
                teamAdapter.setStartPosition(teamAdapter.getStartPosition() + 1);
                teamAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The last child of the scroll view holds the content. Example: content 3000 px tall in a
        // 1000 px view reaches the bottom at scrollY 2000 or more.
        if (v.getChildAt(v.getChildCount() - 1) != null) {
            // Requiring downward movement stops repeated loads while the user stays at the bottom
            // or scrolls back up.
            if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Loads only when the last adapter item is on screen. The first visible position
                // plus the visible count must reach the total.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    loadNextPage();
                }
            }
        }
    }

    private void onImageSourceChosen(DialogInterface dialog, int which) {
        // Item positions follow the order of the get_images array: 0 starts a camera capture, and
        // 1 a gallery pick.
        switch (which) {
            case 0:
                // The returned file is kept because the camera result delivers no file of its own;
                // onActivityResult uploads this one for code 1300.
                cameraImageFile = ImageLoader.captureImage(this, 1300);
                break;
            case 1:
                ImageLoader.pickImage(this, 1200);
                break;
        }
    }

    private void requestTournamentDetail() {
        ensurePresenter();
        presenter.loadTournament(tournamentSlug);
    }

    /**
     * English texts get an italic span over the nine characters starting at the first "Kecamatan",
     * and the spannable's string is what reaches the toast. Other languages re-look up one of the
     * four known district keys; any other key shows nothing.
     */
    private void showDistrictError(String message) {
        if (appPreferences.getLanguageCode().equals("en")) {
            String data = ContentHelper.getTranslation(message);
            Spannable spannable = new SpannableString(data);
            spannable.setSpan(new StyleSpan(Typeface.ITALIC), data.indexOf("Kecamatan"), data.indexOf("Kecamatan") + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, spannable.toString(), 0);
        } else {
            if (StringUtils.equals(message, "esport_message_captain_empty_district")) {
                ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_captain_empty_district"), 0);
            } else if (StringUtils.equals(message, "esport_message_participant_empty_district")) {
                ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_participant_empty_district"), 0);
            } else if (StringUtils.equals(message, "esport_message_substitute_empty_district")) {
                ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_substitute_empty_district"), 0);
            } else if (StringUtils.equals(message, "esport_message_coach_empty_district")) {
                ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("esport_message_coach_empty_district"), 0);
            }
        }
    }

    private void initAdapter() {
        teamAdapter = new JoinTournamentMemberAdapter();
        teamAdapter.setMemberListener(this);
        // The layout manager is kept in a field because onScrollChanged reads visible and total
        // counts from it.
        layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false);
        teamRecyclerView.setAdapter(teamAdapter);
        teamRecyclerView.setLayoutManager(layoutManager);
        // The cache size is set from the item count at setup time, before showTournament has
        // handed any members to the adapter.
        teamRecyclerView.setItemViewCacheSize(teamAdapter.getItemCount());
    }

    // Hands the next page of participant forms to the adapter.
    private void loadNextPage() {
        // Example with 45 forms: the first call adds indices 0 to 19 at offset 0, and the second
        // adds 20 to 39 at offset 20. The third call, with 5 remaining, adds 40 to 44 at offset
        // 40. After that the count is negative and nothing more is added.
        if (totalParticipants > pageSize) {
            teamAdapter.addMembers(participants.subList(currentPage - 1, pageLimit), currentPage - 1);
        } else if ((totalParticipants < pageSize && totalParticipants > 0) || (totalParticipants == pageSize)) {
            teamAdapter.addMembers(participants.subList(currentPage - 1, participants.size()), currentPage - 1);
        }
        // These run even when nothing was added, so after the last page each call only drives
        // totalParticipants further below zero.
        totalParticipants = totalParticipants - pageSize;
        currentPage += pageSize;
        pageLimit += pageSize;
    }

    private void setupTeamNameWatcher() {
        teamNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check button is enabled only while the name field is non-empty, so
                // checkTeamName never fires from the button with an empty name.
                if (editable.length() != 0) {
                    checkTeamButton.setEnabled(true);
                } else {
                    checkTeamButton.setEnabled(false);
                }
            }
        });
    }

    private void readTournamentSlug() {
        // This extra key is also used when showTeamCreated returns the slug to the caller.
        tournamentSlug = getIntent().getStringExtra("id.co.obrolia.extra_tournament_slug");
    }

    private void requestPermissions(int requestCode) {
        // The same three permissions as hasStoragePermissions are requested together. The request
        // code comes back to onRequestPermissionsResult so the right picker can reopen.
        PermissionHelper.INSTANCE.requestActivityPermissions(
                this,
                requestCode,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        );
    }

    private void initView() {
        // Registered after the adapter exists, because onCoachToggled reads and edits its
        // contents.
        coachToggleButton.addOnButtonCheckedListener(this::onCoachToggled);
    }
}
