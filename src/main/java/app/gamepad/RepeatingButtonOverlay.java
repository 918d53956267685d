package app.gamepad;

/**
 * On-screen pad button that repeats while held, a plain view (written for the port: no file held
 * it).
 */
public class RepeatingButtonOverlay extends VirtualPadElement {
	public final int passStates;
	public final OverlayStyle style;

	public RepeatingButtonOverlay(InputHandler2 inputHandler, String name, int x, int y, float scale, int passStates, OverlayStyle style) {
		super(inputHandler, name, x, y, scale);
		this.passStates = passStates;
		this.style = style;
	}
}
