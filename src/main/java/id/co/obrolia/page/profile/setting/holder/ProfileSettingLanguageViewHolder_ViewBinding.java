/*
 * Wires a ProfileSettingLanguageViewHolder to its row view by looking up three required views by
 * id and storing them in the holder's fields; unbind reverses this.
 */
package id.co.obrolia.page.profile.setting.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ProfileSettingLanguageViewHolder_ViewBinding implements Unbinder {

    private ProfileSettingLanguageViewHolder target;

    @UiThread
    public ProfileSettingLanguageViewHolder_ViewBinding(ProfileSettingLanguageViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if an id is absent or the view has another type, so a
        // layout without all three views fails here, and the quoted field name goes into that
        // error.
        target.languageImage = Utils.findRequiredViewAsType(view, R.id.image_language, "field 'languageImage'", CircleImageView.class);
        target.nameText = Utils.findRequiredViewAsType(view, R.id.text_language_name, "field 'nameText'", TextView.class);
        target.checklistImage = Utils.findRequiredViewAsType(view, R.id.image_checklist, "field 'checklistImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProfileSettingLanguageViewHolder target = this.target;
        // A repeated unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.languageImage = null;
        target.nameText = null;
        target.checklistImage = null;
    }
}
