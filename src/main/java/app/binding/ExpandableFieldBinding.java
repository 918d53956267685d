/*
 * Binds an expandable card layout that has a header (title, filled-status image, expand button and
 * a header container) and several tournament sections. Five of those sections are wrapped by their
 * own binding classes, so this holder stores those nested binding objects and not their views.
 * inflate creates the layout and delegates to bind. bind resolves all eleven children in field
 * order and stops at the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import id.co.obrolia.R;
import id.co.obrolia.presentation.utils.view.tournament_create_field_product.TournamentCreateFieldProductView;

public final class ExpandableFieldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView buttonExpand;

    @NonNull
    public final MaterialCardView cardContainer;

    @NonNull
    public final TournamentFaqBinding faqSection;

    @NonNull
    public final TournamentPrizeBinding prizeSection;

    /**
     * Bound from the view with id component_tournament_create_rules but typed as
     * TournamentSponsorFormBinding; look it up by that id, not by the field name.
     */
    @NonNull
    public final TournamentSponsorFormBinding rulesSection;

    @NonNull
    public final TournamentSponsorBinding sponsorSection;

    @NonNull
    public final TournamentTypeBinding tournamentTypeSection;

    @NonNull
    public final TournamentCreateFieldProductView fieldProduct;

    @NonNull
    public final ImageView imageFilledStatus;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ConstraintLayout viewHeader;

    private ExpandableFieldBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView buttonExpand, @NonNull MaterialCardView cardContainer,
            @NonNull TournamentFaqBinding faqSection, @NonNull TournamentPrizeBinding prizeSection,
            @NonNull TournamentSponsorFormBinding rulesSection,
            @NonNull TournamentSponsorBinding sponsorSection,
            @NonNull TournamentTypeBinding tournamentTypeSection,
            @NonNull TournamentCreateFieldProductView fieldProduct,
            @NonNull ImageView imageFilledStatus, @NonNull TextView textTitle,
            @NonNull ConstraintLayout viewHeader) {
        this.rootView = rootView;
        this.buttonExpand = buttonExpand;
        this.cardContainer = cardContainer;
        this.faqSection = faqSection;
        this.prizeSection = prizeSection;
        this.rulesSection = rulesSection;
        this.sponsorSection = sponsorSection;
        this.tournamentTypeSection = tournamentTypeSection;
        this.fieldProduct = fieldProduct;
        this.imageFilledStatus = imageFilledStatus;
        this.textTitle = textTitle;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create LayoutParams for the root from the container,
        // while attach stays false so the call returns the layout root. addView then attaches it
        // when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.component_expandable_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableFieldBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.button_expand;
            ShapeableImageView buttonExpand = ViewBindings.findChildViewById(rootView, id);
            if (buttonExpand == null) {
                break missingId;
            }

            id = R.id.card_container;
            MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            // Each included section is found as a plain View and passed to its own bind right
            // away, before any later lookup. For the prize section, that call throws its own
            // exception if any of its five children is missing, and that exception leaves this
            // method instead of the one at the end.
            id = R.id.component_tournament_create_faq;
            View faqSection = ViewBindings.findChildViewById(rootView, id);
            if (faqSection == null) {
                break missingId;
            }
            TournamentFaqBinding binding_faqSection = TournamentFaqBinding.bind(faqSection);

            id = R.id.component_tournament_create_prize;
            View prizeSection = ViewBindings.findChildViewById(rootView, id);
            if (prizeSection == null) {
                break missingId;
            }
            TournamentPrizeBinding binding_prizeSection = TournamentPrizeBinding.bind(prizeSection);

            id = R.id.component_tournament_create_rules;
            View rulesSection = ViewBindings.findChildViewById(rootView, id);
            if (rulesSection == null) {
                break missingId;
            }
            // The view under the rules id is wrapped by the sponsor form binding class, so its
            // layout must match what that class looks up.
            TournamentSponsorFormBinding binding_rulesSection = TournamentSponsorFormBinding.bind(rulesSection);

            id = R.id.component_tournament_create_sponsor;
            View sponsorSection = ViewBindings.findChildViewById(rootView, id);
            if (sponsorSection == null) {
                break missingId;
            }
            TournamentSponsorBinding binding_sponsorSection = TournamentSponsorBinding.bind(sponsorSection);

            id = R.id.component_tournament_create_tournament_type;
            View tournamentTypeSection = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTypeSection == null) {
                break missingId;
            }
            TournamentTypeBinding binding_tournamentTypeSection = TournamentTypeBinding.bind(tournamentTypeSection);

            // The generic lookup is cast to the custom view type on assignment; any other class
            // under field_product fails here with ClassCastException.
            id = R.id.field_product;
            TournamentCreateFieldProductView fieldProduct = ViewBindings.findChildViewById(rootView, id);
            if (fieldProduct == null) {
                break missingId;
            }

            id = R.id.image_filled_status;
            ImageView imageFilledStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageFilledStatus == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Each lookup searches the whole tree below rootView, so views nested inside
            // viewHeader or the card are still found directly from the root.
            id = R.id.view_header;
            ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            // The holder is built only after all eleven lookups succeed, and the cast requires a
            // ConstraintLayout root.
            return new ExpandableFieldBinding((ConstraintLayout) rootView, buttonExpand,
                    cardContainer, binding_faqSection, binding_prizeSection, binding_rulesSection,
                    binding_sponsorSection, binding_tournamentTypeSection, fieldProduct,
                    imageFilledStatus, textTitle, viewHeader);
        }
        // Reached only through a break, so id is the one whose lookup returned null; an exception
        // thrown by a nested bind never gets here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
