/*
 * Holds the three views of a language row in a settings list, a round image, a name text and a
 * checklist image, as public fields that the binding class fills in.
 */
package id.co.obrolia.page.profile.setting.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class ProfileSettingLanguageViewHolder extends BaseViewHolder {

    @BindView(R.id.image_language)
    public CircleImageView languageImage;

    @BindView(R.id.text_language_name)
    public TextView nameText;

    @BindView(R.id.image_checklist)
    public ImageView checklistImage;

    public ProfileSettingLanguageViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
