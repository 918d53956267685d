/*
 * Binds a layout with a product image and name, an item image, name and price, a buy button, and
 * two inner ConstraintLayout sections. inflate creates the layout and passes its root to bind,
 * which resolves all eight children and returns the holder. bind also works on a root that was
 * inflated some other way.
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

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;

public final class TournamentTicketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TranslationMaterialButton buttonBuy;

    @NonNull
    public final ConstraintLayout layoutSection1;

    @NonNull
    public final ConstraintLayout layoutSection2;

    @NonNull
    public final ImageView imageItem;

    /**
     * A CircleImageView, so the cast on assignment fails if the layout declares a plain ImageView
     * under image_product.
     */
    @NonNull
    public final CircleImageView imageProduct;

    @NonNull
    public final TextView textItemName;

    @NonNull
    public final TextView textItemPrice;

    @NonNull
    public final TextView textProductName;

    private TournamentTicketBinding(@NonNull ConstraintLayout rootView,
            @NonNull TranslationMaterialButton buttonBuy,
            @NonNull ConstraintLayout layoutSection1, @NonNull ConstraintLayout layoutSection2,
            @NonNull ImageView imageItem, @NonNull CircleImageView imageProduct,
            @NonNull TextView textItemName, @NonNull TextView textItemPrice,
            @NonNull TextView textProductName) {
        this.rootView = rootView;
        this.buttonBuy = buttonBuy;
        this.layoutSection1 = layoutSection1;
        this.layoutSection2 = layoutSection2;
        this.imageItem = imageItem;
        this.imageProduct = imageProduct;
        this.textItemName = textItemName;
        this.textItemPrice = textItemPrice;
        this.textProductName = textProductName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This three-argument form is the only inflate, so callers always choose the parent and
     * whether to attach.
     */
    @NonNull
    public static TournamentTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept false in the inflater call so the method returns the layout root and
        // not the parent. A true flag then adds the root through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.adapter_esport_join_tournament_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TournamentTicketBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.button_buy;
            TranslationMaterialButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
            if (buttonBuy == null) {
                break missingId;
            }

            // layoutSection1 and layoutSection2 are read from the ids constraintLayout1 and
            // constraintLayout2. The field names do not match those ids, so search the layout by
            // the ids.
            id = R.id.constraintLayout1;
            ConstraintLayout layoutSection1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSection1 == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout layoutSection2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSection2 == null) {
                break missingId;
            }

            id = R.id.image_item;
            ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
            if (imageItem == null) {
                break missingId;
            }

            id = R.id.image_product;
            CircleImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
            if (imageProduct == null) {
                break missingId;
            }

            // The three text lookups come last. When two views are missing, the earlier one in
            // this order is named; for example, image_item is reported before text_item_price.
            id = R.id.text_item_name;
            TextView textItemName = ViewBindings.findChildViewById(rootView, id);
            if (textItemName == null) {
                break missingId;
            }

            id = R.id.text_item_price;
            TextView textItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (textItemPrice == null) {
                break missingId;
            }

            id = R.id.text_product_name;
            TextView textProductName = ViewBindings.findChildViewById(rootView, id);
            if (textProductName == null) {
                break missingId;
            }

            // Argument order follows the constructor; layoutSection1 and layoutSection2 share a
            // type, so swapping them would compile without any error.
            return new TournamentTicketBinding((ConstraintLayout) rootView, buttonBuy,
                    layoutSection1, layoutSection2, imageItem, imageProduct, textItemName,
                    textItemPrice, textProductName);
        }
        // Thrown as a NullPointerException carrying the full resource name, which shows which of
        // the eight lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
