/*
 * Base class that routes Android key events by source to the abstract keyboard, gamepad and mouse
 * handlers that subclasses supply. The constructor chooses the input sink: a RemoteInputsUDP when
 * given a nonzero session pointer, otherwise a NullInputSink. It also builds an on-screen virtual
 * pad from the session's config when one is available, and starts a single-thread executor.
 * tapEscape uses that executor to send a delayed Escape release, and the executor object also
 * serves as the lock for pendingRelease. Subclasses must also supply the InputManager device
 * listener callbacks.
 */
package app.gamepad;

import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.dialog.InputSink;
import app.dialog.NullInputSink;

import com.melbero.cgxlib.CGXSession;
import com.melbero.cgxlib.Config;
import com.melbero.cgxlib.RemoteInputsUDP;
import com.melbero.logs.LogsManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public abstract class InputHandler2 implements InputManager.InputDeviceListener {
	public abstract boolean dispatchGenericMotionEvent(MotionEvent ev);
	public abstract boolean handleKeyboardKey(int keyCode, KeyEvent evt);
	public abstract boolean onJoystickMotion(MotionEvent ev, int controllerType, int controllerID);
	public abstract boolean handleGamepadKey(int keyCode, KeyEvent event);
	public abstract boolean onMouseEvent(MotionEvent ev, int surfaceWidth, int surfaceHeight);


	public InputManager inputManager = null;

	public int visibility = View.VISIBLE;

	public VirtualPad virtualPad = null;
	public View view = null;
	public CGXSession session = null;

	public InputSink inputSource = null;
	public static String emptyArray[] = new String[0];

	//
	// Class lifecycle
	//

	public InputHandler2(CGXSession _session, long inputsSessionPtr, InputManager _inputManager) {
		if (inputsSessionPtr != 0)
			inputSource = new RemoteInputsUDP(inputsSessionPtr);
		else
			inputSource = new NullInputSink();

		session = _session;
		inputManager = _inputManager;
		visibility = View.VISIBLE;
		virtualPad = null;

		// With no session, virtualPad stays null and hasVirtualPad returns false.
		if (session != null) {
			Config _config = session.config_;
			// The touchscreen layout is tried first. The normal layout is used only when no
			// touchscreen entry exists, and if neither exists no pad is built.
			String uiLayout = "touchscreen";
			Config uiConfig = _config.getExtraWithSuffix(Config.BaseTypeExtra.VirtualPad, uiLayout);
			LogsManager.LogDebug("VirtualPad layout to use = " + uiConfig);
			if (uiConfig == null) {
				uiLayout = "normal";
				uiConfig = session.config_.getExtraWithSuffix(Config.BaseTypeExtra.VirtualPad, uiLayout);
				LogsManager.LogDebug("Using normal virtualPad layout");
			}
			if (uiConfig != null) {
				// The pad receives this handler before executor is assigned below, so nothing the
				// pad triggers during construction may call tapEscape, which locks on executor.
				virtualPad = new VirtualPad(uiConfig, this);
			}
		}

		executor = Executors.newFixedThreadPool(1);
	}

	// Key pressing logic
	public ExecutorService executor = null;
	/**
	 * Non-null while an Escape release is queued; it is read and written only under the executor
	 * lock.
	 */
	public FutureTask<Integer> pendingRelease = null;

	/**
	 * Sends the Escape down event at once on the caller's thread and queues the up event 300 ms
	 * later. While a release is pending, further taps are ignored, so rapid taps produce one
	 * press.
	 */
	public void tapEscape() {
		synchronized( executor) {

			if (pendingRelease == null) {
				handleKeyboardKey(KeyEvent.KEYCODE_ESCAPE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));

				// release the key after a short delay
				pendingRelease = new FutureTask<Integer>(new Runnable() {
					@Override
					public void run() {
						// An interrupted sleep is only printed; the release is still sent, so the
						// key is not left held.
						try { Thread.sleep(300); } catch (InterruptedException e) { e.printStackTrace(); }
						handleKeyboardKey(KeyEvent.KEYCODE_ESCAPE, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ESCAPE));
						// Clearing under the lock lets the next tapEscape see that the release has
						// finished.
						synchronized (executor) {
							pendingRelease = null;
						}
					}
				}, 0);
				executor.submit(pendingRelease);
			}

		}
	}

	public boolean hasVirtualPad() {
		if (virtualPad == null) return false;
		return virtualPad.visibility == View.VISIBLE;
	}

	public boolean dispatchKeyEvent(int keyCode, KeyEvent evt) {
		// Mouse and keyboard are matched by exact source equality, so a source that combines other
		// flags falls through to the gamepad/joystick bit test.
		if (evt.getSource() == InputDevice.SOURCE_MOUSE) {
			return true; // mouse key events are consumed here
		}

		if (evt.getSource() == InputDevice.SOURCE_KEYBOARD) {
			return handleKeyboardKey(keyCode, evt);
		}
		if (((evt.getSource() & InputDevice.SOURCE_GAMEPAD) != 0)
				|| ((evt.getSource() & InputDevice.SOURCE_JOYSTICK) != 0)) {
			return handleGamepadKey(keyCode, evt);
		}
		// A source that matches none of the checks reports the event as unhandled.
		return false;
	}
}
