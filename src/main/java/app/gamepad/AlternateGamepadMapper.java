/*
 * Turns one controller's raw key codes and motion axes into the gamepad state held in inherited
 * fields: the button bit mask, two stick values scaled to about ±0x7FFF, and two triggers scaled
 * to 0–0xFF. remapKeyCode swaps selected codes and passes the rest through. handleKeyEvent sets or
 * clears button bits from key presses. updateAxes rebuilds the sticks, triggers and dpad bits from
 * each motion event. The dpad bits are owned by updateAxes, because handleKeyEvent consumes dpad
 * keys without touching buttons.
 */
package app.gamepad;

import android.view.KeyEvent;
import android.view.MotionEvent;

public class AlternateGamepadMapper extends GamepadMapper {
	public AlternateGamepadMapper(final int controller_type) {
		super(controller_type);
	}

	@Override
	public int remapKeyCode(int keyCode) {
		// Listed raw codes are replaced with named button codes; any other code is returned
		// unchanged.
		switch (keyCode) {
		case 0: return KeyEvent.KEYCODE_BUTTON_THUMBR;
		case 96: return KeyEvent.KEYCODE_BUTTON_B;
		case 102: return KeyEvent.KEYCODE_BUTTON_X;
		case 188: return KeyEvent.KEYCODE_BUTTON_THUMBL;
		case 99: return KeyEvent.KEYCODE_BUTTON_A;
		case 100: return KeyEvent.KEYCODE_BUTTON_Y;
		case 104: return KeyEvent.KEYCODE_BUTTON_L1;
		case 105: return KeyEvent.KEYCODE_BUTTON_R1;
		case 106: return KeyEvent.KEYCODE_BUTTON_SELECT;
		case 107: return KeyEvent.KEYCODE_BUTTON_START;
		default: return keyCode;
		}
	}


	@Override
	public boolean handleKeyEvent(int keyCode, KeyEvent event) {
		// button bits: dpad 0x1-0x8, start 0x10, back 0x20, thumbs 0x40/0x80,
		// shoulders 0x100/0x200, A/B/X/Y 0x1000/0x2000/0x4000/0x8000
		int mask = 0;
		
		// The mask comes from the event's own key code; the keyCode argument is not read. Codes
		// not listed leave mask at 0, so the update below changes nothing but the event is still
		// reported as handled.
		switch (event.getKeyCode())
		{
		case KeyEvent.KEYCODE_UNKNOWN:
			mask = 0x0080;
			break;
		case KeyEvent.KEYCODE_BACK:
			mask = 0x0020;
			break;
		case KeyEvent.KEYCODE_BUTTON_A:
			mask = 0x2000;
			break;
		case KeyEvent.KEYCODE_BUTTON_L1:
			mask = 0x4000;
			break;
		case KeyEvent.KEYCODE_BUTTON_1:
			mask = 0x0040;
			break;
		case KeyEvent.KEYCODE_BUTTON_X:
			mask = 0x1000;
			break;
		case KeyEvent.KEYCODE_BUTTON_Y:
			mask = 0x8000;
			break;
		// Dpad keys return before the update, so the dpad bits of buttons are set only from the
		// hat axes in updateAxes.
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return true;
		case KeyEvent.KEYCODE_BUTTON_L2:
			mask = 0x0100;
			break;
		case KeyEvent.KEYCODE_BUTTON_R2:
			mask = 0x0200;
			break;
		case KeyEvent.KEYCODE_BUTTON_THUMBL:
			mask = 0x0020;
			break;
		case KeyEvent.KEYCODE_BUTTON_THUMBR:
			mask = 0x0010;
			break;
		}
		
		// Only ACTION_DOWN sets the bit; every other action, including ACTION_UP, clears it.
		if (event.getAction() == KeyEvent.ACTION_DOWN)
		    buttons |= mask;
		else
		    buttons &= ~mask;

		return true;
	}

	@Override
	public boolean updateAxes(MotionEvent ev) {
		// Snapshot every output so the final comparison can report whether this event changed
		// anything.
		float oldLeftX = leftX;
		float oldLeftY = leftY;
		float oldRightX = rightX;
		float oldRightY = rightY;
		float oldLeftTrigger = leftTrigger;
		float oldRightTrigger = rightTrigger;
		int oldButtons = buttons;
		
		// The 0.125 dead zone is applied to the raw value before scaling, so 0.1 becomes 0 while
		// 0.5 becomes 16383.5.
		leftX = ev.getAxisValue(MotionEvent.AXIS_X);
		if (Math.abs(leftX) < 0.125)
		    leftX = 0;
		leftX = leftX * 0x7FFF;
		// Y is negated so that up, which the axis reports as negative, gives a positive value.
		leftY = -(ev.getAxisValue(MotionEvent.AXIS_Y));
		if (Math.abs(leftY) < 0.125)
		    leftY = 0;
		leftY = leftY * 0x7FFF;

		// The right stick X field is fed from the left trigger axis and shifted around zero: 0.5
		// gives 0.5*65537-0x7FFF, about 1.5, and 1.0 gives 32770, which is clamped to 32766.
		rightX = ev.getAxisValue(MotionEvent.AXIS_LTRIGGER);
		if (Math.abs(rightX) < 0.125)
		    rightX = 0;
		rightX = (rightX * (65537)) - 0x7FFF;
		
		if (rightX > 0x7FFE)
		    rightX = 0x7FFE;
		if (rightX < -0x7FFE)
		    rightX = -0x7FFE;

		// The negated right trigger is shifted the other way: 1.0 becomes -1, giving -65537+32767
		// = -32770, which is clamped to -32766.
		rightY = -(ev.getAxisValue(MotionEvent.AXIS_RTRIGGER));
		if (Math.abs(rightY) < 0.125)
		    rightY = 0;
		rightY = (rightY * (65537)) + 0x7FFF;
		
		if (rightY > 0x7FFE)
		    rightY = 0x7FFE;
		if (rightY < -0x7FFE)
		    rightY = -0x7FFE;

		// Z is mapped from -1..1 to 0..1 before the dead zone, so -1 gives 0, -0.8 gives 0.1 and
		// is zeroed, and 1 gives 255 after scaling.
		leftTrigger = (ev.getAxisValue(MotionEvent.AXIS_Z) + 1) / 2;
		if (leftTrigger < 0.125)
		    leftTrigger = 0;
		leftTrigger *= 0xFF;;
		rightTrigger = (ev.getAxisValue(MotionEvent.AXIS_RZ) + 1) / 2;
		if (rightTrigger < 0.125)
		    rightTrigger = 0;
		rightTrigger *= 0xFF;

		// Hat X beyond ±0.99 sets 0x4 (negative) or 0x8 (positive) and clears the other bit; any
		// value nearer centre clears both.
		double x = ev.getAxisValue(MotionEvent.AXIS_HAT_X);
		if (x < -.99)
		    buttons = (buttons & ~0x0008) | 0x0004;
		else if (x > .99)
		    buttons = (buttons & ~0x0004) | 0x0008;
		else
		    buttons &= ~(0x0004 | 0x0008);
		
		// Hat Y works the same way, with 0x1 for negative and 0x2 for positive.
		double y = ev.getAxisValue(MotionEvent.AXIS_HAT_Y);
		if (y < -.99)
		    buttons = (buttons & ~0x0002) | 0x0001;
		else if (y > .99)
		    buttons = (buttons & ~0x0001) | 0x0002;
		else
		    buttons &= ~(0x0001 | 0x0002);

		// True when any output differs exactly from its snapshot taken at entry.
		return oldLeftX != leftX || oldLeftY != leftY || oldRightX != rightX || oldRightY != rightY || oldLeftTrigger != leftTrigger || oldRightTrigger != rightTrigger || oldButtons != buttons;
	}
}
