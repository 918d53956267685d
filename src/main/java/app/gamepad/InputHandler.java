package app.gamepad;

import android.hardware.input.InputManager;
import android.util.SparseArray;

import com.melbero.cgxlib.CGXSession;

/**
 * The session's input handler with a gamepad key mapper per input device: the config dialog remaps
 * a gamepad's keys through getMapper before it reads them.
 */
public abstract class InputHandler extends InputHandler2 {
    /** The mapper of each connected gamepad, by input device id. */
    protected final SparseArray<GamepadMapper> mappers = new SparseArray<>();

    public InputHandler(CGXSession session, long inputsSessionPtr, InputManager inputManager) {
        super(session, inputsSessionPtr, inputManager);
    }

    /** The device's mapper, or null when the device has none. */
    public GamepadMapper getMapper(int deviceId) {
        return mappers.get(deviceId);
    }
}
