package id.co.obrolia.page.shop.redeem_voucher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.purchase.settlement.PurchaseSettlementFragment;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemVoucherResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.shop.redeem_voucher.fragment.RedeemFragment;
import id.co.obrolia.page.shop.redeem_voucher.fragment.RedeemItemVoucherFragment;
import id.co.obrolia.page.shop.redeem_voucher.fragment.RedeemSuccessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import id.co.obrolia.testing.Layouts;

/**
 * The voucher redeem host: the code page opens and refuses an empty code; a checked voucher lists its items;
 * the settlement step locks back behind the cancel question; a paid redeem shows its details and Done goes home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RedeemVoucherActivityTest {
    private static final Gson GSON = new Gson();

    private static Fragment current(RedeemVoucherActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void codeItemsSettlementAndSuccess() {
        RedeemVoucherActivity activity = Robolectric.buildActivity(RedeemVoucherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedeemVoucherActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof RedeemFragment);

        // an empty code is refused before any request
        current(activity).requireView().findViewById(R.id.button_redeem).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Enter the voucher code",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        assertTrue(current(activity) instanceof RedeemFragment);

        // the checked voucher: its items to pick from
        RedeemVoucherResponse voucher = GSON.fromJson("{\"redeemToken\":\"tok-1\",\"voucher\":{\"data\":["
                + "{\"id\":\"v1\",\"counter\":1,\"detailVoucher\":{\"product\":{},\"productName\":\"Mobile Legends\",\"item\":{\"name\":\"86 Diamonds\"}}},"
                + "{\"id\":\"v2\",\"counter\":1,\"detailVoucher\":{\"product\":{},\"productName\":\"Free Fire\",\"item\":{\"name\":\"100 Diamonds\"}}}]}}",
                RedeemVoucherResponse.class);
        activity.onVoucherSubmitted(voucher);
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof RedeemItemVoucherFragment);
        RecyclerView items = current(activity).requireView().findViewById(R.id.recycler_redeem_item);
        assertEquals(2, items.getAdapter().getItemCount());
        Layouts.layOut(items);
        android.view.View second = items.getLayoutManager().findViewByPosition(1);
        assertEquals("Free Fire", ((TextView) second.findViewById(R.id.text_voucher_name)).getText().toString());
        assertEquals("100 Diamonds", ((TextView) second.findViewById(R.id.text_voucher_item)).getText().toString());

        // settlement: back only asks
        TransactionSettlementResponse settlement = GSON.fromJson("{\"id\":\"TRX-5\",\"gameId\":\"12345\","
                + "\"product\":{\"name\":\"Mobile Legends\"}}", TransactionSettlementResponse.class);
        activity.onSettlementReceived(settlement);
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof PurchaseSettlementFragment);
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        // paid: the details, and Done goes to the main screen
        activity.onTransactionPaid(settlement, TransactionStatus.PAID);
        ShadowLooper.idleMainLooper();
        Fragment success = current(activity);
        assertTrue(success instanceof RedeemSuccessFragment);
        assertEquals("TRX-5", ((TextView) success.requireView().findViewById(R.id.text_voucher_purchase_id)).getText().toString());
        assertEquals("Mobile Legends", ((TextView) success.requireView().findViewById(R.id.text_voucher_name)).getText().toString());
        assertEquals("12345", ((TextView) success.requireView().findViewById(R.id.text_voucher_game_id)).getText().toString());
        success.requireView().findViewById(R.id.button_done).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainV3Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
