package id.co.obrolia.page.discover.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.peldavik.forum.app.ui.fragments.post.feed.my.BookmarkPostFeedFragment;

import java.util.Arrays;
import java.util.List;

import bookmark.BookmarkFragment;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ArticleType;
import id.co.obrolia.page.discover.bookmark.search.BookmarkSearchActivity;
import pager.FragmentListAdapter;

/**
 * The user's bookmarks: articles, videos and forum posts, a tab each. Search opens the bookmark search
 * of the tab's type; the bookmarks removed there (result 302 articles, 303 videos) leave the tab's list.
 */
public class BookmarkActivity extends BaseActivity {

    /** The request code whose result ArticleResultHandler.getBookmarkSlugResult reads whatever its code. */
    private static final int REQUEST_SEARCH = 133;

    private static final ArticleType[] TYPES = {ArticleType.ARTICLE, ArticleType.VIDEO, ArticleType.POST};
    private static final int[] TITLES = {R.string.tab_label_search_articles, R.string.tab_label_search_videos,
            R.string.tab_label_posts};

    private final List<Fragment> fragments = Arrays.asList(new BookmarkFragment(),
            new app.bookmark2.BookmarkFragment(), BookmarkPostFeedFragment.Companion.newInstance(false));

    private ViewPager2 pager;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_bookmark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleAppBarText(R.string.title_bookmark);
        showNavigationBackButton();

        pager = findViewById(R.id.pagerBookmark);
        pager.setAdapter(new FragmentListAdapter(fragments, this));
        TabLayout tabs = findViewById(R.id.tabBookmark);
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_search_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bar_search) {
            Intent intent = new Intent(this, BookmarkSearchActivity.class);
            intent.putExtra("id.co.obrolia.extra_article_type", TYPES[pager.getCurrentItem()]);
            startActivityForResult(intent, REQUEST_SEARCH);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && (resultCode == 302 || resultCode == 303)) {
            attachedFragment(resultCode == 302 ? 0 : 1).onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The fragment the pager shows for the tab, which after a recreation is the restored one. */
    private Fragment attachedFragment(int index) {
        Fragment wanted = fragments.get(index);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == wanted.getClass()) {
                return fragment;
            }
        }
        return wanted;
    }
}
