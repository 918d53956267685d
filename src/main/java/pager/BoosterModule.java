package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.obrolia.page.main.fragment.OnBoardingFragment;
import id.co.obrolia.page.main.model.OnBoardingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The onboarding pager: one OnBoardingFragment a page.
 */
public class BoosterModule extends FragmentStatePagerAdapter {

    private final List<OnBoardingModel> items = new ArrayList<>();

    public BoosterModule(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setItems(List<OnBoardingModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return OnBoardingFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
