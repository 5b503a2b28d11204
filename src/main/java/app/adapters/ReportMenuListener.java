/*
 * Dispatches a tap on a report row. onClick compares the title resource of the item at position in
 * adapter.reports with known string ids and runs the one branch that matches. Eight branches build
 * an AlertDialog around a vehicle spinner: they point adapter.vehicleSpinner at it, call
 * loadDevices(), and wait for the search button. The ranged reports also hand their start and end
 * fields to the date-then-time picker chains, which write the adapter's start and end strings. The
 * search handler checks the vehicle, then the start, the end, their order and the span, and only
 * then closes the dialog and starts the report activity with extras. All state lives in shared
 * adapter fields.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.datepicker.UtcDates;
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
import com.quaviren.tpsadmin.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Has no state beyond the adapter and the row index. The picker click classes reach the adapter
 * through this object's public adapter field.
 */
public class ReportMenuListener implements View.OnClickListener {
    /**
     * Index into adapter.reports, fixed when the listener is made. The item is looked up again
     * on every click, so the list must not be reordered under a bound row.
     */
    public final int position;
    /**
     * Shared with every picker chain built below. Their results land in this adapter's fields,
     * which the search handlers read back.
     */
    public final ReportAdapter adapter;


    /**
     * One listener per row. position must index an existing item of adapter.reports whenever a
     * click arrives.
     */
    public ReportMenuListener(ReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Titles are int resource ids compared with ==, so a branch runs only when getTitle() returns
     * exactly that R.string id. A title that matches none of the branches makes the tap do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (adapter.reports.get(position).getTitle() == R.string.moving_report) {
            // Cleared on open so that a vehicle or times left from an earlier dialog cannot pass
            // this dialog's search checks.
            adapter.selectedDevice = null;
            adapter.movementStartTime = null;
            adapter.movementEndTime = null;
            {
                // The dialog is created here but shown only at the end of the block, after every
                // listener is attached.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
                LayoutInflater inflater = (LayoutInflater) this.adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent. setView then places it inside the dialog.
                View dialogView = inflater.inflate(R.layout.fragment_report_summry, null);
                builder.setView(dialogView);
                // Captured by the search handler, which dismisses it only on a successful launch.
                // Every error path leaves it open so the input can be corrected.
                AlertDialog dialog = builder.create();
                TextView title = dialogView.findViewById(R.id.title_name);
                title.setText(R.string.moving_report);
                // Declared final so the spinner listener can swap the icon once a vehicle is
                // chosen.
                final ImageView imageView = dialogView.findViewById(R.id.contitle);

                String iconData = (String) UtcDates.readPreference(adapter.context, "ICON", "car_image");
                // Default car icon, shown until a vehicle is picked.
                imageView.setImageResource(R.drawable.car_img);
                // Keep this order: adapter.vehicleSpinner must point at this dialog's spinner before
                // loadDevices() is called. The adapter holds a single spinner field that each
                // dialog overwrites.
                this.adapter.vehicleSpinner = dialogView.findViewById(R.id.spinner);


                this.adapter.loadDevices();

                // Attached after loadDevices(). The listener reads adapter.devices when a
                // selection happens, so it uses whatever list is current at that moment.
                adapter.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // Spinner position 0 has no entry in adapter.devices, so the list
                                // index is one less than the position; position 3 picks
                                // devices.get(2). Choosing position 0 leaves the current
                                // selection as it was.
                                if (position > 0) {
                                    adapter.selectedDevice = adapter.devices.get(position - 1);
                                    // vehicleId is the value sent as the id extra, so it is
                                    // updated together with selectedDevice.
                                    adapter.vehicleId = adapter.selectedDevice.getId();
                                    // Sets the icon to the resource id returned for the chosen
                                    // vehicle's type.
                                    imageView.setImageResource(UtcDates.vehicleIcon(adapter.selectedDevice.getVehicle_type()));
                                }
                            }

                            // Does nothing, so a vehicle chosen earlier stays selected.
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                // Taken once when the dialog opens and only read by the click listeners. Both
                // pickers therefore start on this date, however long the dialog stays open. The
                // start and end fields share this one instance.
                Calendar calendar = Calendar.getInstance();

                EditText editTextStart = dialogView.findViewById(R.id.starttimedate);
                // Tapping the field runs a date picker, then a time picker; together they write
                // the text and adapter.movementStartTime.
                editTextStart.setOnClickListener(new MovementStartDateClick(this,calendar,editTextStart));

                // End field. Its chain writes adapter.movementEndTime and the field text.
                EditText editTextEnd = dialogView.findViewById(R.id.repoet_etime_text);
                editTextEnd.setOnClickListener(new MovementEndDateClick(this,calendar,editTextEnd));

                // The search handler runs its checks in a fixed order: vehicle, start time, end
                // time, start before end, span limit. Only the first check that fails shows a
                // toast.
                Button btn = dialogView.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View clickedView) {
                                // selectedDevice is set only by the spinner listener above and was
                                // cleared on open, so a vehicle must be picked in this dialog.
                                if (adapter.selectedDevice != null) {
                                    // Stays null until the start time listener has run. The
                                    // field's own text is not consulted here.
                                    if (adapter.movementStartTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        // The root is looked up inside the clicked button, which
                                        // has no children, so the root is null and inflate returns
                                        // the toast layout itself.
                                        View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                        ((TextView) layout.findViewById(R.id.text)).setText(adapter.context.getString(R.string.select_startdate));
                                        // A Toast given a custom view through setView.
                                        // LENGTH_SHORT sets a short display time.
                                        Toast toast = new Toast(adapter.context);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                    } else if (adapter.movementEndTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                        ((TextView) layout.findViewById(R.id.text)).setText(adapter.context.getString(R.string.select_enddate));
                                        Toast toast = new Toast(adapter.context);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                    } else {
                                        try {
                                            // Both strings come from the time listeners in the
                                            // form "yyyy-MM-dd HH:mm:00" and must match
                                            // adapter.dateFormat. If they do not, parse throws and
                                            // the catch below ends the click.
                                            Date startDate = adapter.dateFormat.parse(adapter.movementStartTime);
                                            Date endDate = adapter.dateFormat.parse(adapter.movementEndTime);
                                            // Strict less-than: equal start and end times fall
                                            // through to the order error, the same as an end
                                            // before the start.
                                            if (startDate.getTime() < endDate.getTime()) {


                                                // The span may be at most twice dayMillis,
                                                // inclusive. With dayMillis at 86,400,000, a
                                                // span of 172,800,000 ms passes and one millisecond
                                                // more fails. The 2L operand does the doubling in
                                                // long arithmetic, so an int dayMillis cannot
                                                // overflow.
                                                if (endDate.getTime() - startDate.getTime() <= (adapter.dayMillis * 2L)) {
                                                    // The dialog closes only on this path, right before
                                                    // the report screen starts.
                                                    dialog.dismiss();
                                                    // The extras keys below must match what the report
                                                    // screen reads. They are spelled differently for
                                                    // each report, for example
                                                    // vehicle_Start_time_receive here.
                                                    Intent reportIntent = new Intent(adapter.context, MovementReportFragment.class);
                                                    // vehicleId was set together with selectedDevice by
                                                    // the spinner listener.
                                                    reportIntent.putExtra("vehicleId_receive", adapter.vehicleId);
                                                    reportIntent.putExtra("vehicle_name", adapter.selectedDevice.getName());
                                                    // Times are passed as the formatted strings, not as
                                                    // the parsed Dates.
                                                    reportIntent.putExtra("vehicle_Start_time_receive", adapter.movementStartTime);
                                                    reportIntent.putExtra("vehicle_end_time_receive", adapter.movementEndTime);
                                                    reportIntent.putExtra("mov_icon_type_receive", adapter.selectedDevice.getVehicle_type());
                                                    // Cleared only after every extra has been read from
                                                    // selectedDevice. Moving these lines above the
                                                    // putExtra calls would make getName() throw a
                                                    // NullPointerException.
                                                    adapter.selectedDevice = null;
                                                    adapter.movementStartTime = null;
                                                    adapter.movementEndTime = null;
                                                    // Launched last, after all the shared fields are
                                                    // cleared, so the next dialog starts empty.
                                                    adapter.context.startActivity(reportIntent);


                                                } else {
                                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                                    TextView text = layout.findViewById(R.id.text);
                                                    // select_morethen is the message shown when the span
                                                    // exceeds the limit.
                                                    text.setText(adapter.context.getString(R.string.select_morethen));
                                                    Toast toast = new Toast(adapter.context);
                                                    toast.setDuration(Toast.LENGTH_SHORT);
                                                    toast.setView(layout);
                                                    toast.show();
                                                }
                                            } else {
                                                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                                TextView text = layout.findViewById(R.id.text);
                                                // Shown when the end is not after the start.
                                                text.setText(adapter.context.getString(R.string.select_start_enddate));
                                                Toast toast = new Toast(adapter.context);
                                                toast.setDuration(Toast.LENGTH_SHORT);
                                                toast.setView(layout);
                                                toast.show();
                                            }
                                        } catch (ParseException e) {
                                            // A parse failure only prints the stack trace. No
                                            // toast appears and the dialog stays open.
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // No vehicle chosen. This check comes before the time checks,
                                    // so missing times are not reported until a vehicle is picked.
                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(adapter.context.getString(R.string.select_vehicle));
                                    Toast toast = new Toast(adapter.context);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                    adapter.selectedDevice = null;
                                }
                            }
                        });
                // Shown last, once the spinner, the fields and the button all have their
                // listeners.
                dialog.show();
            }

        } else if (adapter.reports.get(position).getTitle() == R.string.overspeed_report) {
            // Overspeed report. The chosen vehicle and both times are cleared on open.
            adapter.selectedDevice = null;
            // Overspeed keeps its own time fields, separate from the movement and distance ones,
            // so the chains do not overwrite each other's values.
            adapter.overspeedStartTime = null;
            adapter.overspeedEndTime = null;
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.fragment_report_summry, null);
                builder.setView(layout);
                // Captured by the search handler, which dismisses it only when the report starts.
                AlertDialog dialog = builder.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);
                String iconData = (String) UtcDates.readPreference(adapter.context, "ICON" , "car_image");
                // Default icon until a vehicle is chosen.
                imageView.setImageResource(R.drawable.car_img);
                TextView title = layout.findViewById(R.id.title_name);
                title.setText(R.string.overspeed_report);
                // Same ordering rule as above: point adapter.vehicleSpinner at this dialog's spinner
                // before calling loadDevices().
                this.adapter.vehicleSpinner = layout.findViewById(R.id.spinner);
                // Fills the spinner that was just assigned to adapter.vehicleSpinner.
                this.adapter.loadDevices();
                adapter.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                if (position > 0) {
                                    adapter.selectedDevice = adapter.devices.get(position - 1);
                                    // This branch stores the id in overspeedId, which the search
                                    // sends as overspeedId_receive. vehicleId is not changed here.
                                    adapter.overspeedId = adapter.selectedDevice.getId();
                                    imageView.setImageResource(UtcDates.vehicleIcon(adapter.selectedDevice.getVehicle_type()));

                                }
                            }

                            // Does nothing, so an earlier choice remains.
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                // The start picker reads this Calendar, and the end picker gets its own
                // endCalendar. Both are taken when the dialog opens, so each picker starts on that
                // date.
                Calendar calendar = Calendar.getInstance();
                EditText editTextStart = layout.findViewById(R.id.starttimedate);
                editTextStart.setOnClickListener(new OverspeedStartDateClick(this,calendar,editTextStart));

                Calendar endCalendar = Calendar.getInstance();


                // End field. OverspeedEndDateClick writes its text and adapter.overspeedEndTime.
                EditText editTextEnd = layout.findViewById(R.id.repoet_etime_text);
                editTextEnd.setOnClickListener(new OverspeedEndDateClick(this,endCalendar,editTextEnd));

                // Same check order as the other ranged reports: vehicle, start, end, order, span.
                Button btn = layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View clickedView) {
                                // Requires a vehicle chosen in this dialog, because selectedDevice
                                // was cleared when it opened.
                                if (adapter.selectedDevice != null) {
                                    if (adapter.overspeedStartTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(adapter.context.getString(R.string.select_startdate));
                                        Toast toast = new Toast(adapter.context);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                        // Returns right after the toast, so no later code runs for
                                        // this click.
                                        return;
                                    } else if (adapter.overspeedEndTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(adapter.context.getString(R.string.select_enddate));
                                        Toast toast = new Toast(adapter.context);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                        // Same early return once the end-time toast is shown.
                                        return;
                                    } else {
                                        try {
                                            // Strings written by the overspeed time listeners;
                                            // they must match adapter.dateFormat.
                                            Date startDate = adapter.dateFormat.parse(adapter.overspeedStartTime);
                                            Date endDate = adapter.dateFormat.parse(adapter.overspeedEndTime);
                                            // Strict less-than, so equal times count as an order
                                            // error.
                                            if (startDate.getTime() < endDate.getTime()) {
                                                // Same inclusive limit of twice dayMillis as
                                                // the other ranged reports.
                                                if (endDate.getTime() - startDate.getTime() <= (adapter.dayMillis * 2L)) {
                                                    // The dialog is dismissed only on this success path.
                                                    dialog.dismiss();
                                                    Intent reportIntent = new Intent(adapter.context, OverSpeedReportFragment.class);
                                                    // Sends overspeedId, set by this dialog's spinner
                                                    // listener, not vehicleId.
                                                    reportIntent.putExtra("overspeedId_receive", adapter.overspeedId);
                                                    reportIntent.putExtra("vehicle_name", adapter.selectedDevice.getName());

                                                    // The time strings go out exactly as the listeners
                                                    // formatted them.
                                                    reportIntent.putExtra("overspeed_Start_time_receive", adapter.overspeedStartTime);
                                                    reportIntent.putExtra("overspeed_end_time_receive", adapter.overspeedEndTime);
                                                    reportIntent.putExtra("overspeed_icon_type_receive", adapter.selectedDevice.getVehicle_type());
                                                    // Cleared only after every extra has been taken from
                                                    // selectedDevice and the time fields.
                                                    adapter.selectedDevice = null;
                                                    adapter.overspeedStartTime = null;
                                                    adapter.overspeedEndTime = null;
                                                    // Started after the shared fields are cleared, so a
                                                    // new dialog begins empty.
                                                    adapter.context.startActivity(reportIntent);


                                                } else {
                                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                                    TextView text = layout.findViewById(R.id.text);
                                                    // Span over the limit: the select_morethen message.
                                                    text.setText(adapter.context.getString(R.string.select_morethen));
                                                    Toast toast = new Toast(adapter.context);
                                                    toast.setDuration(Toast.LENGTH_SHORT);
                                                    toast.setView(layout);
                                                    toast.show();
                                                }
                                            } else {
                                                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                                TextView text = layout.findViewById(R.id.text);
                                                text.setText(adapter.context.getString(R.string.select_start_enddate));
                                                Toast toast = new Toast(adapter.context);
                                                toast.setDuration(Toast.LENGTH_SHORT);
                                                toast.setView(layout);
                                                toast.show();
                                                // End not after start: shows the order message and
                                                // stops.
                                                return;
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            // A parse failure prints the trace and ends the click
                                            // with no toast, leaving the dialog open.
                                            return;
                                        }
                                    }
                                } else {
                                    // No vehicle chosen: the vehicle message comes before any time
                                    // check.
                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(adapter.context.getString(R.string.select_vehicle));
                                    Toast toast = new Toast(adapter.context);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                // Shown once every listener is attached.
                dialog.show();
            }

        } else if (adapter.reports.get(position).getTitle() == R.string.distance_report) {
            // Distance report. Same flow as movement, using distanceStartTime, distanceEndTime and
            // vehicleId. The chosen vehicle and both times are cleared on open.
            adapter.selectedDevice = null;
            adapter.distanceStartTime = null;
            adapter.distanceEndTime = null;
            {
                // Same dialog layout as the movement and overspeed reports; only the title and the
                // picker classes differ.
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.fragment_report_summry, null);
                builder.setView(layout);
                // Dismissed by the search handler only when the report starts.
                AlertDialog dialog = builder.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);
                String iconData = (String) UtcDates.readPreference(adapter.context, "ICON",  "car_image");
                // Default icon until a vehicle is chosen.
                imageView.setImageResource(R.drawable.car_img);
                TextView title = layout.findViewById(R.id.title_name);
                title.setText(R.string.distance_report);
                // adapter.vehicleSpinner is pointed at this dialog's spinner before loadDevices() runs.
                this.adapter.vehicleSpinner = layout.findViewById(R.id.spinner);
                // Fills the spinner just assigned to adapter.vehicleSpinner.
                this.adapter.loadDevices();
                adapter.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                if (position > 0) {
                                    adapter.selectedDevice = adapter.devices.get(position - 1);
                                    // Uses vehicleId, the same field the movement branch sets;
                                    // each dialog sets it again when a vehicle is picked.
                                    adapter.vehicleId = adapter.selectedDevice.getId();
                                    imageView.setImageResource(UtcDates.vehicleIcon(adapter.selectedDevice.getVehicle_type()));
                                }
                            }

                            // Does nothing, so an earlier choice stands.
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }

                );
                // Separate Calendars for start and end, both taken when the dialog opens, so both
                // pickers start on that date.
                Calendar calendar = Calendar.getInstance();
                EditText editTextStart = layout.findViewById(R.id.starttimedate);
                editTextStart.setOnClickListener(new DistanceStartDateClick(this,calendar,editTextStart));
                Calendar endCalendar = Calendar.getInstance();
                EditText editTextEnd = layout.findViewById(R.id.repoet_etime_text);
                editTextEnd.setOnClickListener(new DistanceEndDateClick(this,endCalendar,editTextEnd));
                // Checks in order: vehicle, start, end, order, span. The first failure shows a
                // toast and leaves the dialog open.
                Button btn = layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View clickedView) {
                                if (adapter.selectedDevice != null) {
                                    // Null until the distance start time listener has run in this
                                    // dialog.
                                    if (adapter.distanceStartTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(adapter.context.getString(R.string.select_startdate));
                                        Toast toast = new Toast(adapter.context);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                    } else if (adapter.distanceEndTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(adapter.context.getString(R.string.select_enddate));
                                        Toast toast = new Toast(adapter.context);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                    } else {
                                        try {
                                            // Strings written by the distance time listeners. A
                                            // mismatch with adapter.dateFormat throws, and the
                                            // catch below handles it.
                                            Date startDate = adapter.dateFormat.parse(adapter.distanceStartTime);
                                            Date endDate = adapter.dateFormat.parse(adapter.distanceEndTime);
                                            // Strict less-than: identical times count as an order
                                            // error.
                                            if (startDate.getTime() < endDate.getTime()) {
                                                // Span of at most twice dayMillis, inclusive.
                                                if (endDate.getTime() - startDate.getTime() <= (adapter.dayMillis * 2L)) {
                                                    // The only path that closes this dialog.
                                                    dialog.dismiss();
                                                    Intent reportIntent = new Intent(adapter.context, DistanceReportFragment.class);
                                                    // Distance extras use the _distance suffix; the
                                                    // report screen must read these exact keys.
                                                    reportIntent.putExtra("vehicleId_distance", adapter.vehicleId);
                                                    reportIntent.putExtra("vehicle_name", adapter.selectedDevice.getName());
                                                    reportIntent.putExtra("vehicle_Start_time_distance", adapter.distanceStartTime);
                                                    reportIntent.putExtra("vehicle_end_time_distance", adapter.distanceEndTime);
                                                    reportIntent.putExtra("vehicle_icon_distance", adapter.selectedDevice.getVehicle_type());
                                                    // Cleared only after every extra has been read.
                                                    adapter.selectedDevice = null;
                                                    adapter.distanceStartTime = null;
                                                    adapter.distanceEndTime = null;
                                                    // Started after the shared fields are reset.
                                                    adapter.context.startActivity(reportIntent);


                                                } else {
                                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                                    TextView text = layout.findViewById(R.id.text);
                                                    // Shown when the span is over the limit.
                                                    text.setText(adapter.context.getString(R.string.select_morethen));
                                                    Toast toast = new Toast(adapter.context);
                                                    toast.setDuration(Toast.LENGTH_SHORT);
                                                    toast.setView(layout);
                                                    toast.show();
                                                }
                                            } else {
                                                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                                TextView text = layout.findViewById(R.id.text);
                                                // Shown when the end is not after the start.
                                                text.setText(adapter.context.getString(R.string.select_start_enddate));
                                                Toast toast = new Toast(adapter.context);
                                                toast.setDuration(Toast.LENGTH_SHORT);
                                                toast.setView(layout);
                                                toast.show();
                                            }
                                        } catch (ParseException e) {
                                            // A parse failure only prints the trace. No toast
                                            // appears and the dialog stays open.
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Missing vehicle is reported before any time check.
                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(adapter.context.getString(R.string.select_vehicle));
                                    Toast toast = new Toast(adapter.context);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                // Shown once every listener is in place.
                dialog.show();
            }

        } else if(adapter.reports.get(position).getTitle() == R.string.fuel_report) {
            // Fuel report takes only a vehicle. There are no time fields, and search goes straight
            // to the launch once a vehicle is chosen.
            adapter.selectedDevice = null;
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Uses the fuel_alert_box layout, which this handler uses for a spinner, an icon,
                // a title and a search button only.
                View layout = inflater.inflate(R.layout.fuel_alert_box, null);
                builder.setView(layout);
                // Captured by the search handler and dismissed only when the report starts.
                AlertDialog dialog = builder.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);
                String iconData = (String) UtcDates.readPreference(adapter.context,"ICON", "car_image");
                // Default icon until a vehicle is chosen.
                imageView.setImageResource(R.drawable.car_img);
                TextView title = layout.findViewById(R.id.title_name);
                title.setText(R.string.fuel_report);
                // adapter.vehicleSpinner is set before loadDevices() so the call acts on this dialog's
                // spinner.
                this.adapter.vehicleSpinner = layout.findViewById(R.id.spinner);
                // Fills the spinner that was just assigned.
                this.adapter.loadDevices();

                adapter.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                if (position > 0) {
                                    adapter.selectedDevice = adapter.devices.get(position - 1);
                                    // Sets vehicleId, which the search sends as vehicleId_fuel.
                                    adapter.vehicleId = adapter.selectedDevice.getId();
                                    imageView.setImageResource(UtcDates.vehicleIcon(adapter.selectedDevice.getVehicle_type()));

                                }
                            }

                            // Does nothing, so an earlier choice remains.
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                // Search needs only a selected vehicle.
                Button btn = layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View clickedView) {
                                // selectedDevice was cleared on open, so only a pick made in this
                                // dialog passes.
                                if (adapter.selectedDevice != null) {
                                    dialog.dismiss();
                                    Intent reportIntent = new Intent(adapter.context, FuelReportFragment.class);
                                    // Only the id and the vehicle type are sent: no name and no
                                    // times.
                                    reportIntent.putExtra("vehicleId_fuel", adapter.vehicleId);
                                    reportIntent.putExtra("vehicle_icon_fuel", adapter.selectedDevice.getVehicle_type());
                                    // Cleared so the next dialog starts with no vehicle.
                                    adapter.selectedDevice = null;
                                    adapter.context.startActivity(reportIntent);

                                } else {
                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                    TextView text = layout.findViewById(R.id.text);
                                    // Uses please_select_vehicle, a different message resource
                                    // from the select_vehicle used by the ranged reports.
                                    text.setText(R.string.please_select_vehicle);
                                    Toast toast = new Toast(adapter.context);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                // Shown after the listeners are attached.
                dialog.show();
            }

        } else if (adapter.reports.get(position).getTitle() == R.string.driving_behaviour) {
            // Driving behaviour needs only a vehicle, like the fuel report, and is built from its
            // own report_drivingbehaviour_design layout.
            adapter.selectedDevice = null;
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.report_drivingbehaviour_design, null);
                builder.setView(layout);
                // Dismissed by the search handler only on success.
                AlertDialog dialog = builder.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);
                String iconData = (String) UtcDates.readPreference(adapter.context, "ICON",  "car_image");
                // Default icon until a vehicle is picked.
                imageView.setImageResource(R.drawable.car_img);
                TextView title = layout.findViewById(R.id.title_name);
                title.setText(R.string.driving_behaviour);
                // adapter.vehicleSpinner must be this dialog's spinner before loadDevices().
                this.adapter.vehicleSpinner = layout.findViewById(R.id.spinner);
                // Fills the spinner assigned just above.
                this.adapter.loadDevices();
                adapter.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                if (position > 0) {
                                    adapter.selectedDevice = adapter.devices.get(position - 1);
                                    // Sets vehicleId for the extra sent below.
                                    adapter.vehicleId = adapter.selectedDevice.getId();
                                    imageView.setImageResource(UtcDates.vehicleIcon(adapter.selectedDevice.getVehicle_type()));

                                }
                            }

                            // Does nothing, so the earlier choice stays.
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                Button btn = layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View clickedView) {
                                // Proceeds only when a vehicle was picked in this dialog.
                                if (adapter.selectedDevice != null) {
                                    dialog.dismiss();
                                    Intent reportIntent = new Intent(adapter.context, DrivingBehaviourFragment.class);
                                    // Sends the same keys as the fuel report, vehicleId_fuel and
                                    // vehicle_icon_fuel, so the target screen must read those
                                    // names.
                                    reportIntent.putExtra("vehicleId_fuel", adapter.vehicleId);
                                    reportIntent.putExtra("vehicle_icon_fuel", adapter.selectedDevice.getVehicle_type());
                                    // Cleared before launch so the next dialog starts empty.
                                    adapter.selectedDevice = null;
                                    adapter.context.startActivity(reportIntent);

                                } else {
                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                    TextView text = layout.findViewById(R.id.text);
                                    // Same please_select_vehicle message as the fuel branch.
                                    text.setText(R.string.please_select_vehicle);
                                    Toast toast = new Toast(adapter.context);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                // Shown once the listeners are attached.
                dialog.show();
            }

        } else if (adapter.reports.get(position).getTitle() == R.string.din2_rport) {
            // Vehicle-only report built from report_din2_design. Its search opens
            // IgnitionACFragment.
            adapter.selectedDevice = null;
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.report_din2_design, null);
                builder.setView(layout);
                // Dismissed only when the report starts.
                AlertDialog dialog = builder.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);
                String iconData = (String) UtcDates.readPreference(adapter.context, "ICON", "car_image");
                // Default icon until a vehicle is chosen.
                imageView.setImageResource(R.drawable.car_img);
                TextView title = layout.findViewById(R.id.title_name);
                title.setText(R.string.din2_rport);
                // Assigned before loadDevices() so that call fills this dialog's spinner.
                this.adapter.vehicleSpinner = layout.findViewById(R.id.spinner);
                this.adapter.loadDevices();

                adapter.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                if (position > 0) {
                                    adapter.selectedDevice = adapter.devices.get(position - 1);
                                    // Sets vehicleId, sent below under vehicleId_fuel.
                                    adapter.vehicleId = adapter.selectedDevice.getId();
                                    imageView.setImageResource(UtcDates.vehicleIcon(adapter.selectedDevice.getVehicle_type()));

                                }
                            }

                            // Does nothing; an earlier pick remains.
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                Button btn = layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View clickedView) {
                                // Requires a vehicle picked in this dialog.
                                if (adapter.selectedDevice != null) {
                                    dialog.dismiss();
                                    Intent reportIntent = new Intent(adapter.context, IgnitionACFragment.class);
                                    // Reuses the fuel keys vehicleId_fuel and vehicle_icon_fuel
                                    // for this screen too.
                                    reportIntent.putExtra("vehicleId_fuel", adapter.vehicleId);
                                    reportIntent.putExtra("vehicle_icon_fuel", adapter.selectedDevice.getVehicle_type());
                                    // Cleared before the launch.
                                    adapter.selectedDevice = null;
                                    adapter.context.startActivity(reportIntent);

                                } else {
                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                    TextView text = layout.findViewById(R.id.text);
                                    // Same please_select_vehicle message as the other vehicle-only
                                    // reports.
                                    text.setText(R.string.please_select_vehicle);
                                    Toast toast = new Toast(adapter.context);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                // Shown after the listeners are attached.
                dialog.show();
            }

        }else if(adapter.reports.get(position).getTitle() == R.string.trip_report) {
            // Trip report: vehicle only, using the fuel_alert_box layout again with a different
            // title.
            adapter.selectedDevice = null;
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.fuel_alert_box, null);
                builder.setView(layout);
                // Dismissed only on a successful search.
                AlertDialog dialog = builder.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);
                String iconData = (String) UtcDates.readPreference(adapter.context, "ICON",  "car_image");
                // Default icon until a vehicle is chosen.
                imageView.setImageResource(R.drawable.car_img);
                TextView title = layout.findViewById(R.id.title_name);
                title.setText(R.string.trip_report);
                // adapter.vehicleSpinner is set before loadDevices().
                this.adapter.vehicleSpinner = layout.findViewById(R.id.spinner);
                // Fills the spinner assigned just above.
                this.adapter.loadDevices();
                adapter.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                if (position > 0) {
                                    adapter.selectedDevice = adapter.devices.get(position - 1);
                                    // Sets vehicleId, sent as vehicleId_trip.
                                    adapter.vehicleId = adapter.selectedDevice.getId();
                                    imageView.setImageResource(UtcDates.vehicleIcon(adapter.selectedDevice.getVehicle_type()));

                                }
                            }

                            // Does nothing, so an earlier pick stays.
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                Button btn = layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View clickedView) {
                                // Requires a vehicle picked in this dialog.
                                if (adapter.selectedDevice != null) {
                                    dialog.dismiss();
                                    Intent reportIntent = new Intent(adapter.context, TripReport.class);
                                    // Unlike the other vehicle-only reports, trip also sends the
                                    // vehicle name, under vehicle_name, with the icon under
                                    // vehicle_icon_type.
                                    reportIntent.putExtra("vehicleId_trip", adapter.vehicleId);
                                    reportIntent.putExtra("vehicle_name", adapter.selectedDevice.getName());
                                    reportIntent.putExtra("vehicle_icon_type", adapter.selectedDevice.getVehicle_type());
                                    // Cleared after the extras are read and before the launch.
                                    adapter.selectedDevice = null;
                                    adapter.context.startActivity(reportIntent);

                                } else {
                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                    TextView text = layout.findViewById(R.id.text);
                                    // Same please_select_vehicle message.
                                    text.setText(R.string.please_select_vehicle);
                                    Toast toast = new Toast(adapter.context);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                // Shown once the listeners are attached.
                dialog.show();
            }

        } else if (adapter.reports.get(position).getTitle() == R.string.stopage_report) {
            // Stoppage report. It uses the idle pickers and the idleStartTime and idleEndTime
            // fields, and opens IdleReportFragment. The chosen vehicle and both times are cleared.
            adapter.selectedDevice = null;
            adapter.idleStartTime = null;
            adapter.idleEndTime = null;
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.fragment_report_summry, null);
                builder.setView(layout);
                // Captured by the search handler and dismissed only on success.
                AlertDialog dialog = builder.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);
                String iconData = (String) UtcDates.readPreference(adapter.context,"ICON", "car_image");
                // Default icon until a vehicle is chosen.
                imageView.setImageResource(R.drawable.car_img);
                TextView title = layout.findViewById(R.id.title_name);
                title.setText(R.string.stopage_report);
                // Assigned before loadDevices() so that call fills this dialog's spinner.
                this.adapter.vehicleSpinner = layout.findViewById(R.id.spinner);
                this.adapter.loadDevices();
                adapter.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                if (position > 0) {
                                    adapter.selectedDevice = adapter.devices.get(position - 1);
                                    // Sets vehicleId, which the search sends as idleId_receive.
                                    adapter.vehicleId = adapter.selectedDevice.getId();
                                    imageView.setImageResource(UtcDates.vehicleIcon(adapter.selectedDevice.getVehicle_type()));

                                }
                            }

                            // Does nothing, so an earlier pick stays.
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }

                );
                // Start and end get separate Calendars, both taken when the dialog opens.
                Calendar calendar = Calendar.getInstance();
                EditText editTextStart = layout.findViewById(R.id.starttimedate);
                // The idle start picker writes this field and adapter.idleStartTime.
                editTextStart.setOnClickListener(new IdleStartDateClick(this,calendar,editTextStart));

                Calendar endCalendar = Calendar.getInstance();

                EditText editTextEnd = layout.findViewById(R.id.repoet_etime_text);
                // The idle end picker writes this field and adapter.idleEndTime.
                editTextEnd.setOnClickListener(new IdleEndDateClick(this,endCalendar,editTextEnd));

                // Same check order as the other ranged reports: vehicle, start, end, order, span.
                Button btn = layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View clickedView) {
                                if (adapter.selectedDevice != null) {
                                    // Null until IdleStartTimeSetListener has run in this dialog.
                                    if (adapter.idleStartTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(adapter.context.getString(R.string.select_startdate));
                                        Toast toast = new Toast(adapter.context);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                    } else if (adapter.idleEndTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(adapter.context.getString(R.string.select_enddate));
                                        Toast toast = new Toast(adapter.context);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(layout);
                                        toast.show();
                                    } else {
                                        try {
                                            // Strings written by the idle time listeners. A
                                            // mismatch with adapter.dateFormat throws, and the
                                            // catch below handles it.
                                            Date startDate = adapter.dateFormat.parse(adapter.idleStartTime);
                                            Date endDate = adapter.dateFormat.parse(adapter.idleEndTime);
                                            // Strict less-than: equal times count as an order
                                            // error.
                                            if (startDate.getTime() < endDate.getTime()) {
                                                // Span limit of twice dayMillis, inclusive.
                                                if (endDate.getTime() - startDate.getTime() <= (adapter.dayMillis * 2L)) {
                                                    // The only path that closes this dialog.
                                                    dialog.dismiss();
                                                    Intent reportIntent = new Intent(adapter.context, IdleReportFragment.class);
                                                    // idleId_receive carries vehicleId, the same field
                                                    // the movement and distance branches use.
                                                    reportIntent.putExtra("idleId_receive", adapter.vehicleId);
                                                    reportIntent.putExtra("vehicle_name", adapter.selectedDevice.getName());
                                                    reportIntent.putExtra("idle_Start_time_receive", adapter.idleStartTime);
                                                    reportIntent.putExtra("idle_end_time_receive", adapter.idleEndTime);
                                                    reportIntent.putExtra("idle_vehicle_type_receive", adapter.selectedDevice.getVehicle_type());
                                                    // Cleared only after every extra has been read.
                                                    adapter.selectedDevice = null;
                                                    adapter.idleStartTime = null;
                                                    adapter.idleEndTime = null;
                                                    // Started after the shared fields are reset.
                                                    adapter.context.startActivity(reportIntent);

                                                } else {
                                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                                    TextView text = layout.findViewById(R.id.text);
                                                    // Shown when the span is over the limit.
                                                    text.setText(adapter.context.getString(R.string.select_morethen));
                                                    Toast toast = new Toast(adapter.context);
                                                    toast.setDuration(Toast.LENGTH_SHORT);
                                                    toast.setView(layout);
                                                    toast.show();
                                                }
                                            } else {
                                                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                                TextView text = layout.findViewById(R.id.text);
                                                // Shown when the end is not after the start.
                                                text.setText(adapter.context.getString(R.string.select_start_enddate));
                                                Toast toast = new Toast(adapter.context);
                                                toast.setDuration(Toast.LENGTH_SHORT);
                                                toast.setView(layout);
                                                toast.show();
                                            }
                                        } catch (ParseException e) {
                                            // A parse failure prints the trace only. No toast
                                            // appears and the dialog stays open.
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Missing vehicle is reported before any time check.
                                    LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.custom_toast_error, clickedView.findViewById(R.id.custom_toast_container_err));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(adapter.context.getString(R.string.select_vehicle));
                                    Toast toast = new Toast(adapter.context);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                // Shown once every listener is attached.
                dialog.show();
            }

        } else if (adapter.reports.get(position).getTitle() == R.string.summary_report) {
            // Summary: clears the vehicle, inflates the dialog view and fills its spinner, but
            // opens DailySummaryReportFragment straight away. No dialog is shown and no search
            // step runs.
            adapter.selectedDevice = null;
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.fragment_report_summry, null);
                builder.setView(layout);
                builder.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);

                String iconData = (String) UtcDates.readPreference(adapter.context,"ICON","car_image");
                imageView.setImageResource(R.drawable.car_img);
                TextView title = layout.findViewById(R.id.title_name);
                // adapter.vehicleSpinner now points at this view's spinner, so loadDevices() fills
                // it.
                this.adapter.vehicleSpinner = layout.findViewById(R.id.spinner);
                this.adapter.loadDevices();
                // No extras are attached, so the target screen gets no vehicle and no time range.
                Intent reportIntent = new Intent(adapter.context, DailySummaryReportFragment.class);
                adapter.context.startActivity(reportIntent);
            }
        }else if (adapter.reports.get(position).getTitle() == R.string.vehicle_maintenace) {
            // Vehicle maintenance. Opens AnnualSummaryReportFragment at once with no extras;
            // selectedDevice is not cleared in this branch.
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.fuel_alert_box, null);
            builder.setView(layout);
            builder.create();

            TextView title = layout.findViewById(R.id.title_name);
            title.setText(R.string.vehicle_maintenace);
            // Assigned before loadDevices(), as in the other branches.
            this.adapter.vehicleSpinner = layout.findViewById(R.id.spinner);

            this.adapter.loadDevices();
            adapter.vehicleSpinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            // Here the spinner position indexes adapter.devices directly, with no
                            // offset and no check for position 0, unlike the other branches.
                            adapter.selectedDevice = adapter.devices.get(position);
                            adapter.vehicleId = adapter.selectedDevice.getId();


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }

                    }
            );
            // Started right after the listener is attached. The view built above is never placed
            // in a shown dialog, and no extras are sent.
            Intent reportIntent = new Intent(adapter.context, AnnualSummaryReportFragment.class);
            adapter.context.startActivity(reportIntent);
           }

    }
}
