/*
 * Builds the on-screen controls from a virtual pad config: grid size, visibility, and for each
 * named control an optional position and scale. Each control becomes a button, stick, trigger or
 * repeating-button overlay, chosen by VirtualPadElement.typeByName. When the config yields no
 * controls, a default set is added instead. The overlays vector is walked by the layout listener
 * to lay the controls out and by setVisibility to show or hide them, and the owner must assign
 * layoutView before visibility changes.
 */
package app.gamepad;

import android.content.Context;
import android.view.View;

import com.melbero.cgxlib.Config;
import com.melbero.cgxlib.Config.VirtualPadTypeBool;
import com.melbero.cgxlib.Config.VirtualPadTypeFloat;
import com.melbero.cgxlib.Config.VirtualPadTypeIntArray;
import com.melbero.logs.LogsManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class VirtualPad {

	public VirtualPad(Config uiConfig, InputHandler2 inputHandler) {
		overlays = new Vector<VirtualPadElement>();

		visibility = View.GONE;
		debugInfo = "";

		style = new VirtualPadElement.OverlayStyle();
		baseX = -1; baseY = -1;
		defaultScale = 1.f;
		overlayScale = 1.f;

		// -1 marks a grid missing from the config; it still counts as nonzero in the
		// default-overlay check at the end.
		gridColumns = -1;
		gridRows = -1;

		{
			Integer[] xy = uiConfig.GetIntArray(VirtualPadTypeIntArray.VirtualGrid);
			// Only a two-element array is accepted; any other shape keeps the -1 values.
			if (xy == null || xy.length != 2) {
				LogsManager.LogInfo("GamepadUIData not find correct patternGamePadGrid_, use -1,-1 settings");
			} else {
				gridColumns = xy[0];
				gridRows = xy[1];
			}
			// This is float division, so the defaults give 1.0 and a zero column count gives
			// infinity or NaN instead of throwing.
			gridRatio = gridRows / gridColumns;

			debugInfo += "GamepadGrid: " + (int) gridColumns + "," + (int) gridRows + "\n";
		}

		{
			Boolean visible = uiConfig.GetBool(VirtualPadTypeBool.Visible);
			// A missing Visible entry leaves the pad hidden (GONE).
			if (visible != null) {
				debugInfo += "GamepadVisible: " + (visible ? "true" : "false") + "\n";
				visibility = visible ? View.VISIBLE : View.GONE;
			}
		}

		// Maps each control name to its position key; typeFloat below maps that key to the
		// matching scale key.
		HashMap<String, VirtualPadTypeIntArray> names = new HashMap<String, VirtualPadTypeIntArray>() {{
			put("PadD", VirtualPadTypeIntArray.PadD);
			put("PadL", VirtualPadTypeIntArray.PadL);
			put("PadR", VirtualPadTypeIntArray.PadR);

			put("BtA", VirtualPadTypeIntArray.BtA);
			put("BtB", VirtualPadTypeIntArray.BtB);
			put("BtX", VirtualPadTypeIntArray.BtX);
			put("BtY", VirtualPadTypeIntArray.BtY);

			put("BtL", VirtualPadTypeIntArray.BtL);
			put("BtR", VirtualPadTypeIntArray.BtR);

			put("BtSelect", VirtualPadTypeIntArray.BtSelect);
			put("BtStart", VirtualPadTypeIntArray.BtStart);
			put("BtEnter", VirtualPadTypeIntArray.BtEnter);
			put("BtEsc", VirtualPadTypeIntArray.BtEsc);
			put("BtL3", VirtualPadTypeIntArray.BtL3);
			put("BtR3", VirtualPadTypeIntArray.BtR3);
		}};

		HashMap<VirtualPadTypeIntArray, VirtualPadTypeFloat> typeFloat = new HashMap<VirtualPadTypeIntArray, VirtualPadTypeFloat>() {{
			put(VirtualPadTypeIntArray.PadD, VirtualPadTypeFloat.PadDScale);
			put(VirtualPadTypeIntArray.PadL, VirtualPadTypeFloat.PadLScale);
			put(VirtualPadTypeIntArray.PadR, VirtualPadTypeFloat.PadRScale);

			put(VirtualPadTypeIntArray.BtA, VirtualPadTypeFloat.BtAScale);
			put(VirtualPadTypeIntArray.BtB, VirtualPadTypeFloat.BtBScale);
			put(VirtualPadTypeIntArray.BtX, VirtualPadTypeFloat.BtXScale);
			put(VirtualPadTypeIntArray.BtY, VirtualPadTypeFloat.BtYScale);

			put(VirtualPadTypeIntArray.BtL, VirtualPadTypeFloat.BtLScale);
			put(VirtualPadTypeIntArray.BtR, VirtualPadTypeFloat.BtRScale);

			put(VirtualPadTypeIntArray.BtSelect, VirtualPadTypeFloat.BtSelectScale);
			put(VirtualPadTypeIntArray.BtStart, VirtualPadTypeFloat.BtStartScale);
			put(VirtualPadTypeIntArray.BtEnter, VirtualPadTypeFloat.BtEnterScale);
			put(VirtualPadTypeIntArray.BtEsc, VirtualPadTypeFloat.BtEscScale);
			put(VirtualPadTypeIntArray.BtL3, VirtualPadTypeFloat.BtL3Scale);
			put(VirtualPadTypeIntArray.BtR3, VirtualPadTypeFloat.BtR3Scale);
		}};

		// HashMap iteration order is unspecified, so overlays and debugInfo lines do not follow
		// the order listed above. A missing scale defaults to 1, and a missing position skips the
		// control even if a scale is given.
		for (Map.Entry<String, VirtualPadTypeIntArray> e: names.entrySet()) {
			Integer[] v = uiConfig.GetIntArray(e.getValue());
			Float f = uiConfig.GetFloat(typeFloat.get(e.getValue()));
			if (f == null) f = 1f;
			if (v != null) {
				// Exactly two values place the control at x, y; any other length adds it with the
				// 0xFFFF coordinates that addScaledOverlay uses.
				if (v.length == 2) {
					debugInfo += e.getKey() + ": " + v[0] + ", " + v[1] + "\n";
					addOverlayAt(inputHandler, e.getKey(), v[0], v[1], f.floatValue());
				} else {
					debugInfo += e.getKey() + ":" + "\n";
					addScaledOverlay(inputHandler, e.getKey(), f.floatValue());
				}
				debugInfo += e.getKey() + "-scale: " + f + "\n";
			}
		}

		// Triggers are read separately because their array may carry a third value.
		HashMap<String, VirtualPadTypeIntArray> names2 = new HashMap<String, VirtualPadTypeIntArray>() {{
			put("BtLTr", VirtualPadTypeIntArray.BtLTr);
			put("BtRTr", VirtualPadTypeIntArray.BtRTr);
		}};

		HashMap<VirtualPadTypeIntArray, VirtualPadTypeFloat> typeFloat2 = new HashMap<VirtualPadTypeIntArray, VirtualPadTypeFloat>() {{
			put(VirtualPadTypeIntArray.BtLTr, VirtualPadTypeFloat.BtLTrScale);
			put(VirtualPadTypeIntArray.BtRTr, VirtualPadTypeFloat.BtRTrScale);
		}};

		for (Map.Entry<String, VirtualPadTypeIntArray> e: names2.entrySet()) {
			Integer[] v = uiConfig.GetIntArray(e.getValue());
			Float f = uiConfig.GetFloat(typeFloat2.get(e.getValue()));
			if (f == null) f = 1f;
			if (v != null) {
				// Two or more values give x and y, and a third, when present, becomes passStates:
				// {3, 5, 2} gives x 3, y 5, passStates 2, while {3, 5} gives passStates 0.
				if (v.length >= 2) {
					debugInfo += e.getKey() + ": " + v[0] + ", " + v[1] + (v.length >= 3 ? (", " + v[2]) : "") + "\n";
					addOverlay(inputHandler, e.getKey(), v[0], v[1], f.floatValue(), (v.length >= 3 ? v[2] : 0));
				} else {
					debugInfo += e.getKey() + ":" + "\n";
					addScaledOverlay(inputHandler, e.getKey(), f.floatValue());
				}
				debugInfo += e.getKey() + "-scale: " + f + "\n";
			}
		}

		// Defaults are added only when the config produced no overlay and neither grid size is 0;
		// the -1 defaults pass this check.
		if ((overlays.size() == 0) && (gridRows != 0) && (gridColumns != 0))
			addDefaultOverlays(inputHandler);
	}

	public Vector<VirtualPadElement> overlays = null;

	public int visibility = View.GONE;
	/**
	 * Applies the new visibility to every overlay, then asks layoutView to lay out again.
	 * layoutView is not set in this class, so it must be assigned before this is called.
	 */
	public void setVisibility(int _visibility) {
		visibility = _visibility;
		for (VirtualPadElement e: overlays)
			e.setVisibility(visibility);
		layoutView.requestLayout();
	}

	public View layoutView;
	public float gridColumns, gridRows;
	public float gridRatio;
	public VirtualPadElement.OverlayStyle style;
	public Context context = null;

	public String debugInfo= "";
	public float baseX, baseY;
	public float defaultScale, overlayScale;

	/**
	 * Adds one overlay per name in VirtualPadElement.defaultStyles, each at scale 1 with 0xFFFF
	 * coordinates, as a scaled overlay would be.
	 */
	public final void addDefaultOverlays(InputHandler2 inputHandler) {
		for (String n : VirtualPadElement.defaultStyles.keySet())
			addOverlay(inputHandler, n, 0xFFFF, 0xFFFF, 1.f, 0);
	}

	public final void addOverlay(InputHandler2 inputHandler, String name, int x, int y, float scale, int passStates) {
		VirtualPadElement.OverlayStyle theStyle = style;
		VirtualPadElement b = null;
		// A name absent from typeByName gives null, and unboxing it in the switch throws
		// NullPointerException; a known name whose type is outside 0–3 adds nothing.
		Integer t = VirtualPadElement.typeByName.get(name);
		switch (t) {
		case 0:
			b = new ButtonOverlay(inputHandler, name, x, y, scale);
			break;
		case 1:
			// Only stick and repeating-button overlays receive the shared style, and only the
			// repeating button receives passStates.
			b = new StickOverlay(inputHandler, name, x, y, scale, theStyle);
			break;
		case 2:
			b = new TriggerOverlay(inputHandler, name, x, y, scale);
			break;
		case 3:
			b = new RepeatingButtonOverlay(inputHandler, name, x, y, scale, passStates, theStyle);
			break;
		default:
			break;
		}
		if (b != null)
			overlays.add(b);
	}

	public final void addScaledOverlay(InputHandler2 inputHandler, String name, float scale) {
		addOverlay(inputHandler, name, 0xFFFF, 0xFFFF, scale, 0);
	}

	public final void addOverlayAt(InputHandler2 inputHandler, String name, int x, int y, float scale) {
		addOverlay(inputHandler, name, x, y, scale, 0);
	}
}
