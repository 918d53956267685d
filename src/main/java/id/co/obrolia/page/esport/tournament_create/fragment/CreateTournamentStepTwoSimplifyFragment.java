/*
 * Runs the second step of a simplified tournament-creation form. It takes a
 * CreateTournamentSimplifyModel from the fragment arguments, lets the user set the participant
 * count, individual or team format, team and substitute sizes, the registration window, two
 * registration toggles, the bracket choice and the terms agreement. validateForm then checks the
 * inputs and writes them into that same model before handing it to
 * SimplifyBracketGenerateListener. The model, the agreement flag and the two stage strings are
 * shared by the click handlers, date callbacks and bracket callbacks. Arguments must carry the
 * model, and setListener must be called before either action button is tapped.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.preference.Auth0Preference;
import app.preference.AppPreference;
import app.animation2.HeightAnimationListener;
import app.common.toast.ErrorLogger;
import app.common.toast.ToastHelper;

import listener.SimplifyBracketGenerateListener;

import com.shuhart.stepview.StepView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.helper.custom_view.ClosedQuestionView;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.LocaleHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentSimplifyModel;
import id.co.obrolia.page.profile.setting.activity.PrivacyActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Registers itself with bracketQuestion through setYesNoListener, so the bracket answer arrives as
 * onHeightStart or onHeightEnd calls carrying that view's id.
 */
public class CreateTournamentStepTwoSimplifyFragment extends BaseFragment implements HeightAnimationListener {

    /**
     * Its language value picks the clickable agreement phrases, the district label styling and the
     * date picker locale.
     */
    private AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
    /**
     * Flipped on every agreement tap by updateAgreement; validateForm refuses to continue while it
     * is false.
     */
    private boolean agreementChecked = false;
    /**
     * Stays null when the fragment has no arguments. The date callbacks, collectFormData and
     * onRegistrationDateClick all use it without a null check.
     */
    private CreateTournamentSimplifyModel model;

    @BindView(R.id.text_step_one)
    TextView stepOneText;
    @BindView(R.id.text_step_two)
    TextView stepTwoText;
    @BindView(R.id.text_step_three)
    TextView stepThreeText;
    @BindView(R.id.step_view)
    StepView stepView;
    @BindView(R.id.image_checked)
    CircleImageView checkedImage;
    @BindView(R.id.field_registration_start_date)
    EditText openRegistrationStartDateField;
    @BindView(R.id.field_registration_end_date)
    EditText openRegistrationEndDateField;
    @BindView(R.id.input_view_registration_start_date)
    View openRegistrationStartDateInputLayout;
    @BindView(R.id.input_view_registration_end_date)
    View openRegistrationEndDateInputLayout;
    @BindView(R.id.text_agreement)
    TextView agreementText;
    @BindView(R.id.edit_text_many_participant)
    EditText manyParticipantField;
    @BindView(R.id.toggle_register_identity)
    SwitchCompat registerIdentityToggle;
    @BindView(R.id.toggle_register_district)
    SwitchCompat registerDistrictToggle;
    @BindView(R.id.button_save_draft)
    Button saveAsDraftButton;
    @BindView(R.id.button_next)
    Button nextButton;
    @BindView(R.id.edit_text_team_member)
    EditText teamMemberField;
    @BindView(R.id.edit_text_substitute)
    EditText substituteField;
    @BindView(R.id.group_team_type)
    RadioGroup participantTypeGroup;
    @BindView(R.id.radio_individual)
    RadioButton participantIndividualRadio;
    @BindView(R.id.radio_team)
    RadioButton participantTeamRadio;
    @BindView(R.id.input_view_team_member)
    View teamMemberView;
    @BindView(R.id.input_view_substitute)
    View substituteView;
    @BindView(R.id.group_bracket)
    Group bracketGroup;
    @BindView(R.id.question_bracket)
    ClosedQuestionView bracketQuestion;
    @BindView(R.id.text_select_district)
    TextView districtTextView;
    /**
     * Gets the validated model from onButtonClick; it is only set through setListener.
     */
    private SimplifyBracketGenerateListener listener;

    /**
     * Starts with the same values onHeightStart writes; onHeightEnd switches tournamentStage to
     * "single". collectFormData copies both into the model.
     */
    private String tournamentStage = "store";
    private String groupStage = "singleStage";

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_esport_create_tournament_step_2_simplify;
    }

    /**
     * Builds the agreement label from the translated sentence and makes the terms and privacy
     * phrases inside it tappable, each opening PrivacyActivity.
     */
    private void setupAgreementText() {
        String textAgreement = ContentHelper.getTranslation("esport_label_create_terms_aggrement");
        Spannable spannableAgreement = new SpannableString(textAgreement);
        // Any language other than "en" uses the Indonesian phrases. indexOf finds the span ranges,
        // so each phrase must appear word for word in the translated sentence.
        String terms = appPreference.getLanguage().equals("en") ? "Terms of Service" : "Ketentuan Layanan";
        String privacy = appPreference.getLanguage().equals("en") ? "Privacy Policy" : "Kebijakan Privasi";

        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the base link styling, then recolors it blue and removes the underline;
                // the color lookup is skipped while the fragment has no activity.
                super.updateDrawState(ds);
                if (getActivity() != null) {
                    ds.setColor(ContextCompat.getColor(getActivity(), R.color.blue_41c2ff));
                }
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), PrivacyActivity.class));
            }
        };

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (getActivity() != null) {
                    ds.setColor(ContextCompat.getColor(getActivity(), R.color.blue_41c2ff));
                }
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), PrivacyActivity.class));
            }
        };

        // Spans are attached only while an activity is present; otherwise the sentence is shown as
        // plain text.
        if (getActivity() != null) {
            spannableAgreement.setSpan(clickableSpanTerms, textAgreement.indexOf(terms), textAgreement.indexOf(terms) + terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableAgreement.setSpan(clickableSpanPrivacy, textAgreement.indexOf(privacy), textAgreement.indexOf(privacy) + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        agreementText.setText(spannableAgreement);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Moves the step indicator to step two and cross-fades the step label colors
    private void startStepAnimation() {
        // Index 1 is the second step, since StepView counts steps from zero; true animates the
        // move.
        stepView.go(1, true);

        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        // Step one's label fades from white to grey while step two's fades from grey to white.
        // Both animators start together with the default duration.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(argbEvaluator, Color.WHITE, ContextCompat.getColor(requireContext(), R.color.grey_6c6c6e));
        colorAnimation.addUpdateListener(valueAnimator -> updateStepOneColor(colorAnimation, valueAnimator));
        colorAnimation.start();

        ArgbEvaluator argbEvaluatorStepTwo = new ArgbEvaluator();
        ValueAnimator colorAnimationStepTwo = ValueAnimator.ofObject(argbEvaluatorStepTwo, ContextCompat.getColor(requireContext(), R.color.grey_6c6c6e), Color.WHITE);
        colorAnimationStepTwo.addUpdateListener(valueAnimator -> updateStepTwoColor(colorAnimationStepTwo, valueAnimator));
        colorAnimationStepTwo.start();
    }

    private void initArgs() {
        if (getArguments() != null) {
            // The key must match the one the caller used to put the serializable model into the
            // arguments bundle.
            model = (CreateTournamentSimplifyModel) getArguments().getSerializable("id.co.obrolia.extra_create_tournament");
        }
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before the views are set up, so the model is present before any
        // listener added in initView can fire.
        initArgs();
        initView();
    }

    private void initView() {
        // The step animation starts 300 ms later, through postStepAnimation.
        postStepAnimation();
        setupAgreementText();

        // Only the English label gets styled: the word "Kecamatan" inside it is italicized. The
        // translation must contain that word, because indexOf supplies the span range. Other
        // languages keep the label's existing text.
        if (appPreference.getLanguage().equals("en")) {
            String tournamentDistrictDescription = ContentHelper.getTranslation("esport_label_create_tournament_register_with_district");

            Spannable spannableDistrict = new SpannableString(tournamentDistrictDescription);
            spannableDistrict.setSpan(new StyleSpan(Typeface.ITALIC), tournamentDistrictDescription.indexOf("Kecamatan"), tournamentDistrictDescription.indexOf("Kecamatan") + "Kecamatan".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            districtTextView.setText(spannableDistrict);
        }

        // Each counter field is clamped to its range once the user stops typing for 750 ms
        manyParticipantField.addTextChangedListener(new TextWatcher() {
            // Each watcher has its own handler and pending runnable, so the three fields debounce
            // separately.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable pendingValidation;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Cancelling the queued check means only the last keystroke inside 750 ms is
                    // validated. Typing "1", "2", "8" quickly gives one check, of "128", which is
                    // in range and changes nothing.
                    if(pendingValidation != null) {
                        handler.removeCallbacks(pendingValidation);
                    }

                    // An empty field schedules nothing, so it is left empty rather than clamped.
                    if (s.length() > 0) {
                        pendingValidation = () -> {
                            if (s.length() > 0) {
                                // Text that is no int (a number too long for one) counts as below
                                // the range and is set to the least, as the catch below does.
                                int participant;
                                try {
                                    participant = Integer.parseInt(s.toString());
                                } catch (NumberFormatException e) {
                                    ErrorLogger.INSTANCE.log(e);
                                    participant = 0;
                                }
                                // Range is 4 to 256. Example: "300" becomes "256" with the maximum
                                // toast, and "2" becomes "4" with the minimum toast.
                                if (participant > 256) {
                                    // setText fires this watcher again. The check it queues sees
                                    // "256", which is in range, so the loop stops after one extra
                                    // pass.
                                    manyParticipantField.setText("256");
                                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_max_participants"), 0);
                                } else if (participant < 4) {
                                    manyParticipantField.setText("4");
                                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_min_participants"), 0);
                                }

                                // Puts the cursor back at the end of the text, whether or not it
                                // was replaced.
                                manyParticipantField.setSelection(manyParticipantField.getText().length());
                            }
                        };

                        handler.postDelayed(pendingValidation, 750L);
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.log(e);
                    // Reached only if scheduling itself throws; the field is then reset to the
                    // minimum of 4.
                    manyParticipantField.setText("4");
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_min_participants"), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        teamMemberField.addTextChangedListener(new TextWatcher() {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable pendingValidation;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if(pendingValidation != null) {
                        handler.removeCallbacks(pendingValidation);
                    }

                    if (s.length() > 0) {
                        pendingValidation = () -> {
                            if (s.length() > 0) {
                                int teamMember;
                                try {
                                    teamMember = Integer.parseInt(s.toString());
                                } catch (NumberFormatException e) {
                                    ErrorLogger.INSTANCE.log(e);
                                    teamMember = 0;
                                }
                                // Range is 1 to 10. Example: "15" becomes "10"; "0" or non-numeric
                                // text becomes "1" with the minimum toast.
                                if (teamMember > 10) {
                                    teamMemberField.setText("10");
                                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_max_team_member"), 0);
                                } else if (teamMember <= 0) {
                                    teamMemberField.setText("1");
                                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_min_team_member"), 0);
                                }

                                teamMemberField.setSelection(teamMemberField.getText().length());
                            }
                        };

                        handler.postDelayed(pendingValidation, 750L);
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.log(e);
                    teamMemberField.setText("1");
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_min_team_member"), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        substituteField.addTextChangedListener(new TextWatcher() {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable pendingValidation;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if(pendingValidation != null) {
                        handler.removeCallbacks(pendingValidation);
                    }

                    if (s.length() > 0) {
                        pendingValidation = () -> {
                            if (s.length() > 0) {
                                int teamMember;
                                try {
                                    teamMember = Integer.parseInt(s.toString());
                                } catch (NumberFormatException e) {
                                    ErrorLogger.INSTANCE.log(e);
                                    teamMember = -1; // below the range, so it is set to "0"
                                }
                                // Range is 0 to 10. Unlike team members, "0" substitutes is kept;
                                // only values above 10 or unparsable text are rewritten.
                                if (teamMember > 10) {
                                    substituteField.setText("10");
                                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_max_substitute"), 0);
                                } else if (teamMember < 0) {
                                    substituteField.setText("0");
                                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_min_substitute"), 0);
                                }

                                substituteField.setSelection(substituteField.getText().length());
                            }
                        };

                        handler.postDelayed(pendingValidation, 750L);
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.log(e);
                    substituteField.setText("0");
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_min_substitute"), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The bracket question's answers come back through onHeightStart and onHeightEnd below,
        // which set bracketGroup's visibility and the stage strings.
        bracketQuestion.setYesNoListener(this);
    }

    private  void postStepAnimation() {
        // The no-argument Handler uses the current thread's looper, which is the main thread
        // because this runs from onViewCreated.
        new Handler().postDelayed(this::startStepAnimation, 300L);
    }

    private void updateStepOneColor(ValueAnimator colorAnimation, ValueAnimator valueAnimator) {
        // colorAnimation and valueAnimator are the same animator object, so reading either one
        // gives the current blended color.
        int color = (int) colorAnimation.getAnimatedValue();
        stepOneText.setTextColor(color);
    }

    private void updateStepTwoColor(ValueAnimator colorAnimation, ValueAnimator valueAnimator) {
        int color = (int) colorAnimation.getAnimatedValue();
        stepTwoText.setTextColor(color);
    }

    /**
     * monthOfYear goes straight into Calendar.MONTH, which is zero-based (0 = January). The time
     * of day is set to midnight, so a start on the end date's day is never after it.
     */
    private void onStartDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // The model keeps both a formatted string with " 00:00:00" appended and the Date itself.
        // The Date is used for the comparison below and as the end picker's minimum.
        model.setOpenRegistrationStartDate(DateFormatter.formatIsoDate(calendar.getTime()) + " 00:00:00");
        model.setOpenRegistrationStartDates(calendar.getTime());
        openRegistrationStartDateField.setText(DateFormatter.formatDateSlash(calendar.getTime()));

        // A start date after the chosen end date clears the end date
        if (model.getOpenRegistrationEndDates() != null) {
            // Example: with the end date on the 5th and a new start on the 10th of the same month,
            // the start's millisecond value is larger, so the end string, Date and field text are
            // all cleared and must be picked again.
            if (calendar.getTime().getTime() > model.getOpenRegistrationEndDates().getTime()) {
                model.setOpenRegistrationEndDate(null);
                model.setOpenRegistrationEndDates(null);
                openRegistrationEndDateField.setText(null);
            }
        }
    }

    private void onEndDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day are replaced, so the stored Date keeps the current time of day.
        // The string form gets " 23:59:59" instead.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        model.setOpenRegistrationEndDate(DateFormatter.formatIsoDate(calendar.getTime()) + " 23:59:59");
        model.setOpenRegistrationEndDates(calendar.getTime());
        openRegistrationEndDateField.setText(DateFormatter.formatDateSlash(calendar.getTime()));
    }

    @OnClick
    void onAgreementChecked() {
        // The current flag is passed in, and updateAgreement stores its opposite.
        updateAgreement(agreementChecked);
    }

    /**
     * The parameter shadows the field, so it branches on the old value. The flag flips even
     * without an activity; only the circle's look is skipped then.
     */
    private void updateAgreement(boolean agreementChecked) {
        if (!agreementChecked) {
            this.agreementChecked = true;
            if (getActivity() != null) {
                // Checked look: a green filled circle with a white check and no border.
                int color = ContextCompat.getColor(getActivity(), R.color.green_33985b);
                checkedImage.setCircleBackgroundColor(color);
                checkedImage.setImageResource(R.drawable.ic_check_white_24dp);
                checkedImage.setBorderWidth(0);
            }
        } else {
            this.agreementChecked = false;
            if (getActivity() != null) {
                // Unchecked look: a transparent fill, the icon replaced by the transparent color
                // resource, and a 2-pixel border outlining an empty circle.
                int color = ContextCompat.getColor(getActivity(), R.color.transparent);
                checkedImage.setCircleBackgroundColor(color);
                checkedImage.setImageResource(R.color.transparent);
                checkedImage.setBorderWidth(2);
            }
        }
    }

    /**
     * Runs only after validateForm has passed every check, so a form that fails validation leaves
     * the model's copies of these values unchanged.
     */
    private void collectFormData() {
        model.setManyParticipant(manyParticipantField.getText().toString());
        // Tournament type is always written as "online"; this step has no control for it.
        model.setTournamentType("online");
        model.setIdentityRequired(this.registerIdentityToggle.isChecked());
        model.setRegisterDistrict(this.registerDistrictToggle.isChecked());
        model.setGroupStage(groupStage);
        model.setTournamentStage(tournamentStage);

        // Team is the default whenever the individual radio is neither selected nor checked,
        // including when neither radio is picked. Individual mode writes "0" for both team member
        // and substitute counts.
        if(!participantIndividualRadio.isSelected() && !participantIndividualRadio.isChecked())
        {
            model.setParticipantType("team");
            model.setTeamMember(teamMemberField.getText().toString());
            model.setSubstituteMember(substituteField.getText().toString());
        } else  {
            model.setParticipantType("individual");
            model.setTeamMember("0");
            model.setSubstituteMember("0");
        }
    }

    /**
     * Checks run in a fixed order: team size in team mode, registration start, registration end,
     * then the agreement. The first failure shows its toast and returns false. The participant
     * count and substitute count are not checked here.
     */
    public boolean validateForm() {
        if(participantTeamRadio.isChecked()) {
            try {
                // An empty team-member field or the value 0 blocks the step. Team size is not
                // checked in individual mode.
                if (teamMemberField.getText().length() == 0 || Integer.valueOf(teamMemberField.getText().toString()) == 0) {
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_empty_tournament_participant_member"), 0);
                    return false;
                }
            } catch (Exception e) {
                ErrorLogger.INSTANCE.log(e);
            }
        }

        if(openRegistrationStartDateField.getText().length() == 0) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_empty_registration_open_start_date"), 0);
            return false;
        }

        if(openRegistrationEndDateField.getText().length() == 0) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_empty_registration_open_end_date"), 0);
            return false;
        }

        if(!agreementChecked) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_unchecked_agreement"), 0);
            return false;
        }

        // Only here, after all checks pass, does the form's data get copied into the model.
        collectFormData();
        return true;
    }

    @OnClick
    public void onButtonClick(View view) {
        // Both next and save draft require a fully valid form. The listener gets the same model
        // instance either way.
        boolean valid = validateForm();
        if(valid) {
            if (view.getId() == R.id.button_next) {
                listener.onNextStep(model);
            } else if (view.getId() == R.id.button_save_draft) {
                listener.onSaveDraft(model);
            }
        }
    }

    @OnClick
    public void onClickManyParticipantCounter(View view) {
        // Empty or non-numeric text makes parseInt throw; the exception is logged and the field
        // keeps its text.
        int counter = 0;
        try {
            counter = Integer.parseInt(manyParticipantField.getText().toString());
            if (view.getId() == R.id.button_add_many_participant) {
                // At the limits the value is kept and a toast is shown. "256" plus stays 256, and
                // "4" minus stays 4; the unchanged number is still written back.
                if (counter < 256) {
                    counter += 1;
                } else {
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_max_participants"), 0);
                }
            } else if (view.getId() == R.id.button_minus_many_participant) {
                if (counter > 4) {
                    counter -= 1;
                } else {
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_min_participants"), 0);
                }
            }

            manyParticipantField.setText(String.valueOf(counter));
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }
    }

    @OnClick
    public void onClickSubstituteCounter(View view) {
        int counter = 0;
        try {
            // Unlike the other counters, an empty field counts as 0. Plus on an empty field writes
            // "1", and minus writes "0" without a toast, because the toast needs non-empty text.
            int startValue = substituteField.getText().toString().isEmpty() ? 0 : Integer.parseInt(substituteField.getText().toString());
            counter = startValue;
            if (view.getId() == R.id.button_add_substitute) {
                if (startValue < 10) {
                    counter = startValue + 1;
                } else {
                    if(!substituteField.getText().toString().isEmpty()) {
                        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_max_substitute"), 0);
                    }
                }
            } else if (view.getId() == R.id.button_minus_substitute) {
                if (startValue > 0) {
                    counter = startValue - 1;
                } else {
                    if(!substituteField.getText().toString().isEmpty()) {
                        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_min_substitute"), 0);
                    }
                }
            }

            substituteField.setText(String.valueOf(counter));
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }
    }

    @OnClick
    public void onClickTeamMemberCounter(View view) {
        int counter = 0;
        try {
            // Empty text throws here, so both buttons do nothing until the field holds a number.
            // The range is 1 to 10.
            counter = Integer.parseInt(teamMemberField.getText().toString());
            if (view.getId() == R.id.button_add_team_member) {
                if (counter < 10) {
                    counter += 1;
                } else {
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_max_team_member"), 0);
                }
            } else if (view.getId() == R.id.button_minus_team_member) {
                if (counter > 1) {
                    counter -= 1;
                } else {
                    ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("esport_message_reach_min_team_member"), 0);
                }
            }

            teamMemberField.setText(String.valueOf(counter));
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }
    }

    @OnClick
    public void onRegistrationDateClick(View view) {
        // The start picker allows today onward and, once the model has a tournament start date,
        // nothing after it.
        if(view.getId() == R.id.field_registration_start_date) {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(this.startDateListener);
            dpd.setMinDate(now);
            if(model.getStartDates() != null) {
                Calendar maxDate = Calendar.getInstance();
                maxDate.setTime(model.getStartDates());
                dpd.setMaxDate(maxDate);
            }

            if(appPreference.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
                // "in" is the language code Java's Locale uses for Indonesian.
                dpd.setLocale(new Locale("in", "ID"));
            } else {
                dpd.setLocale(Locale.ENGLISH);
            }

            dpd.show(getFragmentManager(), "DatePicker");
        } else if(view.getId() == R.id.field_registration_end_date) {
            DatePickerDialog dpd = DatePickerDialog.newInstance(this.endDateListener);

            // The end picker's minimum is the chosen registration start, or the current moment
            // when none is set yet. Its maximum is the same tournament start date the start picker
            // uses.
            Calendar startCalendar = Calendar.getInstance();
            if(model.getOpenRegistrationStartDates() != null) {
                Date date = model.getOpenRegistrationStartDates();
                startCalendar.setTime(date);
            }
            dpd.setMinDate(startCalendar);

            if(model.getStartDates() != null) {
                Calendar maxDate = Calendar.getInstance();
                maxDate.setTime(model.getStartDates());
                dpd.setMaxDate(maxDate);
            }

            if(appPreference.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
                dpd.setLocale(new Locale("in", "ID"));
            } else {
                dpd.setLocale(Locale.ENGLISH);
            }

            dpd.show(getFragmentManager(), "DatePicker");
        }
    }

    /**
     * Both picker callbacks are created with the fragment, so they already exist when
     * onRegistrationDateClick passes them to newInstance.
     */
    private DatePickerDialog.OnDateSetListener startDateListener = (view, year, monthOfYear, dayOfMonth) -> {
        onStartDateSet(view, year, monthOfYear, dayOfMonth);
    };

    private DatePickerDialog.OnDateSetListener endDateListener = (view, year, monthOfYear, dayOfMonth) -> {
        onEndDateSet(view, year, monthOfYear, dayOfMonth);
    };

    @OnCheckedChanged
    public void onSelectedIndividual(boolean checked) {
        // The individual and team radios share a group, so both handlers fire on a switch. They
        // agree: team fields show only while team is checked.
        if(checked) {
            teamMemberView.setVisibility(View.GONE);
            substituteView.setVisibility(View.GONE);
        } else  {
            teamMemberView.setVisibility(View.VISIBLE);
            substituteView.setVisibility(View.VISIBLE);
        }
    }

    @OnCheckedChanged
    public void onSelectedTeam(boolean checked) {
        if(checked) {
            teamMemberView.setVisibility(View.VISIBLE);
            substituteView.setVisibility(View.VISIBLE);
        } else  {
            teamMemberView.setVisibility(View.GONE);
            substituteView.setVisibility(View.GONE);
        }
    }




    /**
     * Returns the live model. It holds the date choices as soon as they are picked, but the other
     * inputs only after the last successful validateForm.
     */
    public CreateTournamentSimplifyModel getTournamentModel() {
        return model;
    }

    @Override
    public void onHeightStart(int id) {
        // Only bracket question events are handled. This one hides the bracket options and resets
        // the stage to "store"; groupStage is "singleStage" in both handlers.
        if(id == R.id.question_bracket) {
            bracketGroup.setVisibility(View.GONE);
            tournamentStage = "store";
            groupStage = "singleStage";
        }
    }

    @Override
    public void onHeightEnd(int id) {
        if(id == R.id.question_bracket) {
            bracketGroup.setVisibility(View.VISIBLE);
            // With the bracket options shown, the tournament stage becomes "single";
            // collectFormData sends it with the model.
            tournamentStage = "single";
            groupStage = "singleStage";
        }
    }

    public void setListener(SimplifyBracketGenerateListener listener) {
        // Must be set before next or save draft is tapped, because onButtonClick calls the
        // listener without checking it.
        this.listener = listener;
    }
}
