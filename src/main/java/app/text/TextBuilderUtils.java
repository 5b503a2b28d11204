/*
 * Static helpers that join strings, ints and objects, either in a new StringBuilder or in one the
 * caller passes in, plus one-call wrappers for logging, toasts, color parsing, substrings and a
 * linear mapping. No state is shared between calls. Each method works only on its arguments.
 * Methods that take a caller's StringBuilder change it, so repeated calls keep adding text to the
 * same builder.
 */
package app.text;

import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.maps.du.zzc;
import com.google.android.libraries.maps.il.zzdf;
import com.google.android.libraries.maps.lv.zzau;

import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared string-building and small call helpers.
 */
public class TextBuilderUtils {

    /**
     * Maps linearly with no clamping. For example, value 5, start 2, range 3 and result 1 give (5
     * - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float start, float range, float result) {
        return (value - start) * range + result;
    }

    /**
     * The three strings are joined in a temporary builder and then appended to sb. The return
     * value is just length + count, which int overflow can wrap, and it does not depend on the
     * strings.
     */
    public static int appendConcatAndSum(int initialCap, String s1, String s2, String s3, StringBuilder sb, int length, int count) {
        StringBuilder tmp = new StringBuilder(initialCap);
        tmp.append(s1).append(s2).append(s3);
        sb.append(tmp.toString());
        return length + count;
    }

    /**
     * Wraps key in a new zzc and passes it with name to target.zza, returning whatever that call
     * returns.
     */
    public static zzdf callWithKey(int key, zzdf target, String name) {
        return target.zza(name, new zzc(key));
    }

    /**
     * initialCap only presizes the buffer and never truncates, so a value too small just lets the
     * builder grow. A negative value throws NegativeArraySizeException, and the same holds for
     * every sized helper here.
     */
    public static String joinStringAndInt(int initialCap, String s, int n) {
        return new StringBuilder(initialCap).append(s).append(n).toString();
    }

    /**
     * For example, "id=", 7 and ";" give "id=7;".
     */
    public static String joinStringIntString(int initialCap, String s1, int n, String s2) {
        return new StringBuilder(initialCap).append(s1).append(n).append(s2).toString();
    }

    public static String joinTwoStringsSized(int initialCap, String s1, String s2) {
        StringBuilder sb = new StringBuilder(initialCap);
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static String joinThreeStringsSized(int initialCap, String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder(initialCap);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    /**
     * String concatenation writes a null argument as "null" here and in the other concat helpers.
     */
    public static String concatStringInt(String a, int b) {
        return a + b;
    }

    // Substring from 'beginIndex' up to the string length adjusted by 'endOffset'
    public static String substringFromTo(String s, int endOffset, int beginIndex) {
        // endOffset is added to the length, so it must be zero or negative. For example, "abcdef"
        // with endOffset -2 and beginIndex 1 gives substring(1, 4) = "bcd". A beginIndex beyond
        // that end throws StringIndexOutOfBoundsException.
        return s.substring(beginIndex, s.length() + endOffset);
    }

    /**
     * The Uri and the Fragment below are turned into text through their toString.
     */
    public static String concatStringUri(String s, Uri uri) {
        return s + uri;
    }

    public static String concatStringFragmentString(String a, Fragment f, String b) {
        return a + f + b;
    }

    public static String concatTwoStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns the whole content of sb, not only the part added now. For example, sb holding "x"
     * with 3 and "y" returns "x3y" and leaves sb as "x3y".
     */
    public static String appendIntAndString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Puts the parser's current position description in front of body, so a message says where in
     * the XML it applies.
     */
    public static String appendPositionDescription(XmlPullParser p, StringBuilder sb, String body) {
        sb.append(p.getPositionDescription());
        sb.append(body);
        return sb.toString();
    }

    /**
     * Returns the builder itself so the caller can keep appending.
     */
    public static StringBuilder buildMixedStringBuilder(int initialCap, String a, int b, String c, int d) {
        return new StringBuilder(initialCap).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder buildFourStringBuilder(int initialCap, String a, String b, String c, String d) {
        return new StringBuilder(initialCap).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newMixedStringBuilder(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Builds the text in a separate builder first, but the text that reaches sb is the same as
     * appending the parts directly.
     */
    public static void appendIntStringIntString(int initialCap, String s1, int n, String s2, StringBuilder sb) {
        StringBuilder tmp = new StringBuilder(initialCap);
        tmp.append(s1);
        tmp.append(n);
        tmp.append(s2);
        sb.append(tmp.toString());
    }

    public static void appendThreeStringsTo(int initialCap, String s1, String s2, String s3, StringBuilder sb) {
        StringBuilder tmp = new StringBuilder(initialCap);
        tmp.append(s1);
        tmp.append(s2);
        tmp.append(s3);
        sb.append(tmp.toString());
    }

    /**
     * The view and duration are set before show, because show uses the settings in place at that
     * moment.
     */
    public static void showToastWithDuration(Toast toast, int duration, View view) {
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }

    /**
     * Log.d takes the tag first, so the message is prefix followed by value.
     */
    public static void logDebugConcat(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and in that
     * case nothing is added. A parsed color is boxed to Integer in the raw list.
     */
    public static void addParsedColor(String colorStr, ArrayList colors) {
        colors.add(Color.parseColor(colorStr));
    }

    public static void appendFourStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * Moves iter forward by exactly one element and throws NoSuchElementException if it is
     * exhausted.
     */
    public static void addConvertedNext(Iterator iter, zzau.zzg converter, ArrayList list) {
        list.add(converter.zza(iter.next()));
    }

    /**
     * String.valueOf turns null into "null", so (null, 2) returns 4 + 2 = 6 instead of throwing.
     */
    public static int lengthPlusInt(String s, int n) {
        return String.valueOf(s).length() + n;
    }

    public static String joinMixedWithInts(int cap, String a, int b, String c, int d) {
        return new StringBuilder(cap).append(a).append(b).append(c).append(d).toString();
    }

    // Substring from 'beginIndex' up to the string length minus 'endTrim'
    public static String substringFromToTrimmed(String s, int endTrim, int beginIndex) {
        // Here endTrim is subtracted instead, so the same "bcd" result needs endTrim 2 and
        // beginIndex 1.
        return s.substring(beginIndex, s.length() - endTrim);
    }

    public static StringBuilder newStringBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Joins the three parts before logging, so they appear as one warning line under tag.
     */
    public static void logWarnConcat(int initialCap, String s1, String s2, String s3, String tag) {
        StringBuilder sb = new StringBuilder(initialCap);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        Log.w(tag, sb.toString());
    }

    public static String joinFourStrings(int cap, String a, String b, String c, String d) {
        return new StringBuilder(cap).append(a).append(b).append(c).append(d).toString();
    }
}
