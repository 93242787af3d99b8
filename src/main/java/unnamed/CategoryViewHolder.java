/*
 * Holds the five child views of a category row, filled once by CategoryAdapter and kept as the
 * row's tag.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CategoryViewHolder {
	TextView detailView;
	LinearLayout plainRow;
	LinearLayout highlightRow;
	TextView iconView;
	TextView labelView;
	
	private CategoryViewHolder() {
		super();
	}

	CategoryViewHolder(byte b) {
		this();
	}
}
