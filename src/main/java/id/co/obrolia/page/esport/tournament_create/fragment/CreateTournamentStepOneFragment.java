/*
 * Runs the first step of a tournament creation form. It collects name, share URL, logo, banner,
 * identity image, region, game, platform, dates, start time and participant settings into a
 * CreateTournamentModel. onViewCreated reads the model from the fragment arguments, wires the
 * field watchers and asks EsportGamePresenter for games and regions; the presenter answers through
 * the overridden callbacks showGames, showRegions, showUploadedImage and finishRegionLoad.
 * Pickers, permission requests and activity results fill the image files and dates, which stay in
 * fields and in the shared model until a button click runs validateForm. Only when every check
 * passes does populateModel copy the rest into the model and hand it to the listener set through
 * setListener.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.preference.AppPreference;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.EsportPlatformResponse;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.FileHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.LocaleHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import listener.BracketGenerateListener;

import esport.presenter.EsportGamePresenter;
import esport.presenter.EsportGameView;

import app.common.toast.ErrorLogger;
import app.common.toast.ToastHelper;

/**
 * The fragment is itself the EsportGameView, so the presenter built in initPresenter calls back
 * into it. The model, the chosen files and the region and resume flags are the state that those
 * callbacks, the watchers and the click handlers share.
 */
public class CreateTournamentStepOneFragment extends BaseFragment implements EsportGameView {

    /**
     * Each image code serves as the permission request code and as the activity request code, so
     * one image target keeps one code from the click, through the permission prompt, to
     * onActivityResult. The values must stay distinct for the switch statements to route
     * correctly.
     */
    private static final int REQUEST_CODE_LOGO = 100;
    private static final int REQUEST_CODE_BANNER = 110;
    private static final int REQUEST_CODE_IDENTITY = 120;
    /**
     * Used only for a camera capture. Its result is handled by uploading cameraFile, not by
     * reading a Uri from the result intent.
     */
    private static final int REQUEST_CODE_IDENTITY_CAMERA = 130;
    // 2 MB
    private static final long MAX_FILE_SIZE = 2097152L;

    @BindView(R.id.button_edit_banner)
    ImageView tournamentBannerImage;
    @BindView(R.id.button_edit_personal_identification)
    ImageView personalIdentificationImage;
    @BindView(R.id.text_city)
    AutoCompleteTextView cityRegionField;
    @BindView(R.id.sub_district_tv)
    TextView districtTextView;
    @BindView(R.id.toggle_register_district)
    SwitchCompat registerDistrictToggle;
    @BindView(R.id.toggle_register_identity_name)
    SwitchCompat registerIdentityToggle;
    @BindView(R.id.check_tournament_participant_individual)
    RadioButton participantIndividualRadio;
    @BindView(R.id.check_tournament_participant_team)
    RadioButton participantTeamRadio;
    @BindView(R.id.radio_group_participant_type)
    RadioGroup participantTypeGroup;
    @BindView(R.id.layout_tournament_logo)
    CircleImageView tournamentLogoImage;
    @BindView(R.id.field_tournament_end_date)
    EditText tournamentEndDateField;
    @BindView(R.id.field_tournament_name)
    EditText tournamentNameField;
    @BindView(R.id.field_tournament_start_date)
    EditText tournamentStartDateField;
    @BindView(R.id.field_tournament_url)
    EditText tournamentUrlField;
    @BindView(R.id.field_game)
    EditText gameField;
    @BindView(R.id.field_platform)
    EditText platformField;
    @BindView(R.id.field_tournament_start_time)
    EditText startTimeTournamentField;
    @BindView(R.id.field_many_participant_tournament)
    EditText manyParticipantField;
    @BindView(R.id.field_tournament_substitute)
    EditText substituteField;
    @BindView(R.id.field_tournament_team_member)
    EditText teamMemberField;
    @BindView(R.id.spinner_platform)
    Spinner platformSpinner;
    @BindView(R.id.view_tournament_team_member)
    View teamMemberView;
    @BindView(R.id.view_tournament_substitute)
    View substituteView;
    @BindView(R.id.spinner_game)
    Spinner gameSpinner;
    @BindView(R.id.text_platform)
    TextView platformText;
    /**
     * Read once when the fragment instance is built. getLanguage() decides the italic span in
     * initView and the locale given to each picker in onOpenTimePicker.
     */
    private AppPreference languageSettings = AppApplication.getAppComponent().getAppPreference();
    /**
     * Shared between the city watcher and onCitySelected. The watcher skips a search when the text
     * equals this value, so the same text never triggers two requests in a row.
     */
    private String lastSearchedCity = "";

    /**
     * Method references are bound once, so each picker shown in onOpenTimePicker reports back to
     * its matching handler.
     */
    private TimePickerDialog.OnTimeSetListener timePickerListener = this::onTimeSet;
    private DatePickerDialog.OnDateSetListener startDateListener = this::onStartDateSet;
    private DatePickerDialog.OnDateSetListener endDateListener = this::onEndDateSet;
    /**
     * Created lazily by initPresenter and kept for the fragment's life.
     */
    private EsportGamePresenter presenter;
    private CreateTournamentModel tournamentModel;
    private BracketGenerateListener listener;
    /**
     * Logo and banner are optional and are checked only when set; identityFile is required by
     * validateForm. cameraFile holds the capture target between launching the camera and receiving
     * its result.
     */
    private File logoFile, bannerFile, identityFile, cameraFile;
    /**
     * Set once a region is chosen from the dropdown. From then on showRegions no longer opens the
     * dropdown for new results.
     */
    private boolean regionSelected = false;
    /**
     * Mirrors onResume and onPause, so focusing the city field opens the dropdown only while the
     * fragment is resumed.
     */
    private boolean resumed = false;

    public CreateTournamentStepOneFragment() {
    }

    /**
     * Called only from validateForm, after every check has passed. Files, toggles, text fields and
     * the fixed stage values are copied here. Region, game, platform, dates and start time were
     * already written to the model by their own handlers.
     */
    private void populateModel() {
        tournamentModel.setTournamentName(tournamentNameField.getText().toString());
        // The field may hold the full share link, so the prefix from
        // BaseConfig.linkShareTournament() is removed and only the slug is stored. For example,
        // the prefix followed by "mycup" is stored as "mycup".
        tournamentModel.setTournamentUrl(tournamentUrlField.getText().toString()
                .replace(BaseConfig.linkShareTournament(), ""));
        tournamentModel.setTournamentLogo(logoFile);
        tournamentModel.setTournamentBanner(bannerFile);
        tournamentModel.setPersonalIdentification(identityFile);
        tournamentModel.setManyParticipant(manyParticipantField.getText().toString());
        // The group stage, tournament stage and type are fixed to these values; this step offers
        // no choice for them.
        tournamentModel.setGroupStage("singleStage");
        tournamentModel.setTournamentStage("single");
        tournamentModel.setTournamentType("online");
        tournamentModel.setRegisterIdentity(registerIdentityToggle.isChecked());
        tournamentModel.setRegisterDistrict(registerDistrictToggle.isChecked());
        // An individual tournament always stores one member and zero substitutes, whatever the
        // hidden team fields still hold.
        if (participantIndividualRadio.isSelected() || participantIndividualRadio.isChecked()) {
            tournamentModel.setParticipantType("individual");
            tournamentModel.setTeamMember("1");
            tournamentModel.setSubstituteMember("0");
        } else {
            // Team values are stored as typed. validateForm has already rejected empty or zero
            // values, and the watchers clamp the fields to 1..10 after their delay.
            tournamentModel.setParticipantType("team");
            tournamentModel.setTeamMember(teamMemberField.getText().toString());
            tournamentModel.setSubstituteMember(substituteField.getText().toString());
        }
    }

    private void initArgs() {
        // getArguments() must be non-null here. A model passed under this key is reused with its
        // contents; if the key holds nothing, a fresh model is created.
        tournamentModel = (CreateTournamentModel) getArguments()
                .getSerializable("id.co.obrolia.extra_create_tournament");
        if (tournamentModel == null)
            tournamentModel = new CreateTournamentModel();
    }

    private void initPresenter() {
        // Repeated calls keep one presenter. The city search and the camera result also call this,
        // so each path works whichever runs first.
        if (presenter == null) presenter = new EsportGamePresenter(this);
    }

    private void initView() {
        // Only the English label is styled. The span starts at the first occurrence of the word
        // and covers its 9 characters.
        if (languageSettings.getLanguage().equals("en")) {
            String content = ContentHelper.getTranslation("esport_label_create_tournament_register_with_district");
            SpannableString sp = new SpannableString(content);
            sp.setSpan(new StyleSpan(Typeface.ITALIC),
                    content.indexOf("Kecamatan"),
                    content.indexOf("Kecamatan") + 9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            districtTextView.setText(sp);
        }

        // These focus listeners swap the URL between the slug and the full link, and open the city
        // dropdown.
        tournamentUrlField.setOnFocusChangeListener(this::onUrlFocusChanged);
        cityRegionField.setOnFocusChangeListener(this::onCityFocusChanged);
        tournamentUrlField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling setText inside the watcher runs afterTextChanged again. The new text
                // holds no whitespace, so the second pass does nothing and the recursion stops.
                if (s.toString().contains(" ")) {
                    tournamentUrlField.setText(s.toString().replaceAll("\\s+", ""));
                    // Moving the cursor to the end after the replacement lets typing continue
                    // after the last character.
                    tournamentUrlField.setSelection(tournamentUrlField.getText().toString().length());
                }
            }
        });
        tournamentNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each name edit rewrites the URL field as the share prefix plus the name with all
                // whitespace removed. For example, "My Cup 1" becomes the prefix followed by
                // "MyCup1". This replaces any slug typed by hand, and it also fires the URL
                // watcher, which finds no whitespace.
                tournamentUrlField.setText(BaseConfig.linkShareTournament() + s.toString().replaceAll("\\s+", ""));
            }
        });
        // Region search is debounced while the user types
        cityRegionField.addTextChangedListener(new TextWatcher() {

            // Each watcher owns its own handler and pending runnable, so the debounce of one field
            // never cancels another field's work.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable pendingSearch;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            private void searchRegions(Editable editable) {
                initPresenter();
                // The captured Editable is read only when the delayed search runs.
                presenter.loadRegions(editable.toString(), false);
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removing the earlier runnable restarts the wait on every edit, so a search runs
                // only after 750 ms without typing. Typing "Ban" and then "d" within 750 ms sends
                // a single request for "Band".
                if (pendingSearch != null) {
                    handler.removeCallbacks(pendingSearch);
                }

                // Empty text never searches, and text equal to the last searched value is skipped.
                // lastSearchedCity is updated when the search is scheduled, not when it runs.
                if (s.length() > 0 && !StringUtils.equals(lastSearchedCity, s.toString())) {
                    lastSearchedCity = s.toString();
                    pendingSearch = () -> searchRegions(s);
                    handler.postDelayed(pendingSearch, 750);
                }
            }
        });
        manyParticipantField.addTextChangedListener(new TextWatcher() {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable pendingValidation;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Clamps the participant count to the range 4..256
            private void validateParticipants(CharSequence s) {
                // Worked cases: "300" becomes "256" and "2" becomes "4". Text that cannot be
                // parsed, such as a number beyond int range, counts as 0 and becomes "4". The
                // setText fires onTextChanged again, which schedules one more pass; that pass
                // finds the value in range and only moves the cursor.
                if (s.length() > 0) {
                    int participants;
                    try {
                        participants = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        ErrorLogger.INSTANCE.log(e);
                        participants = 0;
                    }
                    if (participants > 256) {
                        manyParticipantField.setText("256");
                        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                                ContentHelper.getTranslation("esport_message_reach_max_participants"), 0);
                    } else if (participants < 4) {
                        manyParticipantField.setText("4");
                        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                                ContentHelper.getTranslation("esport_message_reach_min_participants"), 0);
                    }
                    // Runs even when nothing was clamped, so the cursor always ends after the last
                    // digit.
                    manyParticipantField.setSelection(manyParticipantField.getText().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // This watcher debounces in onTextChanged rather than afterTextChanged. Each
                    // keystroke cancels the pending check and starts a new 750 ms wait. Clearing
                    // the field cancels the check without scheduling another, so empty text is
                    // left as it is.
                    if (pendingValidation != null) {
                        handler.removeCallbacks(pendingValidation);
                    }

                    if (s.length() > 0) {
                        pendingValidation = () -> validateParticipants(s);
                        handler.postDelayed(pendingValidation, 750);
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.log(e);
                    // If scheduling fails for any reason, the field is reset to the minimum of 4
                    // and a minimum warning is shown.
                    manyParticipantField.setText("4");
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                            ContentHelper.getTranslation("esport_message_reach_min_participants"), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        teamMemberField.addTextChangedListener(new TextWatcher() {

            Handler handler = new Handler(Looper.getMainLooper());
            Runnable pendingValidation;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            private void validateTeamMember(CharSequence s) {
                // Range 1..10: "12" becomes "10", while "0" or unparsable text becomes "1". The
                // debounce and the re-entry after setText work as for the participant count.
                if (s.length() > 0) {
                    int member;
                    try {
                        member = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        ErrorLogger.INSTANCE.log(e);
                        member = 0;
                    }
                    if (member > 10) {
                        teamMemberField.setText("10");
                        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                                ContentHelper.getTranslation("esport_message_reach_max_team_member"), 0);
                    } else if (member <= 0) {
                        teamMemberField.setText("1");
                        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                                ContentHelper.getTranslation("esport_message_reach_min_team_member"), 0);
                    }
                    teamMemberField.setSelection(teamMemberField.getText().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (pendingValidation != null) {
                        handler.removeCallbacks(pendingValidation);
                    }

                    if (s.length() > 0) {
                        // The lambda captures the CharSequence passed in, and the check reads it
                        // only after the 750 ms delay.
                        pendingValidation = () -> validateTeamMember(s);
                        handler.postDelayed(pendingValidation, 750);
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.log(e);
                    // A scheduling failure falls back to one member.
                    teamMemberField.setText("1");
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                            ContentHelper.getTranslation("esport_message_reach_min_team_member"), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        substituteField.addTextChangedListener(new TextWatcher() {

            Handler handler = new Handler(Looper.getMainLooper());
            Runnable pendingValidation;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            private void validateSubstitute(CharSequence s) {
                // Substitutes share the 1..10 range: "15" becomes "10" and "0" becomes "1". Once
                // the delay passes, a team field therefore holds at least one substitute.
                if (s.length() > 0) {
                    int substitute;
                    try {
                        substitute = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        ErrorLogger.INSTANCE.log(e);
                        substitute = 0;
                    }
                    if (substitute > 10) {
                        substituteField.setText("10");
                        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                                ContentHelper.getTranslation("esport_message_reach_max_substitute"), 0);
                    } else if (substitute <= 0) {
                        substituteField.setText("1");
                        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                                ContentHelper.getTranslation("esport_message_reach_min_substitute"), 0);
                    }
                    substituteField.setSelection(substituteField.getText().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (pendingValidation != null) {
                        handler.removeCallbacks(pendingValidation);
                    }

                    if (s.length() > 0) {
                        pendingValidation = () -> validateSubstitute(s);
                        handler.postDelayed(pendingValidation, 750);
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.log(e);
                    // A scheduling failure falls back to one substitute.
                    substituteField.setText("1");
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                            ContentHelper.getTranslation("esport_message_reach_min_substitute"), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * All three permissions must be granted, camera included, because the identity chooser can
     * open the camera. One missing grant sends the caller to requestStoragePermissions.
     */
    private boolean hasStoragePermissions() {
        return PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionHelper.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionHelper.hasPermission(getContext(), Manifest.permission.CAMERA);
    }

    // While focused the field shows only the slug; otherwise the full share link
    private void onUrlFocusChanged(View view, boolean focused) {
        // For example, while focused the field holds "mycup", and after focus leaves it holds the
        // link prefix followed by "mycup". Each swap also fires the URL watcher.
        if (focused) {
            String url = tournamentUrlField.getText().toString()
                    .replace(BaseConfig.linkShareTournament(), "");
            tournamentUrlField.setText(url);
        } else {
            tournamentUrlField.setText(BaseConfig.linkShareTournament() +
                    tournamentUrlField.getText().toString());
        }
    }

    private void onCityFocusChanged(View view, boolean focused) {
        // While the fragment is paused, a focus change never opens the list.
        if (focused && resumed) cityRegionField.showDropDown();
    }

    /**
     * Hours and minutes are zero-padded to two digits, and seconds are ignored. For example, 9 and
     * 5 show "09.05" in the field and store "09:05" in the model, which validateForm checks for
     * emptiness.
     */
    private void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        String hour = String.valueOf(hourOfDay);
        String min = String.valueOf(minute);
        if (hourOfDay < 10) {
            hour = "0" + hourOfDay;
        }
        if (minute < 10) {
            min = "0" + minute;
        }
        startTimeTournamentField.setText(hour + "." + min);
        tournamentModel.setTournamentStartTime(hour + ":" + min);
    }

    /**
     * The picker values go straight into Calendar fields, and the Calendar keeps the current time
     * of day. The stored string always ends in midnight, while the Date passed to setStartDates
     * keeps the time and later sets the end picker's minimum.
     */
    private void onStartDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The field uses the slash format for display; the model receives the ISO date with a
        // fixed time appended.
        tournamentStartDateField.setText(DateFormatter.formatDateSlash(calendar.getTime()));
        tournamentModel.setStartDate(DateFormatter
                .formatIsoDate(calendar.getTime()) + " 00:00:00");
        tournamentModel.setStartDates(calendar.getTime());
        // A new start date clears any end date in both the model and the field, so the end must be
        // picked again against the new minimum. Until then validateForm reports an empty end date.
        if (tournamentModel.getEndDates() != null) {
            tournamentModel.setEndDates(null);
            tournamentEndDateField.getText().clear();
        }
    }

    private void onEndDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Because the end picker's minimum is the stored start date, an end chosen after the start
        // is never earlier than it.
        tournamentEndDateField.setText(DateFormatter.formatDateSlash(calendar.getTime()));
        tournamentModel.setEndDate(DateFormatter
                .formatIsoDate(calendar.getTime()) + " 00:00:00");
        tournamentModel.setEndDates(calendar.getTime());
    }

    private void onCitySelected(EsportRegionResponse esportRegionResponse, AdapterView<?> parent,
                                View view, int position, long id) {
        // position indexes the adapter's current, possibly filtered, list, so the region is read
        // from parent. The click listener is replaced with each new response.
        EsportRegionResponse.Region region = (EsportRegionResponse.Region) parent.getItemAtPosition(position);
        // Recording the name lets the watcher skip a new search if the text written into the field
        // matches it.
        lastSearchedCity = region.getName();
        // validateForm checks this region object, never the typed text. Text typed without picking
        // from the list leaves the stored region unchanged.
        tournamentModel.setRegion(region);
        // This flag stops later region responses from reopening the dropdown.
        regionSelected = true;
        cityRegionField.clearFocus();
    }

    private void onImageSourceSelected(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                // Index 0 opens the camera and 1 the gallery, in the order of R.array.get_images.
                // The capture target is kept in cameraFile so the camera result can upload it.
                // Any other index does nothing.
                cameraFile = ImageLoader.captureImage(this, REQUEST_CODE_IDENTITY_CAMERA);
                break;
            case 1:
                ImageLoader.pickImage(this, REQUEST_CODE_IDENTITY);
                break;
            default:

                break;
        }
    }

    @Override
    public void showGames(EsportGamesResponse esportListResponse) {
        // A null response leaves the spinners as they were. Only games whose bracket types report
        // a single bracket are listed, which matches the single-stage values fixed in
        // populateModel.
        if (esportListResponse != null) {
            final List<EsportGamesResponse.Games> games = new ArrayList<>();
            for (EsportGamesResponse.Games games1 : esportListResponse.getData()) {
                if (games1.getBracketTypes().getSingleBracket()) {
                    games.add(games1);
                }
            }
            // The adapter is built on the filtered list, so a spinner position indexes that same
            // list in the listener below.
            ArrayAdapter<EsportGamesResponse.Games> adapter = new ArrayAdapter(requireContext(),
                    R.layout.adapter_spinner_text,
                    R.id.text_spinner,
                    games);
            gameSpinner.setAdapter(adapter);
            // Spinner reports its current selection after an adapter is set, so the first game and
            // then its first platform are normally written into the model without a tap.
            gameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    final EsportGamesResponse.Games selectedGame = games.get(position);
                    gameField.setText(selectedGame.getName());
                    tournamentModel.setGames(selectedGame);
                    platformText.setText(selectedGame.getName());
                    // Each game selection replaces the platform adapter and listener. The nested
                    // listener closes over the game chosen at that moment. platformText is set to
                    // the game's name.
                    ArrayAdapter<EsportPlatformResponse.Platform> platformAdapter
                            =
                            new ArrayAdapter(requireContext(),
                                    R.layout.adapter_spinner_text,
                                    R.id.text_spinner,
                                    selectedGame.getPlatforms().getData());
                    platformSpinner.setAdapter(platformAdapter);
                    platformSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The position indexes the selected game's platform list, which is the
                            // same list given to the adapter.
                            platformField.setText(selectedGame.getPlatforms().getData().get(position).getName());
                            tournamentModel.setPlatform(selectedGame.getPlatforms().getData().get(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void showRegions(@Nullable EsportRegionResponse esportRegionResponse) {
        // A null response shows the city-not-found toast and keeps the previous adapter.
        if (esportRegionResponse != null) {
            ArrayAdapter<EsportRegionResponse.Region> adapter = new ArrayAdapter(requireContext(),
                    R.layout.adapter_spinner_text,
                    R.id.text_spinner,
                    esportRegionResponse.getData());
            // The listener is set before the adapter, so a tap on the new list is handled by the
            // new listener.
            cityRegionField.setOnItemClickListener((parent, view, position, id) ->
                    onCitySelected(esportRegionResponse, parent, view, position, id));
            cityRegionField.setAdapter(adapter);
            // The dropdown reopens only while the user is still in the field and has not yet
            // picked a region.
            if (!regionSelected && cityRegionField.hasFocus()) cityRegionField.showDropDown();
        } else {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR,
                    ContentHelper.getTranslation("esport_message_city_not_found"), 0);
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_esport_create_tournament_step_1;
    }

    /**
     * Also called from onRequestPermissionsResult once access is granted. Logo and banner go
     * straight to the gallery with their own code, so the result returns to onActivityResult under
     * that code.
     */
    public void openImageSource(int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_IDENTITY:
            case REQUEST_CODE_IDENTITY_CAMERA:
                // Identity image may come from the camera or the gallery
                DialogBuilder.create(getActivity(), R.style.AlertDialog)
                        .setItems(R.array.get_images, this::onImageSourceSelected)
                        .show();
                break;
            default:
                ImageLoader.pickImage(this, requestCode);
                break;
        }
    }

    @Override
    public void showUploadedImage(File file) {
        // A null file leaves the previous identity image. In this class a camera capture becomes
        // identityFile only through this callback.
        if (file != null) {
            identityFile = file;
            ImageLoader.loadFile(getContext(), file, personalIdentificationImage);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one warning toast, so the
     * user sees one problem at a time. Returning true also fills the model through populateModel,
     * so callers receive a complete model only on success.
     */
    public boolean validateForm() {
        if (tournamentNameField.getText().length() == 0) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_name"), 0);
            return false;
        }

        // The slug must be non-empty, not the whole field. A field holding only the prefix fails.
        if (tournamentUrlField.getText().toString().replace(BaseConfig.linkShareTournament(), "").isEmpty()) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_url"), 0);
            return false;
        }

        // Logo and banner are optional: a null file skips both its type check and its size check.
        if (logoFile != null && !FileHelper.isJpegFile(logoFile.getPath())) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_tournament_logo_must_be_jpg"), 0);
            return false;
        }

        // The limit is MAX_FILE_SIZE bytes, 2 × 1024 × 1024. A file of exactly 2097152 bytes
        // passes; one byte more fails.
        if (logoFile != null && logoFile.length() > MAX_FILE_SIZE) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_max_image_size_tournament_logo"), 0);
            return false;
        }

        if (bannerFile != null && !FileHelper.isJpegFile(bannerFile.getPath())) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_tournament_banner_must_be_jpg"), 0);
            return false;
        }

        if (bannerFile != null && bannerFile.length() > MAX_FILE_SIZE) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_max_image_size_tournament_banner"), 0);
            return false;
        }

        // Region, game and platform are checked on the model, which only dropdown and spinner
        // selections fill, or a model passed in through the arguments.
        if (tournamentModel.getRegion() == null) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_region"), 0);
            return false;
        }

        // The start time is read from the model, which only onTimeSet sets. The two dates are
        // checked through their fields.
        if (StringUtils.isEmpty(tournamentModel.getTournamentStartTime())) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_start_time"), 0);
            return false;
        }

        if (tournamentStartDateField.getText().length() == 0) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_start_date"), 0);
            return false;
        }

        if (tournamentEndDateField.getText().length() == 0) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_end_date"), 0);
            return false;
        }

        // Unlike logo and banner, the identity image is required. It is checked with isImageFile
        // rather than isJpegFile.
        if (identityFile == null) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_personal_identification"), 0);
            return false;
        }

        if (!FileHelper.isImageFile(identityFile.getPath())) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_tournament_ktp_must_be_jpg_png"), 0);
            return false;
        }

        if (identityFile.length() > MAX_FILE_SIZE) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_max_image_size_ktp"), 0);
            return false;
        }

        if (tournamentModel.getGames() == null) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_game"), 0);
            return false;
        }

        if (tournamentModel.getPlatform() == null) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_tournament_platform"), 0);
            return false;
        }

        // Rechecks the bracket type of the stored game. showGames lists only single-bracket games,
        // so this can fail only for a game that reached the model another way, such as through the
        // arguments.
        if (!tournamentModel.getGames().getBracketTypes().getSingleBracket()) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_game_is_not_available_for_stage"), 0);
            return false;
        }

        // Team values are checked only for a team tournament; individual tournaments get fixed
        // values in populateModel. Empty text or "0" fails, and text that is not an integer throws
        // and gets the same warning.
        if (participantTeamRadio.isChecked()) {
            try {
                if (teamMemberField.getText().length() == 0 || Integer.valueOf(teamMemberField.getText().toString()) == 0) {
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                            ContentHelper.getTranslation("esport_message_empty_tournament_participant_member"), 0);
                    return false;
                }
            } catch (Exception e) {
                ErrorLogger.INSTANCE.log(e);
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                        ContentHelper.getTranslation("esport_message_empty_tournament_participant_member"), 0);
                return false;
            }

            try {
                if (substituteField.getText().length() == 0 ||
                        Integer.valueOf(substituteField.getText().toString()) == 0) {
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                            ContentHelper.getTranslation("esport_message_empty_tournament_substitute"), 0);
                    return false;
                }
            } catch (Exception e) {
                ErrorLogger.INSTANCE.log(e);
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                        ContentHelper.getTranslation("esport_message_empty_tournament_substitute"), 0);
                return false;
            }
        }

        // The text fields, files and toggles reach the model only after every check passes.
        populateModel();
        return true;
    }

    @OnClick({R.id.constraintLayout_tournament_logo,
            R.id.constraintLayout_identity_creator, R.id.constraintLayout_tournament_banner,
            R.id.button_edit_personal_identification, R.id.button_edit_banner})
    public void doSelectImage(View view) {
        // Logo, banner and identity each take the same path. With all permissions held, the source
        // opens; otherwise the permissions are requested with the image code, so
        // onRequestPermissionsResult can resume the right picker. Unknown ids do nothing.
        switch (view.getId()) {
            case R.id.constraintLayout_tournament_logo:
                if (hasStoragePermissions()) {
                    openImageSource(REQUEST_CODE_LOGO);
                } else {
                    requestStoragePermissions(REQUEST_CODE_LOGO);
                }
                break;

            case R.id.constraintLayout_tournament_banner:
            case R.id.button_edit_banner:
                if (hasStoragePermissions()) {
                    openImageSource(REQUEST_CODE_BANNER);
                } else {
                    requestStoragePermissions(REQUEST_CODE_BANNER);
                }
                break;

            case R.id.constraintLayout_identity_creator:
            case R.id.button_edit_personal_identification:
                if (hasStoragePermissions()) {
                    openImageSource(REQUEST_CODE_IDENTITY);
                } else {
                    requestStoragePermissions(REQUEST_CODE_IDENTITY);
                }
                break;

            default:

                break;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the previous file and preview stay.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGO:
                case REQUEST_CODE_BANNER:
                case REQUEST_CODE_IDENTITY:
                    // A gallery result carries a Uri that is turned into a File. Any exception is
                    // logged and leaves the stored file unchanged. A gallery identity image is
                    // stored directly, while a camera capture goes through the upload.
                    if (data.getData() != null) {
                        try {
                            Uri uri = data.getData();
                            File file = ImageLoader.getFileFromUri(requireContext(), uri);
                            if (requestCode == REQUEST_CODE_LOGO) {
                                logoFile = file;
                                ImageLoader.loadFile(getContext(), file, tournamentLogoImage);
                            } else if (requestCode == REQUEST_CODE_BANNER) {
                                bannerFile = file;
                                ImageLoader.loadFile(getContext(), file, tournamentBannerImage);
                            } else {
                                identityFile = file;
                                ImageLoader.loadFile(getContext(), file, personalIdentificationImage);
                            }
                        } catch (Exception e) {
                            ErrorLogger.INSTANCE.log(e);
                        }
                    }

                    break;
                case REQUEST_CODE_IDENTITY_CAMERA:
                    // The camera wrote to cameraFile, which was set when it launched, so the
                    // result intent is not read. initPresenter covers the case where no presenter
                    // exists yet.
                    initPresenter();
                    presenter.uploadImage(cameraFile);
                    break;
            }
        }
    }

    @OnClick({R.id.button_next, R.id.button_save_draft})
    public void onButtonClick(Button view) {
        // Both buttons share the same validation. The listener must already be set through
        // setListener, since it is used here without a null check.
        if (validateForm()) {
            switch (view.getId()) {
                case R.id.button_next:
                    // The same model instance is handed over, so the listener and this fragment
                    // share later changes.
                    listener.onStepOneSubmitted(tournamentModel);
                    break;

                case R.id.button_save_draft:
                    listener.onStepOneDraftSaved(tournamentModel);
                    break;
            }
        }
    }

    @OnClick({R.id.field_game, R.id.field_platform})
    public void onClickField(View view) {
        // The game and platform fields open their spinners, so values come from the loaded lists.
        switch (view.getId()) {
            case R.id.field_game:
                gameSpinner.performClick();
                break;
            case R.id.field_platform:
                platformSpinner.performClick();
                break;
        }
    }

    @OnClick({R.id.button_add_many_participant, R.id.button_minus_many_participant})
    public void onClickManyParticipantCounter(View view) {
        try {
            // The buttons step by one within 4..256: at 256 add keeps 256, and at 4 minus keeps 4.
            // A value already outside the range is written back unchanged and left for the watcher
            // to clamp. Empty or non-numeric text throws, is logged, and the field stays
            // unchanged.
            int participants = Integer.parseInt(manyParticipantField.getText().toString());
            switch (view.getId()) {
                case R.id.button_add_many_participant:
                    if (participants < 256) ++participants;
                    break;
                case R.id.button_minus_many_participant:
                    if (participants > 4) --participants;
                    break;
            }
            manyParticipantField.setText(String.valueOf(participants));
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }
    }

    @OnClick({R.id.button_add_substitute, R.id.button_minus_substitute})
    public void onClickSubstituteCounter(View view) {
        try {
            // Substitute buttons step within 1..10: 10 plus stays 10, and 1 minus stays 1. The
            // setText also starts the field's delayed validation.
            int substitute = Integer.valueOf(substituteField.getText().toString());
            switch (view.getId()) {
                case R.id.button_add_substitute:
                    if (substitute < 10) ++substitute;
                    break;
                case R.id.button_minus_substitute:
                    if (substitute > 1) --substitute;
                    break;
            }
            substituteField.setText(String.valueOf(substitute));
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }
    }

    @OnClick({R.id.button_add_team_member, R.id.button_minus_team_member})
    public void onClickTeamMemberCounter(View view) {
        try {
            // Team members step within 1..10 in the same way. Parse failures are logged and leave
            // the text as it is.
            int team = Integer.valueOf(teamMemberField.getText().toString());
            switch (view.getId()) {
                case R.id.button_add_team_member:
                    if (team < 10) ++team;
                    break;

                case R.id.button_minus_team_member:
                    if (team > 1) --team;
                    break;
            }
            teamMemberField.setText(String.valueOf(team));
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }
    }

    @OnClick({R.id.field_tournament_end_date, R.id.field_tournament_start_date, R.id.field_tournament_start_time})
    public void onOpenTimePicker(View view) {
        // Each picker uses the Indonesian locale when the language setting matches
        // LocaleHelper.LANGUAGE_INDONESIAN, and English otherwise.
        switch (view.getId()) {
            case R.id.field_tournament_start_time:
                final TimePickerDialog startTimePick;
                // The true argument asks for 24-hour mode, which fits the two-digit hour that
                // onTimeSet formats.
                startTimePick = TimePickerDialog.newInstance(timePickerListener, true);
                if (languageSettings.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
                    startTimePick.setLocale(new Locale("in", "ID"));
                } else {
                    startTimePick.setLocale(Locale.ENGLISH);
                }
                startTimePick.show(getFragmentManager(), "TimePicker");
                break;
            case R.id.field_tournament_start_date:
                Calendar aDate = Calendar.getInstance();
                // The earliest selectable start date is tomorrow, one day after now.
                aDate.add(Calendar.DAY_OF_MONTH, 1);
                final DatePickerDialog startDatePick = DatePickerDialog.newInstance(startDateListener);
                startDatePick.setMinDate(aDate);
                if (languageSettings.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
                    startDatePick.setLocale(new Locale("in", "ID"));
                } else {
                    startDatePick.setLocale(Locale.ENGLISH);
                }
                startDatePick.show(getFragmentManager(), "DatePicker");
                break;
            case R.id.field_tournament_end_date:
                final DatePickerDialog endDatePick = DatePickerDialog.newInstance(endDateListener);
                Calendar endDate = Calendar.getInstance();
                // The end minimum is the chosen start date, or today when no start date is set.
                // onStartDateSet clears the end whenever the start changes.
                if (tournamentModel.getStartDates() != null) {
                    endDate.setTime(tournamentModel.getStartDates());
                    endDatePick.setMinDate(endDate);
                } else {
                    endDatePick.setMinDate(endDate);
                }
                if (languageSettings.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
                    endDatePick.setLocale(new Locale("in", "ID"));
                } else {
                    endDatePick.setLocale(Locale.ENGLISH);
                }
                endDatePick.show(getFragmentManager(), "DatePicker");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed stops onCityFocusChanged from opening the dropdown while paused.
        // Presenter work is cleared only when a presenter exists.
        resumed = false;
        if (presenter != null) presenter.clearDisposables();
    }

    private void requestStoragePermissions(int code) {
        // The image code goes out as the request code, so the answer reaches
        // onRequestPermissionsResult with that code.
        PermissionHelper.requestFragmentPermissions(getActivity(), this, code,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * Must be called before the next or save-draft button is clicked.
     */
    public void setListener(BracketGenerateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // requestCode here is the image request code passed to requestStoragePermissions, and it
        // decides which picker opens. The identity chooser offers the camera, so it needs all three
        // permissions.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && (requestCode != REQUEST_CODE_IDENTITY || hasStoragePermissions())) {
            // Opens the same source that the original click was about to open.
            openImageSource(requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super, which re-enables the city dropdown on focus.
        resumed = true;
    }

    @OnCheckedChanged(R.id.check_tournament_participant_individual)
    public void onSelectedIndividual(boolean aBoolean) {
        // Checking individual hides the team member and substitute views, and populateModel then
        // ignores their text.
        if (aBoolean) {
            teamMemberView.setVisibility(View.GONE);
            substituteView.setVisibility(View.GONE);
        } else {
            teamMemberView.setVisibility(View.VISIBLE);
            substituteView.setVisibility(View.VISIBLE);
        }
    }

    @OnCheckedChanged(R.id.check_tournament_participant_team)
    public void onSelectedTeam(boolean aBoolean) {
        // Checking team shows both count views, and validateForm checks their values only while
        // this radio is checked.
        if (aBoolean) {
            teamMemberView.setVisibility(View.VISIBLE);
            substituteView.setVisibility(View.VISIBLE);
        } else {
            teamMemberView.setVisibility(View.GONE);
            substituteView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the model must exist before watchers or callbacks use it, and
        // initPresenter must run before the two loads. The first games and regions requests both
        // use an empty query.
        initArgs();
        initView();
        initPresenter();
        presenter.loadGames("");
        presenter.loadRegions("", true);
    }

    @Override
    public void finishRegionLoad() {
        // Shows the same not-found toast as a null region response.
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR,
                ContentHelper.getTranslation("esport_message_city_not_found"), 0);
    }

    public CreateTournamentModel getTournamentModel() {
        // Returns the live instance rather than a copy, so callers share every later edit made
        // here.
        return tournamentModel;
    }
}
