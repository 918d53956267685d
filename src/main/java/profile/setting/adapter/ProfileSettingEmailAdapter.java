/*
 * Lists a user's email entries as a header row and regular rows, each on its own layout, and
 * forwards a click on a row's email button to the email settings view. The clicked model travels
 * on the button itself as a tag, so the click handler needs no position lookup.
 */
package profile.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import profile.setting.view.EmailSettingView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.setting.holder.ProfileSettingEmailViewHolder;
import id.co.obrolia.page.profile.setting.model.ProfileSettingEmailModel;

public class ProfileSettingEmailAdapter extends BaseAdapter<ProfileSettingEmailModel, ProfileSettingEmailViewHolder> {

    private EmailSettingView listener;

    /**
     * Reads back the model stored under R.string.item_1 during binding; clicks before setListener
     * are ignored.
     */
    private void onEmailClicked(View view) {
        if (listener != null) {
            listener.showEmailSettings((ProfileSettingEmailModel) view.getTag(R.string.item_1));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileSettingEmailViewHolder holder, int position) {
        ProfileSettingEmailModel model = getContent(position);

        holder.emailButton.setText(model.getEmail());
        // The tag is rewritten on every bind because a recycled holder would otherwise report an
        // earlier row's model.
        holder.emailButton.setTag(R.string.item_1, model);
        holder.emailButton.setOnClickListener(this::onEmailClicked);
    }

    @NonNull
    @Override
    public ProfileSettingEmailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int content;
        if (viewType == 100) {
            content = R.layout.adapter_profile_setting_email;
        } else {
            content = R.layout.adapter_profile_setting_email_item;
        }
        return new ProfileSettingEmailViewHolder(LayoutInflater.from(parent.getContext()).inflate(content, parent, false));
    }

    /**
     * The header flag gives 100, which onCreateViewHolder maps to the header layout; anything else
     * gets the item layout.
     */
    @Override
    public int getItemViewType(int position) {
        ProfileSettingEmailModel model = getContent(position);

        // 100 marks the header row, 200 a regular item
        if (model.getEmailHeader()) {
            return 100;
        } else {
            return 200;
        }
    }

    public ProfileSettingEmailAdapter setListener(EmailSettingView listener) {
        this.listener = listener;
        return this;
    }

}
