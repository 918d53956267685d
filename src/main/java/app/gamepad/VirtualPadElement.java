package app.gamepad;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One on-screen pad control, a plain view placed on the pad's grid (written for the port: no file
 * held it; members are those VirtualPad and VirtualPadLayoutListener use).
 */
public abstract class VirtualPadElement extends View {

	/** Look shared by the sticks and repeating buttons of a pad. */
	public static class OverlayStyle {
	}

	/** Overlay type by name: 0 button, 1 stick, 2 trigger, 3 repeating button. */
	public static final Map<String, Integer> typeByName = new LinkedHashMap<String, Integer>();
	/** The overlays a pad shows when its config places none. */
	public static final Map<String, OverlayStyle> defaultStyles = new LinkedHashMap<String, OverlayStyle>();

	static {
		for (String n : new String[] {"PadD", "PadL", "PadR"})
			typeByName.put(n, 1);
		for (String n : new String[] {"BtA", "BtB", "BtX", "BtY", "BtL", "BtR", "BtSelect", "BtStart", "BtEnter", "BtEsc", "BtL3", "BtR3"})
			typeByName.put(n, 0);
		typeByName.put("BtLTr", 2);
		typeByName.put("BtRTr", 2);
		for (String n : new String[] {"PadD", "PadL", "PadR", "BtA", "BtB", "BtX", "BtY", "BtL", "BtR", "BtLTr", "BtRTr", "BtSelect", "BtStart"})
			defaultStyles.put(n, new OverlayStyle());
	}

	/** Grid position; 0xFFFF means not placed. */
	public static final int UNPLACED = 0xFFFF;

	public final InputHandler2 inputHandler;
	public final String name;
	public final int gridX, gridY;
	public final float scale;

	public VirtualPadElement(InputHandler2 inputHandler, String name, int x, int y, float scale) {
		super(inputHandler.session.getContext());
		this.inputHandler = inputHandler;
		this.name = name;
		this.gridX = x;
		this.gridY = y;
		this.scale = scale;
	}

	/** Places the view on the pad's grid within its parent, at its scale. */
	public void layout() {
		VirtualPad pad = inputHandler.virtualPad;
		View parent = (View) getParent();
		if (pad == null || parent == null)
			return;
		setScaleX(scale);
		setScaleY(scale);
		if (gridX == UNPLACED || gridY == UNPLACED || pad.gridColumns <= 0 || pad.gridRows <= 0)
			return;
		setX(gridX * parent.getWidth() / pad.gridColumns);
		setY(gridY * parent.getHeight() / pad.gridRows);
	}
}
