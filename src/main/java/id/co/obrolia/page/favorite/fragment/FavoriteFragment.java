package id.co.obrolia.page.favorite.fragment;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;

/**
 * The favourites page: a pager with its tabs (the views FavoriteFragment_ViewBinding binds). No file
 * held it; nothing opens it.
 */
public class FavoriteFragment extends BaseFragment {

    @BindView(R.id.pager_favourite)
    ViewPager2 pagerFavorite;

    @BindView(R.id.tab_favorite)
    TabLayout tabFavorite;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_favorite;
    }
}
