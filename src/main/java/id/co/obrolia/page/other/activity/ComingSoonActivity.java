package id.co.obrolia.page.other.activity;

import android.os.Bundle;

import coming.soon.ComingSoonFragment;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;

/**
 * The page of a feature that is not out yet (the tournament header's bracket generator): the
 * coming-soon page (ComingSoonFragment).
 */
public class ComingSoonActivity extends BaseActivity {

    @Override
    public int getContentViewResource() {
        return R.layout.activity_coming_soon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleAppBarText(R.string.title_coming_soon);
        showNavigationBackButton();
        initFragment(new ComingSoonFragment(), R.id.containerComingSoon);
    }
}
