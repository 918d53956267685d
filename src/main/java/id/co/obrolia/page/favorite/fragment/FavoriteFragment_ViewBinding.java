/*
 * Binds a fragment's favourites pager and tab strip to their views and releases them again. The
 * constructor lets the base binding run first, then looks up each required view by id. unbind
 * clears these fields before handing off to the base class, so it runs in the reverse order of
 * construction.
 */
package id.co.obrolia.page.favorite.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public final class FavoriteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FavoriteFragment target;

  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    super(target, source);
    this.target = target;

    target.pagerFavorite = Utils.findRequiredViewAsType(source, R.id.pager_favourite, "field 'pagerFavorite'", ViewPager2.class);
    target.tabFavorite = Utils.findRequiredViewAsType(source, R.id.tab_favorite, "field 'tabFavorite'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    // A second unbind call stops here with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerFavorite = null;
    target.tabFavorite = null;

    super.unbind();
  }
}
