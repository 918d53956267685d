/*
 * Maps a controller's key events and motion axes onto the inherited gamepad state: the button bit
 * mask, two sticks scaled to about ±0x7FFF, and two triggers scaled to 0–0xFF. Key codes are used
 * unchanged, several codes share one bit, and the dpad bits can come from either dpad keys or the
 * hat axes. The hatPressed flag links the two methods: once handleKeyEvent sees a dpad key,
 * updateAxes stops driving the dpad bits from the hat.
 */
package app.gamepad;

import android.view.KeyEvent;
import android.view.MotionEvent;

public class XboxGamepadMapper extends GamepadMapper {
	/**
	 * Set by any dpad key event, press or release; nothing in this class sets it back to false.
	 */
	public boolean hatPressed;

	public XboxGamepadMapper(final int controller_type) {
		super(controller_type);
		hatPressed = false;
	}

	@Override
	public boolean updateAxes(MotionEvent ev) {
		float oldLeftX = leftX;
		float oldLeftY = leftY;
		float oldRightX = rightX;
		float oldRightY = rightY;
		float oldLeftTrigger = leftTrigger;
		float oldRightTrigger = rightTrigger;
		int oldButtons = buttons;

		// Both sticks apply the 0.125 dead zone before scaling, so 0.1 reads 0 and 1.0 reads
		// 32767; the Y axes are negated so that up is positive.
		leftX = ev.getAxisValue(MotionEvent.AXIS_X);
		if (Math.abs(leftX) < 0.125) {
			leftX = 0;
		}
		leftX = leftX * 0x7FFF;
		leftY = -(ev.getAxisValue(MotionEvent.AXIS_Y));
		if (Math.abs(leftY) < 0.125) {
			leftY = 0;
		}
		leftY = leftY * 0x7FFF;
		// The right stick comes from the Z and RZ axes.
		rightX = ev.getAxisValue(MotionEvent.AXIS_Z);
		if (Math.abs(rightX) < 0.125) {
			rightX = 0;
		}
		rightX = rightX * 0x7FFF;
		rightY = -(ev.getAxisValue(MotionEvent.AXIS_RZ));
		if (Math.abs(rightY) < 0.125) {
			rightY = 0;
		}
		rightY = rightY * 0x7FFF;

		// LTRIGGER is read first, and BRAKE is used only when LTRIGGER is exactly 0: with LTRIGGER
		// 0 and BRAKE 0.6 the result is 0.6*255 = 153. No shift is applied, so any value below
		// 0.125, including a negative one, becomes 0.
		leftTrigger = ev.getAxisValue(ev.getAxisValue(MotionEvent.AXIS_LTRIGGER) == 0 ? MotionEvent.AXIS_BRAKE : MotionEvent.AXIS_LTRIGGER);
		if (leftTrigger < 0.125) {
			leftTrigger = 0;
		}
		leftTrigger *= 0xFF;;

		// The right trigger follows the same rule with RTRIGGER and GAS.
		rightTrigger = ev.getAxisValue(ev.getAxisValue(MotionEvent.AXIS_RTRIGGER) == 0 ? MotionEvent.AXIS_GAS : MotionEvent.AXIS_RTRIGGER);
		if (rightTrigger < 0.125) {
			rightTrigger = 0;
		}
		rightTrigger *= 0xFF;

		// the hat only drives the dpad bits until a dpad key has been seen
		if (!hatPressed) {
			// Hat X beyond ±0.99 sets 0x4 (negative) or 0x8 (positive) and clears the other bit,
			// and nearer centre clears both; hat Y does the same with 0x1 and 0x2.
			double x = ev.getAxisValue(MotionEvent.AXIS_HAT_X);
			if (x < -.99) {
				buttons = (buttons & ~0x0008) | 0x0004;
			} else if (x > .99) {
				buttons = (buttons & ~0x0004) | 0x0008;
			} else {
				buttons &= ~(0x0004 | 0x0008);
			}

			double y = ev.getAxisValue(MotionEvent.AXIS_HAT_Y);
			if (y < -.99) {
				buttons = (buttons & ~0x0002) | 0x0001;
			} else if (y > .99) {
				buttons = (buttons & ~0x0001) | 0x0002;
			} else {
				buttons &= ~(0x0001 | 0x0002);
			}
		}

		// True when any output differs from its snapshot taken at entry.
		return oldLeftX != leftX || oldLeftY != leftY || oldRightX != rightX || oldRightY != rightY || oldLeftTrigger != leftTrigger || oldRightTrigger != rightTrigger || oldButtons != buttons;
	}

	@Override
	public boolean handleKeyEvent(int keyCode, KeyEvent event) {
		// button bits: dpad 0x1-0x8, start 0x10, back 0x20, thumbs 0x40/0x80,
		// shoulders 0x100/0x200, A/B/X/Y 0x1000/0x2000/0x4000/0x8000
		int mask = 0;
		// Several codes share a bit, such as MENU and START on 0x10 or B and C on 0x2000, so
		// releasing either one clears the bit while the other is still held. Codes not listed give
		// mask 0, which leaves buttons unchanged but still reports the event as handled.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK: mask = 0x0020; break;
		case KeyEvent.KEYCODE_MENU: mask = 0x0010; break;
		case KeyEvent.KEYCODE_BUTTON_START: mask = 0x0010; break;
		case KeyEvent.KEYCODE_BUTTON_SELECT: mask = 0x0020; break;
		// Dpad keys set hatPressed on both press and release, so from then on the dpad bits follow
		// key events only.
		case KeyEvent.KEYCODE_DPAD_UP: mask = 0x0001; hatPressed = true; break;
		case KeyEvent.KEYCODE_DPAD_DOWN: mask = 0x0002; hatPressed = true; break;
		case KeyEvent.KEYCODE_DPAD_LEFT: mask = 0x0004; hatPressed = true; break;
		case KeyEvent.KEYCODE_DPAD_RIGHT: mask = 0x0008; hatPressed = true; break;
		case KeyEvent.KEYCODE_BUTTON_A: mask = 0x1000; break;
		case KeyEvent.KEYCODE_BUTTON_B: mask = 0x2000; break;
		case KeyEvent.KEYCODE_BUTTON_C: mask = 0x2000; break;
		case KeyEvent.KEYCODE_BUTTON_X: mask = 0x4000; break;
		case KeyEvent.KEYCODE_BUTTON_Y: mask = 0x8000; break;

		case KeyEvent.KEYCODE_BUTTON_L1: mask = 0x0100; break;
		case KeyEvent.KEYCODE_BUTTON_R1: mask = 0x0200; break;
		case KeyEvent.KEYCODE_BUTTON_THUMBL: mask = 0x0040; break;
		case KeyEvent.KEYCODE_BUTTON_THUMBR: mask = 0x0080; break;

		case KeyEvent.KEYCODE_BUTTON_1: mask = 0x4000; break;
		case KeyEvent.KEYCODE_BUTTON_2: mask = 0x1000; break;
		case KeyEvent.KEYCODE_BUTTON_3: mask = 0x2000; break;
		case KeyEvent.KEYCODE_BUTTON_4: mask = 0x8000; break;
		case KeyEvent.KEYCODE_BUTTON_5: mask = 0x0100; break;
		case KeyEvent.KEYCODE_BUTTON_6: mask = 0x0200; break;
		case KeyEvent.KEYCODE_BUTTON_9: mask = 0x0020; break;
		case KeyEvent.KEYCODE_BUTTON_10: mask = 0x0010; break;
		case KeyEvent.KEYCODE_BUTTON_11: mask = 0x0040; break;
		case KeyEvent.KEYCODE_BUTTON_12: mask = 0x0080; break;
		}

		// ACTION_DOWN sets the bit, and any other action clears it.
		if (event.getAction() == KeyEvent.ACTION_DOWN)
			this.buttons |= mask;
		else
			this.buttons &= ~mask;

		return true;
	}

	/**
	 * Key codes pass through unchanged.
	 */
	@Override
	public int remapKeyCode(int keyCode) {
		return keyCode;
	}
}
