package app.gamepad;

/**
 * On-screen pad button, a plain view (written for the port: no file held it).
 */
public class ButtonOverlay extends VirtualPadElement {
	public ButtonOverlay(InputHandler2 inputHandler, String name, int x, int y, float scale) {
		super(inputHandler, name, x, y, scale);
	}
}
