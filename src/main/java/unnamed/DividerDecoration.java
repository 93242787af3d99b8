/*
 * Draws one divider drawable under every child the RecyclerView currently lays out, spanning the
 * list's width inside its left and right padding.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
	private Drawable mDivider;

	public DividerDecoration(Resources resources) {
		mDivider = ResourcesCompat.getDrawable(resources, R.drawable.ic_divider_decoration_image, null);

	}

	/**
	 * Each divider starts below the child's bottom margin and is as tall as the drawable's
	 * intrinsic height. It takes no space of its own, because no item offsets are added for it.
	 */
	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + mDivider.getIntrinsicHeight();

			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}
}
