/*
 * Makes a ListView as tall as all its rows so it can sit inside a scrolling parent. It measures
 * once with an unspecified height, which yields one row plus padding and fading edges, then
 * multiplies the row part by the item count.
 */
package vn.elvefen.gongyi_member.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {
	public NoScrollListView(Context context) {
		super(context);
	}

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = getDividerHeight() + getMeasuredHeight() -
				(getListPaddingTop() + getListPaddingBottom() + getVerticalFadingEdgeLength() * 2);
		// With a row of 48 px, a divider of 1, no padding and 5 items, the height is (1 + 48) * 5
		// = 245. Every row is assumed to be as tall as the first.
		height = height * getCount() + getListPaddingTop() + getListPaddingBottom();
		setMeasuredDimension(getMeasuredWidth(), height);
	}
}
