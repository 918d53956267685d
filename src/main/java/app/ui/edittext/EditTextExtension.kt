/*
 * Provides two debounced text listeners for EditText. The flow version feeds watcher events
 * through a channel, debounces them and collects them in the lifecycle scope. The other cancels
 * and restarts a delayed coroutine on every edit.
 */
package app.ui.edittext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Reports the text to [input] once typing has paused for [debounce] ms,
 * skipping values equal to the last one reported. Runs while [lifeCycle] is active.
 */
fun EditText.afterTextChangedDebounceFlow(
    debounce: Long = 750,
    lifeCycle: LifecycleCoroutineScope,
    onTextChanged: (() -> Unit)? = null,
    onDebounced: (() -> Unit)? = null,
    input: (String) -> Unit
) {
    // Captured by the collector. Because it starts empty, empty text is not reported until some
    // other text has been reported first.
    var previous = ""
    callbackFlow<CharSequence?> {
        val watcher = ChannelTextWatcher(onTextChanged, this)
        addTextChangedListener(watcher)
        // Keeps the producer open until collection is cancelled, then detaches the watcher.
        awaitClose { removeTextChangedListener(watcher) }
    }
        // On failure, fall back to the current text
        .catch { emit(text) }
        .debounce(debounce)
        .onEach {
            // Runs for every debounced value, even one that is then skipped as a repeat.
            onDebounced?.invoke()
            // Null is mapped to "" before comparing, so null and empty text count as equal.
            if (previous != it?.toString().orEmpty()) {
                previous = it?.toString().orEmpty()
                input(previous)
            }
        }
        .launchIn(lifeCycle)
}

fun EditText.afterTextChangedDebounce(
    debounce: Long = 750,
    input: (String) -> Unit
) {
    var previous = ""
    var job: Job? = null
    // Uses its own main-thread scope, independent of any lifecycle.
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            s?.toString()?.takeIf { it.length > -1 }?.let { text ->
                job?.cancel()
                if (previous != text) {
                    previous = text
                    // Example with a 750 ms debounce: typing "a" at 0 ms and "ab" at 300 ms
                    // cancels the first job, so only "ab" is delivered, at about 1050 ms.
                    job = scope.launch {
                        delay(debounce)
                        // Skips delivery if newer text has replaced `previous` during the delay.
                        if (previous == text) {
                            input(text)
                        }
                    }
                }
            }
        }
    })
}
