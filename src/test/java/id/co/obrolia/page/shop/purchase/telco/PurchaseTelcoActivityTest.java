package id.co.obrolia.page.shop.purchase.telco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionTelcoInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;
import id.co.obrolia.page.shop.purchase_telco.fragment.PaymentConfirmTelcoFragment;
import id.co.obrolia.page.shop.purchase_telco.fragment.PurchaseTelcoFragment;
import id.co.obrolia.page.shop.purchase_telco.fragment.PurchaseTelcoSettlementProgressFragment;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoModel;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoProductItemModel;
import id.co.obrolia.testing.Servers;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The telco purchase host: the form opens for the product id; an inquiry opens the payment confirmation showing
 * it (back returns to the form); the settlement step locks back behind the cancel question; a
 * paid status check returns the transaction to the caller (result 213). With the product server a mock server, a
 * Telkomsel number, submitted by its button (words and a size), lists its products and a tapped product offers its
 * payment step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PurchaseTelcoActivityTest {
    private static final Gson GSON = new Gson();

    private static PurchaseTelcoModel inquired() {
        PurchaseTelcoModel model = new PurchaseTelcoModel();
        model.setProduct(GSON.fromJson("{\"id\":\"tsel\",\"name\":\"Telkomsel\"}", ProductResponse.Product.class));
        model.setProductTelco(GSON.fromJson("{\"name\":\"Data 10GB\"}", ProductTelcoResponse.ProductTelco.class));
        model.setPaymentChannel(GSON.fromJson("{\"displayNamePaymentChannel\":\"Pulsa\",\"menuPayment\":\"TSEL\","
                + "\"pricePaymentChannel\":51000,\"originalPrice\":\"50000\"}", PaymentMethodResponse.PaymentChannel.class));
        model.setInquiryResponse(GSON.fromJson("{\"transactionId\":\"TRX-7\",\"inquiryId\":\"INQ-7\",\"totalPrice\":51000,"
                + "\"phoneNumberTelco\":\"0811000111\",\"product\":{\"name\":\"Telkomsel\"},\"item\":{\"name\":\"Data 10GB\"}}",
                TransactionTelcoInquiryResponse.class));
        return model;
    }

    private static Fragment current(Activity activity) {
        return ((PurchaseTelcoActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void formThenConfirmationThenSettlementAndItsResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseTelcoActivity.class)
                .putExtra("id.co.obrolia.extra_product_id", "tsel");
        PurchaseTelcoActivity activity = Robolectric.buildActivity(PurchaseTelcoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof PurchaseTelcoFragment);
        assertEquals("tsel", current(activity).getArguments().getString("id.co.obrolia.extra_product_id"));

        // the form's inquiry came back: the confirmation shows it
        activity.showPurchaseSuccess(inquired());
        ShadowLooper.idleMainLooper();
        Fragment confirm = current(activity);
        assertTrue(confirm instanceof PaymentConfirmTelcoFragment);
        assertEquals("Data 10GB", ((TextView) confirm.getView().findViewById(R.id.text_product_item)).getText().toString());
        assertEquals("51000", ((TextView) confirm.getView().findViewById(R.id.text_product_price)).getText().toString());
        assertEquals("0811000111",
                ((TextView) confirm.getView().findViewById(R.id.text_product_telkomsel_number)).getText().toString());
        assertEquals("INQ-7", ((PurchaseTelcoModel) confirm.getArguments().getSerializable("id.co.obrolia.extra_purchase"))
                .getInquiryId());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof PurchaseTelcoFragment);

        // settled, payment in progress: back asks first and keeps the screen
        PurchaseTelcoModel settled = inquired();
        settled.setSettlementResponse(GSON.fromJson("{\"id\":\"TRX-7\",\"transactionCode\":\"TC-7\",\"status\":\"PENDING\","
                + "\"item\":{\"name\":\"Data 10GB\"}}", TransactionSettlementResponse.class));
        activity.showConfirmation(settled);
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof PurchaseTelcoSettlementProgressFragment);
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        // the status check says paid: the caller gets the transaction
        activity.showToast("SUCCESS");
        assertTrue(activity.isFinishing());
        assertEquals(213, shadowOf(activity).getResultCode());
        SettlementModel result = (SettlementModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_settlement");
        assertEquals("TRX-7", result.getTransactionId());
        assertEquals("TC-7", result.getTransactionCode());
        assertEquals("Data 10GB", result.getProductItemName());
        assertEquals("Data 10GB", result.getProductName());
        assertEquals("Pulsa", result.getPaymentChannel());
        assertEquals(50000L, result.getProductPrice());
        assertEquals(id.co.obrolia.constants.TransactionStatus.SUCCESS, result.getTransactionStatus());
    }

    private static String telco(String name) {
        return "{\"id\":\"" + name + "\",\"bid\":\"" + name + "\",\"name\":\"" + name + "\",\"paymentChannel\":[{"
                + "\"displayNamePaymentChannel\":\"Pulsa\",\"menuPayment\":\"TSEL\",\"paymentChannelValue\":\"TSEL\","
                + "\"pricePaymentChannel\":51000,\"originalPrice\":\"50000\"}]}";
    }

    @Test
    public void aNumberListsItsProductsAndATapOffersThePayment() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/product/v2/product/tsel/items")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"forYou\":[],"
                            + "\"promo\":[],\"alvaNo\":[],\"regular\":[" + telco("Data 10GB") + "," + telco("Data 25GB") + "]}}");
                }
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},"
                        + "\"data\":{\"id\":\"tsel\",\"slug\":\"tsel\",\"name\":\"Telkomsel\",\"productType\":\"telco\"}}");
            }
        });
        server.start();
        try {
            Servers.pointAppAt(server);
            // the remote config's switch of the Telkomsel payment for telco products (its key as the app writes it)
            AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.payment_telco_elkomsel", true);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseTelcoActivity.class)
                    .putExtra("id.co.obrolia.extra_product_id", "tsel");
            PurchaseTelcoActivity activity = Robolectric.buildActivity(PurchaseTelcoActivity.class, intent).setup().get();
            View form = current(activity).requireView();
            TextView name = form.findViewById(R.id.text_product_name);
            RecyclerView products = form.findViewById(R.id.list_game_voucher_regular);
            long end = System.currentTimeMillis() + 15_000;
            while (name.getText().length() == 0 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertEquals("Telkomsel", name.getText().toString());
            TextView submit = form.findViewById(R.id.button_submit_phone_number);
            assertEquals("Submit", submit.getText().toString());
            assertTrue("the number's submit has room to be tapped", submit.getWidth() > 0 && submit.getHeight() > 0);

            ((EditText) form.findViewById(R.id.input_phone_number)).setText("081234567890");
            form.findViewById(R.id.button_submit_phone_number).performClick();
            while (products.getChildCount() < 2 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(2, products.getAdapter().getItemCount());
            assertEquals("Data 25GB", ((TextView) products.getChildAt(1).findViewById(R.id.tv_total_price)).getText().toString());

            products.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, form.findViewById(R.id.constraintLayout_payment_method).getVisibility());
            RecyclerView payments = form.findViewById(R.id.list_payment_method);
            assertEquals(1, payments.getAdapter().getItemCount());
            assertTrue(((TextView) payments.getChildAt(0).findViewById(R.id.text_payment_with)).getText().toString()
                    .contains("Pulsa"));
            assertEquals("Data 10GB", ((PurchaseTelcoModel) current(activity).getArguments()
                    .getSerializable("id.co.obrolia.extra_purchase")).getProductTelco().getName());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aVariantWithAnEmptyNextLevelOffersItsPayment() {
        AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.payment_telco_elkomsel", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseTelcoActivity.class)
                .putExtra("id.co.obrolia.extra_product_id", "tsel");
        PurchaseTelcoActivity activity = Robolectric.buildActivity(PurchaseTelcoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        PurchaseTelcoFragment form = (PurchaseTelcoFragment) current(activity);

        // a product whose variants are chosen in a spinner; the 7-day variant has no further level
        PurchaseTelcoProductItemModel item = new PurchaseTelcoProductItemModel();
        item.setProductTelco(GSON.fromJson("{\"id\":\"data\",\"name\":\"Data\",\"nextLevel\":["
                + telco("Data 7 days").replaceFirst("\\{", "{\"nextLevel\":[],") + "]}", ProductTelcoResponse.ProductTelco.class));
        form.onProductItemSelected(item);
        View view = form.requireView();
        assertEquals(View.GONE, view.findViewById(R.id.constraintLayout_payment_method).getVisibility());

        Spinner variants = view.findViewById(R.id.next_level_layout).findViewById(R.id.spinner_section);
        variants.setSelection(1);
        form.onItemSelected(variants, null, 1, 1); // what the spinner tells its listener
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view.findViewById(R.id.constraintLayout_payment_method).getVisibility());
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.list_payment_method)).getAdapter().getItemCount());
    }
}
