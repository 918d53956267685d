package payment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import purchase.callbacks.TelcoPurchaseCallback;

/**
 * The V2 purchase's (PurchaseGameVoucherV2Activity, TelcoPurchaseCallback) progress screen while the settlement runs; the V1 flow's counterpart is paymentprogress.PaymentProgressFragment. Its only action closes the host.
 */
public class PaymentEmailInputFragment extends BaseFragment {

    private TelcoPurchaseCallback listener;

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

    public PaymentEmailInputFragment setListener(TelcoPurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
