package unnamed;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

/**
 * Follows the redirects of a doctor's video link off the UI thread and hands the final URL to the
 * callback; on a network failure the link is handed over as given.
 */
public final class VideoUrlTask extends AsyncTask<String, Void, String> {
	final DoctorProfileActivity2 activity;
	final StringValueCallback callback;

	public VideoUrlTask(DoctorProfileActivity2 activity, StringValueCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected String doInBackground(String... urls) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			connection.setRequestMethod("HEAD");
			connection.getResponseCode();
			String url = connection.getURL().toString();
			return url;
		} catch (IOException e) {
			return urls[0];
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String url) {
		callback.onValue(url);
	}
}
