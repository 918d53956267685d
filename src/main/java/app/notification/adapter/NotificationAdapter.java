/*
 * Binds notification list items in layouts chosen from each model's view type: 101 for the big
 * card, 100 for the small card, and 404 for the load-more row. Each bind stores click tags, then
 * fills the card from the notification. The card text is English or Indonesian according to the
 * saved language code, with the base fields as fallback, and a relative time label is added.
 * Finally the item is reported to the listener. The listener must be set before binding, because
 * both clicks and binds call it without a null check.
 */
package app.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import listener.NotificationListener2;
import app.preference.AppPreference;
import org.ocpsoft.prettytime.PrettyTime;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.notification.NotificationResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.LocaleHelper;
import id.co.obrolia.page.profile.notification.holder.NotificationViewHolder;
import id.co.obrolia.page.profile.notification.model.NotificationModel;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class NotificationAdapter extends BaseAdapter<NotificationModel, NotificationViewHolder> {

    private NotificationListener2 listener;
    /**
     * Source of the current language code, which is read again at every bind.
     */
    private AppPreference appComponent;
    private Context context;

    public NotificationAdapter(Context context) {
        this.appComponent = AppApplication.getAppComponent().getAppPreference();
        this.context = context;
    }

    public void setListener(NotificationListener2 listener) {
        this.listener = listener;
    }

    private void onItemClick(View view) {
        // Reads back the model and the adapter position stored by bindClickListeners.
        NotificationModel content = (NotificationModel) view.getTag(R.string.item_1);
        int position = (int) view.getTag(R.string.item_2);
        listener.onNotificationClick(content, position);
    }

    private void bindBigNotification(@NonNull NotificationViewHolder holder, NotificationModel content) {
        NotificationResponse.Notification data = content.getNotification();

        if (StringUtils.isNotEmpty(data.getIcon())) {
            ImageLoader.loadUrlBitmap(context, data.getIcon(), holder.imageLogo);
        }
        // An empty image URL hides the content image instead of loading it.
        if (StringUtils.isNotEmpty(data.getImage())) {
            ImageLoader.loadUrl(context, data.getImage(), holder.contentImage);
        } else {
            holder.contentImage.setVisibility(View.GONE);
        }

        bindTimeLabel(content.getNotification().getCreatedAt(), holder);

        //Check Language
        String text = "";
        String category = "";
        // For en and id, the matching translation is used when present, otherwise the base title
        // and category; any other code goes straight to the base fields. For example, code id with
        // no Indonesian entry shows getTitle(). For en and id, getLanguages() must be non-null.
        switch (appComponent.getLanguageCode()) {
            case "en":
                if (data.getLanguages().getEn() != null) {
                    text = data.getLanguages().getEn().getTitle();
                    category = data.getLanguages().getEn().getCategory();
                } else {
                    text = data.getTitle();
                    category = data.getCategory();
                }
                break;
            case "id":
                if (data.getLanguages().getId() != null) {
                    text = data.getLanguages().getId().getTitle();
                    category = data.getLanguages().getId().getCategory();
                } else {
                    text = data.getTitle();
                    category = data.getCategory();
                }
                break;
            default:
                text = data.getTitle();
                category = data.getCategory();
                break;
        }

        // A category replaces the subtitle: the subtitle becomes INVISIBLE, keeping its space in
        // the layout, while the promotion row shows the category.
        if (StringUtils.isNotEmpty(category)) {
            holder.subtitleLabel.setVisibility(View.INVISIBLE);
            holder.promotionContainer.setVisibility(View.VISIBLE);
            holder.categoryLabel.setText(category);
        } else {
            holder.promotionContainer.setVisibility(View.GONE);
            holder.subtitleLabel.setVisibility(View.VISIBLE);
            // Without a category, the subtitle depends on the type: video and article get their
            // own prompts, and any other type hides it. This path requires a non-null type, since
            // a String switch throws NullPointerException on null.
            switch (data.getType()) {
                case "video":
                    holder.subtitleLabel.setText(R.string.notification_subtitle_watch_this_label);
                    break;
                case "article":
                    holder.subtitleLabel.setText(R.string.notification_subtitle_read_this_label);
                    break;
                default:
                    holder.subtitleLabel.setVisibility(View.GONE);
                    break;
            }
        }

        // StringUtils.equals accepts a null type, which simply leaves the overlay hidden.
        if (StringUtils.equals(data.getType(), "video")) {
            holder.videoOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.videoOverlay.setVisibility(View.GONE);
        }
        holder.contentLabel.setText(text);
    }

    private void bindSmallNotification(@NonNull NotificationViewHolder holder, NotificationModel content) {
        NotificationResponse.Notification data = content.getNotification();

        bindTimeLabel(content.getNotification().getCreatedAt(), holder);

        //Check Language
        String title = "";
        String text = "";
        String category = "";
        // Same language choice as the big card, but the body text is picked as well.
        switch (appComponent.getLanguageCode()) {
            case "en":
                if (data.getLanguages().getEn() != null) {
                    title = data.getLanguages().getEn().getTitle();
                    text = data.getLanguages().getEn().getBody();
                    category = data.getLanguages().getEn().getCategory();
                } else {
                    title = data.getTitle();
                    text = data.getBody();
                    category = data.getCategory();
                }
                break;
            case "id":
                if (data.getLanguages().getId() != null) {
                    title = data.getLanguages().getId().getTitle();
                    text = data.getLanguages().getId().getBody();
                    category = data.getLanguages().getId().getCategory();
                } else {
                    title = data.getTitle();
                    text = data.getBody();
                    category = data.getCategory();
                }
                break;
            default:
                title = data.getTitle();
                text = data.getBody();
                category = data.getCategory();
                break;
        }

        if (StringUtils.isNotEmpty(data.getIcon())) {
            ImageLoader.loadUrlBitmap(context, data.getIcon(), holder.imageLogo);
        } else {
            // Notifications without an icon show the round launcher mipmap instead.
            ImageLoader.loadResourceId(context, com.peldavik.chat.R.mipmap.ic_launcher_round, holder.imageLogo);
        }
        // With no category, the promotion row is removed and the content gets two lines. With one,
        // the promotion row is shown.
        if (StringUtils.isEmpty(category)) {
            holder.promotionContainer.setVisibility(View.GONE);
            holder.contentLabel.setLines(2);
        } else {
            holder.promotionContainer.setVisibility(View.VISIBLE);
            holder.categoryLabel.setText(category);
        }
        holder.titleLabel.setText(title);
        holder.contentLabel.setText(text);
    }

    private void bindTimeLabel(String rawDate, @NonNull NotificationViewHolder holder) {
        //Bind Time
        Date date = DateFormatter.parseDateTimeSeconds(rawDate);
        // When parsing yields null, the time label is left untouched.
        if (date != null) {
            String dateFormat;
            // PrettyTime uses its default locale unless the language is id, in which case
            // LocaleHelper supplies the locale.
            PrettyTime prettyTime = new PrettyTime();
            if (appComponent.getLanguageCode().equals("id")) {
                prettyTime = new PrettyTime(new LocaleHelper(context).getCurrentLocale());
            }
            dateFormat = prettyTime.format(date);
            // Non-empty output gets the localized ago string appended after a space; empty output
            // falls back to the moment-ago string.
            if (StringUtils.isNotEmpty(dateFormat)) {
                holder.timeLabel.setText(dateFormat + " " + context.getString(R.string.ago));
            } else {
                holder.timeLabel.setText(context.getString(R.string.moment_ago));
            }
        }
    }

    public void bindClickListeners(NotificationViewHolder holder, NotificationModel content) {
        holder.itemView.setTag(R.string.item_1, content);
        // The position is captured at bind time, so it is only as current as this holder's last
        // bind.
        holder.itemView.setTag(R.string.item_2, holder.getAdapterPosition());
        holder.itemView.setOnClickListener(v -> onItemClick(v));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        // 404 is the load-more item, which has nothing to bind
        if (getItemViewType(position) == 404) return;
        NotificationModel content = getContent(position);

        // Click tags are set for both layouts before the content is bound.
        bindClickListeners(holder, content);
        // 101 is the big notification layout
        if (getItemViewType(position) == 101) {
            bindBigNotification(holder, content);
        } else {
            // Every type other than 101 and 404 is bound as a small notification.
            bindSmallNotification(holder, content);
        }
        // Called on every bind, including rebinds of the same item.
        listener.onNotificationBound(content);
    }

    @Override
    @NonNull
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @LayoutRes int layout;
        // Types 100 and 101 get notification layouts; 404 and any unrecognized type get the
        // load-more row.
        switch (viewType) {
            case 101:
                layout = R.layout.adapter_notification_big;
                break;
            case 100:
                layout = R.layout.adapter_notification_small;
                break;
            default:
                layout = R.layout.adapter_item_load_more;
                break;
        }
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new NotificationViewHolder(layoutView);
    }

    @Override
    public void removeLoadMore() {
        // Only the first load-more item found is removed; the scan stops there, and nothing
        // happens when there is none.
        int removedIndex = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (getContent(i).getItemViewType() == 404) {
                removedIndex = i;
                break;
            }
        }
        if (removedIndex != -1) {
            remove(removedIndex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the model, so the model decides both the layout and the binding
        // path.
        return getContent(position).getItemViewType();
    }
}
