/*
 * On each text change, runs an optional callback and then offers the new text to a producer
 * channel without suspending.
 */
package app.ui.edittext

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

class ChannelTextWatcher(
    private val onTextChanged: (() -> Unit)?,
    private val channel: ProducerScope<CharSequence?>
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke()
        // The send result is ignored, so a value that the channel refuses is dropped.
        channel.trySend(s)
    }
}
