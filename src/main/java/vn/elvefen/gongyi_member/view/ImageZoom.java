/*
 * ImageView that draws its bitmap through a Matrix so it can be zoomed between minZoom 1 and
 * maxZoom 4. The constructor hands this view to a scale listener and a touch listener, and the
 * zoom, translation and size state is kept in public fields. onMeasure fits and centers the bitmap
 * and resets currentZoom to 1 on every measure pass.
 */
package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.ImageZoomScaleListener;
import unnamed.ImageZoomTouchListener;

public class ImageZoom extends ImageView {

	public float				translateX;
	public float				translateY;
	public float				viewWidth;
	public float				viewHeight;
	public float				maxTranslateX;
	public float				maxTranslateY;
	public float				imageWidth;
	public float				imageHeight;
	public Matrix				matrix	= new Matrix();
	public int					mode	= 0;
	public PointF				lastPoint;
	public PointF				startPoint;
	public float				minZoom;
	public float				maxZoom;
	public float				currentZoom;
	Context						context;
	public ScaleGestureDetector	scaleDetector;

	public float[]				matrixValues;
	float						bitmapWidth;
	float						bitmapHeight;

	public ImageZoom(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setClickable(true);
		lastPoint = new PointF();
		startPoint = new PointF();
		this.minZoom = 1f;
		this.maxZoom = 4f;
		this.currentZoom = 1f;
		this.context = context;
		scaleDetector = new ScaleGestureDetector(context, new ImageZoomScaleListener(this, (byte) 0));
		matrix.setTranslate(1f, 1f);
		matrixValues = new float[9];
		setImageMatrix(matrix);
		// The MATRIX scale type is what makes setImageMatrix take effect; other scale types ignore
		// the matrix.
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new ImageZoomTouchListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);

		// The fit scale is the smaller ratio so the whole bitmap fits, and it needs setImageBitmap
		// to have set the bitmap size first. For example, view 1080x1920 and bitmap 540x540 give 2
		// and about 3.56, so the scale is 2 and the image is 1080x1080.
		float scaleX = viewWidth / bitmapWidth;
		float scaleY = viewHeight / bitmapHeight;
		float bitmapScale = Math.min(scaleX, scaleY);

		matrix.setScale(bitmapScale, bitmapScale);
		setImageMatrix(matrix);
		currentZoom = 1f;
		translateY = viewHeight - (bitmapHeight * bitmapScale);
		translateX = viewWidth - (bitmapScale * bitmapWidth);

		// Halving the leftover space centers the image: in that example translateY is (1920 -
		// 1080) / 2 = 420 and translateX is 0.
		translateY /= 2;
		translateX /= 2;
		matrix.postTranslate(translateX, translateY);
		imageWidth = viewWidth - (2 * translateX);
		imageHeight = viewHeight - (2 * translateY);
		// With currentZoom just reset to 1, these reduce to -2 * translateX and -2 * translateY.
		maxTranslateX = ((viewWidth * currentZoom) - (viewWidth) - 2 * translateX * currentZoom);
		maxTranslateY = (viewHeight * currentZoom) - (viewHeight) - 2 * translateY * currentZoom;
		setImageMatrix(matrix);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
	}

	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}
}
