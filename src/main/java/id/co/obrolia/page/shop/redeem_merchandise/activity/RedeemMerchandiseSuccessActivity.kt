/*
 * Shows the receipt for a completed merchandise redemption from a `RedeemDgPointDoneModel` passed
 * as an intent extra. It fills the labels and reports the transaction id to `RedeemPresenter` as
 * soon as it is created. The download button fetches a receipt PDF with the user's access token,
 * first requesting storage permissions if they are missing. `onRequestPermissionsResult` then
 * retries the download. The back-to-store button reopens the main screen with its top-up flag set
 * and closes this one.
 */
package id.co.obrolia.page.shop.redeem_merchandise.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.redeem3.RedeemPresenter
import redeemsuccess.RedeemView
import app.common.toast.ToastHelper
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.view.ImageDownloader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.PermissionHelper
import id.co.obrolia.page.MainV3Activity
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemDgPointDoneModel
import kotlinx.android.synthetic.main.activity_success_redeem_merchandise.*
import org.apache.commons.lang3.StringUtils

class RedeemMerchandiseSuccessActivity : BaseActivity(), RedeemView {

    private lateinit var presenter: RedeemPresenter
    private var doneModel: RedeemDgPointDoneModel? = null

    override fun getContentViewResource(): Int {
        return R.layout.activity_success_redeem_merchandise
    }

    private val authPreference = AppApplication.getAppComponent().getAuth0Preference()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()

        textSuccessTitle.text = ContentHelper.getTranslation("purchase_message_dg_point_success_title")
        textSuccessMessage.text =  ContentHelper.getTranslation("purchase_message_dg_point_success_message")

        textProductName.text = doneModel?.itemName
        textProductItem.text = doneModel?.itemName
        // A null `itemPoint` becomes the text "null" through Kotlin's nullable `toString`; a value
        // of 150 is passed as the format argument "150".
        textPointValue.text = this@RedeemMerchandiseSuccessActivity.getString(R.string.profile_label_value_dgp, doneModel?.itemPoint.toString())
        // The shipping line is fixed text and is not taken from the model.
        txtShippingValue.text = "DG (0 DGP)"
        txtAddressValue.text = doneModel?.receiverAddress

        txtTotalTitle.text = getString(R.string.profile_label_dg_point_total_title)
        txtPlusSymbol.visibility = View.GONE
        txtMinusSymbol.visibility = View.VISIBLE
        txtTotalValue.text = getString(R.string.profile_label_value_dgp, doneModel?.totalPoint.toString())

        txtBuyerProfileName.text = doneModel?.receiverName
        txtBuyerPaymentMethod.text = doneModel?.paymentMethod

        // The email row is hidden when the receiver email is null or empty.
        if (StringUtils.isNotEmpty(doneModel?.receiverEmail)) {
            layoutBuyerEmailSection.visibility = View.VISIBLE
            txtBuyerEmail.text = doneModel?.receiverEmail
        } else {
            layoutBuyerEmailSection.visibility = View.GONE
        }

        txtPurchaseBuyerId.text = doneModel?.purchaseId

        buttonDownloadReceipt.setOnClickListener {
            // The click fails with a NullPointerException when the model has no id, rather than
            // starting a download without one.
            downloadReceipt(doneModel?.id ?: throw NullPointerException())
        }
        btnBackToStore.setOnClickListener {
            val intent = Intent(this, MainV3Activity::class.java)
            intent.putExtra("id.co.obrolia.extra_open_topup", true)
            startActivity(intent)
            finish()
        }

        // `presenter` is `lateinit`, so it must be assigned before `redeem` is called, or the
        // access throws. A missing model or id makes the `!!` throw during `onCreate`.
        initPresenter()
        presenter.redeem(doneModel?.id!!)
    }

    private fun downloadReceipt(transactionId: String) {
        // Both write and read storage permissions are needed before downloading. Otherwise both
        // are requested under code 101, and the download continues in
        // `onRequestPermissionsResult`.
        if (PermissionHelper.hasPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) && PermissionHelper.hasPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            ToastHelper.showToast(
                this,
                ToastType.NONE,
                ContentHelper.getTranslation("purchase_label_download_receipt_progress"),
                0
            )
            ImageDownloader.downloadPdf(
                this,
                authPreference.accessToken,
                getString(R.string.purchase_label_download_receipt),
                BaseConfig.linkDownloadReceiptRedeem() + transactionId,
                transactionId
            )
        } else {
            PermissionHelper.requestActivityPermissions(
                this,
                101,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // Only the first result, which is the write permission, is checked. A denial or an
                // empty result array (a cancelled request) starts no download.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.showToast(
                        this,
                        ToastType.NONE,
                        ContentHelper.getTranslation("purchase_label_download_receipt_progress"),
                        0
                    )
                    ImageDownloader.downloadPdf(
                        this,
                        authPreference.accessToken,
                        getString(R.string.purchase_label_download_receipt),
                        BaseConfig.linkDownloadReceiptRedeem() + (doneModel?.id
                            ?: throw NullPointerException()),
                        doneModel?.id ?: throw NullPointerException()
                    )
                }
            }
            else -> {
            }
        }
    }

    override fun onRedeemSuccess() {

    }

    override fun onRedeemFailure() {

    }

    private fun initArgs() {
        intent?.apply {
            doneModel = getParcelableExtra("id.co.obrolia.extra_redeem_done")
        }
    }

    private fun initPresenter() {
        presenter = RedeemPresenter(this)
    }

    companion object {
    }
}
