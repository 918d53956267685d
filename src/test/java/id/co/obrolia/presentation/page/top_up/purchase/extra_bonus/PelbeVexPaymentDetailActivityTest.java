package id.co.obrolia.presentation.page.top_up.purchase.extra_bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * The extra-bonus detail the payment's bonus list opens: name, expiry and the terms page, whose inline colours are
 * neutralised so the page's own style applies; close finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PelbeVexPaymentDetailActivityTest {

    @Test
    public void showsTheBonusAndItsTerms() {
        ExtraBonusData bonus = new ExtraBonusData("b1", "Double Diamonds", true, "31 Dec 2026",
                "<p style=\"color: red\">Only&nbsp;for new players</p>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PelbeVexPaymentDetailActivity.class)
                .putExtra("id.co.obrolia.extra_bonus_extra", bonus);
        PelbeVexPaymentDetailActivity activity =
                Robolectric.buildActivity(PelbeVexPaymentDetailActivity.class, intent).setup().get();

        assertEquals("Double Diamonds", ((TextView) activity.findViewById(R.id.tv_bonus_name)).getText().toString());
        assertEquals("31 Dec 2026", ((TextView) activity.findViewById(R.id.tv_expired_at)).getText().toString());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) activity.findViewById(R.id.web_tnc))
                .getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data, page.data.contains("<p style=\"color-x: red\">Onlyfor new players</p>"));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
