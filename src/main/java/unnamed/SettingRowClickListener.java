/*
 * Row click handler that sets the checkbox to the opposite of the model's flag, so the change
 * passes through SettingCheckedListener and its at-least-one rule.
 */
package unnamed;

import android.view.View;

final class SettingRowClickListener implements View.OnClickListener {
	final SettingAdapter adapter;
	final SettingViewHolder holder;
	final int position;
	
	SettingRowClickListener(SettingAdapter adapter, SettingViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		holder.checkBox.setChecked(!adapter.settings.get(position).hasSelected());
	}
}
