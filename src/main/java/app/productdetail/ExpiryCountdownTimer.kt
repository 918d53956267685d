/*
 * Counts down in one-second ticks, writing the remaining time formatted by DurationUtils into the
 * fragment's countdown text. On finish it marks the flash sale expired and shows zeros; any null
 * binding step skips the text update.
 */
package app.productdetail

import android.os.CountDownTimer
import app.common.toast.DurationUtils

class ExpiryCountdownTimer(
    millisInFuture: Long,
    private val fragment: PurchaseFragment
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val formattedTime = DurationUtils.formatDuration(millisUntilFinished)
        fragment.binding?.componentLimitedOfferTitleSection?.textCountdown?.text = formattedTime
    }

    override fun onFinish() {
        fragment.setFlashSaleExpiredOf(true)

        fragment.binding?.componentLimitedOfferTitleSection?.textCountdown?.text = "00 : 00 : 00"
    }
}
