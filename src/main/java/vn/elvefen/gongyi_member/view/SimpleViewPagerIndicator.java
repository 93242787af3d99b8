package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal row of tab titles above a view pager; each title gets an IndicatorClickListener with
 * its index.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

	public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}
}
