/*
 * Shows the list of language options and, when one is picked, saves it, switches the app locale,
 * drops cached translated content and restarts the main screen in a fresh task. The adapter
 * reports the choice through the name-view callback showName.
 */
package id.co.obrolia.page.profile.setting.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.language.AppLanguageSaver;

import butterknife.BindView;

import app.preference.AppPreference;

import com.peldavik.chat.PeldavikApplication;

import profile.setting.view.NameSettingView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.model.ProfileSettingData;
import id.co.obrolia.page.MainV3Activity;
import network.DiscoverCache;
import profile.setting.adapter.ProfileSettingLanguageAdapter;

import javax.inject.Inject;

public class ProfileSettingLanguageActivity extends BaseActivity implements NameSettingView {

    @Inject
    public AppLanguageSaver appLanguageSaver;

    @BindView(R.id.list_language)
    RecyclerView languageList;

    /**
     * Taken from the app component when the activity is constructed, which is before onCreate
     * runs.
     */
    private AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();

    @Override
    public int getContentViewResource() {
        return R.layout.activity_profile_setting_language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that appLanguageSaver is already set for
        // anything the base class does during creation.
        AppApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("navigation_language"));
        initView();
    }

    private void initView() {
        changeTitleAppBarText(R.string.navigation_language);

        ProfileSettingLanguageAdapter adapter = new ProfileSettingLanguageAdapter();
        adapter.setListener(this);
        adapter.addAll(ProfileSettingData.getLanguageOptions());
        languageList.setAdapter(adapter);

        // LayoutManager
        languageList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));

        // ItemDecoration
        languageList.addItemDecoration(RecyclerViewHelper.createDivider(this, R.drawable.item_decoration_3f424a));
    }

    @Override
    public void showName(String name) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("id.co.obrolia.language",
                name).apply();
        appLanguageSaver.saveLanguage(name);
        if(!name.isEmpty()) {
            PeldavikApplication.setLocale(name);
        }
        // Removes the stored translation and error content so they are not reused with the new
        // language.
        appPreference.removeData("id.co.obrolia.translation_content");
        appPreference.removeData("id.co.obrolia.error_content");
        Intent intent = new Intent(this, MainV3Activity.class);
        // NEW_TASK plus CLEAR_TASK drops the current back stack, so every screen is rebuilt under
        // the new locale.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        DiscoverCache.clearAll(this);
        startActivity(intent);
    }
}
