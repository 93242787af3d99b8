/*
 * Holds the four text views of one highlight row and is stored as the row view's tag.
 */
package unnamed;

import android.widget.TextView;

final class HighlightViewHolder
{
	final HighlightRowAdapter adapter;
	TextView titleView, subtitleView, timeView, statusView;
	
	HighlightViewHolder(HighlightRowAdapter adapter)
	{
		this.adapter = adapter;
	}
}
