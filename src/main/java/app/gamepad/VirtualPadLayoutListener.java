/*
 * Lays out every virtual pad overlay on the layout's next global layout pass, then unregisters
 * itself so later passes do not repeat the work.
 */
package app.gamepad;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class VirtualPadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final VirtualPad virtualPad;
	public final RelativeLayout layout;

	public VirtualPadLayoutListener(VirtualPad virtualPad, RelativeLayout relativeLayout) {
		this.virtualPad = virtualPad;
		this.layout = relativeLayout;
	}

	@Override
	public void onGlobalLayout() {
		for (VirtualPadElement ele : virtualPad.overlays)
			ele.layout();
		layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
