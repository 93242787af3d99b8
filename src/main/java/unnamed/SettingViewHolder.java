/*
 * Holds the views of one setting row. The item view itself is cast to LinearLayout and used as the
 * clickable row, so both setting layouts need a LinearLayout root.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.elvefen.gongyi_member.R;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
	TextView nameText;
	CheckBox checkBox;
	LinearLayout row;

	public SettingViewHolder(View viewItem) {
		super(viewItem);
		row = (LinearLayout) viewItem;
		nameText = (TextView) viewItem.findViewById(R.id.setting_string_name);
		checkBox = (CheckBox) viewItem.findViewById(R.id.setting_string_checkbox);
	}
}
