package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import vn.elvefen.gongyi_member.activity.HealthFileActivity2;

/**
 * An input filter for a decimal field that accepts an edit only if the whole text after the edit
 * still matches a pattern. The pattern allows an optional integer part with no leading zero, then
 * an optional dot followed by a limited number of digits.
 */
public final class DecimalInputFilter implements InputFilter {

    final HealthFileActivity2 activity;
    final int maxDecimalDigits;
    final int maxIntegerDigits;

    /**
     * The limits are fixed here at up to 999 integer digits and 2 decimal digits.
     */
    public DecimalInputFilter(HealthFileActivity2 activity) {
        this.activity = activity;
        maxIntegerDigits = 999;
        maxDecimalDigits = 2;
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart,
            int sourceEnd, Spanned dest, int destStart, int destEnd) {
        StringBuilder builder = new StringBuilder(dest);
        
        // substitute the string for editing
        builder.replace(destStart, destEnd, 
                source.subSequence(sourceStart, sourceEnd).toString());
        
        // match the regex
        String pattern = "(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1)
                + "})?)?(\\.[0-9]{0," + maxDecimalDigits + "})?";
        
        // With these limits the pattern accepts "12.5", ".25", "." and the empty text. It rejects
        // "012", "0.5" and "1.234", because the integer part must start with 1 to 9 and at most
        // two digits may follow the dot.
        boolean valid = builder.toString().matches(pattern);
        if (valid) {
            // allow edit
            return null;
        } else {
            // A rejected deletion has an empty source, so returning the replaced slice of dest
            // puts the removed characters back. A rejected insertion returns empty text, so
            // nothing is added.
            if (source.length() == 0) {
                return dest.subSequence(destStart, destEnd);   
            } else {
                // do not allow
                return ""; 
            }
        }
    }
}
