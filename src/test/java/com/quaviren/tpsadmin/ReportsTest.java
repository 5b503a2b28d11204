/*
 * Runs the report menu end to end under Robolectric. Each test logs in and waits until the home
 * screen has stored four vehicles locally. It then opens destination 3, taps a menu row, fills
 * that row's dialog (vehicle first, then optional start and end times) and presses search. The
 * Intent the home activity recorded is checked for its extras and then started, and the report
 * screen's lists, texts and chart data are compared with fixed values. openMenu sets the shared
 * field home, which tapRow and report read, so openMenu must run first in every test.
 */
package com.quaviren.tpsadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.Activity.HomeActivity;
import com.quaviren.tpsadmin.Fragment.AnnualSummaryReportFragment;
import com.quaviren.tpsadmin.Fragment.DailySummaryReportFragment;
import com.quaviren.tpsadmin.Fragment.DistanceReportFragment;
import com.quaviren.tpsadmin.Fragment.DrivingBehaviourFragment;
import com.quaviren.tpsadmin.Fragment.FuelReportFragment;
import com.quaviren.tpsadmin.Fragment.IdleReportFragment;
import com.quaviren.tpsadmin.Fragment.IgnitionACFragment;
import com.quaviren.tpsadmin.Fragment.MovementReportFragment;
import com.quaviren.tpsadmin.Fragment.OverSpeedReportFragment;
import com.quaviren.tpsadmin.Fragment.TripReport;
import com.quaviren.tpsadmin.db.AppDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

/** The report menu (HomeActivity destination 3), its dialogs and the report screens they open. */
public class ReportsTest extends AppTest {
    /**
     * Set only by openMenu. Any helper that calls home.findViewById before openMenu has run fails
     * with a NullPointerException.
     */
    private HomeActivity home;

    /** Logs in, lets the home screen store the vehicles locally, then opens the report menu. */
    private RecyclerView openMenu() throws Exception {
        // Android creates the manifest's providers at process start, Robolectric on first use.
        app.getContentResolver().acquireContentProviderClient("com.quaviren.tpsadmin.com.squareup.picasso").close();
        // The home screen needs a logged-in session before it can load and store the account's
        // vehicles, which the wait below counts.
        loginAs("admin", "admin123");
        home = start(HomeActivity.class, new Intent());
        // The dialogs fill their vehicle spinner from this table, so the menu is opened only after
        // all four vehicles exist. The first test then sees five spinner entries, one more than
        // the stored vehicles.
        waitFor(() -> AppDatabase.getInstance(app).deviceDao().getAllDevices().size() == 4);
        // The report recycler exists only after destination 3's view has been inflated, so it is
        // awaited rather than read at once.
        home.show(3);
        waitFor(() -> home.findViewById(R.id.card_recycler_viewreport) != null);
        return home.findViewById(R.id.card_recycler_viewreport);
    }

    /** Taps the menu row; returns the dialog it shows (null if it shows none). */
    private Dialog tapRow(int row) {
        // The newest dialog is kept so that a tap showing a new dialog can be told apart from one
        // showing none. Rows 8 and 9 rely on this to return null.
        Dialog before = ShadowDialog.getLatestDialog();
        RecyclerView menu = home.findViewById(R.id.card_recycler_viewreport);
        // A RecyclerView binds only rows near the visible area, so a far row such as 9 has no view
        // holder until it is scrolled to and laid out.
        menu.scrollToPosition(row);
        waitFor(() -> menu.findViewHolderForAdapterPosition(row) != null);
        // The click goes to the row's reportclick child, not to the item view itself.
        menu.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.reportclick).performClick();
        waitFor(() -> true);
        // This compares references: an unchanged latest dialog means the tap opened nothing.
        return ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog();
    }

    /**
     * Scans every spinner position and selects the entry equal to name; if several entries match,
     * the last one stays selected. When no entry matches, the selection never becomes name and the
     * wait condition never holds.
     */
    private static void chooseVehicle(Dialog dialog, String name) {
        Spinner spinner = dialog.findViewById(R.id.spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        waitFor(() -> name.equals(spinner.getSelectedItem()));
    }

    /** Taps a time field and sets the date picker, then the time picker it opens. */
    private static void pickTime(Dialog dialog, int field, LocalDateTime t) {
        // The time field opens a DatePickerDialog first, and confirming it opens a
        // TimePickerDialog, so the date must be set and confirmed before the time picker can be
        // looked up.
        dialog.findViewById(field).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0 while LocalDateTime months run from 1 to 12, so month 4 is
        // passed as 3.
        date.updateDate(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(t.getHour(), t.getMinute());
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Seconds are never set here. The movement test expects the end extra to read "...
        // 23:00:00" for today(23).
        waitFor(() -> !time.isShowing());
    }

    private static void search(Dialog dialog) {
        // Pressing search either shows a validation toast and keeps the dialog open, or closes it
        // and starts a report screen.
        dialog.findViewById(R.id.searchisbutton).performClick();
        waitFor(() -> true);
    }

    /** Opens the menu, fills the row's dialog (times only if given) and returns the report started. */
    private Intent report(int row, String vehicle, LocalDateTime from, LocalDateTime to) throws Exception {
        openMenu();
        Dialog dialog = tapRow(row);
        chooseVehicle(dialog, vehicle);
        // The fuel, trip, driving-behaviour and din2 rows pass null times, so their dialogs are
        // searched with only a vehicle chosen.
        if (from != null) {
            pickTime(dialog, R.id.starttimedate, from);
            // to is read only when from is non-null, so callers pass both times or neither.
            pickTime(dialog, R.id.repoet_etime_text, to);
        }
        search(dialog);
        // A closed dialog shows the input was accepted; the first test shows that refused input
        // keeps the dialog open.
        assertFalse(dialog.isShowing());
        // getNextStartedActivity removes the recorded Intent, so calling it again would return
        // null.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Returns today at hour:00 local time, so today(0) and today(23) cover the current day up to
     * 23:00.
     */
    private static LocalDateTime today(int hour) {
        return LocalDate.now().atTime(hour, 0);
    }

    private String str(int id) {
        return app.getString(id);
    }

    @Test
    public void menuListsTheTenReportsAndItsDialogRefusesBadInput() throws Exception {
        RecyclerView menu = openMenu();
        // getItemCount counts all ten rows, including those not yet laid out. The text check below
        // needs only the laid-out children, hence the wait for at least one.
        assertEquals(10, menu.getAdapter().getItemCount());
        waitFor(() -> menu.getChildCount() > 0);
        assertTrue(showsText(menu, str(R.string.moving_report)));

        // Row 2 opens the distance report dialog, as its title confirms.
        Dialog dialog = tapRow(2);
        assertTrue(showsText(dialog.findViewById(R.id.title_name), str(R.string.distance_report)));
        assertEquals("the vehicles that the home screen stored", 5, ((Spinner) dialog.findViewById(R.id.spinner)).getCount());
        // The dialog validates in a fixed order: vehicle first, then a start time, then end after
        // start, then the length of the span. Each search below breaks only the next rule in that
        // order.
        search(dialog);
        assertEquals(str(R.string.select_vehicle), toastText());
        chooseVehicle(dialog, "Car 01");
        search(dialog);
        assertEquals(str(R.string.select_startdate), toastText());
        // The start is 10:00 and the end 09:00 today, so the end precedes the start and the order
        // message appears.
        pickTime(dialog, R.id.starttimedate, today(10));
        pickTime(dialog, R.id.repoet_etime_text, today(9));
        search(dialog);
        assertEquals(str(R.string.select_start_enddate), toastText());
        // The end moves to 11:00 two days later, 49 hours after the start. The order is now valid,
        // but the span is refused with the select_morethen message.
        pickTime(dialog, R.id.repoet_etime_text, today(11).plusDays(2));
        search(dialog);
        assertEquals(str(R.string.select_morethen), toastText());
        assertTrue(dialog.isShowing());
        // Refused searches start nothing, so no Intent is waiting.
        assertNull(shadowOf(home).getNextStartedActivity());

        // After the dialog is dismissed and reopened, the vehicle is chosen again but no times are
        // set. The start-date message proves the earlier times were not kept.
        dialog.dismiss();
        dialog = tapRow(2);
        chooseVehicle(dialog, "Car 01");
        search(dialog);
        assertEquals("times of an abandoned dialog are cleared", str(R.string.select_startdate), toastText());
    }

    /** Starts the report screen the menu asked for. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The menu picks the target class, so a wrong choice fails here with a clear message
        // instead of when the screen is started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Starts it and waits until it shows the text. */
    private static <T extends Activity> T show(Class<T> type, Intent intent, String text) {
        T screen = open(type, intent);
        // The report data appears after the screen starts, so the test waits for a known text
        // anywhere in the window before counting rows.
        waitFor(() -> showsText(screen.getWindow().getDecorView(), text));
        return screen;
    }

    private static int rows(Activity screen, int list) {
        // Adapter items are counted, not laid-out children, so rows below the fold count too.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void movementReportListsTheVehiclesEventsOfThePeriod() throws Exception {
        // Row 0 is the movement report. Each report screen reads its own extra keys, so each test
        // checks the vehicle id under the key that its Intent carries.
        Intent intent = report(0, "Car 01", today(0), today(23));
        // The default 0 makes a missing extra fail instead of passing silently; 101 is the id the
        // dialog sent for Car 01.
        assertEquals(101L, intent.getLongExtra("vehicleId_receive", 0));
        // The end time travels as a "yyyy-MM-dd HH:mm:ss" string, which LocalDate.toString
        // provides for the date part.
        assertEquals(LocalDate.now() + " 23:00:00", intent.getStringExtra("vehicle_end_time_receive"));
        assertEquals("CAR", intent.getStringExtra("mov_icon_type_receive"));
        Activity screen = show(MovementReportFragment.class, intent, "Depot Gate, Sample City");
        assertEquals(7, rows(screen, R.id.report_list));
        assertTrue(showsText(screen.findViewById(R.id.report_vehicle_name), "Car 01"));
    }

    @Test
    public void overspeedReportListsTheEventsAboveTheVehiclesLimit() throws Exception {
        // Row 1 is the overspeed report, and its id travels under overspeedId_receive.
        Intent intent = report(1, "Car 01", today(0), today(23));
        assertEquals(101L, intent.getLongExtra("overspeedId_receive", 0));
        Activity screen = show(OverSpeedReportFragment.class, intent, "Station Road");
        assertEquals(2, rows(screen, R.id.report_list));
        // The text "72" must appear in one of the two listed events.
        assertTrue(showsText(screen.findViewById(R.id.report_list), "72"));
    }

    @Test
    public void distanceReportShowsTheKilometresAndEndAddresses() throws Exception {
        Intent intent = report(2, "Car 01", today(0), today(23));
        assertEquals(101L, intent.getLongExtra("vehicleId_distance", 0));
        Activity screen = show(DistanceReportFragment.class, intent, "Market Square, Sample City");
        // The kilometre total is compared as exact text, so both the value and its two-decimal
        // formatting are checked.
        assertEquals("2.46", ((TextView) screen.findViewById(R.id.distance_speed)).getText().toString());
        assertTrue(showsText(screen.findViewById(R.id.start_address1), "Depot Gate"));
    }

    @Test
    public void stoppageReportListsTheParkingsOfThePeriod() throws Exception {
        // Menu rows do not follow the test order: row 5 is the stoppage report, while rows 3 and 4
        // are the fuel and trip reports.
        Intent intent = report(5, "Car 01", today(0), today(23));
        assertEquals(101L, intent.getLongExtra("idleId_receive", 0));
        Activity screen = show(IdleReportFragment.class, intent, "Market Square, Sample City");
        assertEquals(2, rows(screen, R.id.recyclerViewNotifications));
        assertTrue(showsText(screen.findViewById(R.id.recyclerViewNotifications), "Ring Road, Sample City"));
    }

    @Test
    public void fuelReportChartsTodaysFuelLevels() throws Exception {
        // No times are given, so the screen loads the current day's readings for the chosen
        // vehicle.
        Intent intent = report(3, "Car 01", null, null);
        assertEquals(101L, intent.getLongExtra("vehicleId_fuel", 0));
        FuelReportFragment screen = open(FuelReportFragment.class, intent);
        // chart.getData() stays null until the readings are plotted, so the wait marks the end of
        // loading.
        waitFor(() -> screen.chart.getData() != null);
        List<Entry> points = screen.chart.getData().getDataSetByIndex(0).getValues();
        float[] levels = {34, 33, 33, 32, 32, 31, 30};
        assertEquals(levels.length, points.size());
        // Each point's y value must equal the expected level exactly (delta 0), in order.
        for (int i = 0; i < levels.length; i++) assertEquals(levels[i], points.get(i).getY(), 0);
        // The x-axis formatter turns index 0 into the first reading's timestamp, so the first
        // reading is at 00:20 today.
        assertEquals(LocalDate.now() + " 00:20:00", screen.chart.getXAxis().getValueFormatter().getFormattedValue(0, null));
    }

    @Test
    public void tripReportListsTheVehiclesTrips() throws Exception {
        Intent intent = report(4, "Car 01", null, null);
        assertEquals(101L, intent.getLongExtra("vehicleId_trip", 0));
        Activity screen = show(TripReport.class, intent, "Ring Road, Sample City");
        assertEquals(3, rows(screen, R.id.report_list));
        assertTrue(showsText(screen.findViewById(R.id.report_list), "1.56"));
    }

    @Test
    public void drivingBehaviourShowsTheScoreOfEachOfTodaysTrips() throws Exception {
        Intent intent = report(6, "Car 01", null, null);
        // Driving behaviour sends its id under vehicleId_fuel, the same key the fuel report and
        // row 7 use.
        assertEquals(101L, intent.getLongExtra("vehicleId_fuel", 0));
        Activity screen = show(DrivingBehaviourFragment.class, intent, LocalDate.now() + " 00:20:00");
        assertEquals(2, rows(screen, R.id.report_list));
        View card = ((RecyclerView) screen.findViewById(R.id.report_list)).getChildAt(0);
        // The first trip card shows a harsh-cornering count of 1 on its bar and a score of 7.0 in
        // the pie chart's centre.
        assertEquals(1, ((ProgressBar) card.findViewById(R.id.harsh_cornering)).getProgress());
        assertEquals("7.0", ((PieChart) card.findViewById(R.id.piechart)).getCenterText().toString());
    }

    @Test
    public void din2ReportLoadsTodayThroughTheCalendarAndAnotherDayOnTap() throws Exception {
        // Row 7 opens the ignition/AC screen, which first loads the current day through its
        // calendar.
        Intent intent = report(7, "Car 01", null, null);
        assertEquals(101L, intent.getLongExtra("vehicleId_fuel", 0));
        IgnitionACFragment screen = open(IgnitionACFragment.class, intent);
        waitFor(() -> screen.movementChart.getData() != null);
        assertEquals("AC ON", ((TextView) screen.findViewById(R.id.Movementtext)).getText().toString());
        assertEquals(3, screen.din2Chart.getData().getDataSetByIndex(0).getEntryCount());
        // The movement data set's label carries the day's movement duration, 00:25:00 for the
        // first day loaded.
        assertEquals("Movement [ 00:25:00]", screen.movementChart.getData().getDataSetByIndex(0).getLabel());

        // getCellRow exposes the calendar's day cells. Tapping the second-to-last cell loads a
        // different day, whose label and din2 entry count both differ from the first load.
        LinearLayout days = ((HorizontalCalendarView) screen.findViewById(R.id.calendarView)).getCellRow();
        days.getChildAt(days.getChildCount() - 2).performClick();
        waitFor(() -> screen.movementChart.getData().getDataSetByIndex(0).getLabel().equals("Movement [ 00:30:00]"));
        assertEquals(2, screen.din2Chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void dailySummaryLoadsYesterdayOfEveryVehicle() throws Exception {
        openMenu();
        // Row 8 opens no dialog and starts the daily summary directly, so tapRow returns null.
        assertNull(tapRow(8));
        // The ids of every stored vehicle are saved comma-joined, in this order, before the
        // summary starts.
        assertEquals("101,102,103,105", UtcDates.readPreference(app, "USER_ALL_DEVICE_ID", ""));
        DailySummaryReportFragment screen = show(DailySummaryReportFragment.class, shadowOf(home).getNextStartedActivity(), "Bus 07");
        assertEquals(3, rows(screen, R.id.recyclerView));
        assertEquals(3, rows(screen, R.id.recyclerView2));
        // Entry 1 of the first bar data set is 86, and x index 2 is labelled with the vehicle name
        // Car 22.
        assertEquals(86.0f, screen.barChart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0);
        assertEquals("Car 22", screen.barChart.getXAxis().getValueFormatter().getFormattedValue(2, null));

        LinearLayout days = ((HorizontalCalendarView) screen.findViewById(R.id.calendarView)).getCellRow();
        // The fourth cell from the end is a day with no data. Both lists empty, the last bar chart
        // has no entries, and the no-data toast is shown.
        days.getChildAt(days.getChildCount() - 4).performClick();
        waitFor(() -> rows(screen, R.id.recyclerView) == 0);
        assertEquals(0, rows(screen, R.id.recyclerView2));
        assertEquals(0, screen.barChart4.getData().getEntryCount());
        assertEquals(str(R.string.nodata_found), toastText());
    }

    @Test
    public void periodSummaryLoadsThisWeekThenACustomRange() throws Exception {
        openMenu();
        // Row 9 also opens no dialog and starts the period summary directly.
        assertNull(tapRow(9));
        AnnualSummaryReportFragment screen = show(AnnualSummaryReportFragment.class, shadowOf(home).getNextStartedActivity(), "Truck 12");
        // The header shows today's date as dd-MM-yyyy, the end of the default current-week range.
        assertTrue(showsText(screen.findViewById(R.id.mov_txt1), LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));

        LocalDate from = LocalDate.now().minusDays(3);
        // The range runs from three days ago to yesterday. The wait needs six rows and no Truck 12
        // entry, which tells the new data apart from the first load.
        pickRange(screen, from, LocalDate.now().minusDays(1));
        waitFor(() -> rows(screen, R.id.recyclerView) == 6 && screen.reports.stream().noneMatch(r -> "Truck 12".equals(r.getName())));
        assertEquals(6, rows(screen, R.id.recyclerView1));
        // The range start appears as a date with 00:00:00.
        assertTrue(showsText(screen.findViewById(R.id.mov_txt), from + " 00:00:00"));
        assertEquals(6, screen.barChart.getData().getEntryCount());

        // A range from 30 to 20 days ago has no data, so everything empties and the no-data toast
        // is shown.
        pickRange(screen, LocalDate.now().minusDays(30), LocalDate.now().minusDays(20));
        waitFor(() -> rows(screen, R.id.recyclerView) == 0);
        assertEquals(0, rows(screen, R.id.recyclerView1));
        assertEquals(0, screen.barChart3.getData().getEntryCount());
        assertEquals(str(R.string.nodata_found), toastText());
    }

    /** Chooses a custom range in the period summary's calendar menu. */
    private static void pickRange(Activity screen, LocalDate from, LocalDate to) {
        // The calendar menu item opens a chooser, whose custom_date option opens an AlertDialog
        // holding two DatePickers.
        shadowOf(screen).clickMenuItem(R.id.action_calender);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_date).performClick();
        AlertDialog range = (AlertDialog) ShadowDialog.getLatestDialog();
        List<DatePicker> pickers = new ArrayList<>();
        // collect returns pickers in tree order, so index 0 is the range start and index 1 the
        // range end.
        collect(range.getWindow().getDecorView(), pickers);
        pickers.get(0).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        pickers.get(1).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Walks the view tree depth-first and appends every DatePicker found, in the order the
     * hierarchy holds them.
     */
    private static void collect(View view, List<DatePicker> out) {
        if (view instanceof DatePicker) out.add((DatePicker) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
