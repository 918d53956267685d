/*
 * Runs the intro slides. onCreate hides the action bar and sets up the pager with its dot
 * indicator. It then asks the presenter for content in the saved language code. The activity
 * passes itself to the presenter, which reports back through onSuccessGetContent, onFailure and
 * onNetworkFailure. onSuccessGetContent turns the key/value content into slide models and hands
 * them to the adapter. The next-step text changes its label with the page, and tapping it closes
 * the activity.
 */
package id.co.obrolia.page.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import booster.BoosterAccelerationStatusUseCase;
import booster.BaseFragment2;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.page.main.model.OnBoardingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import pager.BoosterModule;

public class OnBoardingActivity extends BaseActivity implements BaseFragment2 {

    @BindView(R.id.pager_intro)
    ViewPager introPager;
    @BindView(R.id.indicator_intro)
    CircleIndicator introIndicator;
    @BindView(R.id.text_intro_next_step)
    TextView introNextStepText;
    private BoosterAccelerationStatusUseCase presenter;
    private BoosterModule pagerAdapter;
    /**
     * Fetched when the activity object is constructed, before onCreate, so the app component must
     * already exist by then.
     */
    private AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();

    private void setupPager() {
        pagerAdapter = new BoosterModule(getSupportFragmentManager());
        introPager.setAdapter(pagerAdapter);
        // The indicator is attached before any items are loaded. It is attached again in
        // onSuccessGetContent so the dots match the loaded page count.
        introIndicator.setViewPager(introPager);

        introPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The last page shows the start label and every other page shows skip. With 3
                // pages, position 2 gets start and positions 0 and 1 get skip.
                if (position == pagerAdapter.getCount() - 1) {
                    introNextStepText.setText(getResources().getString(R.string.splash_label_start));
                } else {
                    introNextStepText.setText(getResources().getString(R.string.splash_label_skip));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initPresenter() {
        // Lazy creation means repeated loads reuse one presenter, and onDestroy clears that same
        // instance.
        if (presenter == null) {
            presenter = new BoosterAccelerationStatusUseCase(this);
        }
    }

    private void loadOnBoardingContent() {
        initPresenter();
        presenter.loadContent(appPreference.getLanguageCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        setupPager();
        loadOnBoardingContent();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_on_boarding;
    }

    /**
     * Both labels lead here, and the handler only finishes the activity; nothing advances the
     * pager.
     */
    @OnClick(R.id.text_intro_next_step)
    public void doSkipButton() {
        finish();
    }

    /**
     * Load failures are ignored, and the user can still leave through the next-step text.
     */
    @Override
    public void onFailure(String errorDetail) {
    }

    @Override
    public void onNetworkFailure(String errorDetail, boolean error500) {
    }

    @Override
    public void onSuccessGetContent(ContentResponse data) {
        if (data != null) {
            // Flattening the content into a map allows lookup by key. A duplicate key keeps its
            // last content, and a missing key puts null into the model.
            HashMap<String, String> contentMap = new HashMap<>();
            for (ContentResponse.Content content : data.getData()) {
                contentMap.put(content.getKey(), content.getContents());
            }
            List<OnBoardingModel> onBoardingModels = new ArrayList<>();
            onBoardingModels.add(new OnBoardingModel(contentMap.get("onboarding_title_1"),
                    contentMap.get("onboarding_description_1"),
                    contentMap.get("onboarding_icon_1"),
                    contentMap.get("onboarding_image_1")));
            // Slide 2 is added only when the device brand is not "Others". For example, brand
            // "Others" yields two slides (1 and 3), and any other brand yields three.
            if (!BaseConfig.deviceBrand().equals("Others")) {
                onBoardingModels.add(new OnBoardingModel(contentMap.get("onboarding_title_2"),
                        contentMap.get("onboarding_description_2"),
                        contentMap.get("onboarding_icon_2"),
                        contentMap.get("onboarding_image_2")));
            }
            onBoardingModels.add(new OnBoardingModel(contentMap.get("onboarding_title_3"),
                    contentMap.get("onboarding_description_3"),
                    contentMap.get("onboarding_icon_3"),
                    contentMap.get("onboarding_image_3")));
            // Re-attaching the indicator after setItems refreshes the dot count to the new number
            // of pages.
            pagerAdapter.setItems(onBoardingModels);
            introIndicator.setViewPager(introPager);
        }
    }
}
