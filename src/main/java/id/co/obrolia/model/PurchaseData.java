/*
 * Supplies the option lists for the purchase screens. Three methods build payment-method lists
 * from three separately stored payment configurations, each loaded through the app preference and
 * filtered flag by flag. The other methods return fixed lists of bank-transfer accounts and
 * partner logo image addresses. Every call builds a fresh ArrayList, so callers may change the
 * result without touching shared state.
 */
package id.co.obrolia.model;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.data.remote.response.firebase.configurable.Payment;
import id.co.obrolia.page.esport.redeem_ticket.model.TicketingPartnerExampleModel;
import id.co.obrolia.page.shop.purchase.model.PaymentBankModel;
import id.co.obrolia.page.shop.purchase.model.PurchasePaymentMethodModel;

import java.util.ArrayList;
import java.util.List;

public class PurchaseData {

    /**
     * Reads the configuration from loadGameVoucherPayment and turns each enabled flag into a
     * method model with its logo. The list follows the fixed order of the checks below, not any
     * order in the configuration.
     */
    public static List<PurchasePaymentMethodModel> getPrimaryPaymentMethods() {

        //get the available payment methods
        Payment paymentMenuResponse = AppApplication.getAppComponent().getAppPreference().loadGameVoucherPayment();

        List<PurchasePaymentMethodModel> sources = new ArrayList<>();

        if (paymentMenuResponse.getLinkAja()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.LINKAJA, R.drawable.image_logo_payment_linkaja));
        }
        // This entry uses the same logo drawable as the one before it, so only the method constant
        // tells the two apart when both are enabled.
        if (paymentMenuResponse.getLinkAjaElisa()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.LINKAJA_ELISA, R.drawable.image_logo_payment_linkaja));
        }
        if (paymentMenuResponse.getGopay()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.GOPAY, R.drawable.image_logo_payment_gopay));
        }
        if (paymentMenuResponse.getQris()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.QRIS, R.drawable.image_logo_payment_qris));
        }
        if (paymentMenuResponse.getShopeePay()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.SHOPEEPAY, R.drawable.image_logo_payment_shopee_pay));
        }
        if (paymentMenuResponse.getOvo()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.OVO, R.drawable.image_logo_payment_ovo));
        }
        if (paymentMenuResponse.getXl()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.XL, R.drawable.image_logo_payment_xl));
        }
        if (paymentMenuResponse.getIndosat()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.INDOSAT, R.drawable.image_logo_payment_indosat));
        }
        if (paymentMenuResponse.getTri()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.TRI, R.drawable.image_logo_payment_tri));
        }
        if (paymentMenuResponse.getSmartfren()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.SMARTFREN, R.drawable.image_logo_payment_smartfren));
        }
        // The getByU flag maps to the BYU_OTP constant, not to a constant of the same name, so a
        // change to either side must keep this pairing.
        if (paymentMenuResponse.getByU()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.BYU_OTP, R.drawable.image_logo_payment_byu));
        }

        // The result is never null; a configuration with every flag false gives an empty list,
        // which callers must handle.
        return sources;
    }

    /**
     * Same flag-to-model mapping and order as getPrimaryPaymentMethods, but driven by the
     * configuration from loadOthersPayment, so a method can be enabled here and disabled in the
     * primary list.
     */
    public static List<PurchasePaymentMethodModel> getSecondaryPaymentMethods() {

        //get the available payment methods
        Payment paymentMenuResponse = AppApplication.getAppComponent().getAppPreference().loadOthersPayment();

        List<PurchasePaymentMethodModel> sources = new ArrayList<>();


        // Example: if only the fourth and sixth checks pass, the result has two entries, with the
        // fourth check's method first, because the checks run top to bottom and each appends at
        // the end.
        if (paymentMenuResponse.getLinkAja()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.LINKAJA, R.drawable.image_logo_payment_linkaja));
        }
        if (paymentMenuResponse.getLinkAjaElisa()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.LINKAJA_ELISA, R.drawable.image_logo_payment_linkaja));
        }
        if (paymentMenuResponse.getGopay()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.GOPAY, R.drawable.image_logo_payment_gopay));
        }
        if (paymentMenuResponse.getQris()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.QRIS, R.drawable.image_logo_payment_qris));
        }
        if (paymentMenuResponse.getShopeePay()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.SHOPEEPAY, R.drawable.image_logo_payment_shopee_pay));
        }
        if (paymentMenuResponse.getOvo()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.OVO, R.drawable.image_logo_payment_ovo));
        }
        if (paymentMenuResponse.getXl()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.XL, R.drawable.image_logo_payment_xl));
        }
        if (paymentMenuResponse.getIndosat()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.INDOSAT, R.drawable.image_logo_payment_indosat));
        }
        if (paymentMenuResponse.getTri()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.TRI, R.drawable.image_logo_payment_tri));
        }
        if (paymentMenuResponse.getSmartfren()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.SMARTFREN, R.drawable.image_logo_payment_smartfren));
        }
        if (paymentMenuResponse.getByU()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.BYU_OTP, R.drawable.image_logo_payment_byu));
        }

        return sources;
    }

    /**
     * Third list, built from loadTelcoPayment with the same eleven checks as the other two
     * methods. Any new payment method has to be added to all three blocks to appear everywhere.
     */
    public static List<PurchasePaymentMethodModel> getTertiaryPaymentMethods() {

        //get the available payment methods
        Payment paymentMenuResponse = AppApplication.getAppComponent().getAppPreference().loadTelcoPayment();

        List<PurchasePaymentMethodModel> sources = new ArrayList<>();


        if (paymentMenuResponse.getLinkAja()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.LINKAJA, R.drawable.image_logo_payment_linkaja));
        }
        if (paymentMenuResponse.getLinkAjaElisa()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.LINKAJA_ELISA, R.drawable.image_logo_payment_linkaja));
        }
        if (paymentMenuResponse.getGopay()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.GOPAY, R.drawable.image_logo_payment_gopay));
        }
        if (paymentMenuResponse.getQris()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.QRIS, R.drawable.image_logo_payment_qris));
        }
        if (paymentMenuResponse.getShopeePay()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.SHOPEEPAY, R.drawable.image_logo_payment_shopee_pay));
        }
        if (paymentMenuResponse.getOvo()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.OVO, R.drawable.image_logo_payment_ovo));
        }
        if (paymentMenuResponse.getXl()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.XL, R.drawable.image_logo_payment_xl));
        }
        if (paymentMenuResponse.getIndosat()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.INDOSAT, R.drawable.image_logo_payment_indosat));
        }
        if (paymentMenuResponse.getTri()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.TRI, R.drawable.image_logo_payment_tri));
        }
        if (paymentMenuResponse.getSmartfren()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.SMARTFREN, R.drawable.image_logo_payment_smartfren));
        }
        if (paymentMenuResponse.getByU()) {
            sources.add(new PurchasePaymentMethodModel(PaymentMethod.BYU_OTP, R.drawable.image_logo_payment_byu));
        }

        return sources;
    }

    /**
     * Returns four fixed bank-transfer entries, each with a logo drawable, a bank display name, an
     * account holder name and an account number. Nothing here depends on stored configuration.
     */
    public static List<PaymentBankModel> getBankTransferOptions() {
        List<PaymentBankModel> bankModels = new ArrayList<>();
        // Account numbers are display strings with spaces, so they are shown as written and never
        // parsed as numbers.
        bankModels.add(new PaymentBankModel(R.drawable.logo_bank_bca,
                "BANK BCA",
                "Acme Store",
                "1700 34889309 883"));
        bankModels.add(new PaymentBankModel(R.drawable.logo_bank_bni,
                "BANK BNI",
                "Acme Store",
                "1238 28743829 255"));
        bankModels.add(new PaymentBankModel(R.drawable.logo_bank_bri,
                "BANK BRI",
                "Acme Store",
                "1590 83650183 937"));
        bankModels.add(new PaymentBankModel(R.drawable.logo_bank_mandiri,
                "BANK MANDIRI",
                "Acme Store",
                "9395 27472942 740"));
        return bankModels;
    }

    /**
     * Builds four example partner-logo models in display order, each holding one fixed remote
     * image address.
     */
    public static List<TicketingPartnerExampleModel> getTicketingPartnerLogos() {
        List<TicketingPartnerExampleModel> models = new ArrayList<>();
        models.add(new TicketingPartnerExampleModel("https://goersapp.com/mstile-310x310.png"));
        models.add(new TicketingPartnerExampleModel("https://1.bp.blogspot.com/-nzpO6iIvrNk/XTbFas9WKAI/AAAAAAAAAzs/W7JDZEhPBxUiVCgNNa2l8hFITP_oFOHSACLcBGAs/s640/Logo%2BGojek%2B2019.png"));
        models.add(new TicketingPartnerExampleModel("https://upload.wikimedia.org/wikipedia/en/thumb/1/12/Grab_%28application%29_logo.svg/1280px-Grab_%28application%29_logo.svg.png"));
        models.add(new TicketingPartnerExampleModel("https://image.freepik.com/free-vector/classic-taxi-logo-design_1344-123.jpg"));
        return models;
    }

}
