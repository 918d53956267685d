/*
 * Holds typed references to an already-inflated app bar layout: its toolbar, title text and
 * divider, with a ConstraintLayout as the root. Instances come only from bind, which finds each
 * child once so callers reuse the fields instead of repeating lookups. There is no inflate method,
 * so the layout must be inflated somewhere else first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.forum.R;

public final class AppBarBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAppBarTitle;

    @NonNull
    public final View divider;

    /**
     * Private, so bind is the only way to create an instance, and bind has already checked every
     * argument for null.
     */
    private AppBarBinding4(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView tvAppBarTitle, @NonNull View divider) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvAppBarTitle = tvAppBarTitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding4 bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // If the toolbar is found but the title is not, id still holds R.id.tvAppBarTitle when the
        // break lands below, so that name is the one reported.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAppBarTitle;
            TextView tvAppBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppBarTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new AppBarBinding4((ConstraintLayout) rootView, toolbar, tvAppBarTitle, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
