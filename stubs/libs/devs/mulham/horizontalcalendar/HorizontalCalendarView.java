/*
 * Stand-in for HorizontalCalendar 1.1.7/1.2.0 (devs.mulham.horizontalcalendar, Date-based), which no
 * registry here serves.
 * A horizontally scrolling row; HorizontalCalendar fills it with one text cell per date and it
 * keeps the selected cell in view.
 */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A HorizontalScrollView around one LinearLayout, whereas the library's HorizontalCalendarView is
 * a RecyclerView, so no RecyclerView methods or adapter exist here.
 */
public class HorizontalCalendarView extends HorizontalScrollView {
    private final LinearLayout row;
    private int shownCell = -1;

    public HorizontalCalendarView(Context context) {
        this(context, null);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    /** Centres the cell, now and after each layout, since the calendar resizes its cells. */
    void showCell(int position) {
        shownCell = position;
        centreShownCell();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        centreShownCell();
    }

    private void centreShownCell() {
        if (shownCell >= 0 && shownCell < row.getChildCount()) {
            View cell = row.getChildAt(shownCell);
            scrollTo(Math.max(0, cell.getLeft() - (getWidth() - cell.getWidth()) / 2), 0);
        }
    }

    /** The row holding the date cells, in date order. */
    public LinearLayout getCellRow() {
        return row;
    }
}
