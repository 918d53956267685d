package payment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import purchase.callbacks.TelcoPurchaseCallback;

/**
 * Progress screen of a Telkomsel PIN payment in the V2 purchase (TelcoPurchaseCallback), as PaymentProcessTelkomsePinFragment in the V1 flow. Its only action closes the host.
 */
public class PaymentTelkomselPinFragment extends BaseFragment {

    private TelcoPurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_settlement_telkomsel_pin;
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

    public PaymentTelkomselPinFragment setListener(TelcoPurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
