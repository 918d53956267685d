/*
 * Adds suspending checked-change handlers to compound buttons and radio groups; each change
 * launches a new GlobalScope coroutine on the given context, Main by default, not tied to any
 * lifecycle.
 */
package listeners.coroutines

import android.widget.CompoundButton
import android.widget.RadioGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun CompoundButton.setOnCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(view: CompoundButton, isChecked: Boolean) -> Unit
) {
    // Setting this replaces any listener already set on the view.
    setOnCheckedChangeListener { button, isChecked ->
        @Suppress(names = ["EXPERIMENTAL_API_USAGE"]) GlobalScope.launch(context) {
            handler(button, isChecked)
        }
    }
}

fun RadioGroup.setOnRadioCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(view: RadioGroup, checkedId: Int) -> Unit
) {
    setOnCheckedChangeListener { group, checkedId ->
        @Suppress(names = ["EXPERIMENTAL_API_USAGE"]) GlobalScope.launch(context) {
            handler(group, checkedId)
        }
    }
}
