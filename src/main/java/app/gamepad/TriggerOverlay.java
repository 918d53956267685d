package app.gamepad;

/**
 * On-screen pad trigger, a plain view (written for the port: no file held it).
 */
public class TriggerOverlay extends VirtualPadElement {
	public TriggerOverlay(InputHandler2 inputHandler, String name, int x, int y, float scale) {
		super(inputHandler, name, x, y, scale);
	}
}
