/*
 * Formats chart values for display.
 */
package app.data;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Bar values as whole numbers, thousands as "k". */
public class ThousandsValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // 1500 shows as 1.5k. 999.6 is below the threshold, so it rounds and prints as 1000 with
        // no k.
        return value >= 1000 ? String.format(java.util.Locale.US, "%.1fk", value / 1000) : String.valueOf(Math.round(value));
    }
}
