/*
 * Keeps one child selected by index and lets a single click listener serve every child.
 */
package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TabGroup extends LinearLayout {
	public static final String TAG = TabGroup.class.getSimpleName();

	public TabGroup(Context context) {
		super(context);
	}

	public TabGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public final void selectChild(int position) {
		int count = getChildCount();
		// A position outside 0..count-1 leaves every child unselected.
		for (int i = 0; i < count; i++) {
			View childView = getChildAt(i);
			if (i == position) {
				childView.setSelected(true);
			} else {
				childView.setSelected(false);
			}
		}
	}
	
	@Override
	public void setOnClickListener(OnClickListener l) {
		// The listener goes to the children present at this call, not to the group itself, so
		// children added later get none.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View childView = getChildAt(i);
			childView.setOnClickListener(l);
		}
	}
}
