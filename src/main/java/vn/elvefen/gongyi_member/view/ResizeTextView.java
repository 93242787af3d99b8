/*
 * TextView whose maximum width is a fraction of the screen width, recomputed on every measure. The
 * fraction defaults to 0.55 and can be set by a width_scale XML attribute or by setWidthScale.
 */
package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

public class ResizeTextView extends TextView {
	
	private static final String TAG = ResizeTextView.class.getSimpleName();
	
	private float widthScale = 0.55f;
	private Context context;
	
	public ResizeTextView(Context context) {
        super(context);
        this.context = context;
    }
	
    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readWidthScale(attrs); 
    }

    public ResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readWidthScale(attrs);
    }
    
    private void readWidthScale(AttributeSet attrs) {
    	float widthScale = attrs.getAttributeFloatValue(
    			"http://health166.freepp.com", "width_scale", 0);
    	if (widthScale > 0 && widthScale <= 1) {
    		this.widthScale = widthScale;
    	}
    }
    
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.
				getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(metrics);
		// A screen 1080 px wide at 0.55 gives a maximum width of 594 px. The limit is set before
		// super.onMeasure so it applies to this pass.
		setMaxWidth((int)(metrics.widthPixels * widthScale));
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
    /**
     * Out-of-range values are ignored, and a new value is used at the next measure pass.
     */
    public void setWidthScale(float widthScale) {
    	if (widthScale > 0 && widthScale <= 1) {
    		this.widthScale = widthScale;
    	}
    }
}
