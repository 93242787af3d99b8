/*
 * Base for screens with a shared header. onCreate colors the status bar on Lollipop and later,
 * inflates the layout from getLayoutId, and binds the header's back, left, right, title and
 * right-text views by fixed ids. Both header texts start empty. onClick sends header clicks to the
 * optional backAction, leftAction and rightAction callbacks. Subclasses that override onClick call
 * super to keep this. The setters change the header views after onCreate.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ActionCallback;

import vn.elvefen.gongyi_member.R;

public abstract class BaseActivityAbs extends Activity implements View.OnClickListener {
    TextView titleText;
    TextView rightText;
    ImageView rightIcon;
    private ImageView backIcon;
    ImageView leftIcon;

    protected abstract int getLayoutId();

    /**
     * All three start null, so a header click does nothing until a subclass assigns a callback.
     */
    public ActionCallback backAction = null;
    public ActionCallback rightAction = null;
    public ActionCallback leftAction = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and setStatusBarColor exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.primary_dark));
        }
        // The layout must be set before the findViewById calls below. getLayoutId runs inside the
        // subclass's super.onCreate, so it must not depend on subclass fields set later.
        setContentView(this.getLayoutId());

        // Header
        backIcon = (ImageView) findViewById(R.id.headerLeftImage);
        backIcon.setOnClickListener(this);

        rightIcon = (ImageView) findViewById(R.id.headerRightImage);
        rightIcon.setOnClickListener(this);

        leftIcon = (ImageView) findViewById(R.id.headerLeftImage2);
        leftIcon.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.headerTitle);
        titleText.setText("");

        rightText = (TextView) findViewById(R.id.headerRightText);
        rightText.setText("");
        //end header

    }

    @Override
    public void onClick(View v) {

        // Only the three header icons are handled here; other ids pass through untouched.
        switch (v.getId()) {
            case R.id.headerLeftImage:
                if (this.backAction != null) {
                    this.backAction.perform();
                }
                break;
            case R.id.headerLeftImage2:
                if (this.leftAction != null) {
                    this.leftAction.perform();
                }
                break;

            case R.id.headerRightImage:
                if (this.rightAction != null) {
                    this.rightAction.perform();
                }
                break;
        }
    }


    public final void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    /**
     * Sets the header TextView, not the window title, when called with a String.
     */
    public final void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Only changes visibility; the text was cleared in onCreate, so setRightText is needed for
     * content.
     */
    public final void showRightText() {
        rightText.setVisibility(View.VISIBLE);
    }

    public final void setRightIconVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    public final void setRightText(String text) {
        rightText.setText(text);
    }
}
