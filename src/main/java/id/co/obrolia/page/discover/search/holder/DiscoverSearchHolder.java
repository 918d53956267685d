/*
 * Fills one search-result row from a DiscoverSearchModel and forwards row and bookmark taps to a
 * BookmarkSetListener. bind sets the image, title, detail line, event dates and bookmark icon. It
 * then stores the item as a tag under R.string.item_1 on both the row and the bookmark button. The
 * click handlers read the item back from that tag, so each tap reports whatever item was last
 * bound to that view. setListener has to be called before the first tap, since both handlers call
 * the listener without a null check.
 */
package id.co.obrolia.page.discover.search.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.google.android.youtube.player.YouTubeThumbnailView;

import listener.BookmarkSetListener;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.constants.ArticleType;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.discover.search.model.DiscoverSearchModel;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DiscoverSearchHolder extends BaseViewHolder {

    @BindView(R.id.image_play)
    @Nullable
    public ImageView playImage;

    @BindView(R.id.image_article)
    @Nullable
    public ImageView articleImage;

    @BindView(R.id.text_article_title)
    @Nullable
    public TextView articleTitleText;

    @BindView(R.id.text_article_detail)
    @Nullable
    public TextView articleDetailText;

    @BindView(R.id.button_bookmark)
    @Nullable
    public ImageButton bookmarkButton;

    private BookmarkSetListener listener;

    private SecureCredentialsManager session;

    @BindView(R.id.image_youtube)
    @Nullable
    public YouTubeThumbnailView youTubeThumbnailImage;

    /**
     * bind null-checks this group before use, so a row layout without it still binds.
     * eventDateText is only touched inside that check.
     */
    @BindView(R.id.groupArticleDate)
    @Nullable
    public Group eventDateGroup;
    @BindView(R.id.articleEventDateText)
    @Nullable
    public TextView eventDateText;

    public DiscoverSearchHolder(@NonNull View itemView) {
        super(itemView);

        // Fetched once per holder. bind and the bookmark tap both ask it for valid credentials at
        // the time they run.
        session = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    }

    private void onItemClick(View view) {
        DiscoverSearchModel item = (DiscoverSearchModel) view.getTag(R.string.item_1);
        listener.onItemClicked(item);
    }

    private void onBookmarkClick(View view) {
        // Re-checked at tap time rather than relying on the visibility set in bind. Without valid
        // credentials the tap is dropped and the listener is not called.
        if (session.hasValidCredentials()) {
            DiscoverSearchModel item = (DiscoverSearchModel) view.getTag(R.string.item_1);
            listener.onBookmarkClicked(item);
        }
    }

    private void setBookmarkIcon(boolean isBookmark) {
        if (isBookmark) {
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_red_24dp);
        } else {
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_border_grey_24dp);
        }
    }

    public void bind(Context context, DiscoverSearchModel item) {
        ImageLoader.loadUrl(context, item.getDiscover().getImage(), articleImage);
        // Only ARTICLE sets all three views. Any other type just shows the play icon and leaves
        // articleImage and the YouTube thumbnail with whatever visibility they already had.
        if (item.getDiscover().getArticleType() == ArticleType.ARTICLE) {
            playImage.setVisibility(View.GONE);
            articleImage.setVisibility(View.VISIBLE);
            youTubeThumbnailImage.setVisibility(View.GONE);
        } else {
            playImage.setVisibility(View.VISIBLE);
        }

        // A null or empty title is written as "" so a reused row does not keep the previous title.
        if (StringUtils.isNotEmpty(item.getDiscover().getTitle()))
            articleTitleText.setText(item.getDiscover().getTitle());
        else
            articleTitleText.setText("");

        // Both dates must be non-empty. For example, start A and end B show as formatDayMonth(A) +
        // " - " + formatDayMonth(B), upper-cased in the default locale, and the detail line then
        // holds only the category name.
        if (StringUtils.isNotEmpty(item.getDiscover().getEventStartDate()) && StringUtils.isNotEmpty(item.getDiscover().getEventEndDate())) {
            if (eventDateGroup != null) {
                eventDateGroup.setVisibility(View.VISIBLE);

                String date = DateFormatter.formatDayMonth(item.getDiscover().getEventStartDate()) + " - " + DateFormatter.formatDayMonth(item.getDiscover().getEventEndDate());
                eventDateText.setText(date.toUpperCase(Locale.getDefault()));
            }

            String category = "";
            if (item.getDiscover().getCategory().getTranslation() != null)
                category = item.getDiscover().getCategory().getTranslation().getName();
            articleDetailText.setText(category);
        } else {
            if (eventDateGroup != null) {
                eventDateGroup.setVisibility(View.GONE);
            }

            // Builds "category | date". With no translation only the date remains. With no
            // published date the text ends in "name | ". With neither it stays empty.
            String combineDetail = "";
            if (item.getDiscover().getCategory().getTranslation() != null)
                combineDetail += item.getDiscover().getCategory().getTranslation().getName() + " | ";

            if (item.getDiscover().getPublishedDate() != null)
                combineDetail += DateFormatter.formatDayMonth(item.getDiscover().getPublishedDate());

            articleDetailText.setText(combineDetail);
        }

        setBookmarkIcon(item.isBookmark());

        // The item travels with the view so the click handlers need no position lookup.
        itemView.setTag(R.string.item_1, item);
        itemView.setOnClickListener(view -> onItemClick((View) view));

        // Logged-out users do not see the bookmark button at all.
        if (session.hasValidCredentials()) {
            bookmarkButton.setVisibility(View.VISIBLE);
        } else {
            bookmarkButton.setVisibility(View.GONE);
        }

        bookmarkButton.setTag(R.string.item_1, item);
        bookmarkButton.setOnClickListener(view -> onBookmarkClick((View) view));
    }

    /**
     * Returns this so the adapter can set the listener in the same expression that creates the
     * holder.
     */
    public DiscoverSearchHolder setListener(BookmarkSetListener listener) {
        this.listener = listener;
        return this;
    }
}
