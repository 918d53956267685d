/*
 * Feeds a ViewPager from an in-memory list. Each page is inflated from one layout, added to the
 * container, passed to onViewCreated with its position, and removed again when the pager destroys
 * it. add, addAll and clear return the adapter so they can be chained.
 */
package id.co.obrolia.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<M> extends PagerAdapter {

    private List<M> contents;

    public BasePagerAdapter() {
        contents = new ArrayList<>();
    }

    public BasePagerAdapter<M> add(M content) {

        contents.add(content);
        notifyDataSetChanged();
        return this;

    }

    public BasePagerAdapter<M> addAll(List<M> contents) {

        this.contents.addAll(contents);
        notifyDataSetChanged();
        return this;

    }

    public BasePagerAdapter<M> clear() {

        contents.clear();
        notifyDataSetChanged();
        return this;

    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        ViewGroup layout = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(getContentViewResource(), container, false);
        container.addView(layout);
        onViewCreated(layout, position);
        return layout;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public M getContent(int position) {
        return contents.get(position);
    }

    protected abstract int getContentViewResource();

    public List<M> getContents() {
        return contents;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes each notifyDataSetChanged destroy and re-create all
        // live pages, so content changes show up.
        return POSITION_NONE;
    }

    protected abstract void onViewCreated(View view, int position);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated layout itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }
}
