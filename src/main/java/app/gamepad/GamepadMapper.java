package app.gamepad;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The state of one game controller as the mappers fill it: sticks, triggers and a button bitmask
 * (written for the port: no file held it; members are those the mappers use).
 */
public abstract class GamepadMapper {
	public final int controllerType;

	public float leftX, leftY, rightX, rightY;
	public float leftTrigger, rightTrigger;
	public int buttons;

	public GamepadMapper(int controllerType) {
		this.controllerType = controllerType;
	}

	/** Reads the event's axes; true when the state changed. */
	public abstract boolean updateAxes(MotionEvent ev);

	/** Sets or clears the event's button bit. */
	public abstract boolean handleKeyEvent(int keyCode, KeyEvent event);

	/** The standard key code of a device key code. */
	public abstract int remapKeyCode(int keyCode);
}
