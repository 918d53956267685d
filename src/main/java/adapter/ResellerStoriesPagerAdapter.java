package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.obrolia.page.profile.reseller.general.fragment.ResellerStoriesFragment;

/**
 * The reseller onboarding's stories: each page is a ResellerStoriesFragment (photo, name, story).
 */
public class ResellerStoriesPagerAdapter extends FragmentStatePagerAdapter {

    private static final int STORY_COUNT = 3;

    public ResellerStoriesPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new ResellerStoriesFragment();
    }

    @Override
    public int getCount() {
        return STORY_COUNT;
    }
}
