/*
 * Binds the done button of ResellerCustomerCreateDoneFragment's layout to its doDone method and
 * removes that listener again in unbind. The fragment has no bound fields, so the constructor only
 * finds the button and attaches the listener, and unbind only detaches it.
 */
package id.co.obrolia.page.profile.reseller.customer.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerCustomerCreateDoneFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ResellerCustomerCreateDoneFragment target;

    private View doneButtonView;

    @UiThread
    public ResellerCustomerCreateDoneFragment_ViewBinding(
        final ResellerCustomerCreateDoneFragment target, View source
    ) {
        super(target, source);

        this.target = target;

        // The description string goes into the exception raised when the layout has no
        // button_done.
        doneButtonView = Utils.findRequiredView(
            source, R.id.button_done, "method 'doDone'");
        doneButtonView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.doDone();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target makes a second unbind throw instead of touching the already cleared view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listener drops its reference to the fragment, so the view no longer keeps
        // the fragment reachable.
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;

        super.unbind();
    }

}
