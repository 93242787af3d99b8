/*
 * Checkbox listener for one SettingAdapter row that keeps at least one setting selected.
 * Unchecking the last selected item is undone, and a toast names the kind of setting chosen by the
 * adapter's type; any other change is stored and reported.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.Toast;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.SettingObject;

final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SettingAdapter adapter;
	final SettingViewHolder holder;
	final int position;
	
	SettingCheckedListener(SettingAdapter adapter, SettingViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The count comes from the model, which has not been updated yet, so it still includes the
		// box just unchecked.
		int selectCount = 0;
		for (SettingObject obj : adapter.settings) {
			if (obj.hasSelected())
				selectCount++;
		}
		if (selectCount == 1 && !isChecked) {
			// Re-checking fires this listener again with isChecked true, which takes the else
			// branch and stores true.
			holder.checkBox.setChecked(true);
			String c = "";
			switch (adapter.type) {
			case 0:
				c = adapter.context.getString(R.string.at_least_one) + " Language";
				break;
			case 1:
				c = adapter.context.getString(R.string.at_least_one) + " Zone";
				break;
			case 2:
				c = adapter.context.getString(R.string.at_least_one) + " Division";
				break;
			case 3:
				c = adapter.context.getString(R.string.at_least_one) + " Country";
				break;
			}
			Toast.makeText(adapter.context, c, Toast.LENGTH_SHORT).show();
		} else {
			adapter.settings.get(position).setSelected(isChecked);
			adapter.listener.onSettingsChanged();
		}
	}
}
