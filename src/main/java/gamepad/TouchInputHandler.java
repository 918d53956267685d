package gamepad;

import android.hardware.input.InputManager;

import app.gamepad.InputHandler2;

import com.melbero.cgxlib.CGXSession;

/**
 * Input handler of a touch screen: the state of the touch pointers CGXSession sends (written for
 * the port: no file held it; members are those CGXSession uses).
 */
public abstract class TouchInputHandler extends InputHandler2 {
	/** Touch pointers sent to the remote side. */
	public static final int MAX_POINTERS = 5;

	/** Per pointer: state, x, y (x and y from 0 to 1). */
	public float[] touchData = new float[MAX_POINTERS * 3];
	/** Per pointer: events sent since its last release. */
	public int[] touchCounters = new int[MAX_POINTERS];

	public TouchInputHandler(CGXSession session, long inputsSessionPtr, InputManager inputManager) {
		super(session, inputsSessionPtr, inputManager);
	}
}
