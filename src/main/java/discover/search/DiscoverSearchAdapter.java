/*
 * Lists discover search results and lets each model's own view type pick its row. Type 404
 * inflates a load-more row, any other type inflates an article row, and only type 700 is bound
 * with data and the bookmark listener. Bookmark flags are changed on the stored models, matched by
 * slug or by id, and written back through set so the row refreshes.
 */
package discover.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse;
import id.co.obrolia.page.discover.search.holder.DiscoverSearchHolder;
import id.co.obrolia.page.discover.search.model.DiscoverSearchModel;

import org.apache.commons.lang3.StringUtils;

import listener.BookmarkSetListener;

public class DiscoverSearchAdapter extends BaseAdapter<DiscoverSearchModel, DiscoverSearchHolder> {

    private Context context;
    private BookmarkSetListener listener;

    public DiscoverSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Marks only the first item whose discover slug equals slug, then stops. Items lacking a
     * discover or a slug are skipped, so a null slug never matches.
     */
    public void updateBookmark(boolean isBookmarked, String slug) {
        for (int i = 0; i < getItemCount(); i++) {
            DiscoverSearchModel item = getContent(i);
            if (item != null && item.getDiscover() != null && item.getDiscover().getSlug() != null) {
                if (StringUtils.equals(item.getDiscover().getSlug(), slug)) {
                    item.setBookmark(isBookmarked);
                    set(i, item);
                    break;
                }
            }
        }
    }

    /**
     * Non-article rows stay as inflated. The listener is handed over on each bind, so a later
     * setListener reaches a row only once it is bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull DiscoverSearchHolder holder, int position) {
        // 700 is the article row type
        if (getItemViewType(position) == 700) {
            DiscoverSearchModel item = getContent(position);
            holder.bind(context, item);
            holder.setListener(listener);
        }
    }

    @NonNull
    @Override
    public DiscoverSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int content = 0;
        // 404 is the load-more row type
        if (404 == viewType) {
            content = R.layout.adapter_item_load_more;
        } else {
            content = R.layout.adapter_item_discover_article_small;
        }
        return new DiscoverSearchHolder(LayoutInflater.from(parent.getContext()).inflate(content, parent, false));
    }

    /**
     * Unlike updateBookmark, this matches on getId3 and keeps looping, so every item with that id
     * takes the response's bookmarked flag. The value setBookmark returns is what set stores.
     */
    public void applyBookmark(String id, BookmarkedResponse response) {
        for (int i = 0; i < getContents().size(); i++) {
            DiscoverSearchModel item = getContent(i);
            if (item.getDiscover() != null && item.getDiscover().getId3().equals(id)) {
                set(i, item.setBookmark(response.isBookmarked()));
            }
        }
    }

    @Override
    public void removeLoadMore() {
        // Stays -1 when there is no load-more row, and then nothing is removed; only the first 404
        // row is taken out.
        int load = -1;
        for (int i = 0; i < getItemCount(); i++) {
            DiscoverSearchModel item = getContent(i);
            if (item.getViewType() == 404) {
                load = i;
                break;
            }
        }

        if (load != -1) {
            remove(load);
        }
    }

    public DiscoverSearchAdapter setListener(BookmarkSetListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return getContent(position).getViewType();
    }
}
