/*
 * Binds and releases this activity's language RecyclerView for ButterKnife, on top of the base
 * activity's bindings.
 */
package id.co.obrolia.page.profile.setting.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ProfileSettingLanguageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProfileSettingLanguageActivity target;

    @UiThread
    public ProfileSettingLanguageActivity_ViewBinding(ProfileSettingLanguageActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view is not a
        // RecyclerView.
        target.languageList = Utils.findRequiredViewAsType(source, R.id.list_language, "field 'languageList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProfileSettingLanguageActivity target = this.target;
        // A second unbind throws, because the first call clears target before releasing the view
        // and the base bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.languageList = null;

        super.unbind();
    }
}
