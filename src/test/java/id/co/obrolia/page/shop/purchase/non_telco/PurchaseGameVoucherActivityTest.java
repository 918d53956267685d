package id.co.obrolia.page.shop.purchase.non_telco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.page.shop.purchase.detail_non_telco.PurchaseGameVoucherFragment;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;
import id.co.obrolia.page.shop.promo_code.fragment.PromoCodeApplyDialogFragment;
import id.co.obrolia.page.shop.promo_code.fragment.PromoCodeDetailDialogFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmIndosatFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmOvoFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentProcessOvoFragment;
import id.co.obrolia.testing.SignedIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game-voucher purchase a reseller opens for a product: the purchase page opens for it; the inquiry of the
 * picked item and channel (OVO) opens its confirmation; the settlement opens the OVO process page, where back
 * only asks to cancel; the paid status returns the settlement (result 200). The promo code entry opens for the
 * picked item. With game-voucher purchase off in the config it closes at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PurchaseGameVoucherActivityTest {
    private static final Gson GSON = new Gson();

    private static PurchaseGameVoucherActivity open(boolean purchaseOn) {
        new Auth0Preference(RuntimeEnvironment.getApplication())
                .saveToken(new AuthenticationTokenSavingRequest("access", "refresh", "id", 3600L));
        AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.can_purchase_game_voucher", purchaseOn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseGameVoucherActivity.class)
                .putExtra("id.co.obrolia.extra_product_id", "mlbb")
                .putExtra("id.co.obrolia.extra_reseller", true);
        PurchaseGameVoucherActivity activity = Robolectric.buildActivity(PurchaseGameVoucherActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Fragment current(PurchaseGameVoucherActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void purchaseInquiryConfirmationSettlementAndPaidResult() {
        PurchaseGameVoucherActivity activity = open(true);
        Fragment purchase = current(activity);
        assertTrue(purchase instanceof PurchaseGameVoucherFragment);
        PurchaseModel model = (PurchaseModel) purchase.getArguments().getSerializable("id.co.obrolia.extra_purchase");
        assertEquals("mlbb", model.getProductId());
        assertTrue(model.isReseller());

        // what the purchase page fills in when the player buys
        model.setProduct(GSON.fromJson("{\"id\":\"mlbb\",\"name\":\"Mobile Legends\",\"productType\":\"non-telco\"}",
                ProductResponse.Product.class));
        model.setProductItem(GSON.fromJson("{\"id\":\"i86\",\"name\":\"86 Diamonds\",\"price\":\"20000\"}",
                ProductItemResponse.ProductItem.class));
        PaymentMethodResponse.PaymentChannel ovo = GSON.fromJson("{\"displayNamePaymentChannel\":\"OVO\",\"menuPayment\":\"OVO\","
                + "\"pricePaymentChannel\":20000,\"originalPrice\":\"20000\"}", PaymentMethodResponse.PaymentChannel.class);
        model.setPaymentChannel(ovo);
        model.setPaymentMethod(ovo.getPaymentMethod());
        model.setGameIdAccount("12345");

        activity.onInquirySuccess(GSON.fromJson("{\"inquiryId\":\"INQ-1\",\"transactionCode\":\"TC-1\",\"userNameGame\":\"budi\"}",
                TransactionInquiryResponse.class));
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof PaymentConfirmOvoFragment);

        activity.onSettlementSuccess(GSON.fromJson("{\"id\":\"TRX-1\",\"transactionCode\":\"TC-1\",\"status\":\"PENDING\"}",
                TransactionSettlementResponse.class));
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof PaymentProcessOvoFragment);
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        activity.onTransactionStatusSuccess(TransactionStatus.PAID, null);
        assertEquals(200, shadowOf(activity).getResultCode());
        SettlementModel settlement = (SettlementModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_purchase");
        assertEquals("TRX-1", settlement.getTransactionId());
        assertEquals("Mobile Legends", settlement.getProductName());
        assertEquals("86 Diamonds", settlement.getProductItemName());
        assertEquals("OVO", settlement.getPaymentChannel());
        assertEquals("12345", settlement.getGameIdAccount());
        assertEquals("budi", settlement.getUsernameGame());
        assertEquals(TransactionStatus.PAID, settlement.getTransactionStatus());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPromoCodePickedFromTheListOpensItsDetail() {
        PurchaseGameVoucherActivity activity = open(true);
        PurchaseGameVoucherFragment purchase = (PurchaseGameVoucherFragment) current(activity);
        PurchaseModel model = (PurchaseModel) purchase.getArguments().getSerializable("id.co.obrolia.extra_purchase");
        model.setProductItem(GSON.fromJson("{\"id\":\"i86\",\"name\":\"86 Diamonds\"}", ProductItemResponse.ProductItem.class));

        purchase.onPromoCodeSelected(GSON.fromJson("{\"promotionCode\":\"HEMAT10\",\"detailPromotion\":"
                + "{\"startDate\":\"2026-01-01 00:00:00\",\"endDate\":\"2026-01-31 23:59:59\"}}",
                PromoCodeResponse.PromoCode.class));
        ShadowLooper.idleMainLooper();

        DialogFragment detail = (DialogFragment) purchase.getChildFragmentManager()
                .findFragmentByTag(PromoCodeDetailDialogFragment.class.getSimpleName());
        assertTrue(detail.getDialog().isShowing());
        assertEquals("HEMAT10",
                ((TextView) detail.requireView().findViewById(R.id.field_promo_code_detail)).getText().toString());
    }

    @Test
    public void thePromoCodeEntryOpensForThePickedItem() {
        PurchaseGameVoucherActivity activity = open(true);
        PurchaseGameVoucherFragment purchase = (PurchaseGameVoucherFragment) current(activity);
        PurchaseModel model = (PurchaseModel) purchase.getArguments().getSerializable("id.co.obrolia.extra_purchase");
        model.setProductItem(GSON.fromJson("{\"id\":\"86\",\"name\":\"86 Diamonds\"}", ProductItemResponse.ProductItem.class));
        purchase.showProductItem(GSON.fromJson("{\"id\":\"mlbb\",\"name\":\"Mobile Legends\",\"item\":{\"data\":"
                + "[{\"id\":\"86\",\"name\":\"86 Diamonds\",\"price\":\"20000\"}]}}", ProductItemResponse.class));

        activity.findViewById(R.id.dg_promo_code_layout).performClick();
        ShadowLooper.idleMainLooper();

        DialogFragment apply = (DialogFragment) purchase.getChildFragmentManager()
                .findFragmentByTag(PromoCodeApplyDialogFragment.class.getSimpleName());
        assertTrue(apply.getDialog().isShowing());
        ((EditText) apply.requireView().findViewById(R.id.field_promo_apply_code)).setText("HEMAT10");
        apply.requireView().findViewById(R.id.button_promo_apply).performClick();
        ShadowLooper.idleMainLooper(); // re-arms the debounced click
        assertEquals(View.VISIBLE, apply.requireView().findViewById(R.id.text_promo_apply_code_error).getVisibility());
    }

    @Test
    public void indosatConfirmationAsksForAFailingProfileOnlyOnce() throws Exception {
        SignedIn.user();
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 50; i++) server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        SignedIn.authApiAt(server);
        PurchaseGameVoucherActivity activity = open(true);
        PurchaseModel model = (PurchaseModel) current(activity).getArguments().getSerializable("id.co.obrolia.extra_purchase");
        model.setProduct(GSON.fromJson("{\"id\":\"mlbb\",\"name\":\"Mobile Legends\"}", ProductResponse.Product.class));
        model.setProductItem(GSON.fromJson("{\"id\":\"i86\",\"name\":\"86 Diamonds\"}", ProductItemResponse.ProductItem.class));
        PaymentMethodResponse.PaymentChannel indosat = GSON.fromJson("{\"menuPayment\":\"INDOSAT\",\"pricePaymentChannel\":20000}",
                PaymentMethodResponse.PaymentChannel.class);
        model.setPaymentChannel(indosat);
        model.setPaymentMethod(indosat.getPaymentMethod());

        activity.onInquirySuccess(GSON.fromJson("{\"inquiryId\":\"INQ-2\"}", TransactionInquiryResponse.class));
        // the main looper runs what comes back, without moving the clock (the purchase page's delayed exit waits)
        for (int i = 0; i < 40 || server.getRequestCount() == 0 && i < 300; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("the profile was asked for again and again", 1, server.getRequestCount());
        assertTrue(current(activity) instanceof PaymentConfirmIndosatFragment);
        server.shutdown();
    }

    @Test
    public void gameVoucherPurchaseOffClosesAtOnce() {
        PurchaseGameVoucherActivity activity = open(false);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
