/*
 * RelativeLayout that treats a height change of more than 80 px as the soft keyboard opening or
 * closing, and passes the result to its StateChangeListener. The context must be an Activity,
 * because both constructors cast it.
 */
package vn.elvefen.gongyi_member.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.StateChangeListener;

public class ResizeLayout extends RelativeLayout {

	private String					TAG				= getClass().getSimpleName();
	private boolean					keyboardShown	= false;
	private Context					context;
	private int						screenHeight;

	private StateChangeListener		listener;

	public ResizeLayout(Context context) {
		super(context);
		this.context = context;
		screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Shrinking from 1800 to 1000 reports true, and growing back reports false. The first
		// layout, from 0 to full height, also reports false. Changes of 80 px or less are ignored.
		// The listener must be set before any larger change.
		if (Math.abs(oldh - h) > 80) {
			if (h < oldh) {
				keyboardShown = true;
			} else {
				if (keyboardShown) {
					keyboardShown = false;
				}
			}

			listener.onStateChanged(keyboardShown);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setOnResizeLayoutListener(StateChangeListener listener) {
		this.listener = listener;
	}
}
