/*
 * Typed holder for the activity_redeem layout. inflate creates the view tree, and bind finds the
 * action_bar and frame_content children under its root. The private constructor stores them in
 * final fields, so callers reach the views without repeated lookups. The action bar is exposed as
 * an AppBarBinding4 built from the view found for action_bar, and a missing child ends in a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class RedeemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppBarBinding4 actionBar;

    @NonNull
    public final FrameLayout frameContent;

    private RedeemBinding(@NonNull ConstraintLayout root, @NonNull AppBarBinding4 actionBar,
            @NonNull FrameLayout frameContent) {
        this.root = root;
        this.actionBar = actionBar;
        this.frameContent = frameContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout's own root rather than
        // parent, which is the view bind needs. Attaching happens separately below, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(id.co.obrolia.R.layout.activity_redeem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedeemBinding bind(@NonNull View rootView) {
        int viewId;
        // Each lookup first writes its ID into viewId. Leaving this labeled block, either by the
        // break or by a null action_bar, therefore leaves the failing ID for the message below.
        missingId: {
            viewId = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, viewId);
            if (actionBar != null) {
                AppBarBinding4 binding_actionBar = AppBarBinding4.bind(actionBar);
                viewId = id.co.obrolia.R.id.frame_content;
                FrameLayout frameContent = ViewBindings.findChildViewById(rootView, viewId);
                if (frameContent == null) {
                    break missingId;
                }

                return new RedeemBinding((ConstraintLayout) rootView, binding_actionBar, frameContent);
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
