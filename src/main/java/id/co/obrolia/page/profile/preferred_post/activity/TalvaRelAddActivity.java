/*
 * Hosts the add fragment for one preference category, chosen by whichever boolean extra is true.
 * It sets the matching title and registers itself as the fragment's toggle listener. When the
 * fragment calls onToggle, the activity sets RESULT_OK or RESULT_CANCELED and finishes.
 * TalvaRelActivity reads that result to decide whether to reload its lists.
 */
package id.co.obrolia.page.profile.preferred_post.activity;

import android.os.Bundle;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.page.profile.preferred_post.fragment.PreferredPostGamesFragment;
import id.co.obrolia.page.profile.preferred_post.fragment.PreferredPostGenreFragment;
import id.co.obrolia.page.profile.preferred_post.fragment.TalvaRelPlatformFragment;
import id.co.obrolia.page.profile.preferred_post.fragment.PreferredPostTagsFragment;

import callback2.ToggleListener;

public class TalvaRelAddActivity extends BaseActivity implements ToggleListener {

    /**
     * TalvaRelActivity sets exactly one of these keys to true when it opens this screen.
     */
    public static final String EXTRA_GAME = "extra_game";
    public static final String EXTRA_GENRE = "extra_genre";
    public static final String EXTRA_PLATFORM = "extra_platform";
    public static final String EXTRA_TAGS = "extra_tags";

    /**
     * This is the request code TalvaRelActivity matches in onActivityResult before reloading.
     */
    public static final int REQUEST_CODE_ADD = 0x72;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_preferred_post_add;
    }

    private void showGameFragment() {
        changeTitleAppBarText(R.string.navigation_preferred_post_game);
        final PreferredPostGamesFragment fragment = new PreferredPostGamesFragment();
        fragment.setSaveListener(this);
        changeFragment(fragment, R.id.frame_content);
    }

    private void showGenreFragment() {
        changeTitleAppBarText(R.string.navigation_preferred_post_genre);
        final PreferredPostGenreFragment fragment = new PreferredPostGenreFragment();
        fragment.setSaveListener(this);
        changeFragment(fragment, R.id.frame_content);
    }

    private void showPlatformFragment() {
        changeTitleAppBarText(R.string.navigation_preferred_post_platform);
        final TalvaRelPlatformFragment fragment = new TalvaRelPlatformFragment();
        fragment.setSaveListener(this);
        changeFragment(fragment, R.id.frame_content);
    }

    private void showTagsFragment() {
        changeTitleAppBarText(R.string.navigation_preferred_post_tags);
        final PreferredPostTagsFragment fragment = new PreferredPostTagsFragment();
        // The tags fragment registers its callback through setListener instead of setSaveListener,
        // but the callback is this activity in both cases.
        fragment.setListener(this);
        changeFragment(fragment, R.id.frame_content);
    }

    private void initView() {
        // The first true extra wins, in the order game, platform, genre, tags; with none set,
        // frame_content stays empty.
        if (getIntent().getBooleanExtra(EXTRA_GAME, false)) {
            showGameFragment();
        } else if(getIntent().getBooleanExtra(EXTRA_PLATFORM, false)) {
            showPlatformFragment();
        } else if(getIntent().getBooleanExtra(EXTRA_GENRE, false)) {
            showGenreFragment();
        } else if(getIntent().getBooleanExtra(EXTRA_TAGS, false)) {
            showTagsFragment();
        }
    }

    @Override
    public void onToggle(boolean isUpdated) {
        if (isUpdated) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        initView();
    }

}
