/*
 * Lists phone numbers as a header row and regular rows, each on its own layout. A click on a row's
 * phone button sends that row's model to the phone number settings view. The model rides on the
 * button as a tag keyed by R.string.item_1.
 */
package profile.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.setting.holder.ProfileSettingPhoneNumberViewHolder;
import id.co.obrolia.page.profile.setting.model.ProfileSettingPhoneNumberModel;
import profile.setting.view.PhoneNumberSettingView;

public class ProfileSettingPhoneNumberAdapter extends
        BaseAdapter<ProfileSettingPhoneNumberModel, ProfileSettingPhoneNumberViewHolder> {

    /**
     * Read from the application component when the adapter is built, so that component must exist
     * before construction.
     */
    private Auth0Preference appComponent = AppApplication.getAppComponent().getAuth0Preference();
    private PhoneNumberSettingView listener;

    /**
     * Clicks arriving before setListener are dropped rather than failing.
     */
    private void onPhoneClicked(View view) {
        if (listener != null) {
            listener.showPhoneNumberSettings((ProfileSettingPhoneNumberModel) view.getTag(R.string.item_1));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileSettingPhoneNumberViewHolder holder, int position) {
        ProfileSettingPhoneNumberModel model = getContent(position);

        holder.phoneNumberButton.setText(model.getPhoneNumber());
        // Set on each bind so a recycled button reports the model of its current row.
        holder.phoneNumberButton.setTag(R.string.item_1, model);
        holder.phoneNumberButton.setOnClickListener(this::onPhoneClicked);
    }

    @NonNull
    @Override
    public ProfileSettingPhoneNumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int content;
        if (viewType == 100) {
            content = R.layout.adapter_profile_setting_phone_number;
        } else {
            content = R.layout.adapter_profile_setting_phone_number_item;
        }
        return new ProfileSettingPhoneNumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(content, parent, false));
    }

    /**
     * Header models yield 100, which onCreateViewHolder turns into the header layout; all others
     * get the item layout.
     */
    @Override
    public int getItemViewType(int position) {
        ProfileSettingPhoneNumberModel model = getContent(position);

        // 100 marks the header row, 200 a regular item
        if (model.getPhoneNumberHeader()) {
            return 100;
        } else {
            return 200;
        }
    }

    public ProfileSettingPhoneNumberAdapter setListener(PhoneNumberSettingView listener) {
        this.listener = listener;
        return this;
    }

}
