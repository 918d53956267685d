// Stand-in for grabner's CircleProgress view (at.grabner.circleprogress), which no registry serves:
// a plain view that keeps its value and text and draws nothing.
package at.grabner.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private float value;
    private String text = "";

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        this.value = value;
    }

    /** Takes the value at once; there is no animation to run. */
    public void setValueAnimated(float value, long animationDuration) {
        this.value = value;
    }

    public float getCurrentValue() {
        return value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
