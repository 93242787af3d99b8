/*
 * Chart marker for the history screen drawn at a fixed offset from the point: 12 px to the left,
 * and its height minus 13 px above. It shows the entry's value and date, and makes the pointer
 * layout visible only for marked entries.
 */
package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.HistoryExamActivity;

public class CustomMarkerViewHistoryPointer extends MarkerView {
	
	private TextView textView;
	private LinearLayout layout;
	@SuppressWarnings("unused")
	private HistoryExamActivity activity;

	public CustomMarkerViewHistoryPointer(Context context, HistoryExamActivity activity) {
		super(context, R.layout.custom_marker_view_history_pointer);
		this.activity = activity;
		layout = (LinearLayout) findViewById(R.id.viewpointer);
		textView = (TextView) findViewById(R.id.tvContent);
	}

	@Override
	public final int getXOffset(float xpos) {
		// This offset does not depend on the marker's width, unlike the centered history marker.
		return -12 ;
	}

	@Override
	public final void refreshContent(Entry e, Highlight highlight) {
		if (e.isMarked()) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.INVISIBLE);
		}
		textView.setText(e.getVal() + " - " + e.getDate());
	}

	@Override
	public final int getYOffset(float ypos) {
		// this will cause the marker-view to be above the selected value
		return -(getHeight()) + 13;
	}
}
