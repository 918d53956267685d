/*
 * RecyclerView adapter for the editable participant rows of a tournament join form, backed by the
 * ParticipantModel list held by BaseAdapter. Binding fills every field from the model, tags each
 * view with its adapter position, and attaches TextWatchers that write edits back into that model.
 * Taps on district, identity edit and username check only forward the position to the
 * ParticipantView2 listener; the host later stores the result through updateDistrict or
 * updateIdentityImage, which rebind the row. Focus changes record the last focused view so a
 * district tap can clear it first, and startPosition with substitutePosition decides which row
 * shows the substitute heading.
 */
package ut;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;
import id.co.obrolia.data.remote.response.esport.ParticipantModel;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.esport.tournament_join.holder.JoinTournamentMemberViewHolder;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

import app.auth3.ContextHolder;

import vt.ParticipantView2;

public class JoinTournamentMemberAdapter extends BaseAdapter<ParticipantModel, JoinTournamentMemberViewHolder> implements View.OnFocusChangeListener {
    /**
     * Used only to get a Context for drawables, fonts and image loading.
     */
    private ContextHolder registrationRepository;
    /**
     * Only its language is read: "en" switches the district layout to an italic font.
     */
    private AppPreference languageProvider;
    /**
     * Only compared with zero: any positive value enables the substitute heading at startPosition.
     */
    private int substitutePosition = 0;
    private int startPosition = 0;
    private View focusedView;
    /**
     * Receives the position-based callbacks from the click handlers; every call is skipped while
     * it is null.
     */
    private ParticipantView2 memberListener;
    /**
     * Remembers the watcher this adapter last put on each field so it can be removed on rebind;
     * weak keys let entries vanish once a field view is discarded.
     */
    private final Map<TextView, TextWatcher> fieldWatchers = new WeakHashMap<>();

    /**
     * Both dependencies come from the application component, so AppApplication must be set up
     * before this adapter is created.
     */
    public JoinTournamentMemberAdapter() {
        this.registrationRepository = AppApplication.getAppComponent().getContextHolder();
        this.languageProvider = AppApplication.getAppComponent().getAppPreference();
    }

    /**
     * Clears focus from the last view reported to onFocusChange before passing the row's position
     * to the listener.
     */
    private void onDistrictClick(View view) {
        int position = (int) view.getTag(R.string.item_1);
        if (focusedView != null) {
            focusedView.clearFocus();
        }
        if (memberListener != null) {
            memberListener.onSelectDistrict(position);
        }
    }

    /**
     * Keeps at most one adapter watcher per field: put returns the watcher from the previous bind,
     * which is removed before the new one is added. Without this a recycled field would keep every
     * earlier watcher and each keystroke would run all of them. On the first bind put returns null
     * and the new watcher is just added.
     */
    private void replaceWatcher(TextView field, TextWatcher watcher) {
        TextWatcher old = fieldWatchers.put(field, watcher);
        if (old != null) {
            field.removeTextChangedListener(old);
        }
        field.addTextChangedListener(watcher);
    }

    private void onEditIdentityClick(View view) {
        int position = (int) view.getTag(R.string.item_1);
        if (memberListener != null) {
            memberListener.onEditPersonalIdentity(position);
        }
    }

    /**
     * Passes the row's model along with its position so the listener can read the typed username.
     */
    private void onCheckUsernameClick(View view) {
        int position = (int) view.getTag(R.string.item_1);
        if (memberListener != null) {
            memberListener.onCheckUsername(position, getContent(position));
        }
    }

    /**
     * Stores the chosen region on the item and rebinds it; onBindViewHolder shows it only while
     * isNeedDistrict is true.
     */
    public void updateDistrict(int index, EsportRegionResponse.Region district) {
        getContent(index).setDistrict(district);
        notifyItemChanged(index);
    }

    public void updateIdentityImage(int index, File file) {
        getContent(index).setIdentity(file);
        notifyItemChanged(index);
    }

    /**
     * The list is always appended at its end while the insert is announced at indexStart, so
     * indexStart must equal the item count before the call: with 5 rows and 3 new members,
     * indexStart 5 announces rows 5 to 7.
     */
    public void addMembers(List<ParticipantModel> participants, int indexStart) {
        getContents().addAll(participants);
        notifyItemRangeInserted(indexStart, participants.size());
    }

    @Override
    public void onBindViewHolder(@NonNull JoinTournamentMemberViewHolder holder, int positions) {
        // Reads the holder's current adapter position instead of the positions argument, and uses
        // it throughout this binding.
        ParticipantModel data = getContent(holder.getAdapterPosition());

        // Captain is tested first, so an item flagged as both captain and coach is labelled
        // captain.
        if (data.isCaptain()) {
            holder.teamText.setText(ContentHelper.getTranslation("esport_label_join_team_captain"));
        } else if (data.isCoach()) {
            holder.teamText.setText(ContentHelper.getTranslation("esport_label_join_team_coach"));
        } else {
            holder.teamText.setText(ContentHelper.getTranslation("esport_label_join_team_member"));
        }

        // Pads one-digit numbers only: position 0 shows "01", position 11 shows "12", and position
        // 99 shows "100" unchanged.
        String numberText = String.valueOf(holder.getAdapterPosition() + 1);
        if (numberText.length() == 1) {
            numberText = "0" + numberText;
        }

        holder.indexTeamText.setText(numberText);
        // These setText calls run before the new tags and watchers below are set, so watchers left
        // from an earlier bind fire here with their old position tag. Example: a holder bound at
        // row 2 and now at row 7 has tag 2 but position 7, so the old watcher skips the write and
        // item 2 is not overwritten.
        holder.nameField.setText(data.getName());
        holder.emailField.setText(data.getEmail());
        holder.phoneField.setText(data.getPhone());
        holder.ignField.setText(data.getIgn());
        holder.gameIdField.setText(data.getGameId());
        holder.usernameField.setText(data.getUsername());

        // Three states: checked with a credential shows the check icon; checked with an empty or
        // null credential shows the close icon; unchecked hides the icon. This runs after the
        // username setText above, whose old watcher hides the icon, so the state set here is the
        // one that remains.
        if (StringUtils.isNotEmpty(data.getCredential()) && data.isCheckedUsername()) {
            holder.imageUsernameFound.setVisibility(View.VISIBLE);
            holder.imageUsernameFound.setImageDrawable(ContextCompat.getDrawable(registrationRepository.getContext(), R.drawable.ic_check_outline_33985b_24dp));
        } else if (StringUtils.isEmpty(data.getCredential()) && data.isCheckedUsername()) {
            holder.imageUsernameFound.setVisibility(View.VISIBLE);
            holder.imageUsernameFound.setImageDrawable(ContextCompat.getDrawable(registrationRepository.getContext(), R.drawable.ic_close_outline_e11a1a_24dp));
        } else {
            holder.imageUsernameFound.setVisibility(View.GONE);
        }

        // Only "en" sets the italic font; for other languages the layout's typeface is left as it
        // is.
        if (languageProvider.getLanguage().equals("en")) {
            holder.districtInputLayout.setTypeface(ResourcesCompat.getFont(registrationRepository.getContext(), com.peldavik.chat.R.font.montserrat_italic));
        }
        // The district text is cleared otherwise so a recycled row does not keep the previous
        // item's district.
        if (data.getDistrict() != null && data.isNeedDistrict()) {
            holder.districtField.setText(data.getDistrict().getName());
        } else {
            holder.districtField.setText("");
        }

        // Clearing the drawable keeps a recycled row from showing another member's identity image.
        if (data.getIdentity() != null && data.isRequiredIdentity()) {
            ImageLoader.loadFile(registrationRepository.getContext(), data.getIdentity(), holder.personalIdentityImage);
        } else {
            holder.personalIdentityImage.setImageDrawable(null);
        }

        // Exactly one row gets the heading. Example: startPosition 5 and substitutePosition 2 show
        // it on the sixth row, numbered "06"; with substitutePosition 0 it is hidden everywhere.
        if (substitutePosition > 0 && holder.getAdapterPosition() == startPosition) {
            holder.substituteTitleText.setVisibility(View.VISIBLE);
        } else {
            holder.substituteTitleText.setVisibility(View.GONE);
        }

        if (data.isRequiredIdentity()) {
            holder.personalIdentityView.setVisibility(View.VISIBLE);
        } else {
            holder.personalIdentityView.setVisibility(View.GONE);
        }

        if (data.isNeedDistrict()) {
            holder.districtInputLayout.setVisibility(View.VISIBLE);
        } else {
            holder.districtInputLayout.setVisibility(View.GONE);
        }

        // Each field carries its bound position so watchers only write back to the matching item
        holder.nameField.setTag(R.string.item_1, holder.getAdapterPosition());
        holder.nameField.setOnFocusChangeListener(this);
        replaceWatcher(holder.nameField, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int key = (int) holder.nameField.getTag(R.string.item_1);
                if (key == holder.getAdapterPosition()) {
                    getContent(holder.getAdapterPosition()).setName(s.toString());
                }
            }
        });

        holder.emailField.setTag(R.string.item_1, holder.getAdapterPosition());
        holder.emailField.setOnFocusChangeListener(this);
        replaceWatcher(holder.emailField, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int key = (int) holder.emailField.getTag(R.string.item_1);
                if (key == holder.getAdapterPosition()) {
                    getContent(holder.getAdapterPosition()).setEmail(s.toString());
                }
            }
        });

        holder.phoneField.setTag(R.string.item_1, holder.getAdapterPosition());
        holder.phoneField.setOnFocusChangeListener(this);
        replaceWatcher(holder.phoneField, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int key = (int) holder.phoneField.getTag(R.string.item_1);
                if (key == holder.getAdapterPosition()) {
                    getContent(holder.getAdapterPosition()).setPhone(s.toString());
                }
            }
        });

        holder.ignField.setTag(R.string.item_1, holder.getAdapterPosition());
        holder.ignField.setOnFocusChangeListener(this);
        replaceWatcher(holder.ignField, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int key = (int) holder.ignField.getTag(R.string.item_1);
                if (key == holder.getAdapterPosition()) {
                    getContent(holder.getAdapterPosition()).setIgn(s.toString());
                }
            }
        });

        // The district field gets no watcher: its value is only set from updateDistrict after a
        // tap.
        holder.districtField.setTag(R.string.item_1, holder.getAdapterPosition());
        holder.districtField.setOnFocusChangeListener(this);
        holder.districtField.setOnClickListener(this::onDistrictClick);

        holder.gameIdField.setTag(R.string.item_1, holder.getAdapterPosition());
        holder.gameIdField.setOnFocusChangeListener(this);
        replaceWatcher(holder.gameIdField, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int key = (int) holder.gameIdField.getTag(R.string.item_1);
                if (key == holder.getAdapterPosition()) {
                    getContent(holder.getAdapterPosition()).setGameId(s.toString());
                }
            }
        });

        holder.editPersonalIdentityButton.setTag(R.string.item_1, holder.getAdapterPosition());
        holder.editPersonalIdentityButton.setOnFocusChangeListener(this);
        holder.editPersonalIdentityButton.setOnClickListener(this::onEditIdentityClick);

        holder.usernameField.setTag(R.string.item_1, holder.getAdapterPosition());
        holder.usernameField.setOnFocusChangeListener(this);
        replaceWatcher(holder.usernameField, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the icon on every change, including the rebind setText of the old watcher,
                // before the bind recomputes it.
                holder.imageUsernameFound.setVisibility(View.GONE);

                int key = (int) holder.usernameField.getTag(R.string.item_1);

                if (key == holder.getAdapterPosition()) {
                    // Skips the write when the text equals the stored username, so rebinding the
                    // same value does not clear an existing lookup result.
                    if (!s.toString().equals(getContent(key).getUsername())) {
                        getContent(key).setUsername(s.toString());
                        // A changed username invalidates the previous lookup result
                        if (StringUtils.isNotEmpty(getContent(key).getCredential())) {
                            getContent(key).setCredential(null);
                            getContent(key).setCheckedUsername(false);
                            // Draws the cleared check state without rebinding the row.
                            holder.imageUsernameFound.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // The check button takes a position tag and click handler but no focus listener, so
        // pressing it does not replace focusedView.
        holder.checkUsernameButton.setTag(R.string.item_1, holder.getAdapterPosition());
        holder.checkUsernameButton.setOnClickListener(this::onCheckUsernameClick);
    }

    @NonNull
    @Override
    public JoinTournamentMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new JoinTournamentMemberViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_esport_join_tournament_team_member, parent, false));
    }

    /**
     * Records the view on both gaining and losing focus, so focusedView is the last view whose
     * focus changed.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focusedView = v;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setMemberListener(ParticipantView2 memberListener) {
        this.memberListener = memberListener;
    }

    /**
     * Neither setter notifies the adapter, so the heading moves only when rows are rebound
     * afterwards.
     */
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setSubstitutePosition(int substitutePosition) {
        this.substitutePosition = substitutePosition;
    }
}
