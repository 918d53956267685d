/*
 * Bottom sheet built on the subscription-option binding that offers two actions and reports them
 * on the default EventBus. onViewCreated wires the listeners once the view exists. Cancel
 * dismisses the sheet and then posts CancelSubscriptionEvent, while repurchase only posts
 * RepurchaseSubscriptionEvent and leaves the sheet open.
 */
package dialog2

import android.os.Bundle
import android.view.View
import app.binding.DialogMySubscriptionOptionBinding
import app.fragment.BindingBottomSheet
import org.greenrobot.eventbus.EventBus

class InfoDialogFragment :
    BindingBottomSheet<DialogMySubscriptionOptionBinding>() {

    companion object {

        /**
         * canonicalName can be null, hence the nullable type.
         */
        val TAG: String? = InfoDialogFragment::class.java.canonicalName

        fun newInstance(): InfoDialogFragment {
            return InfoDialogFragment().apply { }
        }
    }

    fun bindListeners() {
        // If there is no binding, no listeners are wired.
        binding?.let {
            it.labelCancel.setOnClickListener(this::onCloseClick)
            it.labelRepurchase.setOnClickListener(this::onActionClick)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
    }

    override fun inflateBinding(): DialogMySubscriptionOptionBinding {
        return DialogMySubscriptionOptionBinding.inflate(layoutInflater)
    }

    private fun onCloseClick(v: View) {
        dismiss()
        EventBus.getDefault().post(CancelSubscriptionEvent())
    }

    private fun onActionClick(v: View) {
        EventBus.getDefault().post(RepurchaseSubscriptionEvent())
    }

}
