/*
 * Redraws the waveform into the view's canvas, holding the view's lock so that onDraw, which takes
 * the same lock, does not draw while this runs. The outline starts at the bottom edge, then steps
 * one pixel per sample, using each sample as its y value, and closes at the bottom right. For
 * example, a width of 100 with 30 samples plots x from 70 to 99. postInvalidate runs after the
 * unlock and may be called from the worker thread.
 */
package util;

import android.graphics.Paint;

public class WaveformDrawer implements Runnable {
    public final WaveformView view;

    public WaveformDrawer(WaveformView view) {
        this.view=view;
    }

    @Override
    public void run() {
        this.view.lock.lock();
        try {

        int pX=this.view.viewWidth-this.view.samples.size();

        this.view.outlinePath.rewind();
        this.view.outlinePath.moveTo(pX,this.view.viewHeight);
        for(int pSample : this.view.samples) {
            this.view.outlinePath.lineTo(pX,pSample);
            pX++;
        }
        this.view.outlinePath.lineTo(this.view.viewWidth,this.view.viewHeight);

        this.view.canvas.drawColor(0xffffffff);

        this.view.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.view.paint.setColor(0xff000000);
        this.view.canvas.drawPath(this.view.outlinePath,this.view.paint);

        this.view.paint.setStyle(Paint.Style.STROKE);
        this.view.paint.setColor(0xff00ff00);
        this.view.canvas.drawPath(this.view.linePath,this.view.paint);

        } finally {
            this.view.lock.unlock();
        }

        this.view.postInvalidate();
    }
}
