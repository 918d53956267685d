/*
 * Holds typed references for a total-price section: a title and value text pair, an inner section
 * container, and top and bottom separator lines. Only bind is offered, so the caller must supply a
 * root that is already inflated. Each separator is wrapped by ComponentHorizontalLineBinding.bind,
 * so both are exposed as bindings and not as views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class TotalPriceBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout inside the root, not the root itself; getRoot returns the outer one.
     */
    @NonNull
    public final ConstraintLayout layoutTotalPriceSection;

    @NonNull
    public final ComponentHorizontalLineBinding separatorBottomTotalPrice;

    @NonNull
    public final ComponentHorizontalLineBinding separatorTopTotalPrice;

    @NonNull
    public final TextView tvTotalPriceTitle;

    @NonNull
    public final TextView tvTotalPriceValue;

    private TotalPriceBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutTotalPriceSection,
            @NonNull ComponentHorizontalLineBinding separatorBottomTotalPrice,
            @NonNull ComponentHorizontalLineBinding separatorTopTotalPrice,
            @NonNull TextView tvTotalPriceTitle, @NonNull TextView tvTotalPriceValue) {
        this.rootView = rootView;
        this.layoutTotalPriceSection = layoutTotalPriceSection;
        this.separatorBottomTotalPrice = separatorBottomTotalPrice;
        this.separatorTopTotalPrice = separatorTopTotalPrice;
        this.tvTotalPriceTitle = tvTotalPriceTitle;
        this.tvTotalPriceValue = tvTotalPriceValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TotalPriceBinding2 bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.layoutTotalPriceSection;
            ConstraintLayout layoutTotalPriceSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotalPriceSection == null) {
                break missingId;
            }

            // The bottom separator is looked up and bound before the top one, so if both are
            // absent the bottom id is reported. Each separator's own bind runs right after its
            // view is found.
            id = R.id.separatorBottomTotalPrice;
            View separatorBottomTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (separatorBottomTotalPrice == null) {
                break missingId;
            }
            ComponentHorizontalLineBinding binding_separatorBottomTotalPrice = ComponentHorizontalLineBinding.bind(separatorBottomTotalPrice);

            id = R.id.separatorTopTotalPrice;
            View separatorTopTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (separatorTopTotalPrice == null) {
                break missingId;
            }
            ComponentHorizontalLineBinding binding_separatorTopTotalPrice = ComponentHorizontalLineBinding.bind(separatorTopTotalPrice);

            id = R.id.tvTotalPriceTitle;
            TextView tvTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPriceTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalPriceValue;
            TextView tvTotalPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPriceValue == null) {
                break missingId;
            }

            // Both separator bindings share a type, so swapping these two arguments would still
            // compile and would silently switch top and bottom.
            return new TotalPriceBinding2((ConstraintLayout) rootView, layoutTotalPriceSection,
                    binding_separatorBottomTotalPrice, binding_separatorTopTotalPrice,
                    tvTotalPriceTitle, tvTotalPriceValue);
        }
        // id keeps the value of whichever lookup broke out, so the message names exactly one
        // missing view even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
