/*
 * Assigns every view field of a ProfileFeedsViewHolder by looking up ids in the row's view. Six
 * lookups are required and throw if the view is absent or of another type. The badge, article and
 * tournament lookups are optional and leave the field null when the id is missing, so one holder
 * class fits row layouts that contain only some of those groups. unbind has an empty body, so the
 * holder keeps its view references after it is called.
 */
package id.co.obrolia.page.profile.feed.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ProfileFeedsViewHolder_ViewBinding implements Unbinder {
    private ProfileFeedsViewHolder target;

    @UiThread
    public ProfileFeedsViewHolder_ViewBinding(ProfileFeedsViewHolder target, View source) {
        this.target = target;

        // When a required id is missing, findRequiredViewAsType throws IllegalStateException, and
        // the quoted field name in its message identifies which view the row layout lacks.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'profileImage'", CircleImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
        target.activityText = Utils.findRequiredViewAsType(source, R.id.text_activity, "field 'activityText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeText'", TextView.class);
        target.likeButton = Utils.findRequiredViewAsType(source, R.id.button_like, "field 'likeButton'", Button.class);
        target.commentButton = Utils.findRequiredViewAsType(source, R.id.button_comment, "field 'commentButton'", Button.class);

        // An optional lookup returns null for a missing id, but a view that has this id and
        // another type still fails the cast and throws.
        target.badgeImage = Utils.findOptionalViewAsType(source, R.id.image_badge, "field 'badgeImage'", ImageView.class);
        target.badgeNameText = Utils.findOptionalViewAsType(source, R.id.text_badge_name, "field 'badgeNameText'", TextView.class);
        target.badgeRareText = Utils.findOptionalViewAsType(source, R.id.text_badge_rare, "field 'badgeRareText'", TextView.class);
        target.badgeLoyaltyText = Utils.findOptionalViewAsType(source, R.id.text_badge_loyalty, "field 'badgeLoyaltyText'", TextView.class);
        target.badgeDescriptionText = Utils.findOptionalViewAsType(source, R.id.text_badge_description, "field 'badgeDescriptionText'", TextView.class);

        // For example, an article row inflated without image_badge leaves badgeImage and the other
        // badge fields null, while articleTitleText holds that row's TextView.
        target.articleDescriptionText = Utils.findOptionalViewAsType(source, R.id.text_article_description, "field 'articleDescriptionText'", TextView.class);
        target.articleTitleText = Utils.findOptionalViewAsType(source, R.id.text_article_title, "field 'articleTitleText'", TextView.class);
        target.articleImage = Utils.findOptionalViewAsType(source, R.id.image_article, "field 'articleImage'", ImageView.class);
        target.articlePostingText = Utils.findOptionalViewAsType(source, R.id.text_article_posting, "field 'articlePostingText'", TextView.class);
        target.articleCategoryTimeText = Utils.findOptionalViewAsType(source, R.id.text_article_category_time, "field 'articleCategoryTimeText'", TextView.class);

        // These tournament lookups follow a different order from the holder's field declarations.
        // The order does not matter, because each lookup writes only its own field.
        target.tournamentImage = Utils.findOptionalViewAsType(source, R.id.image_tournament, "field 'tournamentImage'", ImageView.class);
        target.tournamentRegistrationDateEndText = Utils.findOptionalViewAsType(source, R.id.text_tournament_registration_date_end, "field 'tournamentRegistrationDateEndText'", TextView.class);
        target.tournamentRegistrationMonthEndText = Utils.findOptionalViewAsType(source, R.id.text_tournament_registration_month_end, "field 'tournamentRegistrationMonthEndText'", TextView.class);
        target.tournamentRegistrationDateStartText = Utils.findOptionalViewAsType(source, R.id.text_tournament_registration_date_start, "field 'tournamentRegistrationDateStartText'", TextView.class);
        target.tournamentRegistrationMonthStartText = Utils.findOptionalViewAsType(source, R.id.text_tournament_registration_month_start, "field 'tournamentRegistrationMonthStartText'", TextView.class);
        target.tournamentJoinedPlayersText = Utils.findOptionalViewAsType(source, R.id.text_tournament_joined_players, "field 'tournamentJoinedPlayersText'", TextView.class);
        target.tournamentStatusText = Utils.findOptionalViewAsType(source, R.id.text_tournament_status, "field 'tournamentStatusText'", TextView.class);
        target.tournamentNameText = Utils.findOptionalViewAsType(source, R.id.text_tournament_name, "field 'tournamentNameText'", TextView.class);
        target.tournamentTotalPlayersText = Utils.findOptionalViewAsType(source, R.id.text_tournament_total_players, "field 'tournamentTotalPlayersText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
