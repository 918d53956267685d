/*
 * Plays a frame animation in an image view from an XML resource whose item tags give a drawable
 * and a duration in ms. Loading opens one raw stream per frame and keeps it open. Start runs a
 * timer thread that decodes each frame from its stream, rewinds it for the next loop and posts the
 * drawable to the UI thread. The frame list is shared with that thread, so loading first calls
 * Stop, which interrupts and joins it. Detaching stops playback and reattaching resumes it.
 */
package com.melbero.cgxlib.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import id.co.obrolia.R;

@Keep
public class AnimateView extends AppCompatImageView {

    /**
     * One parsed item: the kept-open stream, the drawable id and the display time; -1 marks a
     * missing attribute.
     */
    public class AnimationFrame
    {
        public InputStream stream;
        public int resourceId = -1;
        public int duration = -1;
    };

    public class FrameUpdater implements Runnable
    {
        public Drawable drawable = null;

        public void run()
        {
            setImageDrawable(drawable);
        }
    };

    public class AnimationTimer extends Thread
    {
        public void run()
        {
            try
            {
                int frameIdx = 0;
                int nextFrameIdx = 0;
                long before = 0;

                Drawable currentFrame = Drawable.createFromStream(animationDefinitions_.elementAt(0).stream, null);

                // seek to beginning
                animationDefinitions_.elementAt(0).stream.reset();

                FrameUpdater frameUpdater = new FrameUpdater();

                // static frame? only one frame? -> return
                if(animationDefinitions_.size() == 1)
                {
                    // A single frame is shown once and the thread ends, since there is nothing to
                    // cycle.
                    frameUpdater.drawable = currentFrame;
                    uiHandler_.post(frameUpdater);
                    return;
                }

                // Indices wrap by modulo, so with 3 frames the order is 0, 1, 2, 0 and so on until
                // Stop interrupts the thread.
                while(!Thread.interrupted())
                {
                    // frame changer
                    frameUpdater.drawable = currentFrame;
                    uiHandler_.post(frameUpdater);

                    // increase frame from ui thread
                    nextFrameIdx = (frameIdx + 1) % animationDefinitions_.size();

                    // records current time
                    before = System.currentTimeMillis();

                    // load next frame
                    currentFrame = Drawable.createFromStream(animationDefinitions_.elementAt(nextFrameIdx).stream, null);
                    // Rewinding lets the same open stream be decoded again when this frame comes
                    // round in the next cycle.
                    animationDefinitions_.elementAt(nextFrameIdx).stream.reset();

                    // if we have to wait longer than loading needed
                    long elapsed = System.currentTimeMillis() - before;
                    // The decode time of the next frame counts toward the current frame's
                    // duration. With 100 ms and 30 ms of decoding the thread sleeps 70 ms; if
                    // decoding takes 120 ms it does not sleep.
                    if(elapsed < animationDefinitions_.elementAt(frameIdx).duration)
                        sleep(animationDefinitions_.elementAt(frameIdx).duration - elapsed);

                    frameIdx = nextFrameIdx;
                }
            }
            catch (InterruptedException e)
            {
                // Throwing InterruptedException clears the flag, so it is set again on this thread
                // before run returns.
                interrupt();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    public int ressourceId_ = 0;
    public Vector<AnimationFrame> animationDefinitions_ = null;
    public Handler uiHandler_ = null;
    public AnimationTimer animationTimer_ = null;
    public boolean autostart_ = false;

    public AnimateView(Context context) {
        super(context);
        init(null, 0);
    }

    public AnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AnimateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Created on the constructing thread, so posted frame updates run on that thread's looper.
        uiHandler_ = new Handler();

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.AnimateView, defStyle, 0);

        // Read before loading, since the load checks autostart_ at its end to decide whether to
        // start.
        autostart_ = a.getBoolean(R.styleable.AnimateView_auto_start, false);
        LoadAnimationDefinition(a.getResourceId(R.styleable.AnimateView_definition, 0));

        a.recycle();
    }

    private void LoadAnimationDefinition(int newDefintion) {

        // stop animation if running,
        // do nothing more if the id is not set
        Stop();
        // An id of 0, the default when the attribute is absent, leaves the previous frames and id
        // in place but stopped.
        if(newDefintion == 0)
            return;

        ressourceId_ = newDefintion;

        // Stop has already interrupted and waited for the timer thread, so the old frames' open
        // streams can be closed and the list emptied.
        if(animationDefinitions_ == null) {
            animationDefinitions_ = new Vector<>();
        }
        else {
            for (AnimationFrame frame : animationDefinitions_) {
                try {
                    frame.stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            animationDefinitions_.clear();
        }

        XmlResourceParser xmlpullparser = getResources().getXml(newDefintion);
        int eventType;

        try {
            eventType = xmlpullparser.next();
            while(eventType != XmlResourceParser.END_DOCUMENT)
            {
                if(eventType == XmlResourceParser.START_TAG)
                {
                    if(xmlpullparser.getName().compareToIgnoreCase("item") == 0)
                    {
                        AnimationFrame desc = new AnimationFrame();
                        desc.resourceId = xmlpullparser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "drawable", -1);
                        desc.duration = xmlpullparser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "duration", -1);

                        // Items lacking either android:drawable or android:duration are dropped
                        // rather than stored with -1.
                        if(desc.resourceId != -1 && desc.duration != -1)
                        {
                            // keeps the inputstream open to reduce loading
                            desc.stream = getResources().openRawResource(desc.resourceId);
                            animationDefinitions_.add(desc);
                        }
                    }
                }
                eventType = xmlpullparser.next();
            }
        }
        catch (Exception e)
        {
            // A parse error ends reading; frames added up to that point are kept and can still
            // play.
            e.printStackTrace();
        }
        finally
        {
            xmlpullparser.close();
        }

        if(autostart_)
            Start();
    }

    public void Start()
    {
        // No second thread is started while one is running, and an empty frame list starts
        // nothing.
        if(animationTimer_ == null && animationDefinitions_ != null && animationDefinitions_.size() != 0)
        {
            animationTimer_ = new AnimationTimer();
            animationTimer_.start();
        }
    }

    public void Stop()
    {
        if(animationTimer_ == null)
            return;

        // The thread is signalled here, and Stop waits for it to end.
        AnimationTimer timer = animationTimer_;
        // Cleared before the join so Start can create a new thread afterwards.
        animationTimer_ = null;
        timer.interrupt();
        try {
            // Blocks the caller until the thread ends; interrupt also wakes it from sleep.
            timer.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private boolean resumeOnAttach_ = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach_) {
            resumeOnAttach_ = false;
            Start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Remembers whether the animation was running so the next attach can restart it.
        resumeOnAttach_ = animationTimer_ != null;
        Stop();
        super.onDetachedFromWindow();
    }

    /**
     * Gets the animation definition resource id.
     *
     * @return The animation definition resource id.
     */
    public int getDefinition() {
        return ressourceId_;
    }

    /**
     * Sets and loads the animation definition resource.
     *
     * @param definition The Definition resource.
     */
    public void setDefinition(int definition) {
        // Stops any running animation, replaces the frames, and starts again only if autostart_ is
        // set.
        LoadAnimationDefinition(definition);
    }

    /**
     * Gets whether the animation starts automatically after loading a definition.
     *
     * @return True if the animation starts automatically.
     */
    public boolean getAutoStart() {
        return autostart_;
    }

    /**
     * Sets whether the animation starts automatically after loading a definition.
     *
     * @param newAutoStart True to start the animation automatically.
     */
    public void setAutoStart(boolean newAutoStart) {
        autostart_ = newAutoStart;
    }


}
