/*
 * Button that shows its text in the case given, switching off AppCompat's all-caps transform.
 */
package vn.elvefen.gongyi_member.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class Button extends AppCompatButton {
    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Runs after super so it overrides any all-caps setting from the style.
        setSupportAllCaps(false);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSupportAllCaps(false);
    }
}
