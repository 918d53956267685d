/*
 * Collects an email address, checks it after every edit, and enables the login button only while
 * the text is non-empty and matches the platform email pattern. Tapping the button publishes the
 * typed text on the default EventBus as a LoginEmailInputDoneEvent, so the next login step is left
 * to whoever subscribes to it. Until the first edit, the button keeps whatever state the layout
 * gives it.
 */
package login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import events.LoginEmailInputDoneEvent
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_v3_login_email.*
import org.greenrobot.eventbus.EventBus

class EmailLoginFragment : BaseFragment() {

    override fun getContentViewResource(): Int = R.layout.fragment_v3_login_email

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watcher is attached once the view exists, because the synthetic view properties
        // resolve against the fragment's view.
        setupEmailWatcher()

        initComponentClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupEmailWatcher() {
        edtEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    val emailValid = Patterns.EMAIL_ADDRESS.matcher(s).matches()
                    if (!emailValid) {
                        // The string resource is a format template, and the email field label is
                        // inserted into its placeholder.
                        val msg = requireContext().getString(R.string.validation_message_invalid_format)
                        tilEmail.error = String.format(msg, requireContext().getString(R.string.field_label_email))

                        updateLoginButton(false)
                    } else {
                        // Setting the error to null removes the message shown on tilEmail.
                        tilEmail.error = null

                        updateLoginButton(true)
                    }
                } else {
                    val msg = requireContext().getString(R.string.validation_message_empty_string)
                    tilEmail.error = String.format(msg, requireContext().getString(R.string.field_label_email))

                    updateLoginButton(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    private fun initComponentClick() {
        btnLogin.setOnClickListener(this::handleLoginClick)
    }

    private fun handleLoginClick(view: View) {
        val eventBus = EventBus.getDefault()
        // The text is sent exactly as typed, with no trimming and no fresh check here; validity
        // rests on the button having been enabled by the watcher.
        eventBus.post(LoginEmailInputDoneEvent(edtEmail.text.toString()))
    }

    private fun updateLoginButton(isEnabled: Boolean) {
        // A disabled button is also dimmed to 30% opacity, so the state is visible as well as
        // blocking clicks.
        btnLogin.isEnabled = isEnabled
        if (isEnabled) {
            btnLogin.alpha = 1f
        } else {
            btnLogin.alpha = 0.3f
        }
    }
}
