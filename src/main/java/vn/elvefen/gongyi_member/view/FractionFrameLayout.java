package vn.elvefen.gongyi_member.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout exposing a y fraction property that moves the view vertically by a fraction of its own height.
 */

public class FractionFrameLayout extends FrameLayout {
	public FractionFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FractionFrameLayout(Context context) {
		super(context);
	}

	/**
	 * A fraction of 0.5 on a 400px-tall view gives y = 200. Before layout the height is 0, so y is
	 * set to 0.
	 */
	@SuppressLint("NewApi")
	public void setYFraction(float fraction) {
		final int height = getHeight();
		setY((height > 0) ? (fraction * height) : 0);
	}
}
