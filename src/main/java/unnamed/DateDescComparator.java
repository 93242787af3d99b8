/*
 * Orders HerbSuggestion entries newest first. It parses each entry's date string with the pattern
 * yyyy-MM-dd HH:mm:ss and compares the two resulting Date values in reverse.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import vn.elvefen.gongyi_member.activity.HerbSuggestionActivity;

public final class DateDescComparator implements Comparator<HerbSuggestion> {

    final HerbSuggestionActivity activity;

    public DateDescComparator(HerbSuggestionActivity activity) {
        this.activity = activity;
    }

    private static int compareByDate(HerbSuggestion hs1, HerbSuggestion hs2) {

        // A date that does not parse counts as the oldest, so its suggestion sorts last.
        Date date1 = new Date(0);
        Date date2 = new Date(0);

        // A new SimpleDateFormat is built on each comparison, so no formatter instance is shared
        // between calls.
        DateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date1 = dateParser.parse(hs1.date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = dateParser.parse(hs2.date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Comparing date2 to date1 reverses natural order, so when hs1 is later than hs2 the
        // result is negative and hs1 sorts first.
        return date2.compareTo(date1);
    }

    @Override
    public int compare(HerbSuggestion hs1, HerbSuggestion hs2) {
        return compareByDate(hs1, hs2);
    }
}
