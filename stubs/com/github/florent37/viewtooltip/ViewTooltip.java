// A stand-in for the ViewTooltip library (com.github.florent37:viewtooltip, not served by any registry): a
// tooltip holding a custom view, shown next to a target view in a PopupWindow with a rounded background of
// the given colour. Arrow sizes are kept but no arrow is drawn; the shadow is not drawn.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class ViewTooltip {

    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    private final Activity activity;
    private final View target;
    private View customView;
    private int corner;
    private int arrowHeight;
    private int arrowWidth;
    private int distanceWithView;
    private boolean clickToHide;
    private boolean autoHide;
    private long duration;
    private boolean withShadow = true;
    private int shadowColor;
    private int color;
    private Position position = Position.TOP;
    private PopupWindow popup;

    private ViewTooltip(Activity activity, View target) {
        this.activity = activity;
        this.target = target;
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip customView(View customView) { this.customView = customView; return this; }

    public ViewTooltip corner(int corner) { this.corner = corner; return this; }

    public ViewTooltip arrowHeight(int arrowHeight) { this.arrowHeight = arrowHeight; return this; }

    public ViewTooltip arrowWidth(int arrowWidth) { this.arrowWidth = arrowWidth; return this; }

    public ViewTooltip distanceWithView(int distance) { this.distanceWithView = distance; return this; }

    public ViewTooltip clickToHide(boolean clickToHide) { this.clickToHide = clickToHide; return this; }

    public ViewTooltip autoHide(boolean autoHide, long duration) { this.autoHide = autoHide; this.duration = duration; return this; }

    public ViewTooltip position(Position position) { this.position = position; return this; }

    public ViewTooltip withShadow(boolean withShadow) { this.withShadow = withShadow; return this; }

    public ViewTooltip shadowColor(int shadowColor) { this.shadowColor = shadowColor; return this; }

    public ViewTooltip color(int color) { this.color = color; return this; }

    public void show() {
        FrameLayout container = new FrameLayout(activity);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(corner);
        container.setBackground(background);
        if (customView != null) {
            if (customView.getParent() instanceof ViewGroup) ((ViewGroup) customView.getParent()).removeView(customView);
            container.addView(customView);
        }
        popup = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(clickToHide);
        if (clickToHide) container.setOnClickListener(v -> close());
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        switch (position) {
            case BOTTOM:
                popup.showAsDropDown(target, 0, distanceWithView);
                break;
            case TOP:
                popup.showAsDropDown(target, 0, -(target.getHeight() + height + distanceWithView));
                break;
            case LEFT:
                popup.showAsDropDown(target, -(width + distanceWithView), -target.getHeight());
                break;
            default:
                popup.showAsDropDown(target, target.getWidth() + distanceWithView, -target.getHeight());
                break;
        }
        if (autoHide) container.postDelayed(this::close, duration);
    }

    public void close() {
        if (popup != null) popup.dismiss();
    }
}
