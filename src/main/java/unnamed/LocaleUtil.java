/*
 * Sorts the letters of a string into the script codes listed below and decides whether the text
 * reads as Chinese, Japanese or Korean. detectScript scans the code points and returns a code.
 * isCjk turns an ideograph-only result into a language through resolveScript, which consults the
 * default locale's language. formatName separately orders a name and a phone number by the default
 * locale.
 */
package unnamed;

import java.lang.Character.UnicodeBlock;
import java.util.Locale;

// Script codes: 0 no letters, 1 other letters, 2 ideographs only, 3 Chinese, 4 Japanese, 5 Korean.
public final class LocaleUtil {
    /**
     * Language codes of the three locales, lower-cased so they can be compared with the default
     * locale's language.
     */
    private final static String JAPANESE_LANGUAGE = Locale.JAPANESE.getLanguage().toLowerCase();
    private final static String KOREAN_LANGUAGE = Locale.KOREAN.getLanguage()
            .toLowerCase();
    private final static String CHINESE_LANGUAGE = Locale.CHINESE.getLanguage().toLowerCase();

    /**
     * Resolves an undetermined script (0) or an ideograph-only script (2)
     * using the default locale's language.
     */
    private static int resolveScript(int language) {
        String defaultLanguage = Locale.getDefault().getLanguage();
        defaultLanguage = defaultLanguage.toLowerCase();
        // Undetermined text takes the language of the default locale, and any other default
        // language falls back to 1.
        if (language == 0) {
            if (JAPANESE_LANGUAGE.equals(defaultLanguage)) {
                language = 4;
            } else {
                if (KOREAN_LANGUAGE.equals(defaultLanguage)) {
                    language = 5;
                } else {
                    if (CHINESE_LANGUAGE.equals(defaultLanguage)) {
                        language = 3;
                    } else {
                        language = 1;
                    }
                }
            }
        } else if (language == 2) {
            if (JAPANESE_LANGUAGE.equals(defaultLanguage)) {
                language = 4;
            } else {
                if (KOREAN_LANGUAGE.equals(defaultLanguage)) {
                    language = 5;
                } else {
                    language = 3;
                }
            }
        }
        return language;
    }

    /**
     * Puts the phone number first for Chinese, Japanese and Korean defaults, with no space for
     * Chinese, and last otherwise. Locale.equals compares language, country and variant, so a
     * ja_JP default matches none of the branches and gives name, space, phone, just as en_US does.
     */
    public static String formatName(String name, String phone) {
        if (Locale.getDefault().equals(Locale.ENGLISH)) {
            return name + " " + phone;
        } else if (Locale.getDefault().equals(
                Locale.SIMPLIFIED_CHINESE)) {
            return phone + name;
        } else if (Locale.getDefault().equals(
                Locale.TRADITIONAL_CHINESE)) {
            return phone + name;
        } else if (Locale.getDefault().equals(Locale.JAPANESE)) {
            return phone + " " + name;
        } else if (Locale.getDefault().equals(Locale.KOREAN)) {
            return phone + " " + name;
        } else {
            return name + " " + phone;
        }
    }

    private static boolean isHangul(UnicodeBlock block) {
        if (block == UnicodeBlock.HANGUL_SYLLABLES
                || block == UnicodeBlock.HANGUL_JAMO
                || block == UnicodeBlock.HANGUL_COMPATIBILITY_JAMO) {
            return true;
        }
        return false;
    }

    /**
     * Each check runs detectScript again on the same text and resolves only code 2, so pure
     * ideographs always count. Text with no letters (0) or with Latin or other letters (1) returns
     * false. Examples: "東京" gives 2, resolved to 4 under a Japanese default and 3 otherwise, so
     * true; "abc" gives 1, so false.
     */
    public static boolean isCjk(String charSequence) {
        int script = detectScript(charSequence);
        if ((script == 2 ? resolveScript(script) : script) == 3) {
            return true;
        }
        int script1 = detectScript(charSequence);
        if ((script1 == 2 ? resolveScript(script1) : script1) == 4) {
            return true;
        }
        int script2 = detectScript(charSequence);
        if ((script2 == 2 ? resolveScript(script2) : script2) == 5) {
            return true;
        }
        return false;
    }

    /**
     * Skips non-letters. Latin letters set 1 and scanning goes on. Kana returns 4 and Hangul 5 at
     * once, and any other non-CJK letter sets 1 and goes on. A null string gives 0.
     */
    private static int detectScript(CharSequence charSequence) {
        if (charSequence == null) {
            return 0;
        }

        int result = 0;
        int len = charSequence.length();
        String str = charSequence.toString();
        // Stepping by charCount keeps surrogate pairs together, so a supplementary ideograph is
        // examined as one code point.
        for (int offset = 0; offset < len;) {
            int codePoint = Character.codePointAt(str, offset);
            offset += Character.charCount(codePoint);
            if (Character.isLetter(codePoint)) {
                UnicodeBlock unicodeBlock = UnicodeBlock.of(codePoint);
                if (unicodeBlock == UnicodeBlock.BASIC_LATIN
                        || unicodeBlock == UnicodeBlock.LATIN_1_SUPPLEMENT
                        || unicodeBlock == UnicodeBlock.LATIN_EXTENDED_A
                        || unicodeBlock == UnicodeBlock.LATIN_EXTENDED_B
                        || unicodeBlock == UnicodeBlock.LATIN_EXTENDED_ADDITIONAL) {
                    result = 1;
                } else {
                    // The first CJK character decides the result: the rest of the string is
                    // searched for kana or Hangul, giving 4 or 5, else 2. So "A漢" gives 2 and "漢か"
                    // gives 4.
                    if (unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                            || unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                            || unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                            || unicodeBlock == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                            || unicodeBlock == UnicodeBlock.CJK_RADICALS_SUPPLEMENT
                            || unicodeBlock == UnicodeBlock.CJK_COMPATIBILITY
                            || unicodeBlock == UnicodeBlock.CJK_COMPATIBILITY_FORMS
                            || unicodeBlock == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                            || unicodeBlock == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT) {
                        for (int offset1 = offset; offset1 < len;) {
                            int codePoint1 = Character.codePointAt(str, offset1);
                            offset1 += Character.charCount(codePoint1);
                            if (Character.isLetter(codePoint1)) {
                                unicodeBlock = UnicodeBlock.of(codePoint1);
                                if (isKana(unicodeBlock)) {
                                    return 4;
                                } else {
                                    if (isHangul(unicodeBlock)) {
                                        return 5;
                                    }
                                }
                            }
                        }
                        return 2;
                    } else {
                        if (isKana(unicodeBlock)) {
                            return 4;
                        } else {
                            if (isHangul(unicodeBlock)) {
                                return 5;
                            }
                        }
                        result = 1;
                    }
                }
            }
        }
        return result;
    }

    /**
     * The halfwidth and fullwidth forms block counts as kana here, so any letter from that block
     * yields 4.
     */
    private static boolean isKana(UnicodeBlock block) {
        if (block == UnicodeBlock.KATAKANA
                || block == UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
                || block == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == UnicodeBlock.HIRAGANA) {
            return true;
        }
        return false;
    }
}
