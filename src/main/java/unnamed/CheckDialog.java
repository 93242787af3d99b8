package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

public final class CheckDialog extends Dialog
{
	public CheckDialog(Context context)
	{
		super(context);
		// Requested before setContentView, which the window requires. The views are looked up
		// after the content is set and left public for callers to fill.
		requestWindowFeature(1);
		setContentView(2130903154);
		getWindow().setBackgroundDrawableResource(17170445);
		this.checkBox = ((CheckBox)findViewById(2131428093));
		this.titleView = ((TextView)findViewById(2131428094));
		this.contentView = ((TextView)findViewById(2131428095));
	}

	public CheckBox checkBox;
	public TextView contentView;
	public TextView titleView;
}
