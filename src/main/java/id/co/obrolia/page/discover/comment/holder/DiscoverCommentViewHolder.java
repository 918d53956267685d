/*
 * Shows one comment: avatar, author name, text, optional reply count, like and dislike counts and
 * a relative time label. Every view is marked @Nullable and found optionally, so one holder class
 * fits layouts that contain only some of them; bind checks commentLikeText, commentDisLikeText and
 * commentTimesAgoText for null before use. The author comes from getUserData when present and from
 * getUser otherwise. The time label uses PrettyTime, set to the current locale when the stored
 * language preference is "id", with translated words from ContentHelper.
 */
package id.co.obrolia.page.discover.comment.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.preference.AppPreference;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.data.remote.response.general.CommentModel;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.LocaleHelper;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

import org.ocpsoft.prettytime.PrettyTime;

public class DiscoverCommentViewHolder extends BaseViewHolder {

    @BindView(R.id.image_discover_author_profile)
    @Nullable
    public CircleImageView discoverAuthorProfileImage;

    @BindView(R.id.text_discover_author_name)
    @Nullable
    public TextView discoverAuthorProfileName;

    @BindView(R.id.edit_comment)
    @Nullable
    public EditText commentEdit;

    @BindView(R.id.button_send)
    @Nullable
    public Button sendButton;

    @BindView(R.id.image_comment_profile)
    @Nullable
    public CircleImageView commentProfileImage;

    @BindView(R.id.text_comment_profile_name)
    @Nullable
    public TextView commentProfileNameText;

    @BindView(R.id.text_comment_description)
    @Nullable
    public TextView commentDescriptionText;

    @BindView(R.id.text_comment_times_ago)
    @Nullable
    public TextView commentTimesAgoText;

    @BindView(R.id.text_comment_like)
    @Nullable
    public TextView commentLikeText;

    @BindView(R.id.text_comment_dislike)
    @Nullable
    public TextView commentDisLikeText;

    @BindView(R.id.text_comment)
    @Nullable
    public TextView commentText;

    @BindView(R.id.text_comment_title)
    @Nullable
    public TextView commentTitleText;

    @BindView(R.id.text_comment_total)
    @Nullable
    public TextView commentTotalText;

    /**
     * Taken from the app component in the constructor; bind reads its language code to choose
     * PrettyTime's locale.
     */
    private AppPreference preferences;

    public DiscoverCommentViewHolder(@NonNull View view) {
        super(view);
        preferences = AppApplication.getAppComponent().getAppPreference();
    }

    public void bind(Context context, CommentModel response) {
        // Picture and name both test getUserData the same way, so they always come from the same
        // source, with getUser as the fallback when getUserData is null.
        String image = response.getUserData() != null ? response.getUserData().getProfilePicture() : response.getUser().getProfilePicture();
        String name = response.getUserData() != null ? response.getUserData().getFullName() : response.getUser().getFullName();

        ImageLoader.loadUrl(context, image, commentProfileImage);

        commentProfileNameText.setText(name);
        commentDescriptionText.setText(response.getComment());

        // The reply count is written only when getReply is non-null; otherwise commentText is left
        // unchanged.
        if (response.getReply() != null) {
            commentText.setText(String.valueOf(response.getCommentReplyCount()));
        }

        if (commentLikeText != null) {
            commentLikeText.setText(response.getLike());
        }

        if (commentDisLikeText != null) {
            commentDisLikeText.setText(response.getDislike());
        }


        // A null result from parsing the date and its time zone skips the whole time label.
        Date createdDate = DateFormatter.parseDateWithTimeZone(response.getCreatedDate().getDate(), response.getCreatedDate().getTimezone());
        if (createdDate != null) {
            // The default PrettyTime uses the default locale; only the "id" preference switches it
            // to LocaleHelper's current locale.
            PrettyTime timeFormatter = new PrettyTime();
            if (preferences.getLanguageCode().equals("id")) {
                timeFormatter = new PrettyTime(new LocaleHelper(context).getCurrentLocale());
            }

            if (commentTimesAgoText != null) {
                // formatDuration gives only the amount, such as "5 minutes", so the translated
                // "ago" word is appended with a space; an empty result falls back to the
                // "moment_ago" translation.
                String result = timeFormatter.formatDuration(createdDate);
                if (StringUtils.isNotEmpty(result)) {
                    commentTimesAgoText.setText(result + " " + ContentHelper.getTranslation("ago"));
                } else {
                    commentTimesAgoText.setText(ContentHelper.getTranslation("moment_ago"));
                }
            }
        }

    }
}
