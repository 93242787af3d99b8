/*
 * An EditText that tells a registered VisibilityCallback when the back key is released while the
 * keyboard is up, before the key goes on through normal dispatch.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import unnamed.VisibilityCallback;

public class EditTextBackEvent extends EditText {

	private VisibilityCallback imeBackListener;

	public EditTextBackEvent(Context context, AttributeSet attrs,
			int defstyle) {
		super(context, attrs, defstyle);
	}

	public EditTextBackEvent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextBackEvent(Context context) {
		super(context);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			if (this.imeBackListener != null) {
				VisibilityCallback listener = this.imeBackListener;
				getText().toString();
				listener.onImeBack();
			}
		}
		// The event is always passed on to dispatchKeyEvent, so the listener sees back without
		// consuming it.
		return super.dispatchKeyEvent(event);

	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	public void setOnEditTextImeBackListener(VisibilityCallback listener) {
		this.imeBackListener = listener;
	}

}
