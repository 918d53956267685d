package app.productdetail

import domain.event.PelbeVexNotEligiblePaymentEvent
import org.greenrobot.eventbus.EventBus

/**
 * Works as an (itemId, channelName) callback, and invoking it only posts
 * PelbeVexNotEligiblePaymentEvent.
 */
object PaymentChannelSelector: (String, String) -> Unit {
    override fun invoke(itemId: String, paymentChannelName: String) {
        postPaymentChannel(itemId, paymentChannelName)
    }

    fun postPaymentChannel(itemId: String, paymentChannelName: String) {
        EventBus.getDefault().post(
            PelbeVexNotEligiblePaymentEvent(itemId, paymentName = paymentChannelName)
        )
    }
}
