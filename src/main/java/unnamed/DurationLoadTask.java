/*
 * Background task that reads a media file's length off the UI thread and writes it as text into a
 * TextView; MediaUtils.loadDurationInto starts it.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.TextView;

public final class DurationLoadTask extends AsyncTask {
	String path;
	TextView textView;

	public DurationLoadTask(String path, TextView textView) {
		this.path = path;
		this.textView = textView;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		long duration = MediaUtils.getDurationLong(path);
		String timeFormat = MediaUtils.formatDuration((int)duration, (int)duration);
		return timeFormat;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Object result) {
		String duration = (String) result;
		if(duration != null && textView != null){
			textView.setText(duration);
		}
		super.onPostExecute(duration);
	}
}
