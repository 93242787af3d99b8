package vn.elvefen.gongyi_member.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ActionListener;

import vn.elvefen.gongyi_member.R;

/**
 * Base activity with a top bar made of left, center and right icons, a title
 * and a subtitle.
 * 
 * <ul>
 * <li>Subclasses supply their layout id through {@link #getLayoutId()}.</li>
 * </ul>
 * 
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements
		View.OnClickListener {

	/* ---- UI ---- */
	private ImageView leftIcon;
	private ImageView rightIcon;
	private ImageView centerIcon;
	private TextView titleView;
	private TextView subtitleView;

	/* ---- Action Listener ---- */
	private ActionListener leftAction = null;
	private ActionListener rightAction = null;
	private ActionListener centerAction = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setStatusBarColor exists from API 21. It only takes effect when the window draws the
		// system bar backgrounds.
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(getResources().getColor(R.color.boy_green_050));
		}
		
		// The layout must contain left_icon, right_icon, center_icon, title and subtitle, or the
		// lookups below return null and the calls on them throw.
		setContentView(getLayoutId());
		
		leftIcon = (ImageView) findViewById(R.id.left_icon);
		leftIcon.setOnClickListener(this);

		rightIcon = (ImageView) findViewById(R.id.right_icon);
		rightIcon.setOnClickListener(this);

		centerIcon = (ImageView) findViewById(R.id.center_icon);
		centerIcon.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title);
		// Title and subtitle start empty until set in code.
		titleView.setText("");

		subtitleView = (TextView) findViewById(R.id.subtitle);
		subtitleView.setText("");
	}

	protected abstract int getLayoutId();

	@Override
	public void onClick(View v) {
		// A click on an icon with no action set does nothing.
		switch (v.getId()) {
		case R.id.left_icon:
			if (leftAction != null) {
				leftAction.onAction();
			}
			break;
		case R.id.center_icon:
			if (centerAction != null) {
				centerAction.onAction();
			}
			break;
		case R.id.right_icon:
			if (rightAction != null) {
				rightAction.onAction();
			}
			break;
		}
	}

	/**
	 * Set {@code ActionListener} to handle the event when user click on the
	 * left icon
	 * 
	 * @param action
	 *            the ActionListener need to be set
	 */
	public void setLeftAction(ActionListener action) {
		leftAction = action;
	}

	/**
	 * Set the top-bar title of the activity
	 * 
	 * @param title
	 *            the title that need to be set
	 */
	public final void setTitle(String title) {
		titleView.setText(title);
	}

}
