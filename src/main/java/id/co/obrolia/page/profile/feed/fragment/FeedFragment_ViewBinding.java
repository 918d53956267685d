/*
 * Binds FeedFragment's feedsList to the RecyclerView with id recycler_feed and releases it again.
 * The parent binding runs before the lookup in the constructor and after the field is cleared in
 * unbind.
 */
package id.co.obrolia.page.profile.feed.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class FeedFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FeedFragment target;

    @UiThread
    public FeedFragment_ViewBinding(FeedFragment target, View source) {
        super(target, source);
        this.target = target;
        // This is a required lookup, so a layout without recycler_feed, or with a view of another
        // type there, makes binding throw.
        target.feedsList = Utils.findRequiredViewAsType(source, R.id.recycler_feed, "field 'feedsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FeedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns a second unbind into the IllegalStateException above.
        this.target = null;

        target.feedsList = null;
        super.unbind();
    }
}
