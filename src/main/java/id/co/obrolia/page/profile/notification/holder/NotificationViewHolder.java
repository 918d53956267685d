/*
 * Holds references to the views of one notification row. The fields are assigned by its view
 * binding class, and nothing in this class sets text or images.
 */
package id.co.obrolia.page.profile.notification.holder;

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

public class NotificationViewHolder extends BaseViewHolder {
    /**
     * Every field is optional, so a row whose layout lacks a view, such as the video overlay or
     * content image, leaves that field null; any code that reads a field must check for null.
     */
    @BindView(R.id.image_logo)
    @Nullable
    public CircleImageView imageLogo;
    @BindView(R.id.background_promotion)
    @Nullable
    public ConstraintLayout promotionContainer;
    @BindView(R.id.category_lbl)
    @Nullable
    public TextView categoryLabel;
    @BindView(R.id.title_lbl)
    @Nullable
    public TextView titleLabel;
    @BindView(R.id.content_lbl)
    @Nullable
    public TextView contentLabel;
    @BindView(R.id.subtitle_label)
    @Nullable
    public TextView subtitleLabel;
    @BindView(R.id.notification_image_content)
    @Nullable
    public ImageView contentImage;
    @BindView(R.id.video_overlay)
    @Nullable
    public ConstraintLayout videoOverlay;
    @BindView(R.id.time_lbl)
    @Nullable
    public TextView timeLabel;
    @BindView(R.id.divider)
    @Nullable
    public View divider;

    public NotificationViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
