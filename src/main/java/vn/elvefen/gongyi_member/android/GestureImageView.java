package vn.elvefen.gongyi_member.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.Semaphore;

import unnamed.AnimationThread;
import unnamed.FrameUpdateListener;
import unnamed.GestureTouchHandler;
import unnamed.GestureTouchListener;
import unnamed.ImageChangeListener;

/**
 * Zoomable image view. The drawable is drawn centred on (positionX, positionY) at scale; it
 * starts fitted inside the view. GestureTouchHandler turns touches into moves and zooms, and
 * animations run on an AnimationThread, which waits on frameSemaphore until each frame is drawn.
 */
public class GestureImageView extends ImageView {
	public final Semaphore frameSemaphore = new Semaphore(0);
	public AnimationThread animator;
	public ImageChangeListener imageChangeListener;

	public float scale = 1f;
	public float positionX;
	public float positionY;
	public float centerX;
	public float centerY;
	/** Configuration orientation of the screen (1 is portrait). */
	public int orientation;

	private GestureTouchHandler gestureTouchListener;
	private OnTouchListener customTouchListener;

	public GestureImageView(Context context) {
		super(context);
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static OnTouchListener getCustomTouchListener(GestureImageView view) {
		return view.customTouchListener;
	}

	public static OnTouchListener getGestureTouchListener(GestureImageView view) {
		return view.gestureTouchListener;
	}

	/** Touch listeners set from outside see every event before the gesture handler. */
	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		customTouchListener = listener;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		setup();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setup();
	}

	/**
	 * Fits the image inside the view, centres it and builds a gesture handler for the current
	 * size. zoomInScale and zoomOutScale are the scales that fit the width and the height.
	 */
	private void setup() {
		int width = getWidth();
		int height = getHeight();
		if (getDrawable() == null || width == 0 || height == 0) {
			return;
		}
		float fitWidth = (float) width / getImageWidth();
		float fitHeight = (float) height / getImageHeight();
		scale = Math.min(fitWidth, fitHeight);
		centerX = positionX = width / 2f;
		centerY = positionY = height / 2f;
		orientation = getResources().getConfiguration().orientation;

		gestureTouchListener = new GestureTouchHandler(this, width, height);
		gestureTouchListener.zoomInScale = fitWidth;
		gestureTouchListener.zoomOutScale = fitHeight;
		gestureTouchListener.imageLevel = width;
		gestureTouchListener.fillLevel = height;
		super.setOnTouchListener(new GestureTouchListener(this));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		animator = new AnimationThread(this, "GestureImageViewAnimator");
		animator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		animator.shutdown();
		super.onDetachedFromWindow();
	}

	/** Runs the given frame updater on the animation thread until it reports the end. */
	public void animationStart(FrameUpdateListener updater) {
		animator.updater = updater;
		animator.startAnimation();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		int w = getImageWidth();
		int h = getImageHeight();
		canvas.save();
		canvas.translate(positionX, positionY);
		canvas.scale(scale, scale);
		drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
		drawable.draw(canvas);
		canvas.restore();
		if (animator != null && animator.animating) {
			frameSemaphore.release();
		}
	}

	public void setPosition(float x, float y) {
		positionX = x;
		positionY = y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public int getImageWidth() {
		return getDrawable().getIntrinsicWidth();
	}

	public int getImageHeight() {
		return getDrawable().getIntrinsicHeight();
	}

	public int getScaledWidth() {
		return Math.round(getImageWidth() * scale);
	}

	public int getScaledHeight() {
		return Math.round(getImageHeight() * scale);
	}

	public boolean isWideImage() {
		return getImageWidth() > getImageHeight();
	}
}
