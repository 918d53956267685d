package payment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import purchase.callbacks.TelcoPurchaseCallback;

/**
 * Progress screen of a Telkomsel OTP payment in the V2 purchase (TelcoPurchaseCallback), as PaymentProcessTelkomselOTPFragment in the V1 flow (closing sends 504). Its only action closes the host.
 */
public class PaymentTelkomselOtpFragment extends BaseFragment {

    private TelcoPurchaseCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_settlement_telkomsel_otp;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.onRefresh();
        }
        view.findViewById(R.id.btn_back_to_store).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().setResult(504, null);
                getActivity().finish();
            }
        });
    }

    public PaymentTelkomselOtpFragment setListener(TelcoPurchaseCallback listener) {
        this.listener = listener;
        return this;
    }
}
