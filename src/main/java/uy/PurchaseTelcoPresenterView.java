package uy;

import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionTelcoInquiryResponse;

/**
 * What PurchaseTelcoPresenter reports to the phone-credit purchase screen.
 */
public interface PurchaseTelcoPresenterView {

    void onProductLoaded(ProductResponse.Product product);

    void hideEligibleText();

    void showTelcoProducts(ProductTelcoResponse products);

    void onPaymentProcessing();

    void onInquirySuccess(TransactionTelcoInquiryResponse inquiry);

    void showErrorMessage(String message);
}
