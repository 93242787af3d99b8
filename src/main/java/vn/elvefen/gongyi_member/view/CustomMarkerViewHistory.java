/*
 * Chart marker for the history screen that shows an entry's value and date, and shows an extra
 * line view only for marked entries. draw keeps the marker horizontally inside the chart width,
 * read from the activity, and lifts it by its own height so it sits above the touched point.
 */
package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.HistoryExamActivity;

public class CustomMarkerViewHistory extends MarkerView {
	
	private TextView textView;
	private LinearLayout layout;
	private HistoryExamActivity activity;

	public CustomMarkerViewHistory(Context context, HistoryExamActivity activity) {
		super(context, R.layout.custom_marker_view_history);
		this.activity = activity;
		layout = (LinearLayout) findViewById(R.id.viewline);
		textView = (TextView) findViewById(R.id.tvContent);
	}

	@Override
	public final int getXOffset(float xpos) {
		// this will center the marker-view horizontally
		return -(getWidth() / 2);
	}
	
	@Override
	public final void draw(Canvas canvas, float posx, float posy) {
		// keep the marker inside the chart's horizontal bounds
		if (posx > activity.chart.getWidth() + (-(getWidth() / 2))) {
			posx = activity.chart.getWidth() + (-(getWidth() / 2)) - posx
					+ (-(getWidth() / 2)) + posx;
		} else if (posx < ((getWidth()) / 2)) {
			posx = ((getWidth()) / 2) - posx
					+ (-(getWidth() / 2)) + posx;
		} else {
			posx = posx - ((getWidth() / 2));
		}
		canvas.translate(posx, posy - (getHeight()));
		// The canvas is shifted so View.draw paints the inflated layout at the marker position,
		// then shifted back so later chart drawing is not offset.
		draw(canvas);
		canvas.translate(-posx, -(posy - (getHeight())));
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
		return -(getHeight() );
	}
}
