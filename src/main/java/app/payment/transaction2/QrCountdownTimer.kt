/*
 * Counts down a QR code's remaining validity once per second and writes the time left into the
 * fintech layout's countdown text. When it finishes, it stops the fragment's status timer and
 * shows the times-up text.
 */
package app.payment.transaction2

import android.os.CountDownTimer
import app.binding.FragmentPaymentConfirmationBinding
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import java.util.Date

/**
 * Countdown timer for QR code expiry
 */
class QrCountdownTimer(
    private val binding: FragmentPaymentConfirmationBinding,
    private val fragment: PaymentConfirmationFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // millisUntilFinished is wrapped in a Date, formatted as minutes and seconds, and inserted
        // into the translated template.
        binding.layoutPaymentConfirmationFintech.qrCountdownText.text =
            String.format(
                ContentHelper.getTranslation("purchase_label_qr_countdown"),
                DateFormatter.formatMinutesSeconds(Date(millisUntilFinished)),
            )
    }

    override fun onFinish() {
        // statusTimer is nullable, so it is cancelled only if the fragment has one.
        fragment.statusTimer?.cancel()
        binding.layoutPaymentConfirmationFintech.qrCountdownText.text =
            ContentHelper.getTranslation("purchase_label_qr_countdown_times_up")
    }
}
