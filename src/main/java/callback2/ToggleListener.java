/*
 * Callback with one method that receives the new on/off state.
 */
package callback2;

public interface ToggleListener {

    void onToggle(boolean isEnabled);
}
