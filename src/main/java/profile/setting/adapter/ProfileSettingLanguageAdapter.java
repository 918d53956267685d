/*
 * Lists selectable languages, each row showing a name, an image and a checkmark only when its
 * model is selected. Tapping a row sends that language's code to the listener's showName.
 */
package profile.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import profile.setting.view.NameSettingView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.setting.holder.ProfileSettingLanguageViewHolder;
import id.co.obrolia.page.profile.setting.model.ProfileSettingLanguageModel;

public class ProfileSettingLanguageAdapter extends BaseAdapter<ProfileSettingLanguageModel, ProfileSettingLanguageViewHolder> {

    private NameSettingView listener;

    @Override
    public void onBindViewHolder(@NonNull ProfileSettingLanguageViewHolder holder, int position) {
        ProfileSettingLanguageModel model = getContent(position);

        holder.nameText.setText(model.getLanguageName());
        holder.languageImage.setImageResource(model.getImage());

        // Both branches are needed because a recycled holder may still show the checkmark of a
        // previously selected language.
        if (model.getSelected()) {
            holder.checklistImage.setVisibility(View.VISIBLE);
        } else {
            holder.checklistImage.setVisibility(View.GONE);
        }

        // The lambda captures the model bound at this position, so a tap reports that row's
        // language.
        holder.itemView.setOnClickListener(view -> onLanguageClicked(model, view));
    }

    @NonNull
    @Override
    public ProfileSettingLanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProfileSettingLanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profile_setting_language, parent, false));
    }

    /**
     * Calls the listener without a null check, so setListener must run before any row can be
     * tapped.
     */
    private void onLanguageClicked(ProfileSettingLanguageModel model, View view) {
        listener.showName(model.getCode());
    }

    public ProfileSettingLanguageAdapter setListener(NameSettingView listener) {
        this.listener = listener;
        return this;
    }
}
