/*
 * Shows a page built from its layout, whose text_url view opens the redeem link from BaseConfig in
 * a browser.
 */
package id.co.obrolia.page.shop.redeem_voucher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.helper.view.CustomTabsHelper;

public class RedeemVoucherDisableActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
    }

    @OnClick(R.id.text_url)
    public void doOpenLink() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseConfig.linkShareRedeem()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Restricts the intent to the browser package chosen by CustomTabsHelper, so the link
        // opens there rather than in another app that handles the URL.
        intent.setPackage(CustomTabsHelper.getBrowserPackageName(this));
        startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_redeem_disable;
    }
}
