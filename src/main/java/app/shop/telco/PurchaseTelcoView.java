/*
 * Methods a telco purchase screen implements to toggle loading, show messages and toasts, open a
 * payment URL and show a purchase's detail, confirmation or success.
 */
package app.shop.telco;

import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoModel;

public interface PurchaseTelcoView {
    void showMessage(
            String title,
            String message
    );

    void showLoading();
    void hideLoading();
    void openPaymentPage(String url);
    void showPurchaseDetail(PurchaseTelcoModel model);
    void showPurchaseSuccess(PurchaseTelcoModel model);
    void showToast(String message);
    void showConfirmation(PurchaseTelcoModel purchaseTelcoModel);
}
