package paymentprogress;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import purchase.callbacks.PurchaseCallback;

/**
 * Progress screen the purchase hosts show while the settlement of a carrier-billing payment (Indosat, Smartfren, Three, XL: onOrderSubmitted)
 * is sent (name as the hosts import it). Like PaymentProcessTelkomsePinFragment, it hides the
 * action bar through the listener and its only action closes the host activity; the host reports
 * the result.
 */
public class GsonModule extends BaseFragment {

    private PurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_payment_in_process;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.onRefresh();
        }
        view.findViewById(R.id.btn_back_to_store).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    public GsonModule setListener(PurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
