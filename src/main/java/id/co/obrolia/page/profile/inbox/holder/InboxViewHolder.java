/*
 * Shows one inbox entry in a list row. The view fields are filled from the row layout through
 * BindView lookups. bindMessage copies a MessageModel into them: the sender's picture, the
 * subject, and a description line that joins the creation day and month with the message text.
 * Game-type entries also show a type label and prefer a short description over the full body.
 */
package id.co.obrolia.page.profile.inbox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.inbox.model.MessageModel;

public class InboxViewHolder extends BaseViewHolder {

    /**
     * All bindings are optional, so a field stays null when the row layout lacks that view;
     * bindMessage touches only the profile, title, description and type views.
     */
    @BindView(R.id.image_checked)
    @Nullable
    public CircleImageView checkedImage;
    @BindView(R.id.image_unread_sign)
    @Nullable
    public ImageView unreadSignImage;
    @BindView(R.id.constraintLayout1)
    @Nullable
    public ConstraintLayout message;
    @BindView(R.id.image_profile)
    @Nullable
    public CircleImageView profileImage;
    @BindView(R.id.text_message_title)
    @Nullable
    public TextView messageTitleText;
    @BindView(R.id.text_message_description)
    @Nullable
    public TextView messageDescriptionText;
    @BindView(R.id.textView1)
    @Nullable
    public TextView messageType;

    public InboxViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Needs data with a non-null message, creator and creation date, because each getter chain is
     * followed without checks.
     */
    public void bindMessage(Activity activity, MessageModel data) {
        ImageLoader.loadUrl(activity, data.getData().getMessage().getCreatedBy().getProfilePicture(), profileImage);
        messageTitleText.setText(data.getData().getMessage().getSubject());

        if (data.getItemViewType() == MessageModel.MESSAGE_GAME) {
            // Without a category the type label is cleared.
            if (data.getData().getMessage().getLabel() != null) {
                messageType.setText(data.getData().getMessage().getLabel());
            } else {
                messageType.setText(null);
            }

            // The formatted day-month and the chosen text are the two arguments of the
            // inbox_label_description string; a game message with a null description falls back to
            // its body.
            messageDescriptionText.setText(activity.getString(R.string.inbox_label_description,
                    DateFormatter.formatDayMonth(data.getData().getMessage().getCreatedDate().getDate()),
                    data.getData().getMessage().getDescription() != null ? data.getData().getMessage().getDescription() : data.getData().getMessage().getBody()));
        } else {
            // User messages always show the body and leave messageType as it was.
            messageDescriptionText.setText(activity.getString(R.string.inbox_label_description,
                    DateFormatter.formatDayMonth(data.getData().getMessage().getCreatedDate().getDate()), data.getData().getMessage().getBody()));
        }
    }
}
