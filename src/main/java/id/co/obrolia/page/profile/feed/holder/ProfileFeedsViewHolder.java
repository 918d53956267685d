/*
 * Holds the views of one profile feed row, and the same holder serves row layouts with different
 * content. Six views (avatar, name, activity, time, like and comment buttons) are required. Three
 * groups of @Nullable views cover badge, article and tournament content and stay null when the
 * inflated layout lacks them. All fields are public and are assigned by
 * ProfileFeedsViewHolder_ViewBinding.
 */
package id.co.obrolia.page.profile.feed.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class ProfileFeedsViewHolder extends BaseViewHolder {

    /**
     * These six views are required, and binding fails if a row layout lacks any of them.
     */
    @BindView(R.id.image_profile)
    public CircleImageView profileImage;
    @BindView(R.id.text_name)
    public TextView nameText;
    @BindView(R.id.text_activity)
    public TextView activityText;
    @BindView(R.id.text_time)
    public TextView timeText;
    @BindView(R.id.button_like)
    public Button likeButton;
    @BindView(R.id.button_comment)
    public Button commentButton;

    /**
     * Badge views are null unless the row layout contains them, so code using them must check for
     * null first.
     */
    @Nullable
    @BindView(R.id.image_badge)
    public ImageView badgeImage;
    @Nullable
    @BindView(R.id.text_badge_name)
    public TextView badgeNameText;
    @Nullable
    @BindView(R.id.text_badge_rare)
    public TextView badgeRareText;
    @Nullable
    @BindView(R.id.text_badge_loyalty)
    public TextView badgeLoyaltyText;
    @Nullable
    @BindView(R.id.text_badge_description)
    public TextView badgeDescriptionText;

    /**
     * Article views are bound only when the row layout contains them and are otherwise null.
     */
    @Nullable
    @BindView(R.id.text_article_description)
    public TextView articleDescriptionText;
    @Nullable
    @BindView(R.id.text_article_title)
    public TextView articleTitleText;
    @Nullable
    @BindView(R.id.image_article)
    public ImageView articleImage;
    @Nullable
    @BindView(R.id.text_article_posting)
    public TextView articlePostingText;
    @Nullable
    @BindView(R.id.text_article_category_time)
    public TextView articleCategoryTimeText;

    /**
     * Tournament views split each registration boundary into separate date and month texts, for
     * start and for end, and split the player count into joined and total.
     */
    @Nullable
    @BindView(R.id.image_tournament)
    public ImageView tournamentImage;
    @Nullable
    @BindView(R.id.text_tournament_registration_date_end)
    public TextView tournamentRegistrationDateEndText;
    @Nullable
    @BindView(R.id.text_tournament_registration_month_end)
    public TextView tournamentRegistrationMonthEndText;
    @Nullable
    @BindView(R.id.text_tournament_registration_date_start)
    public TextView tournamentRegistrationDateStartText;
    @Nullable
    @BindView(R.id.text_tournament_registration_month_start)
    public TextView tournamentRegistrationMonthStartText;
    @Nullable
    @BindView(R.id.text_tournament_name)
    public TextView tournamentNameText;
    @Nullable
    @BindView(R.id.text_tournament_joined_players)
    public TextView tournamentJoinedPlayersText;
    @Nullable
    @BindView(R.id.text_tournament_total_players)
    public TextView tournamentTotalPlayersText;
    @Nullable
    @BindView(R.id.text_tournament_status)
    public TextView tournamentStatusText;

    /**
     * The constructor itself assigns no fields, so they stay null until
     * ProfileFeedsViewHolder_ViewBinding runs against itemView.
     */
    public ProfileFeedsViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
