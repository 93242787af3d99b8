/*
 * Adapter that shows the name of each SettingObject in the tvSettingName text of a row_grid row.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.object.SettingObject;

public final class SettingSpinnerAdapter extends BaseAdapter {

	Context context = null;
	private ArrayList<SettingObject> settings;

	public SettingSpinnerAdapter(Context context, ArrayList<SettingObject> settings) {
		super();

		this.context = context;
		this.settings = settings;
	}

	@Override
	public final int getCount() {
		// For an empty list both sides give 0; a null list throws here.
		return this.settings.size() > 0 ? this.settings.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		// A position outside the list throws from ArrayList.get.
		return this.settings.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is the id, so ids follow the list order.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused as it is, and only its text is set again below.
		if (convertView == null) {
			convertView = View.inflate(this.context, R.layout.row_grid, null);
		}

		// bind data
		TextView tvSetting = (TextView) convertView
				.findViewById(R.id.tvSettingName);
		tvSetting.setText(this.settings.get(position).getName());

		return convertView;
	}

}
