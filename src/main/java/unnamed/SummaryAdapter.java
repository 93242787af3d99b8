/*
 * Shows CommentItem entries in a ListView, each row with a heading, a name, a date formatted by
 * DatePickerFragment.formatDate, a value and an HTML body shared by all rows. The holder is stored
 * as the tag, but its views are looked up again on every call, so recycling saves only the
 * inflation.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.dialog.DatePickerFragment;

public final class SummaryAdapter extends ArrayAdapter<CommentItem> {

	ArrayList<CommentItem> items;
	String htmlText;
	Context context;
	
	public SummaryAdapter(Context context, ArrayList<CommentItem> items, String htmlText)
	{
		// Resource id 0 is passed because getView inflates its own layout. The same list backs
		// both ArrayAdapter and items, so getCount and items.get agree.
		super(context, 0, items);
		this.items = items;
		this.htmlText = htmlText;
		this.context = context;
	}
	
	public int getCount()
	{
		return super.getCount();
	}
	
	public View getView(int pos, View convertView, ViewGroup parent)
	{
		CommentItem item = items.get(pos);
		SummaryViewHolder viewHolder = new SummaryViewHolder(this);
		
		if (convertView == null)
		{
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_summary, null);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (SummaryViewHolder) convertView.getTag();
		}
		
		viewHolder.headingView = ((TextView) convertView.findViewById(R.id.heading));
		viewHolder.nameView = ((TextView) convertView.findViewById(R.id.name));
		viewHolder.dateView = ((TextView) convertView.findViewById(R.id.date));
		viewHolder.valueView = ((TextView) convertView.findViewById(R.id.value));
		viewHolder.bodyView = ((TextView) convertView.findViewById(R.id.body));
		
		viewHolder.headingView.setText(item.heading);
		viewHolder.nameView.setText(item.name);
		viewHolder.dateView.setText(DatePickerFragment.formatDate(context, item.date));
		// flagged is compared with the string "true" and must be non-null; any other text gives
		// black.
		if (item.flagged.equals("true"))
			viewHolder.valueView.setTextColor(Color.RED);
		else
			viewHolder.valueView.setTextColor(Color.BLACK);
		// A value of "-1000" is shown as empty text, though its color is still set above.
		if (item.value.equalsIgnoreCase("-1000"))
			viewHolder.valueView.setText("");
		else
			viewHolder.valueView.setText(item.value);
		// One of the two branches below always overwrites this text.
		viewHolder.bodyView.setText(Html.fromHtml(htmlText));
		
		// When the body contains a <sup> tag, the footnote string is appended and the whole text
		// is rendered as HTML. Otherwise the body alone is rendered as HTML.
		if (htmlText.contains("<sup>"))
			viewHolder.bodyView.setText(Html.fromHtml(htmlText + context.getString(R.string.footnote)));
		else
			viewHolder.bodyView.setText(Html.fromHtml(htmlText));
		
		return convertView;
	}

}
