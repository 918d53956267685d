package id.co.obrolia.page.esport.tournament_create.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.common.toast.ToastHelper;
import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.LocaleHelper;
import id.co.obrolia.page.esport.detail.model.TournamentPrizeModel;
import id.co.obrolia.page.esport.tournament_create.holder.CreateTournamentPrizeViewHolder;
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentModel;
import listener.BracketGenerateListener;

/**
 * Second step of the legacy tournament creation (CreateTournamentActivity): registration (open or
 * not, and its period), the mechanism (description and rules) and the prizes. It fills the model it
 * was given in its arguments; next and save-draft validate first and then hand the model to the
 * activity.
 */
public class CreateTournamentStepTwoFragment extends BaseFragment {

    private final AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private CreateTournamentModel model;
    private BracketGenerateListener callback;
    private final List<TournamentPrizeModel> prizes = new ArrayList<>();

    private SwitchCompat openRegistrationToggle;
    private EditText registrationStartDateField;
    private EditText registrationEndDateField;
    private EditText descriptionField;
    private EditText rulesField;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_esport_create_tournament_step_2;
    }

    public void setCallback(BracketGenerateListener callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            model = (CreateTournamentModel) getArguments().getSerializable("id.co.obrolia.extra_create_tournament");
        }
        if (model == null) {
            model = new CreateTournamentModel();
        }

        openRegistrationToggle = view.findViewById(R.id.toggle_open_registration);
        registrationStartDateField = view.findViewById(R.id.field_registration_start_date);
        registrationEndDateField = view.findViewById(R.id.field_registration_end_date);
        descriptionField = view.findViewById(R.id.field_description);
        rulesField = view.findViewById(R.id.field_rules);

        registrationStartDateField.setOnClickListener(v -> showDatePicker(true));
        registrationEndDateField.setOnClickListener(v -> showDatePicker(false));

        // One empty prize row to start with; more rows are added with the add button.
        prizes.add(new TournamentPrizeModel());
        PrizeAdapter adapter = new PrizeAdapter(prizes);
        RecyclerView prizeList = view.findViewById(R.id.list_prizes);
        prizeList.setLayoutManager(new LinearLayoutManager(requireContext()));
        prizeList.setAdapter(adapter);
        view.findViewById(R.id.button_add_prize).setOnClickListener(v -> {
            prizes.add(new TournamentPrizeModel());
            adapter.notifyItemInserted(prizes.size() - 1);
        });

        view.findViewById(R.id.button_next).setOnClickListener(v -> {
            if (validateForm()) {
                callback.onStepTwoSubmitted(model);
            }
        });
        view.findViewById(R.id.button_save_draft).setOnClickListener(v -> {
            if (validateForm()) {
                callback.onStepTwoDraftSaved(model);
            }
        });
    }

    /**
     * The registration period ends no later than the tournament's start date; the end picker
     * starts from the chosen opening date (today when none is chosen).
     */
    private void showDatePicker(boolean isStart) {
        DatePickerDialog dpd = DatePickerDialog.newInstance(isStart ? this::onStartDateSet : this::onEndDateSet);
        Calendar minDate = Calendar.getInstance();
        if (!isStart && model.getOpenRegistrationStartDates() != null) {
            minDate.setTime(model.getOpenRegistrationStartDates());
        }
        dpd.setMinDate(minDate);
        if (model.getStartDates() != null) {
            Calendar maxDate = Calendar.getInstance();
            maxDate.setTime(model.getStartDates());
            dpd.setMaxDate(maxDate);
        }
        if (LocaleHelper.LANGUAGE_INDONESIAN.equals(appPreference.getLanguage())) {
            dpd.setLocale(new Locale("in", "ID"));
        } else {
            dpd.setLocale(Locale.ENGLISH);
        }
        dpd.show(getParentFragmentManager(), "DatePicker");
    }

    private void onStartDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        model.setOpenRegistrationStartDate(DateFormatter.formatIsoDate(calendar.getTime()) + " 00:00:00");
        model.setOpenRegistrationStartDates(calendar.getTime());
        registrationStartDateField.setText(DateFormatter.formatDateSlash(calendar.getTime()));

        // An opening date after the chosen closing date clears the closing date.
        if (model.getOpenRegistrationEndDates() != null
                && calendar.getTime().getTime() > model.getOpenRegistrationEndDates().getTime()) {
            model.setOpenRegistrationEndDate(null);
            model.setOpenRegistrationEndDates(null);
            registrationEndDateField.setText(null);
        }
    }

    private void onEndDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        model.setOpenRegistrationEndDate(DateFormatter.formatIsoDate(calendar.getTime()) + " 23:59:59");
        model.setOpenRegistrationEndDates(calendar.getTime());
        registrationEndDateField.setText(DateFormatter.formatDateSlash(calendar.getTime()));
    }

    /**
     * The registration period is required; the first missing date shows its warning and returns
     * false. On success the form is copied into the model.
     */
    public boolean validateForm() {
        if (registrationStartDateField.getText().length() == 0) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_registration_open_start_date"), 0);
            return false;
        }
        if (registrationEndDateField.getText().length() == 0) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                    ContentHelper.getTranslation("esport_message_empty_registration_open_end_date"), 0);
            return false;
        }
        collectFormData();
        return true;
    }

    private void collectFormData() {
        model.setOpenRegistration(openRegistrationToggle.isChecked());
        model.setDescription(descriptionField.getText().toString());
        model.setRules(rulesField.getText().toString());
        // Prizes are numbered by their row, from 1.
        for (int i = 0; i < prizes.size(); i++) {
            prizes.get(i).setIndex(i + 1);
        }
        model.setPrizes(new ArrayList<>(prizes));
    }

    public CreateTournamentModel getTournamentModel() {
        return model;
    }

    /** The prize rows: each row's text is written into its prize; delete removes the row. */
    private static class PrizeAdapter extends RecyclerView.Adapter<CreateTournamentPrizeViewHolder> {
        private final List<TournamentPrizeModel> items;

        PrizeAdapter(List<TournamentPrizeModel> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public CreateTournamentPrizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_create_tournament_prize, parent, false);
            CreateTournamentPrizeViewHolder holder = new CreateTournamentPrizeViewHolder(view);
            holder.prizeField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        items.get(position).setPrize(s.toString());
                    }
                }
            });
            holder.deleteBtn.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    items.remove(position);
                    notifyItemRemoved(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull CreateTournamentPrizeViewHolder holder, int position) {
            holder.prizeField.setText(items.get(position).getPrize());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
