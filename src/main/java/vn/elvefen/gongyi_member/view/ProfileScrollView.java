/*
 * Hands each vertical scroll of this ScrollView to at most one listener, as the new and previous
 * top offsets; while no listener is set, scrolls are simply not reported.
 */
package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ValueChangeListener;

/**
 * ScrollView that reports each vertical scroll to a ValueChangeListener as (scrollY, oldScrollY).
 */
public class ProfileScrollView extends ScrollView {
	private ValueChangeListener scrollChangeListener;

	public ProfileScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangeListener(ValueChangeListener listener) {
		scrollChangeListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass runs first, so the view has finished its own scroll handling before the
		// listener sees the values.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollChangeListener != null) {
			scrollChangeListener.onValueChanged(t, oldt);
		}
	}
}
