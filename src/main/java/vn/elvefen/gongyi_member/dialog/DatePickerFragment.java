/*
 * Shows a date picker dialog that reports the chosen date to a listener, together with the view id
 * it was opened for. It also converts stored date strings to the device's date format. newInstance
 * and newInstanceWithDate put year, 0-based month, day and view id into the arguments.
 * onCreateDialog seeds the dialog from them, and onDateSet passes the picked values back.
 * formatDate relies on parseDate to turn the input into a Date first.
 */
package vn.elvefen.gongyi_member.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.RangeSelectlistener;

public class DatePickerFragment extends DialogFragment implements
		DatePickerDialog.OnDateSetListener {

	/**
	 * The caller must set this before the user confirms a date, because onDateSet calls it without
	 * a null check.
	 */
	public RangeSelectlistener dateListener;

	public static DatePickerFragment newInstance(int viewId) {
		DatePickerFragment myFragment = new DatePickerFragment();

		Bundle args = new Bundle();
		// Seeds the dialog with the current date; Calendar.MONTH is 0-based, which is what
		// DatePickerDialog expects.
		Calendar calendar = Calendar.getInstance();
		args.putInt("year", calendar.get(Calendar.YEAR));
		args.putInt("month", calendar.get(Calendar.MONTH));
		args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
		args.putInt("viewId", viewId);
		myFragment.setArguments(args);

		return myFragment;
	}

	/**
	 * new Instance with given date (M/d/y -- month starts from 0)
	 */
	public static DatePickerFragment newInstanceWithDate(int viewId, int year, int month, int day) {
		DatePickerFragment myFragment = new DatePickerFragment();

		Bundle args = new Bundle();
		args.putInt("year", year);
		args.putInt("month", month);
		args.putInt("day", day);
		args.putInt("viewId", viewId);
		myFragment.setArguments(args);

		return myFragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		int year = bundle.getInt("year");
		int month = bundle.getInt("month");
		int day = bundle.getInt("day");

		return new DatePickerDialog(getActivity(), this, year, month, day);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {

		Bundle bundle = getArguments();
		// month arrives 0-based, as DatePicker reports it. viewId lets one listener tell apart the
		// several fields that share it.
		dateListener.onSelected(bundle.getInt("viewId"), year, month, day);

	}



	public static String formatDate(Context context, String dateEn) {

		Date now = new Date();

		Date date = parseDate(dateEn);

		// Returned unchanged when the localized pattern matches none of the branches below.
		String result = dateEn;

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(date.getTime());
		int year = c.get(Calendar.YEAR);
		// Calendar months are 0-based, so 1 is added for display. Calendar month 2 with day 5
		// prints as '05/03/' and then the year in the day-first branch.
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);// sunday=1, saturday=7
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		int sec = c.get(Calendar.SECOND);

		DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
		// getShortWeekdays is indexed by the Calendar day constants 1 to 7, so DAY_OF_WEEK indexes
		// it directly.
		String days[] = dfs.getShortWeekdays();
		String dayStr = days[dayOfWeek];
		StringBuilder timeStr = new StringBuilder(" ").append(hour)
				.append(":").append(minute).append(":").append(sec);
		final String pattern = ((SimpleDateFormat) DateFormat.getDateFormat(context)).toLocalizedPattern();
		// The time suffix is fixed, so only the localized date pattern decides the branch; the
		// comparisons ignore case.
		final String fullPattern = pattern + " hh:mm:ss";

		if (fullPattern.equalsIgnoreCase("dd/MM/yyyy hh:mm:ss")) {
			result = padTwoDigits(day) + "/" + padTwoDigits(month) + "/" + year;
		} else if (fullPattern.equalsIgnoreCase("MM/dd/yyyy hh:mm:ss")
				|| fullPattern.equalsIgnoreCase("M/d/yyyy hh:mm:ss")) {
			result = padTwoDigits(month) + "/" + padTwoDigits(day) + "/" + year;
		} else if (fullPattern.equalsIgnoreCase("yyyy/M/d hh:mm:ss")) {
			result = year + "年" + padTwoDigits(month) + "月" + padTwoDigits(day)
					+ "日" + dayStr;
		} else if (fullPattern.equalsIgnoreCase("yyyy/MM/dd hh:mm:ss")) {
			result = year + "/" + padTwoDigits(month) + "/"
					+ padTwoDigits(day);
		} else if (fullPattern.equalsIgnoreCase("E, MMM d, yyyy hh:mm:ss")) {
			result = dayStr + " " + padTwoDigits(month) + "/"
					+ padTwoDigits(day) + "/" + year;
		} else if (fullPattern.equalsIgnoreCase("E, MMM d日, yyyy年 hh:mm:ss")) {
			result = dayStr + " " + padTwoDigits(month) + "月"
					+ padTwoDigits(day) + "日" + year + "年";
		} else if (fullPattern.equalsIgnoreCase("E, d MMM yyyy hh:mm:ss")) {
			result = dayStr + " " + padTwoDigits(day) + "/"
					+ padTwoDigits(month) + "/" + year;
		} else if (fullPattern.equalsIgnoreCase("E, d日 MMM yyyy年 hh:mm:ss")) {
			result = dayStr + " " + padTwoDigits(day) + "日"
					+ padTwoDigits(month) + "月" + year + "年";
		} else if (fullPattern.equalsIgnoreCase("yyyy MMM d, E hh:mm:ss")) {
			result = year + "/" + padTwoDigits(month) + "/"
					+ padTwoDigits(day) + "/" + dayStr;
		} else if (fullPattern.equalsIgnoreCase("yyyy年 MMM d日, E hh:mm:ss")) {
			result = year + "年" + padTwoDigits(month) + "月" + padTwoDigits(day)
					+ "日" + dayStr;
		}

		return result;

	}

	public static Date parseDate(String dateEn) {
		// Accepts '/', ':' or '-' as separators. A first part shorter than four characters is read
		// as day-month-year and reordered to year-month-day from the first three parts, which must
		// exist. A year-first string keeps any trailing time parts, and parse ignores them after
		// the date.
		String str = dateEn.replaceAll("[/:]", "-");

		String[] t = str.split("-");
		if (t[0].length() < 4) {
			str = t[2] + "-" + t[1] + "-" + t[0];
		}

		// This format is lenient by default, so an out-of-range value such as month 13 rolls over
		// instead of failing.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		// If parsing fails, the current moment is returned, so formatDate shows today's date.
		Date date = new Date();
		try {
			date = format.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	private static String padTwoDigits(int number) {
		// Single digits get a leading zero, so 7 becomes '07' and 12 stays '12'.
		if (number < 10) {
			return "0" + number;
		}
		return String.valueOf(number);
	}
}
