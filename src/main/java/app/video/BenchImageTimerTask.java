/*
 * Timer task that plays an image sequence on the bench activity one frame per tick, showing
 * flowhammerIds[currentFlowIndex], advancing the index and wrapping it to 0 after the last id.
 */
package app.video;

import android.widget.FrameLayout;

import com.melbero.cgxlib.bench.ActivityBench;

import java.util.TimerTask;

public class BenchImageTimerTask extends TimerTask {
    public final ActivityBench bench;
    public BenchImageTimerTask (ActivityBench bench) {
        this.bench = bench;
    }
    @Override
    public void run() {
        // TimerTask runs on the timer's own thread, so the view changes are posted to the UI
        // thread.
        bench.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bench.currentFlowIndex == 0) {
                    FrameLayout.LayoutParams lparams = (FrameLayout.LayoutParams) bench.animationView.getLayoutParams();
                    // Math.random() is in [0,1), so with videoOffsetY 200 the margin falls in
                    // 0..199; the view moves once per cycle, at index 0.
                    lparams.topMargin = (int)(Math.random() * bench.videoOffsetY);
                    lparams.leftMargin = (int)(Math.random() * bench.videoOffsetX);
                    bench.animationView.requestLayout();
                }
                
                bench.animationView.setImageResource(bench.flowhammerIds[bench.currentFlowIndex]);
                bench.currentFlowIndex++;
                if (bench.currentFlowIndex >= bench.flowhammerIds.length) {
                    bench.currentFlowIndex = 0;
                }
            }
        });
    }
}
