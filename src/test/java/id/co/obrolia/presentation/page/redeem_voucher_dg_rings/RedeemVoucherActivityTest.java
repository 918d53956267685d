package id.co.obrolia.presentation.page.redeem_voucher_dg_rings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.redeem.result.RedeemResultFragment;
import app.redeem.result.RedeemVoucherFragment;
import app.redeem.result.RedeemVoucherFragment2;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.product.ProductType;
import id.co.obrolia.domain.model.entity.product.item.ProductItemData;
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData;
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData;
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemStatusType;
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData;
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.ProductRedeemData;
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData;
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.VoucherData;
import redeemvoucher2.FinishActivityEvent;
import redeemvoucher2.RedeemInquiryEvent;
import redeemvoucher2.TransactionSettlementEvent;
import redeemvoucher2.TransactionSuccessEvent;

import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * The voucher redeem of the voucher-code flow: the vouchers the code holds are listed; the inquiry of the picked
 * one opens the redeem confirmation showing its product and item; the finish event closes the flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RedeemVoucherActivityTest {

    private static VoucherData voucher(String id, String name, String item) {
        ProductRedeemData product = new ProductRedeemData(id, name, null, null, false, ProductType.NON_TELCO, id, false,
                false, false, false, false, false, false, 255L, Collections.emptyList(), null,
                new ProductItemData(id + "-item", item, null, 10000.0, 10000.0));
        return new VoucherData("voucher-" + id, product);
    }

    private static Fragment current(RedeemVoucherActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void vouchersInquiryConfirmationAndFinish() {
        VoucherData mlbb = voucher("mlbb", "Mobile Legends", "86 Diamonds");
        RedeemVoucherData data = new RedeemVoucherData("token-1", Arrays.asList(mlbb, voucher("ff", "Free Fire", "100 Diamonds")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemVoucherActivity.class)
                .putExtra("id.co.obrolia.extra_redeem_voucher_data", data);
        RedeemVoucherActivity activity = Robolectric.buildActivity(RedeemVoucherActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(current(activity) instanceof RedeemVoucherFragment2);
        RecyclerView list = current(activity).requireView().findViewById(R.id.recycler_redeem_item);
        Layouts.layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Free Fire", ((TextView) second.findViewById(R.id.text_voucher_name)).getText().toString());
        assertEquals("100 Diamonds", ((TextView) second.findViewById(R.id.text_voucher_item)).getText().toString());

        EventBus.getDefault().post(new RedeemInquiryEvent(new RedeemVoucherInquiryData(), mlbb));
        ShadowLooper.idleMainLooper();
        Fragment confirmation = current(activity);
        assertTrue(confirmation instanceof RedeemVoucherFragment);
        assertEquals("Mobile Legends",
                ((TextView) confirmation.requireView().findViewById(R.id.text_voucher_name)).getText().toString());
        assertEquals("86 Diamonds",
                ((TextView) confirmation.requireView().findViewById(R.id.text_voucher_item)).getText().toString());

        assertFalse(activity.isFinishing());
        EventBus.getDefault().post(new FinishActivityEvent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aConfirmationKeptOverARotationGoesOnToTheResult() {
        VoucherData mlbb = voucher("mlbb", "Mobile Legends", "86 Diamonds");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemVoucherActivity.class)
                .putExtra("id.co.obrolia.extra_redeem_voucher_data", new RedeemVoucherData("token-1", Arrays.asList(mlbb)));
        ActivityController<RedeemVoucherActivity> controller = Robolectric.buildActivity(RedeemVoucherActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().post(new RedeemInquiryEvent(new RedeemVoucherInquiryData(), mlbb));
        ShadowLooper.idleMainLooper();

        controller.recreate();
        ShadowLooper.idleMainLooper();
        RedeemVoucherActivity activity = controller.get();
        assertTrue(current(activity) instanceof RedeemVoucherFragment);

        EventBus.getDefault().post(new TransactionSettlementEvent(new RedeemVoucherSettlementData("trx-1")));
        EventBus.getDefault().post(new TransactionSuccessEvent(new RedeemVoucherStatusData(RedeemStatusType.SUCCESS, null)));
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof RedeemResultFragment);
        controller.pause().stop().destroy();
    }
}
