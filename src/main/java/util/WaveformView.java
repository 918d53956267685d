/*
 * A custom view that shows a waveform drawn off the UI thread. Its drawing state (paths, paint,
 * canvas, samples and size) is shared with WaveformDrawer, which fills it in on the executor and
 * then requests a redraw. onDraw only copies the bitmap to the screen at bitmapX and bitmapY. Both
 * sides take the lock, so any code that touches this shared state must hold it.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WaveformView extends View  {
    public Paint paint                                = new Paint();
    public Path outlinePath                           = new Path();
    public Path linePath                              = new Path();
    public Bitmap bitmap                              = null;
    public Canvas canvas                              = null;
    public int frameCount                             = 0;
    public float scale                                = 0f;

    public ArrayList<Integer>samples                 = new ArrayList<Integer>(0);
    public Lock lock                                  = new ReentrantLock();

    /**
     * A single worker runs draw tasks one at a time, in submission order.
     * The worker thread ends when idle and is started again for the next task.
     */
    public ExecutorService executor                  = newWorker();

    private static ExecutorService newWorker() {
        // With a core and maximum size of one and an unbounded queue, tasks submitted while
        // another runs wait in the queue instead of being rejected.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
    public ArrayList<Future<?>> tasks                = new ArrayList<Future<?>>(5);

    public int bitmapX                               = -1;
    public int bitmapY                               = -1;
    public int viewWidth                             = 0;
    public int viewHeight                            = 0;

    public WaveformView(Context context) {
        super(context);
        // Clears the will-not-draw flag so that invalidations reach onDraw.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.lock.lock();

        // Until a bitmap is assigned, nothing is drawn and the view stays empty.
        if (this.bitmap!=null) {
            canvas.drawBitmap(this.bitmap,this.bitmapX,this.bitmapY,null);
        }

        this.lock.unlock();
    }

}
