/*
 * Shows TextPair entries as two text views per row. It inflates a row only when no recycled view
 * is offered and looks up both views on every call.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class SimpleTextAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<TextPair> items;
	
	public SimpleTextAdapter(Context context, ArrayList<TextPair> items) {

		this.context = context;
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// View.inflate with a null root drops the layout attributes on the row's root.
			convertView = View.inflate(this.context, R.layout.spinner_string_item,null);
		}

		// bind data
		TextView first = (TextView) convertView.findViewById(R.id.first);
		TextView second = (TextView) convertView.findViewById(R.id.second);
		TextPair item = items.get(position);
		// TextUtils.isEmpty treats null and an empty string alike, so a null first shows as empty
		// text.
		if (TextUtils.isEmpty(item.first))
			first.setText("");
		else
			first.setText(item.first);
		// second must be non-null because toString is called on it before the test, while first
		// may be null.
		if (TextUtils.isEmpty(item.second.toString()))
			second.setText("");
		else
			second.setText(item.second.toString());

		return convertView;
	}

}
