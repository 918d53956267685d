package id.co.obrolia.page.esport.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.page.esport.redeem_ticket.activity.RedeemTicketSuccessActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The free ("pay for free") offline ticket of a tournament, opened as the tournament detail opens it (with the
 * tournament): once the ticket product is known and the invoice for the email and phone is made, it opens that
 * ticket (invoice and tournament) and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentGetOfflineTicketActivityTest {

    @Before
    public void toleratesTheProductRequestFailing() {
        // With no server here the screen's requests fail; an error that reaches RxJava's error
        // hook is dropped in these cases.
        RxJavaPlugins.setErrorHandler(e -> { });
    }

    @After
    public void resetRxHook() {
        RxJavaPlugins.reset();
    }

    @Test
    public void invoiceForTheTicketOpensTheTicket() {
        TournamentGetOfflineTicketActivity activity = open();
        ShadowLooper.idleMainLooper();

        activity.onProductLoaded(new Gson().fromJson("{\"data\":[{\"id\":\"p-1\",\"name\":\"Ticket\","
                + "\"item\":{\"data\":[{\"id\":\"i-1\"}]}}]}", ProductResponse.class));
        ((EditText) activity.findViewById(R.id.field_email)).setText("budi@example.com");
        ((EditText) activity.findViewById(R.id.field_phone_number)).setText("081234567890");
        activity.submitTicket(); // the invoice request fails (no server)
        ShadowLooper.idleMainLooper();

        activity.onInvoiceLoaded(new Gson().fromJson("{\"id\":\"inv-9\",\"productId\":\"p-1\"}",
                EsportGenerateInvoiceResponse.class));
        Intent ticket = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedeemTicketSuccessActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("inv-9", ticket.getStringExtra("id.co.obrolia.extra_redeem_ticket_invoice_id"));
        assertEquals("cup-satu", ticket.getStringExtra("id.co.obrolia.extra_redeem_ticket_slug"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submittingBeforeTheProductIsKnownSendsNothing() {
        TournamentGetOfflineTicketActivity activity = open();
        ShadowLooper.idleMainLooper(); // the product request fails (no server): no product is known

        ((EditText) activity.findViewById(R.id.field_email)).setText("budi@example.com");
        ((EditText) activity.findViewById(R.id.field_phone_number)).setText("081234567890");
        activity.submitTicket();
        ShadowLooper.idleMainLooper();

        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aFailedProductRequestDoesNotCrashTheScreen() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        open(); // the product request fails (no server)
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        assertEquals("[]", crashes.toString());
    }

    /** Opens the ticket screen for a free tournament, as the tournament's page does. */
    private static TournamentGetOfflineTicketActivity open() {
        EsportTournamentResponse tournament = new Gson().fromJson("{\"name\":\"Cup Satu\",\"slug\":\"cup-satu\","
                + "\"isPayForFree\":true}", EsportTournamentResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentGetOfflineTicketActivity.class)
                .putExtra("id.co.obrolia.extra_tournament", tournament);
        return Robolectric.buildActivity(TournamentGetOfflineTicketActivity.class, intent).setup().get();
    }
}
