/*
 * Holds a ConstraintLayout root and one TextView; unlike the bind-based bindings, its public
 * constructor takes views that are already found and performs no lookup or null check.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} for a single text item.
 */
public final class TextItemBinding implements ViewBinding {

    /**
     * Component root view.
     */
    @NonNull
    private ConstraintLayout rootView;

    /**
     * Label text.
     */
    @NonNull
    public TextView textValue;

    public TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textValue) {
        this.rootView = rootView;
        this.textValue = textValue;
    }

    /**
     * `{@inheritDoc}`
     *
     * @return `{@inheritDoc}`
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root given to the constructor.
        return this.rootView;
    }
}
