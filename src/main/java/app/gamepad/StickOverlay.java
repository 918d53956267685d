package app.gamepad;

/**
 * On-screen pad stick or d-pad, a plain view (written for the port: no file held it).
 */
public class StickOverlay extends VirtualPadElement {
	public final OverlayStyle style;

	public StickOverlay(InputHandler2 inputHandler, String name, int x, int y, float scale, OverlayStyle style) {
		super(inputHandler, name, x, y, scale);
		this.style = style;
	}
}
