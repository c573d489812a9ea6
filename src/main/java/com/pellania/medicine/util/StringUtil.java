/*
 * Null-tolerant string helpers for Android text views. Every TextView, EditText, Object and
 * CharSequence overload first turns its argument into a String through get, which maps null to "",
 * and then calls the String version. Validators check phones, emails, digit strings, identity
 * numbers, URLs and file paths, and the getCorrect* methods normalise user input. getPrice turns
 * free text or numbers into a price string with an optional currency mark. isEmpty and most
 * validators also write to the static currentString, which getCurrentString reads back, so its
 * value depends on whichever check ran last anywhere in the process.
 */
package com.pellania.medicine.util;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    private static final String TAG = "StringUtil";

    /**
     * start and end are substring indexes, but the slice is then used as a regular expression in
     * replaceFirst. The first match anywhere in str is replaced, even one before start, and regex
     * metacharacters in the slice change what matches. Example: toLowerCase("ABAB", 2, 3) slices
     * "A" and returns "aBAB".
     */
    public static String toLowerCase(String str, int start, int end) {
        return str.replaceFirst(str.substring(start, end), str.substring(start, end).toLowerCase(Locale.getDefault()));
    }

    /**
     * Uses the same replaceFirst mechanism as toLowerCase, with the default locale's upper-casing.
     */
    public static String toUpperCase(String str, int start, int end) {
        return str.replaceFirst(str.substring(start, end), str.substring(start, end).toUpperCase(Locale.getDefault()));
    }

    /**
     * 检查长度是否超长，超长时截断并追加后缀
     *
     * @param size 要保留的长度
     */
    public static String checkLength(String s, int size, String suffix) {
        // size counts UTF-16 chars, and the suffix is added after the cut, so the result has size
        // plus the suffix's length. Example: checkLength("abcdef", 3, "…") gives "abc…", while a
        // string of length 3 or less comes back unchanged. A null s throws NullPointerException.
        if (s.length() > size) {//扩展功能也只保留了前面的
            s = s.substring(0, size);
            if (suffix != null) {
                s += suffix;
            }
        }
        return s;
    }

    /**
     * 检查长度是否超长
     *
     * @param maxLength 要保留的长度
     */
    public static String checkLength(String s, int maxLength) {//扩展功能也只保留了前面的
        return checkLength(s, maxLength, "…");
    }

    public static String get(TextView tv) {
        return tv == null || tv.getText() == null ? "" : tv.getText().toString();
    }

    public static String get(EditText et) {
        return et == null || et.getText() == null ? "" : et.getText().toString();
    }

    /**
     * Uses toString, so a TextView passed with the static type Object yields the view's own
     * description, not its text.
     */
    public static String get(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    public static String get(CharSequence charSequence) {
        return charSequence == null ? "" : charSequence.toString();
    }

    public static String get(String s) {
        return s == null ? "" : s;
    }

    /**
     * Returns the last value recorded by isEmpty, isNotEmpty or a validator from any caller, not
     * necessarily from the current code's most recent check.
     */
    public static String getCurrentString() {
        return currentString == null ? "" : currentString;
    }

    public static String trim(TextView tv) {
        return trim(get(tv));
    }

    public static String trim(EditText et) {
        return trim(get(et));
    }

    public static String trim(Object obj) {
        return trim(get(obj));
    }

    public static String trim(CharSequence charSequence) {
        return trim(get(charSequence));
    }

    /**
     * String.trim strips only characters up to U+0020, so full-width spaces remain.
     */
    public static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    public static String noBlank(TextView tv) {
        return noBlank(get(tv));
    }

    public static String noBlank(EditText et) {
        return noBlank(get(et));
    }

    public static String noBlank(Object obj) {
        return noBlank(get(obj));
    }

    public static String noBlank(CharSequence charSequence) {
        return noBlank(get(charSequence));
    }

    public static String noBlank(String s) {
        // The pattern is a single ASCII space, so tabs, newlines and full-width spaces remain.
        // Example: "a b c" becomes "abc", and null becomes "".
        return get(s).replaceAll(" ", "");
    }

    public static int length(TextView tv) {
        return length(get(tv));
    }

    public static int length(EditText et) {
        return length(get(et));
    }

    public static int length(Object obj) {
        return length(get(obj));
    }

    public static int length(CharSequence charSequence) {
        return length(get(charSequence));
    }

    public static int length(String s) {
        // Counts the UTF-16 chars of the untrimmed text; null counts as 0.
        return get(s).length();
    }

    public static boolean isEmpty(TextView tv) {
        // The one-argument isEmpty overloads default trim to true, so text made only of whitespace
        // counts as empty.
        return isEmpty(tv, true);
    }

    public static boolean isEmpty(TextView tv, boolean trim) {
        return isEmpty(get(tv), trim);
    }

    public static boolean isEmpty(EditText et) {
        return isEmpty(et, true);
    }

    public static boolean isEmpty(EditText et, boolean trim) {
        return isEmpty(get(et), trim);
    }

    public static boolean isEmpty(Object obj) {
        return isEmpty(obj, true);
    }

    public static boolean isEmpty(Object obj, boolean trim) {
        return isEmpty(get(obj), trim);
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return isEmpty(charSequence, true);
    }

    public static boolean isEmpty(CharSequence charSequence, boolean trim) {
        return isEmpty(get(charSequence), trim);
    }

    public static boolean isEmpty(String s) {
        return isEmpty(s, true);
    }

    public static boolean isEmpty(String s, boolean trim) {
        // Empty means null, or zero length after the optional trim. On a non-empty result the
        // possibly trimmed value is stored in currentString. For example, isEmpty("  ab ") returns
        // false and leaves currentString as "ab". An empty result leaves currentString untouched.
        if (s == null) {
            return true;
        }

        if (trim) {
            s = s.trim();
        }
        if (s.length() <= 0) {
            return true;
        }

        currentString = s;
        return false;
    }

    public static boolean isNotEmpty(TextView tv) {
        return isNotEmpty(tv, true);
    }

    public static boolean isNotEmpty(TextView tv, boolean trim) {
        return isNotEmpty(get(tv), trim);
    }

    public static boolean isNotEmpty(EditText tv) {
        return isNotEmpty(tv, true);
    }

    public static boolean isNotEmpty(EditText tv, boolean trim) {
        return isNotEmpty(get(tv), trim);
    }

    public static boolean isNotEmpty(Object obj) {
        return isNotEmpty(obj, true);
    }

    public static boolean isNotEmpty(Object obj, boolean trim) {
        return isNotEmpty(get(obj), trim);
    }

    public static boolean isNotEmpty(CharSequence obj) {
        return isNotEmpty(obj, true);
    }

    public static boolean isNotEmpty(CharSequence obj, boolean trim) {
        return isNotEmpty(get(obj), trim);
    }

    public static boolean isNotEmpty(String s) {
        return isNotEmpty(s, true);
    }

    public static boolean isNotEmpty(String s, boolean trim) {
        // Inherits isEmpty's side effect, so a true result also updates currentString.
        return !isEmpty(s, trim);
    }

    public static boolean isPhone(String phone) {
        if (isEmpty(phone, true)) {
            return false;
        }

        // The whole string must match: an optional prefix of 0, 86 or +86, then 1, a digit from 3
        // to 9 and nine more digits, so the number part is 11 digits. "+8613912345678" matches,
        // but "12345678901" does not because its second digit is 2. The emptiness check trims, but
        // matching uses the raw input, so surrounding spaces make it fail.
        String regex = "(?:0|86|\\+86)?1[3-9]\\d{9}";
        Pattern pattern = Pattern.compile(regex);
        // currentString is set before matching, so it holds the input even when the match fails.
        currentString = phone;
        Matcher matcher = pattern.matcher(phone);

        return matcher.matches();
    }

    public static boolean isEmail(String email) {
        if (isEmpty(email, true)) {
            return false;
        }

        String regex = "^([a-zA-Z0-9_\\-.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(]?)$";
        Pattern pattern = Pattern.compile(regex);
        currentString = email;
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    public static boolean isNumber(String number) {
        if (isEmpty(number, true)) {
            return false;
        }

        // Only ASCII digits match, so signs, decimal points and other digit scripts fail.
        // Emptiness is judged after trimming, but the pattern runs on the raw string, so " 12"
        // returns false.
        Pattern pattern = Pattern.compile("[0-9]*");

        Matcher matcher = pattern.matcher(number);
        if (!matcher.matches()) {
            return false;
        }

        currentString = number;
        return true;
    }

    public static boolean isNumberOrAlpha(String number) {//用于身份证
        if (number == null) {
            Log.e(TAG, "isNumberOrAlpha  s == null >> return false;");
            return false;
        }

        // Each character is matched on its own against a digit pattern and an ASCII letter
        // pattern. An empty string passes the loop, returns true and sets currentString to "",
        // while null is logged and rejected.
        Pattern patternNumber = Pattern.compile("[0-9]*");
        Pattern patternAlpha = Pattern.compile("[a-zA-Z]");

        for (int i = 0; i < number.length(); i++) {
            Matcher matcherNumber = patternNumber.matcher(number.substring(i, i + 1));
            Matcher matcherAlpha = patternAlpha.matcher(number.substring(i, i + 1));

            if (!(matcherNumber.matches() || matcherAlpha.matches())) {
                return false;
            }
        }

        currentString = number;
        return true;
    }

    public static boolean isIdCard(String number) {
        if (!isNumberOrAlpha(number)) {
            return false;
        }

        String idCard = get(number);

        // After the character check, only the length decides. 15 characters (logged as the old
        // format) or 18 characters pass, so any 18 letters or digits return true.
        if (idCard.length() == 15) {//旧版15位
            Log.w(TAG, "isIDCard idCard.length() == 15 old IDCard");
            currentString = idCard;
            return true;
        }

        if (idCard.length() == 18) {//18位
            currentString = idCard;
            return true;
        }

        return false;
    }

    public static boolean isUrl(String url) {
        if (isEmpty(url, true)) {
            return false;
        }

        if (url.startsWith(URL_PREFIX) || url.startsWith(URL_PREFIXs)) {
            currentString = url;
            return true;
        }

        return false;
    }


    public static final String FILE_PATH_PREFIX = "file://";

    public static boolean isFilePathExist(String s) {
        // Both conditions must hold: the text must have the shape isFilePath accepts, and
        // java.io.File must report it as existing. Relative paths resolve against the process
        // working directory.
        return isFilePath(s) && new File(s).exists();
    }

    public static boolean isFilePath(String s) {
        if (isEmpty(s, true)) {
            return false;
        }

        // Only the shape is checked: at least one dot, and the text must not end in one.
        // "notes.txt" and "v1.2" pass; "dir/" and "name." fail.
        if (s.contains(".") && !s.endsWith(".")) {
            currentString = s;
            return true;
        }

        return false;
    }


    public static String getNumber(TextView tv) {
        return getNumber(get(tv));
    }

    public static String getNumber(Object obj) {
        return getNumber(get(obj));
    }

    public static String getNumber(CharSequence charSequence) {
        return getNumber(get(charSequence));
    }

    public static String getNumber(String price) {
        if (isEmpty(price, true)) {
            return "";
        }

        // Characters are tested one at a time through isNumber, so only ASCII digits are kept and
        // dots are dropped: "￥12.50" gives "1250". Each non-blank character tested also overwrites
        // currentString.
        String number = "";
        for (int i = 0; i < price.length(); i++) {
            String string = price.substring(i, i + 1);
            if (isNumber(string)) {
                number += string;
            }
        }
        return number;
    }

    //加http的URL
    public static final String HTTP = "http";
    public static final String URL_PREFIX = "http://";
    public static final String URL_PREFIXs = "https://";//支持https的URL
    /**
     * URL_STAFFIX and URL_STAFFIXs hold the same text as URL_PREFIX and URL_PREFIXs; getCorrectUrl
     * prepends URL_STAFFIX.
     */
    public static final String URL_STAFFIX = "http://";
    public static final String URL_STAFFIXs = "https://";

    public static String getCorrectUrl(TextView tvUrl) {
        return getCorrectUrl(get(tvUrl));
    }

    public static String getCorrectUrl(String URL) {
        Log.i(TAG, "getCorrectUrl : \n" + URL);
        if (isEmpty(URL, true)) {
            return "";
        }

        if (!isUrl(URL)) {
            URL = URL_STAFFIX + URL;
        }

        return URL;
    }

    public static String getCorrectPhone(TextView tvPhone) {
        return getCorrectPhone(get(tvPhone));
    }

    public static String getCorrectPhone(String phone) {
        if (isEmpty(phone, true)) {
            return "";
        }

        // Spaces and hyphens are removed before the prefix test, so "+86 139-1234-5678" becomes
        // "13912345678". Prefixes such as 86 or 0 are kept.
        phone = noBlank(phone);
        phone = phone.replaceAll("-", "");
        if (phone.startsWith("+86")) {
            phone = phone.substring(3);
        }

        return phone;
    }

    /**
     * 将手机号中间四位（第4到第7位）隐去
     */
    public static String hidePhoneBetween(String phoneNumStr) {
        if (StringUtil.isEmpty(phoneNumStr)) {
            return "";
        }
        // Indexes 3 through 6 become '*', limited by the string's length, and strings shorter than
        // 3 return unchanged. "13912345678" gives "139****5678", and "12345" gives "123**". The
        // emptiness check trims, but masking works on the raw string, spaces included.
        int length = phoneNumStr.length();
        if (3 > length) {
            return phoneNumStr;
        }
        int e = Math.min(7, length);
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            if (i >= 3 && i < e) {
                chars[i] = '*';
            } else {
                chars[i] = phoneNumStr.charAt(i);
            }
        }
        return new String(chars);
    }

    public static String getCorrectEmail(TextView tvEmail) {
        return getCorrectEmail(get(tvEmail));
    }

    public static String getCorrectEmail(String email) {
        if (isEmpty(email, true)) {
            return "";
        }

        email = noBlank(email);

        if (!isEmail(email) && !email.endsWith(".com")) {
            email += ".com";
        }

        return email;
    }

    public static final int PRICE_FORMAT_DEFAULT = 0;
    public static final int PRICE_FORMAT_PREFIX = 1;
    public static final int PRICE_FORMAT_SUFFIX = 2;
    public static final int PRICE_FORMAT_PREFIX_WITH_BLANK = 3;
    public static final int PRICE_FORMAT_SUFFIX_WITH_BLANK = 4;

    /**
     * The array is indexed by the PRICE_FORMAT_* codes, so its order must match their values 1 to
     * 4. Slot 0 pairs with PRICE_FORMAT_DEFAULT, which getPrice never reads from the array.
     */
    public static final String[] PRICE_FORMATS = {"", "￥", "元", "￥ ", " 元"};

    public static String getPrice(String price) {
        return getPrice(price, PRICE_FORMAT_DEFAULT);
    }

    public static String getPrice(String price, int format) {
        if (isEmpty(price, true)) {
            return getPrice(0d, format);
        }

        String correctPrice = "";
        // Keeps only ASCII digits and dots, so currency marks and letters disappear: "￥1.5元" gives
        // "1.5".
        for (int i = 0; i < price.length(); i++) {
            String string = price.substring(i, i + 1);
            if (".".equals(string) || isNumber(string)) {
                correctPrice += string;
            }
        }
        Log.i(TAG, "getPrice "
                + " <<<<<<<<<<<<<<<<<<"
                + " correctPrice =  " + correctPrice);

        if (correctPrice.contains(".")) {
            //不管是1个.还是多个.都会出错
            if (correctPrice.endsWith(".")) {//一定要放到if内!!!!!
                // A trailing dot removes every dot, not just the last one, so "3." gives "3" and
                // "1.2." gives "12". Several dots with none at the end, as in "1.2.3", pass
                // through and make the BigDecimal constructor below throw NumberFormatException.
                correctPrice = correctPrice.replace(".", "");
            }
        }
        Log.i(TAG, "getPrice"
                + " correctPrice =  " + correctPrice + " >>>>>>>>>>>>>>>>");

        // Input with no digits, such as "abc" or ".", ends here and is formatted as 0 in the
        // requested format.
        if (isEmpty(correctPrice, true)) {
            return getPrice(0d, format);
        }

        // Examples: ".5" becomes "0.5", and "12" becomes "012", which BigDecimal still parses as
        // 12.
        correctPrice = "0" + correctPrice;//补前导0，防止以.开头
        BigDecimal bd = new BigDecimal(correctPrice);
        return getPrice(bd, format);
    }


    public static String getPrice(BigDecimal price) {
        return getPrice(price, PRICE_FORMAT_DEFAULT);
    }


    public static String getPrice(double price) {
        return getPrice(price, PRICE_FORMAT_DEFAULT);
    }

    public static String getPrice(BigDecimal price, int format) {
        if (price == null) {
            return getPrice(0d, format);
        }

        // Converting to double loses any precision beyond what a double holds before formatting.
        return getPrice(price.doubleValue(), format);
    }

    public static String getPrice(double price, int format) {
        // formatPrice receives the double autoboxed. A format code outside 0 to 4 matches no case
        // and returns the bare number.
        String correctPrice = StringUtil.formatPrice(price);

        switch (format) {
            case PRICE_FORMAT_DEFAULT:
                break;
            case PRICE_FORMAT_PREFIX:
                correctPrice = PRICE_FORMATS[PRICE_FORMAT_PREFIX] + correctPrice;
                break;
            case PRICE_FORMAT_SUFFIX:
                correctPrice = correctPrice + PRICE_FORMATS[PRICE_FORMAT_SUFFIX];
                break;
            case PRICE_FORMAT_PREFIX_WITH_BLANK:
                correctPrice = PRICE_FORMATS[PRICE_FORMAT_PREFIX_WITH_BLANK] + correctPrice;
                break;
            case PRICE_FORMAT_SUFFIX_WITH_BLANK:
                correctPrice = correctPrice + PRICE_FORMATS[PRICE_FORMAT_SUFFIX_WITH_BLANK];
                break;
        }

        return correctPrice;
    }

    public static String formatPrice(Double price) {
        if (price == null) {
            return "0";
        }
        // valueOf goes through Double.toString, so 0.1 stays "0.1". stripTrailingZeros and
        // toPlainString then give "12.5" for 12.50 and "100" rather than "1E+2" for 100.0.
        return BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * A single static slot, written by isEmpty and the validators and read by getCurrentString; it
     * starts as "".
     */
    private static String currentString = "";
}
