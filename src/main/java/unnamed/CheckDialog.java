/*
 * Dialog with a title, body text and a check box from dialog_check; the three views are public, so
 * callers set the text and read the box directly after constructing it.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

public final class CheckDialog extends Dialog
{
	public CheckDialog(Context context)
	{
		super(context);
		requestWindowFeature(1);
		setContentView(R.layout.dialog_check);
		getWindow().setBackgroundDrawableResource(17170445);
		this.checkBox = ((CheckBox)findViewById(R.id.check_box));
		this.titleView = ((TextView)findViewById(R.id.title_view));
		this.contentView = ((TextView)findViewById(R.id.content_view));
	}

	public CheckBox checkBox;
	public TextView contentView;
	public TextView titleView;
}
