/*
 * RecyclerView adapter that shows SettingObject entries as rows with a name and a checkbox. The
 * type field picks the layout, string_setting_tab for type 2 and string_setting_row otherwise, and
 * SettingCheckedListener also reads it to word its warning. Each binding attaches a row click
 * listener and a checkbox listener for that position. Checkbox changes update the SettingObject
 * and notify the SettingChangeListener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.SettingObject;

public final class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	final Context context;
	ArrayList<SettingObject> settings;
	int type;
	SettingChangeListener listener;
	
	public SettingAdapter(Context context, ArrayList<SettingObject> settings, SettingChangeListener listener, int type) {
		this.settings = settings;
		this.listener = listener;
		this.type = type;
		this.context = context;
	}
	
	@Override
	public final int getItemCount() {
		return settings.size();
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View v;
		if (type == 2)
			v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.string_setting_tab, viewGroup, false);
		else v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.string_setting_row, viewGroup, false);
		return new SettingViewHolder(v);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
		SettingViewHolder holder = (SettingViewHolder) vh;
		holder.row.setOnClickListener(new SettingRowClickListener(this, holder, i));
		holder.nameText.setText(settings.get(i).getName());
		// The old listener is removed before setChecked, so restoring a recycled row's state
		// cannot fire it and change another item's selection.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(settings.get(i).hasSelected());
		holder.checkBox.setOnCheckedChangeListener(new SettingCheckedListener(this, holder, i));
	}
}
