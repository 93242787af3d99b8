/*
 * Holds one summary row's five text views, which SummaryAdapter looks up and refills on every
 * getView.
 */
package unnamed;

import android.widget.TextView;

final class SummaryViewHolder
{
	final SummaryAdapter adapter;
	TextView headingView, nameView, dateView, valueView, bodyView;
	
	SummaryViewHolder(SummaryAdapter adapter)
	{
		this.adapter = adapter;
	}
}
