/*
 * Caches the name and value text views of one pair row and is stored as its tag.
 */
package unnamed;

import android.widget.TextView;

final class PairViewHolder
{
	final PairAdapter adapter;
	TextView nameView, valueView;
	
	PairViewHolder(PairAdapter adapter)
	{
		this.adapter = adapter;
	}
}
