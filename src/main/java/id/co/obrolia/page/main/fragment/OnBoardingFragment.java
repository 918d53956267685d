/*
 * Shows one onboarding page: an icon, a title, a subtitle and an image taken from an
 * OnBoardingModel. newInstance turns the model into JSON and stores it in the arguments bundle
 * under "ON_BOARDING_KEY". onCreate parses it back into model, and onViewCreated then fills the
 * bound views from it. A fragment must therefore be built through newInstance, or model stays null
 * when the views are filled.
 */
package id.co.obrolia.page.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.JsonHelper;
import id.co.obrolia.page.main.model.OnBoardingModel;

public class OnBoardingFragment extends BaseFragment {

    @BindView(R.id.image_intro_icon)
    ImageView introIconImage;
    @BindView(R.id.text_intro_title)
    TextView introTitleText;
    @BindView(R.id.text_intro_sub_title)
    TextView introSubTitleText;
    @BindView(R.id.image_intro)
    ImageView introImage;

    /**
     * Null until onCreate finds arguments, and initView reads it without a check, so it must be
     * set before the view is created.
     */
    private OnBoardingModel model;

    public static OnBoardingFragment newInstance(OnBoardingModel data) {
        OnBoardingFragment fragment = new OnBoardingFragment();

        Bundle bundle = new Bundle();
        // OnBoardingModel implements neither Parcelable nor Serializable, so it travels as a JSON
        // string, and this key must match the one onCreate reads.
        bundle.putString("ON_BOARDING_KEY", JsonHelper.toJson(data));
        fragment.setArguments(bundle);

        return fragment;
    }

    private void initView() {
        // Image Intro Icon
        ImageLoader.loadUrl(getContext(), model.getIconUrl(), introIconImage);
        // Text Intro Title
        introTitleText.setText(model.getOnBoardingTitle());
        // Text Intro Sub Title
        introSubTitleText.setText(model.getOnBoardingSubtitle());
        // Image Intro
        ImageLoader.loadUrl(getContext(), model.getImageUrl(), introImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = JsonHelper.gson.fromJson(getArguments().getString("ON_BOARDING_KEY"), OnBoardingModel.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs both the bound views and the model that onCreate parsed, and the fragment
        // lifecycle runs onCreate before this method.
        initView();
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_on_boarding;
    }
}
