package com.shuhart.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the StepView library (com.shuhart.stepview, a step indicator view; not served by the
 * registries here). Keeps the current step; draws nothing. Only the members the app calls.
 */
public class StepView extends View {

    private int currentStep;

    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Moves the indicator to step (0-based); animate is ignored here. */
    public void go(int step, boolean animate) {
        currentStep = step;
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }
}
