/*
 * Stand-in for HorizontalCalendar 1.1.7/1.2.0 (devs.mulham.horizontalcalendar, Date-based), which no
 * registry here serves.
 * A horizontally scrolling row; HorizontalCalendar fills it with one text cell per date.
 */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class HorizontalCalendarView extends HorizontalScrollView {
    private final LinearLayout row;

    public HorizontalCalendarView(Context context) {
        this(context, null);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    /** The row holding the date cells, in date order. */
    public LinearLayout getCellRow() {
        return row;
    }
}
