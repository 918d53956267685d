package paymentstatus;

/**
 * What PaymentPresenter reports to the payment web pages.
 */
public interface PaymentStatusView {

    /**
     * The status code of the payment callback's answer.
     */
    void onPaymentStatus(int statusCode);
}
