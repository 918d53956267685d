/*
 * Holds the views of list_item_tournament_create_sponsor: name and website edit fields, a logo
 * container with an image and a label, and an index TextView. inflate always inflates without
 * attaching, adds the root to parent itself when asked, and passes that root to bind. bind finds
 * the six children in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing ID. Only the three-argument inflate is offered, so
 * callers must state parent and attachment explicitly.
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

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class TournamentSponsorItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout sponsorLogoContainer;

    @NonNull
    public final TranslationEditText sponsorNameEdit;

    @NonNull
    public final TranslationEditText sponsorWebsiteEdit;

    @NonNull
    public final ImageView sponsorLogoImage;

    @NonNull
    public final TextView sponsorIndexText;

    @NonNull
    public final TranslationTextView sponsorLogoLabel;

    private TournamentSponsorItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout sponsorLogoContainer,
            @NonNull TranslationEditText sponsorNameEdit,
            @NonNull TranslationEditText sponsorWebsiteEdit,
            @NonNull ImageView sponsorLogoImage, @NonNull TextView sponsorIndexText,
            @NonNull TranslationTextView sponsorLogoLabel) {
        this.rootView = rootView;
        this.sponsorLogoContainer = sponsorLogoContainer;
        this.sponsorNameEdit = sponsorNameEdit;
        this.sponsorWebsiteEdit = sponsorWebsiteEdit;
        this.sponsorLogoImage = sponsorLogoImage;
        this.sponsorIndexText = sponsorIndexText;
        this.sponsorLogoLabel = sponsorLogoLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TournamentSponsorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater generate layout params for the
        // item root from parent's type. The call still returns the item root that bind needs, not
        // parent.
        View root = inflater.inflate(R.layout.list_item_tournament_create_sponsor, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TournamentSponsorItemBinding bind(@NonNull View rootView) {
        int id;
        // Each branch assigns id before its lookup, so on failure the labeled block ends with id
        // holding the missing view's ID. For example, if edit_sponsor_website is absent, the two
        // earlier views were found, the message names edit_sponsor_website, and the image and text
        // views are never looked up.
        missingId: {
            id = R.id.component_tournament_sponsor_logo;
            ConstraintLayout sponsorLogoContainer = ViewBindings.findChildViewById(rootView, id);
            if (sponsorLogoContainer != null) {
                id = R.id.edit_sponsor_name;
                TranslationEditText sponsorNameEdit = ViewBindings.findChildViewById(rootView, id);
                if (sponsorNameEdit != null) {
                    id = R.id.edit_sponsor_website;
                    TranslationEditText sponsorWebsiteEdit = ViewBindings.findChildViewById(rootView, id);
                    if (sponsorWebsiteEdit != null) {
                        id = R.id.img_tournament_sponsor_logo;
                        ImageView sponsorLogoImage = ViewBindings.findChildViewById(rootView, id);
                        if (sponsorLogoImage != null) {
                            id = R.id.tv_tournament_sponsor_index;
                            TextView sponsorIndexText = ViewBindings.findChildViewById(rootView, id);
                            if (sponsorIndexText != null) {
                                id = R.id.tv_tournament_sponsor_logo;
                                TranslationTextView sponsorLogoLabel = ViewBindings.findChildViewById(rootView, id);
                                if (sponsorLogoLabel != null) {
                                    // Constructed only here, after all six lookups succeeded. The
                                    // cast requires the layout root itself to be a
                                    // ConstraintLayout.
                                    return new TournamentSponsorItemBinding((ConstraintLayout) rootView,
                                            sponsorLogoContainer, sponsorNameEdit, sponsorWebsiteEdit,
                                            sponsorLogoImage, sponsorIndexText, sponsorLogoLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
