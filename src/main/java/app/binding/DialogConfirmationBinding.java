/*
 * Gives typed access to the views of a confirmation dialog layout: title and message text, a
 * shimmer loader for the message, an agreement checkbox with its label, yes and no buttons, and
 * two constraint barriers. Both inflate overloads create the layout and then hand its root to
 * bind, which resolves every child and builds the holder. bind can also be called alone on a root
 * view obtained some other way. All nine children are required, so a layout missing any one of
 * them fails at bind time instead of at first use.
 */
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.checkbox.MaterialCheckBox;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class DialogConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierAgreement;

    @NonNull
    public final Barrier barrierMessage;

    @NonNull
    public final TranslationMaterialButton btnNo;

    @NonNull
    public final TranslationMaterialButton btnYes;

    @NonNull
    public final MaterialCheckBox checkboxAgreement;

    @NonNull
    public final TranslationTextView labelAgreement;

    @NonNull
    public final ShimmerFrameLayout loaderMessage;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private DialogConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierAgreement, @NonNull Barrier barrierMessage,
            @NonNull TranslationMaterialButton btnNo, @NonNull TranslationMaterialButton btnYes,
            @NonNull MaterialCheckBox checkboxAgreement,
            @NonNull TranslationTextView labelAgreement,
            @NonNull ShimmerFrameLayout loaderMessage, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.barrierAgreement = barrierAgreement;
        this.barrierMessage = barrierMessage;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.checkboxAgreement = checkboxAgreement;
        this.labelAgreement = labelAgreement;
        this.loaderMessage = loaderMessage;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams generated from a container.
     */
    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams for the root.
        // Attachment is always false here and is done by addView below, so the returned view is
        // the layout root itself and not the parent.
        View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so the root is already in the parent if a missing child
        // makes bind throw.
        return bind(root);
    }

    @NonNull
    public static DialogConfirmationBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Each lookup overwrites id before searching, so a break leaves the id of the view that
        // was not found. For example, if only the checkbox is absent, the first four lookups
        // succeed and the message names checkbox_agreement.
        missingId: {
            id = R.id.barrier_agreement;
            Barrier barrierAgreement = ViewBindings.findChildViewById(rootView, id);
            if (barrierAgreement == null) {
                break missingId;
            }

            id = R.id.barrier_message;
            Barrier barrierMessage = ViewBindings.findChildViewById(rootView, id);
            if (barrierMessage == null) {
                break missingId;
            }

            id = R.id.btnNo;
            TranslationMaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;
            TranslationMaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.checkbox_agreement;
            MaterialCheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement == null) {
                break missingId;
            }

            id = R.id.label_agreement;
            TranslationTextView labelAgreement = ViewBindings.findChildViewById(rootView, id);
            if (labelAgreement == null) {
                break missingId;
            }

            id = R.id.loader_message;
            ShimmerFrameLayout loaderMessage = ViewBindings.findChildViewById(rootView, id);
            if (loaderMessage == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException even when all children exist.
            return new DialogConfirmationBinding((ConstraintLayout) rootView, barrierAgreement,
                    barrierMessage, btnNo, btnYes, checkboxAgreement, labelAgreement, loaderMessage,
                    tvMessage, tvTitle);
        }
        // getResourceName returns the id's full package:type/entry name, and throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
