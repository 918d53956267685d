package ixdemex

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FindTeammateWaitingFragment : BaseFragment() {

    private var timer: CountDownTimer? = null
    /**
     * Defaults to true when no arguments are set.
     */
    private var fromSetup = true

    companion object {
        fun newInstance(fromData: Boolean) = FindTeammateWaitingFragment().apply {
            // This key must match the one read in initArgs.
            arguments = bundleOf("id.co.obrolia.is_from_setup_data" to fromData)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun TextView.animateDots() {
        var count = 0
        // The timer runs 4 * 1000 - 800 = 3200 ms with 800 ms ticks. Ticks at counts 0 to 2 each
        // add a dot, and count 3 drops those three dots.
        timer =
            object : CountDownTimer((1000 * 4L - 800), 800L) {
                // Each cycle replaces itself with a fresh timer whose count starts at 0. The loop
                // runs until cancel is called in onDestroyView, onDestroy or the failure handler.
                override fun onFinish() {
                    timer!!.cancel()
                    timer = null
                    animateDots()
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (count == 3) {
                        // strip the three dots added on the previous ticks
                        text = text.dropLast(3)
                    } else {
                        text = this@animateDots.text.toString() + "."
                    }
                    count++
                }
            }
        timer?.start()
    }

    private fun onRetryClicked(view: View) {
        // Hides the retry button and the error, then restores the views and restarts the dots
        // before asking for a retry.
        view.fadeOut()
        requireView().findViewById<View>(R.id.tvError).fadeOut()
        hideSearchingViews()
        showSuccess()
        EventBus.getDefault().post(FindTeammateRequestEvent())
    }

    private fun showSuccess() {
        requireView().findViewById<TextView>(R.id.tvTitle).isVisible = true
        // From setup, the dots run on the description. Otherwise the description is hidden and its
        // text and dots move into the title.
        if (fromSetup) {
            requireView().findViewById<TextView>(R.id.tvDesc).isVisible = true
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                ContentHelper.getTranslation("matchmaking_find_teammate_successful_setup_title")
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                ContentHelper.getTranslation("matchmaking_find_teammate_successful_setup_desc")
            requireView().findViewById<TextView>(R.id.tvDesc).animateDots()
        } else {
            requireView().findViewById<TextView>(R.id.tvDesc).isVisible = false
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                ContentHelper.getTranslation("matchmaking_find_teammate_successful_setup_desc")
            requireView().findViewById<TextView>(R.id.tvTitle).animateDots()
        }
    }

    private fun hideSearchingViews() {
        requireView().findViewById<View>(R.id.ivAddFriend).fadeIn()
        requireView().findViewById<View>(R.id.tvTitle).fadeIn()
        if (fromSetup) {
            requireView().findViewById<View>(R.id.tvDesc).fadeIn()
        }
    }

    override fun getContentViewResource(): Int = R.layout.fragment_find_teammate_waiting

    private fun initArgs() {
        arguments?.let {
            fromSetup =
                it.getBoolean("id.co.obrolia.is_from_setup_data")
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        // Matches the registration in onViewCreated.
        setEventBusEnabled(false)
        super.onDestroy()
    }

    @Subscribe
    fun onFailedFindTeammateEvent(event: CollectionErrorEvent) {
        timer?.cancel()
        timer = null
        requireView().findViewById<View>(R.id.tvDesc).fadeOut()
        requireView().findViewById<View>(R.id.tvTitle).fadeOut()
        requireView().findViewById<View>(R.id.tvError).fadeIn()
        requireView().findViewById<View>(R.id.btnRetry).fadeIn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration lets the subscribe handler receive events.
        setEventBusEnabled(true)
        // This must run before hideSearchingViews and showSuccess, because both read fromSetup.
        initArgs()
        hideSearchingViews()
        showSuccess()
        initComponentClick()
    }

    private fun initComponentClick() {
        requireView().findViewById<TranslationMaterialButton>(
            R.id.btnRetry
        )
            .setOnClickListener {
                onRetryClicked(it)
            }
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
}
