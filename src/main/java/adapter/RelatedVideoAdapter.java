package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.callback3.ItemEventListener;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.general.RelatedModel;
import id.co.obrolia.page.discover.detail.holder.DiscoverRelatedHolder;
import id.co.obrolia.page.discover.detail.model.DiscoverRelatedModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Related articles (type 701) and videos (type 702) under a discover article or video. A tap on a
 * row reports its slug with 120 for an article or 119 for a video (the request codes that
 * ArticleResultHandler tells apart); the bookmark button asks to add (notifyItemRemoved) or remove
 * (notifyItemError) the row's bookmark, as DiscoverArticleActivity/DiscoverVideoV2Activity
 * implement them.
 */
public class RelatedVideoAdapter extends BaseAdapter<DiscoverRelatedModel, DiscoverRelatedHolder> {

    private final Context context;
    private ItemEventListener listener;

    public RelatedVideoAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ItemEventListener listener) {
        this.listener = listener;
    }

    private static String slugOf(DiscoverRelatedModel model) {
        RelatedModel related = model.getRelated();
        if (model.getType() == 701) {
            return related.getTranslation() != null ? related.getTranslation().getSlug() : null;
        }
        return related.getDetail() != null ? related.getDetail().getSlug() : null;
    }

    /**
     * Sets the bookmark flag of the rows with this slug.
     */
    public void setBookmarked(boolean bookmarked, String slug) {
        for (int i = 0; i < getItemCount(); i++) {
            DiscoverRelatedModel model = getContent(i);
            if (StringUtils.equals(slugOf(model), slug)) {
                model.setBookmark(bookmarked);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public DiscoverRelatedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiscoverRelatedHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_discover_related, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverRelatedHolder holder, int position) {
        DiscoverRelatedModel model = getContent(position);
        if (model.getType() == 701) {
            holder.bindArticle(context, model);
        } else {
            holder.bindVideo(context, model);
        }
        String slug = slugOf(model);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.notifyItemSelected(slug, model.getType() == 701 ? 120 : 119);
        });
        holder.bookmarkButton.setOnClickListener(v -> {
            if (listener == null) return;
            if (model.isBookmark()) {
                listener.notifyItemError(slug);
            } else {
                listener.notifyItemRemoved(slug);
            }
        });
    }
}
