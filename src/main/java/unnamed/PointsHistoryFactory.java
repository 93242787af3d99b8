/*
 * Builds a fixed points history for display, as groups that each pair a formatted date label with
 * a list of PointsEntry rows. Every value is hard-coded. The years argument only chooses between
 * the November and the October 2015 date sets. The context is used only to format those dates
 * through DatePickerFragment.formatDate, and it is kept in the shared static currentContext.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.elvefen.gongyi_member.dialog.DatePickerFragment;

public class PointsHistoryFactory {

	public final static String TAG = PointsHistoryFactory.class.getSimpleName();

	/**
	 * Public and static, and overwritten on every call, so it holds the application context from
	 * the most recent caller.
	 */
	public static Context currentContext;

	/**
	 * Always returns four pairs in order: pair i takes date i of the chosen set and row i of
	 * points. With years 0, the first pair is the formatted 2015-11-22 with Message 36/625, Photo
	 * 36/258, Voice Record 37/1975, Credit /6528 and Total points /6528.
	 */
	public static List<Pair<String, List<PointsEntry>>> getPointsHistory(Context context, int years) {
		// Kept in a static field as the application context, so no screen stays referenced after
		// the call returns.
		currentContext = context.getApplicationContext();
		ArrayList<Pair<String, List<PointsEntry>>> history = new ArrayList<Pair<String, List<PointsEntry>>>();
		// i runs from 0 to 3, which stays inside both date arrays and the points array, since each
		// holds six entries.
		for (int i = 0; i < 4; i++) {

			// Get formatted date
			String[] _2015Dates = { DatePickerFragment.formatDate(currentContext, "2015-11-22"),
					DatePickerFragment.formatDate(currentContext, "2015-11-21"),
					DatePickerFragment.formatDate(currentContext, "2015-11-19"),
					DatePickerFragment.formatDate(currentContext, "2015-11-15"),
					DatePickerFragment.formatDate(currentContext, "2015-11-14"),
					DatePickerFragment.formatDate(currentContext, "2015-11-10") };
			// Same six days as the November set, one month earlier.
			String[] _2014Dates = { DatePickerFragment.formatDate(currentContext, "2015-10-22"),
					DatePickerFragment.formatDate(currentContext, "2015-10-21"),
					DatePickerFragment.formatDate(currentContext, "2015-10-19"),
					DatePickerFragment.formatDate(currentContext, "2015-10-15"),
					DatePickerFragment.formatDate(currentContext, "2015-10-14"),
					DatePickerFragment.formatDate(currentContext, "2015-10-10") };

			// Each entry holds a label, a second value and a points value, all as strings; the
			// Credit and Total points entries leave the second value empty.
			PointsEntry[][] points = {
					{ new PointsEntry("Message", "36", "625"), new PointsEntry("Photo", "36", "258"),
							new PointsEntry("Voice Record", "37", "1975"), new PointsEntry("Credit", "", "6528"),
							new PointsEntry("Total points", "", "6528") },
					{ new PointsEntry("Message", "36", "625"), new PointsEntry("Photo", "36", "258"),
							new PointsEntry("Voice Record", "37", "1975"), new PointsEntry("Live Video", "37", "1975"),
							new PointsEntry("Credit", "", "6528"), new PointsEntry("Total points", "", "6528") },
					{ new PointsEntry("Message", "36", "625"), new PointsEntry("Photo", "36", "258"),
							new PointsEntry("Voice Record", "37", "1975"), new PointsEntry("Total points", "", "6528") },
					{ new PointsEntry("Photo", "36", "258"), new PointsEntry("Voice Record", "37", "1975"),
							new PointsEntry("Credit", "", "6528"), new PointsEntry("Total points", "", "6528") },
					{ new PointsEntry("Message", "36", "65"), new PointsEntry("Photo", "36", "158"),
							new PointsEntry("Voice Record", "37", "1975"), new PointsEntry("Live Video", "37", "1975"),
							new PointsEntry("Total points", "", "6528") },
					{ new PointsEntry("Message", "36", "625"), new PointsEntry("Photo", "36", "258"),
							new PointsEntry("Voice Record", "37", "1975"), new PointsEntry("Total points", "", "6528") }, };
			// Zero selects the November dates; any other value, negative ones included, selects
			// the October dates held in _2014Dates.
			if (years == 0) {
				// Arrays.asList gives a fixed-size list backed by the row array, so adding to or
				// removing from it throws UnsupportedOperationException.
				history.add(new Pair<String, List<PointsEntry>>(_2015Dates[i], Arrays.asList(points[i])));
			} else {
				history.add(new Pair<String, List<PointsEntry>>(_2014Dates[i], Arrays.asList(points[i])));
			}
		}
		return history;
	}

}
