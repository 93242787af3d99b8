/*
 * Draws the view's drawable clipped to a circle. It takes the bitmap from a GlideBitmapDrawable or
 * a BitmapDrawable, or decodes a bundled avatar resource for any other drawable. That bitmap is
 * scaled to a square as wide as the view, masked by an anti-aliased circle in an offscreen
 * ARGB_8888 bitmap, and drawn at the view's top-left corner. Nothing is drawn when there is no
 * drawable, when the view has no size yet, or when the bitmap is null or recycled.
 */
package vn.elvefen.gongyi_member.view;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

public class RoundedImageView extends ImageView {
	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();

		if(drawable == null)
			return;
		
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		Bitmap b = null;
		if (drawable instanceof GlideBitmapDrawable) {
			b = ((GlideBitmapDrawable) drawable).getBitmap();
		} else if(drawable instanceof BitmapDrawable) {
			b = ((BitmapDrawable)drawable).getBitmap();
		}
		else {
			b =  BitmapFactory.decodeResource(getResources(), R.drawable.ic_ask_doctor_image_doctor_avatar_view);
		}
		
		if ( b != null && !b.isRecycled()) {
			int w = getWidth();
			int h = getHeight();
			Bitmap roundBitmap = b;
			
			// Both target sides use the view width, so the masked image is a w by w square
			// whatever the view height is.
			if(b.getWidth() != w || b.getHeight() != w) {
				roundBitmap = Bitmap.createScaledBitmap(b, w, w, false);
			}
			
			Bitmap output = Bitmap.createBitmap(roundBitmap.getWidth(), roundBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas1 = new Canvas(output);

			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, roundBitmap.getWidth(), roundBitmap.getHeight());

			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);
			canvas1.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.parseColor("#BAB399"));
			// This circle is the mask: for a 100 px bitmap it is centred at (50.7, 50.7) with
			// radius 50.1, and integer halving gives a 101 px bitmap the same centre.
			canvas1.drawCircle(roundBitmap.getWidth() / 2 + 0.7f,roundBitmap.getHeight() / 2 + 0.7f,roundBitmap.getWidth() / 2 + 0.1f, paint);
			// SRC_IN keeps bitmap pixels only where the circle was painted, which leaves the
			// corners transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas1.drawBitmap(roundBitmap, rect, rect, paint);

			canvas.drawBitmap(output, 0, 0, null);
		}
	}
}
