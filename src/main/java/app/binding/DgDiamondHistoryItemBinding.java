package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;

/**
 * {@link ViewBinding} for {@code list_item_dg_diamond_history.xml}.
 */
public final class DgDiamondHistoryItemBinding implements ViewBinding {

    /**
     * Component root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier for metadata column.
     */
    @NonNull
    public final Barrier barrierMeta;

    /**
     * Item container card.
     */
    @NonNull
    public final MaterialCardView containerItem;

    /**
     * History item date text.
     */
    @NonNull
    public final TextView textDate;

    /**
     * History item nominal text.
     */
    @NonNull
    public final TextView textNominal;

    /**
     * History item title text.
     */
    @NonNull
    public final TextView textTitle;

    /**
     * History item type text.
     */
    @NonNull
    public final TextView textType;

    /**
     * Creates one diamond history item binding wrapper.
     *
     * @param rootView This component root view.
     * @param barrierMeta This metadata barrier.
     * @param containerItem This item container card.
     * @param textDate This item date text.
     * @param textNominal This item nominal text.
     * @param textTitle This item title text.
     * @param textType This item type text.
     */
    private DgDiamondHistoryItemBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final Barrier barrierMeta,
            @NonNull final MaterialCardView containerItem,
            @NonNull final TextView textDate,
            @NonNull final TextView textNominal,
            @NonNull final TextView textTitle,
            @NonNull final TextView textType
    ) {
        // Set only by bind, after all six child views were found.
        this.rootView = rootView;
        this.barrierMeta = barrierMeta;
        this.containerItem = containerItem;
        this.textDate = textDate;
        this.textNominal = textNominal;
        this.textTitle = textTitle;
        this.textType = textType;
    }

    /**
     * Binds one diamond history item root view.
     *
     * @param rootView This inflated root view.
     *
     * @return One diamond history item binding wrapper.
     */
    @NonNull
    public static DgDiamondHistoryItemBinding bind(@NonNull final View rootView) {
        // Tracks the ID of the view being looked up, for the error message.
        int id = R.id.barrier_meta;
        // id tracks the view about to be looked up. When any lookup returns null, control falls
        // out of the nested ifs with id still naming that view.
        final Barrier barrierMeta = ViewBindings.findChildViewById(rootView, R.id.barrier_meta);
        // A Barrier draws nothing, but it is still a child with this ID, so its absence fails
        // binding like any other view.
        if (barrierMeta != null) {
            id = R.id.container_item;
            final MaterialCardView containerItem = ViewBindings.findChildViewById(
                    rootView, R.id.container_item
            );
            if (containerItem != null) {
                id = R.id.text_date;
                final TextView textDate = ViewBindings.findChildViewById(rootView, R.id.text_date);
                if (textDate != null) {
                    id = R.id.text_nominal;
                    final TextView textNominal = ViewBindings.findChildViewById(rootView, R.id.text_nominal);
                    if (textNominal != null) {
                        id = R.id.text_title;
                        final TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
                        if (textTitle != null) {
                            id = R.id.text_type;
                            final TextView textType = ViewBindings.findChildViewById(rootView, R.id.text_type);
                            if (textType != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                return new DgDiamondHistoryItemBinding(
                                        (ConstraintLayout) rootView,
                                        barrierMeta,
                                        containerItem,
                                        textDate,
                                        textNominal,
                                        textTitle,
                                        textType
                                );
                            }
                        }
                    }
                }
            }
        }

        // Example: if text_nominal is missing, id was last set to R.id.text_nominal. The message
        // names that view, and text_title and text_type are never looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates and binds one diamond history item layout.
     *
     * @param inflater This layout inflater.
     * @param parent This optional parent view.
     * @param attachToParent {@code true} to attach the inflated view to the parent.
     *
     * @return One diamond history item binding wrapper.
     */
    @NonNull
    public static DgDiamondHistoryItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating against parent with false gives the root layout params from parent without
        // adding it. inflate then returns the item root rather than parent, and attaching is done
        // by hand below.
        final View root = inflater.inflate(
                R.layout.list_item_dg_diamond_history,
                parent,
                false
        );
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding runs after the optional attach. A missing child therefore throws with the root
        // already added to parent.
        return DgDiamondHistoryItemBinding.bind(root);
    }

    /**
     * Gets this component root view.
     *
     * @return This component root view.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
