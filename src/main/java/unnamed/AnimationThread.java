package unnamed;

import java.util.concurrent.TimeUnit;

import vn.elvefen.gongyi_member.android.GestureImageView;

/**
 * Runs frame updates off the UI thread and asks the view to redraw. Between animations it sleeps
 * on its own monitor.
 */
public final class AnimationThread extends Thread {
    private GestureImageView view;
    private boolean running = false;
    public boolean animating = false;
    public FrameUpdateListener updater;

    private long lastTime = -1;

    public AnimationThread(GestureImageView view, String name) {
        super(name);
        this.view = view;
    }

    public synchronized void shutdown() {
        running = false;
        animating = false;
        this.notifyAll(); // wake the thread so it can exit
    }

    public synchronized void startAnimation() {
        // Resetting the time here makes the first delta measure from the start of the animation
        // rather than from an old frame.
        lastTime = System.currentTimeMillis();
        animating = true;
        this.notifyAll();
    }

    @Override
    public void run() {
        running = true;
        while (running) {
            // A null updater stops the frame loop even while animating is true.
            while (animating && updater != null) {
                // calculate animation elapsed time
                long currentTime = System.currentTimeMillis();
                long deltaTimeMillis = currentTime - lastTime;

                // call update
                animating = updater.update(view, deltaTimeMillis);

                /****** draw the next frame  ******/
                view.postInvalidate();

                lastTime = currentTime;
                
                // wait in 32 ms steps until the view releases the next frame;
                // an interrupt ends the animation
                try {
                    while (animating && !view.frameSemaphore.tryAcquire(32, TimeUnit.MILLISECONDS));
                } catch (InterruptedException ex) {
                    animating = false;
                }
            }
            // animator is done
            synchronized (this) {
                // sleep until woken, unless the thread was shut down
                if (running && !(animating && updater != null)) {
                    try {
                        // Only startAnimation and shutdown notify this monitor. Because running is
                        // checked under the same lock, a shutdown that happened earlier is never
                        // missed.
                        this.wait(); // infinite
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }
}
