/*
 * Shows a reseller story screen from fragment_reseller_stories, with a profile image, story text
 * and name bound as fields. Nothing in this class sets their content.
 */
package id.co.obrolia.page.profile.reseller.general.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;

public class ResellerStoriesFragment extends BaseFragment {

    @BindView(R.id.image_reseller_profile) CircleImageView resellerProfileImage;
    @BindView(R.id.text_reseller_story) TextView resellerStoryText;
    @BindView(R.id.text_reseller_name) TextView resellerNameText;

    @Override
    protected int getContentViewResource() { return R.layout.fragment_reseller_stories; }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only the base setup runs; the bound fields are left as the layout provides them.
        super.onViewCreated(view, savedInstanceState);
    }
}
