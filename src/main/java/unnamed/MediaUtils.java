/*
 * Reads the playback length of a local media file with MediaMetadataRetriever and formats
 * milliseconds as mm:ss or HH:mm:ss. getDurationLong feeds DurationLoadTask, which
 * loadDurationInto starts so that the read stays off the UI thread.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public final class MediaUtils {

	/**
	 * Returns the duration in milliseconds, or 0 when the source cannot be opened or has no
	 * duration tag; the retriever is released in every case.
	 */
	public static int getDurationInt(String localUrl) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		int duration = 0;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				retriever.setDataSource(localUrl, new HashMap<String, String>());
			} else {
				retriever.setDataSource(localUrl);
			}
			String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			duration = Integer.parseInt(time);
		} catch (Exception ignored) {
		} finally {
			try {
				retriever.release();
			} catch (Exception ignored) {
			}
		}

		return duration;
	}

	/**
	 * duration1 decides between zero, hours shown (over 3600000 ms) or minutes and seconds;
	 * duration is what gets formatted. The fields come from a calendar in UTC, so
	 * 90000 ms gives "01:30".
	 */
	public static String formatDuration(int duration1, int duration){
		String result = "00:00";


		if(duration1 == 0){
			return result;
		}

		// A UTC calendar keeps any zone offset out of the fields, so the milliseconds read as a
		// plain length.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		calendar.setTimeInMillis(duration);
		if(duration1 > 3600000){
			result = String.format("%1$tH:%1$tM:%1$tS", calendar);

		} else {
			result = String.format("%1$tM:%1$tS", calendar);
		}

		return  result;
	}

	public static void loadDurationInto(String localUrl, TextView textView) {

		DurationLoadTask task = new DurationLoadTask(localUrl, textView);
		task.execute();
	}

	/**
	 * Same read as getDurationInt but as a long. A missing tag makes parseLong throw, and the
	 * exception is caught, so the result is 0.
	 */
	public static long getDurationLong(String localUrl) {
		long durationMs = 0;
		try {

			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			String time;
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					retriever.setDataSource(localUrl, new HashMap<String, String>());
				} else {
					retriever.setDataSource(localUrl);
				}
				time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			} finally {
				retriever.release();
			}
			durationMs = Long.parseLong(time);

		} catch (Exception e) {
			new StringBuilder("------ e:  ").append(e.getMessage());
		}
		return durationMs;
	}

}
