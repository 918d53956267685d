package id.co.obrolia.presentation.page.top_up.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.payment.transaction.PaymentSettlementFragment;
import app.payment.transaction.TransactionStatusEvent;
import app.payment.transaction2.PaymentConfirmationFragment;
import domain.event.PurchaseInquiryTransactionEvent;
import domain.event.TransactionSettlementEvent;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.domain.model.entity.payment.PaymentData;
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData;
import id.co.obrolia.domain.model.entity.product.ProductDetailData;
import id.co.obrolia.domain.model.entity.product.ProductType;
import id.co.obrolia.domain.model.entity.product.item.ProductItemData;
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData;
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData;
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData;
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData;
import productdetail.TelcoPurchaseFragment;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The purchase hub's main path for a telco product: the buy page opens; the inquiry opens the payment
 * confirmation showing it; the settlement opens the payment-in-process page, where back only asks to cancel;
 * the transaction status closes the hub with the settlement (result 200).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PurchaseActivityTest {

    private static Fragment current(PurchaseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    private static ProductDetailData telkomsel() {
        return new ProductDetailData("telkomsel", "Telkomsel", null, null, false, ProductType.TELCO, "7", null, null,
                false, false, false, false, null, 255L, 255L, 255L, false, false, false, false, false, false,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    @Test
    public void buyInquiryConfirmationSettlementAndResult() {
        ProductData product = new ProductData();
        product.setId("7");
        product.setSlug("telkomsel");
        product.setName("Telkomsel");
        product.setProductType("telco");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class)
                .putExtra("id.co.obrolia.extra_product", product)
                .putExtra("id.co.obrolia.extra_phone_number", "081100011122");
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof TelcoPurchaseFragment);

        PaymentData pulsa = new PaymentData("pay-1", "TSEL", "Pulsa", "Pulsa", null, 50000.0, 0.0, PaymentMethod.TELKOMSEL,
                null, null, new PaymentConfigData(PaymentMethod.TELKOMSEL, 0), 50000.0, "TSEL", false);
        TransactionInquiryData inquiry = new TransactionInquiryData("Telkomsel", "Data 10GB", "Pulsa", 50000.0, null,
                "081100011122", null, null, null, null, null, "TRX-1", null);
        EventBus.getDefault().post(new PurchaseInquiryTransactionEvent(telkomsel(),
                new ProductItemData("item-1", "Data 10GB", null, 50000.0, 50000.0), pulsa, inquiry, "081100011122"));
        ShadowLooper.idleMainLooper();
        Fragment confirmation = current(activity);
        assertTrue(confirmation instanceof PaymentConfirmationFragment);
        assertEquals("Data 10GB", ((TextView) confirmation.requireView().findViewById(R.id.telco_item_name)).getText().toString());
        assertEquals("081100011122", ((TextView) confirmation.requireView().findViewById(R.id.telco_phone)).getText().toString());
        assertEquals("Telkomsel", ((TextView) confirmation.requireView().findViewById(R.id.telco_title)).getText().toString());

        EventBus.getDefault().post(new TransactionSettlementEvent(new TransactionSettlementData("Pulsa", 50000.0,
                "081100011122", "TRX-1", null, TransactionStatusType.PENDING, null, null, null, false, null, false), null));
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof PaymentSettlementFragment);
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        EventBus.getDefault().post(new TransactionStatusEvent(new TransactionStatusData(TransactionStatusType.PAID, null), false));
        assertTrue(activity.isFinishing());
        assertEquals(200, shadowOf(activity).getResultCode());
        SettlementDoneData done = shadowOf(activity).getResultIntent().getParcelableExtra("id.co.obrolia.extra_transaction_done");
        assertEquals("TRX-1", done.getTransactionId());
        assertEquals(TransactionStatus.PAID, done.getStatus());
        assertEquals(PaymentMethod.TELKOMSEL, done.getPaymentMethod());
        assertEquals("Data 10GB", done.getOrderNumber());
        assertEquals(Integer.valueOf(7), done.getProductDetail().getId());
    }
}
