/*
 * Wraps the fragment_redeem_voucher_choose_item layout, whose root is a NestedScrollView holding a
 * RecyclerView and two TextViews. inflate builds the view tree and hands its root to bind, which
 * resolves the three children in a fixed order and stops at the first missing one. The private
 * constructor is reached only through bind, so every field is non-null once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class RedeemVoucherChooseBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final RecyclerView redeemItemList;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private RedeemVoucherChooseBinding(@NonNull NestedScrollView root,
            @NonNull RecyclerView redeemItemList, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.root = root;
        this.redeemItemList = redeemItemList;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static RedeemVoucherChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent generates layout params for the inflated root and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedeemVoucherChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_redeem_voucher_choose_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedeemVoucherChooseBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order recycler_redeem_item, textView1, textView2. If textView1 is
        // absent, id still holds R.id.textView1 when control falls out of the block, so the
        // message names that view and textView2 is never looked up.
        missingId: {
            id = R.id.recycler_redeem_item;
            RecyclerView redeemItemList = ViewBindings.findChildViewById(rootView, id);
            if (redeemItemList != null) {
                id = R.id.textView1;
                TextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = R.id.textView2;
                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        // The cast assumes the layout root is a NestedScrollView. A root of any
                        // other type fails here with ClassCastException, after all three children
                        // were found.
                        return new RedeemVoucherChooseBinding((NestedScrollView) rootView, redeemItemList, firstText,
                                secondText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
