package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Click handler for one row of the report menu. The row's title string resource picks the report.
 * Each branch builds a dialog where a vehicle is chosen, plus a start and end time for ranged
 * reports. It then checks the input and starts the report screen with the choices as intent
 * extras. All selection state lives on the shared ReportAdapter, so every dialog and picker
 * listener reads and writes the same fields.
 */
public class ReportMenuListener implements View.OnClickListener {
    /**
     * Index into screen.reports, fixed when the listener is made. The item is looked up again
     * on every click, so the list must not be reordered under a bound row.
     */
    public final int position;
    /**
     * Owner of every field this listener touches: context, spinner, vehicles, the chosen vehicle
     * and ids, the per-report start and end strings, and dateFormat.
     */
    public final ReportAdapter screen;


    public ReportMenuListener(ReportAdapter screen, int position) {
        this.screen = screen;
        this.position = position;
    }

    /**
     * Branches test the title resource id by int equality, in this order. A title that matches
     * none of them makes the click do nothing.
     */
    @Override
    public void onClick(View view) {
        // Movement report. The chosen vehicle and both times are cleared before the dialog opens,
        // so a pick made in an earlier dialog cannot be submitted from this one.
        if (screen.reports.get(position).getTitle() == R.string.moving_report) {
            screen.selectedDevice = null;
            screen.movementStartTime = null;
            screen.movementEndTime = null;
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.screen.context);
                LayoutInflater inflater = (LayoutInflater) this.screen.context.getSystemService("layout_inflater");
                // Inflated without a parent view; the dialog hosts it once setView is applied.
                View view2 = inflater.inflate(R.layout.fragment_report_summry, null);
                builder.setView(view2);
                // The dialog is created before the listeners below are attached, because the
                // search handler needs this reference to dismiss it on success.
                AlertDialog dialog = builder.create();
                TextView title = (TextView) view2.findViewById(R.id.title_name);
                title.setText(R.string.moving_report);
                final ImageView imageView = view2.findViewById(R.id.contitle);

                String iconData = (String) UtcDates.a(screen.context, "ICON", "car_image");
                // The icon starts as the generic car image and is swapped for the vehicle type's
                // image once a vehicle is picked.
                imageView.setImageResource(R.drawable.car_img);
                // Keep this order: screen.vehicleSpinner must point at this dialog's spinner before
                // loadDevices() is called. The adapter holds a single spinner field that each
                // dialog overwrites.
                this.screen.vehicleSpinner = (Spinner) view2.findViewById(R.id.spinner);


                this.screen.loadDevices();

                screen.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // Spinner position 0 has no entry in screen.devices, so the list
                                // index is one less than the position; position 3 picks
                                // devices.get(2). Choosing position 0 leaves the current
                                // selection as it was.
                                if (position > 0) {
                                    screen.selectedDevice = screen.devices.get(position - 1);
                                    // vehicleId is the value sent as the id extra, so it is
                                    // updated together with selectedDevice.
                                    screen.vehicleId = screen.selectedDevice.getId();
                                    imageView.setImageResource(UtcDates.a(screen.selectedDevice.getVehicle_type()));
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                // One Calendar serves both pickers. It is only read, never advanced, so each
                // picker opens on the date this dialog was built, however long the dialog stays
                // open.
                Calendar calendar = Calendar.getInstance();

                EditText editTextstart = (EditText) view2.findViewById(R.id.starttimedate);
                // Tapping the field runs a date picker, then a time picker; together they write
                // the text and screen.movementStartTime.
                editTextstart.setOnClickListener(new MovementStartDateClick(this,calendar,editTextstart));

                EditText editTextend = (EditText) view2.findViewById(R.id.repoet_etime_text);
                editTextend.setOnClickListener(new MovementEndDateClick(this,calendar,editTextend));

                // Search button. Checks run in a fixed order: vehicle, start time, end time, start
                // before end, span limit. Only the first failure shows a toast, and nothing is
                // launched until all pass.
                Button btn = (Button) view2.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                if (screen.selectedDevice != null) {
                                    // A missing time here means its pickers were not completed
                                    // since this dialog opened, because both times were cleared
                                    // when it was built.
                                    if (screen.movementStartTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                        View layout = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                        ((TextView) layout.findViewById(R.id.text)).setText(screen.context.getString(R.string.select_startdate));
                                        Toast toast = new Toast(screen.context);
                                        // Duration 0 is Toast.LENGTH_SHORT, the same length as the
                                        // other toasts in this class.
                                        toast.setDuration(0);
                                        toast.setView(layout);
                                        toast.show();
                                    } else if (screen.movementEndTime == null) {
                                        LayoutInflater inflater2 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                        View layout2 = inflater2.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                        ((TextView) layout2.findViewById(R.id.text)).setText(screen.context.getString(R.string.select_enddate));
                                        Toast toast2 = new Toast(screen.context);
                                        toast2.setDuration(0);
                                        toast2.setView(layout2);
                                        toast2.show();
                                    } else {
                                        try {
                                            // Both strings come from the time listeners in the
                                            // form "yyyy-MM-dd HH:mm:00" and must match
                                            // screen.dateFormat. If they do not, parse throws and
                                            // the catch below ends the click.
                                            Date startDate = screen.dateFormat.parse(screen.movementStartTime);
                                            Date endDate = screen.dateFormat.parse(screen.movementEndTime);
                                            // Strictly before: equal start and end times are
                                            // rejected with the select_start_enddate message.
                                            if (startDate.getTime() < endDate.getTime()) {


                                                // The span may be at most twice dayMillis,
                                                // inclusive. With dayMillis at 86,400,000, a
                                                // span of 172,800,000 ms passes and one millisecond
                                                // more fails. The 2L operand does the doubling in
                                                // long arithmetic, so an int dayMillis cannot
                                                // overflow.
                                                if (endDate.getTime() - startDate.getTime() <= (screen.dayMillis * 2L)) {
                                                    // Dismissed before the screen is started, so the
                                                    // dialog does not stay over the report when the user
                                                    // comes back.
                                                    dialog.dismiss();
                                                    // These extra keys are the names the movement screen
                                                    // reads. Other reports send the same values under
                                                    // other names.
                                                    Intent activity = new Intent(screen.context, MovementReportFragment.class);
                                                    activity.putExtra("vehicleId_receive", screen.vehicleId);
                                                    activity.putExtra("vehicle_name", screen.selectedDevice.getName());
                                                    activity.putExtra("vehicle_Start_time_receive", screen.movementStartTime);
                                                    activity.putExtra("vehicle_end_time_receive", screen.movementEndTime);
                                                    activity.putExtra("mov_icon_type_receive", screen.selectedDevice.getVehicle_type());
                                                    // Cleared only after every extra has been read from
                                                    // selectedDevice. Moving these lines above the
                                                    // putExtra calls would make getName() throw a
                                                    // NullPointerException.
                                                    screen.selectedDevice = null;
                                                    screen.movementStartTime = null;
                                                    screen.movementEndTime = null;
                                                    // Started last, after the dialog is dismissed and
                                                    // the shared state is reset.
                                                    screen.context.startActivity(activity);


                                                } else {
                                                    LayoutInflater inflater7 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                                    View layout7 = inflater7.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                                    TextView text7 = (TextView) layout7.findViewById(R.id.text);
                                                    text7.setText(screen.context.getString(R.string.select_morethen));
                                                    Toast toast7 = new Toast(screen.context);
                                                    toast7.setDuration(Toast.LENGTH_SHORT);
                                                    toast7.setView(layout7);
                                                    toast7.show();
                                                }
                                            } else {
                                                LayoutInflater inflater5 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                                View layout6 = inflater5.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                                TextView text6 = (TextView) layout6.findViewById(R.id.text);
                                                text6.setText(screen.context.getString(R.string.select_start_enddate));
                                                Toast toast6 = new Toast(screen.context);
                                                toast6.setDuration(Toast.LENGTH_SHORT);
                                                toast6.setView(layout6);
                                                toast6.show();
                                            }
                                        } catch (ParseException e) {
                                            // A string that does not parse prints a stack trace
                                            // and shows no message. The dialog stays open and
                                            // nothing is launched.
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // No vehicle chosen. This check comes first, so missing times
                                    // are not reported until a vehicle is picked.
                                    LayoutInflater inflater3 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                    View layout3 = inflater3.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                    TextView text3 = (TextView) layout3.findViewById(R.id.text);
                                    text3.setText(screen.context.getString(R.string.select_vehicle));
                                    Toast toast3 = new Toast(screen.context);
                                    toast3.setDuration(Toast.LENGTH_SHORT);
                                    toast3.setView(layout3);
                                    toast3.show();
                                    screen.selectedDevice = null;
                                }
                            }
                        });
                // Shown only after the spinner, both date fields and the button have their
                // listeners.
                dialog.show();
            }

        } else if (screen.reports.get(position).getTitle() == R.string.overspeed_report) {
            // Overspeed report. The chosen vehicle and both times are cleared on open.
            screen.selectedDevice = null;
            screen.overspeedStartTime = null;
            screen.overspeedEndTime = null;
            {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(screen.context);
                LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                View layout = inflater.inflate(R.layout.fragment_report_summry, null);
                builder2.setView(layout);
                AlertDialog dialog2 = builder2.create();
                // Same layout as the movement dialog. The ids contitle, title_name, spinner,
                // starttimedate, repoet_etime_text and searchisbutton must all exist in
                // fragment_report_summry.
                final ImageView imageView2 = layout.findViewById(R.id.contitle);
                String iconData2 = (String) UtcDates.a(screen.context, "ICON" , "car_image");
                imageView2.setImageResource(R.drawable.car_img);
                TextView text2 = (TextView) layout.findViewById(R.id.title_name);
                text2.setText(R.string.overspeed_report);
                // Same ordering rule as above: point screen.vehicleSpinner at this dialog's spinner
                // before calling loadDevices().
                this.screen.vehicleSpinner = (Spinner) layout.findViewById(R.id.spinner);
                this.screen.loadDevices();
                screen.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // Position 0 has no vehicle; the list index is position minus one.
                                if (position > 0) {
                                    screen.selectedDevice = screen.devices.get(position - 1);
                                    // Overspeed keeps its own id field, and the launch below sends
                                    // overspeedId, not vehicleId.
                                    screen.overspeedId = screen.selectedDevice.getId();
                                    imageView2.setImageResource(UtcDates.a(screen.selectedDevice.getVehicle_type()));

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                // Separate calendars for start and end, each fixed at the moment the dialog is
                // built.
                Calendar calendar = Calendar.getInstance();
                EditText editTextstart = (EditText) layout.findViewById(R.id.starttimedate);
                editTextstart.setOnClickListener(new OverspeedStartDateClick(this,calendar,editTextstart));

                Calendar calendar2 = Calendar.getInstance();


                EditText editTextend = (EditText) layout.findViewById(R.id.repoet_etime_text);
                editTextend.setOnClickListener(new OverspeedEndDateClick(this,calendar2,editTextend));

                Button btn = (Button) layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                // Same order of checks as the movement report. The return
                                // statements end the click just as falling out of the branch
                                // would.
                                if (screen.selectedDevice != null) {
                                    if (screen.overspeedStartTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                        View layout = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        text.setText(screen.context.getString(R.string.select_startdate));
                                        Toast toast = new Toast(screen.context);
                                        toast.setDuration(0);
                                        toast.setView(layout);
                                        toast.show();
                                        return;
                                    } else if (screen.overspeedEndTime == null) {
                                        LayoutInflater inflater2 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                        View layout2 = inflater2.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                        TextView text2 = (TextView) layout2.findViewById(R.id.text);
                                        text2.setText(screen.context.getString(R.string.select_enddate));
                                        Toast toast2 = new Toast(screen.context);
                                        toast2.setDuration(0);
                                        toast2.setView(layout2);
                                        toast2.show();
                                        return;
                                    } else {
                                        try {
                                            // Strings written by the overspeed time listeners;
                                            // they must match screen.dateFormat.
                                            Date startDate = screen.dateFormat.parse(screen.overspeedStartTime);
                                            Date endDate = screen.dateFormat.parse(screen.overspeedEndTime);
                                            if (startDate.getTime() < endDate.getTime()) {
                                                // Same inclusive limit of twice dayMillis as
                                                // the other ranged reports.
                                                if (endDate.getTime() - startDate.getTime() <= (screen.dayMillis * 2L)) {
                                                    dialog2.dismiss();
                                                    Intent hrentActivity = new Intent(screen.context, OverSpeedReportFragment.class);
                                                    // Keys read by the overspeed screen. The id comes
                                                    // from overspeedId, which is set in this dialog's
                                                    // spinner listener.
                                                    hrentActivity.putExtra("overspeedId_receive", screen.overspeedId);
                                                    hrentActivity.putExtra("vehicle_name", screen.selectedDevice.getName());

                                                    hrentActivity.putExtra("overspeed_Start_time_receive", screen.overspeedStartTime);
                                                    hrentActivity.putExtra("overspeed_end_time_receive", screen.overspeedEndTime);
                                                    hrentActivity.putExtra("overspeed_icon_type_receive", screen.selectedDevice.getVehicle_type());
                                                    // Cleared after the extras are taken, for the same
                                                    // reason as in the movement branch.
                                                    screen.selectedDevice = null;
                                                    screen.overspeedStartTime = null;
                                                    screen.overspeedEndTime = null;
                                                    screen.context.startActivity(hrentActivity);


                                                } else {
                                                    LayoutInflater inflater3 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                                    View layout3 = inflater3.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                                    TextView text3 = (TextView) layout3.findViewById(R.id.text);
                                                    text3.setText(screen.context.getString(R.string.select_morethen));
                                                    Toast toast3 = new Toast(screen.context);
                                                    toast3.setDuration(Toast.LENGTH_SHORT);
                                                    toast3.setView(layout3);
                                                    toast3.show();
                                                }
                                            } else {
                                                LayoutInflater inflater4 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                                View layout4 = inflater4.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                                TextView text4 = (TextView) layout4.findViewById(R.id.text);
                                                text4.setText(screen.context.getString(R.string.select_start_enddate));
                                                Toast toast4 = new Toast(screen.context);
                                                toast4.setDuration(Toast.LENGTH_SHORT);
                                                toast4.setView(layout4);
                                                toast4.show();
                                                return;
                                            }
                                        } catch (ParseException e) {
                                            // Parse failure: stack trace only, no toast, dialog
                                            // left open.
                                            e.printStackTrace();
                                            return;
                                        }
                                    }
                                } else {
                                    LayoutInflater inflater5 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                    View layout5 = inflater5.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                    TextView text5 = (TextView) layout5.findViewById(R.id.text);
                                    text5.setText(screen.context.getString(R.string.select_vehicle));
                                    Toast toast5 = new Toast(screen.context);
                                    toast5.setDuration(Toast.LENGTH_SHORT);
                                    toast5.setView(layout5);
                                    toast5.show();
                                }
                            }
                        });
                // Shown after all listeners are attached.
                dialog2.show();
            }

        } else if (screen.reports.get(position).getTitle() == R.string.distance_report) {
            // Distance report. Same flow as movement, using distanceStartTime, distanceEndTime and
            // vehicleId. The chosen vehicle and both times are cleared on open.
            screen.selectedDevice = null;
            screen.distanceStartTime = null;
            screen.distanceEndTime = null;
            {
                AlertDialog.Builder builder3 = new AlertDialog.Builder(screen.context);
                LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                View layout = inflater.inflate(R.layout.fragment_report_summry, null);
                builder3.setView(layout);
                AlertDialog dialog3 = builder3.create();
                final ImageView imageView3 = layout.findViewById(R.id.contitle);
                String iconData3 = (String) UtcDates.a(screen.context, "ICON",  "car_image");
                imageView3.setImageResource(R.drawable.car_img);
                TextView text3 = (TextView) layout.findViewById(R.id.title_name);
                text3.setText(R.string.distance_report);
                // screen.vehicleSpinner is pointed at this dialog's spinner before loadDevices() runs.
                this.screen.vehicleSpinner = (Spinner) layout.findViewById(R.id.spinner);
                this.screen.loadDevices();
                screen.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // Index is position minus one, because position 0 has no vehicle.
                                if (position > 0) {
                                    screen.selectedDevice = screen.devices.get(position - 1);
                                    screen.vehicleId = screen.selectedDevice.getId();
                                    imageView3.setImageResource(UtcDates.a(screen.selectedDevice.getVehicle_type()));
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }

                );
                // Start and end each get their own calendar, fixed when the dialog is built.
                Calendar calendar = Calendar.getInstance();
                EditText editTextstart = (EditText) layout.findViewById(R.id.starttimedate);
                editTextstart.setOnClickListener(new DistanceStartDateClick(this,calendar,editTextstart));
                Calendar calendar2 = Calendar.getInstance();
                EditText editTextend = (EditText) layout.findViewById(R.id.repoet_etime_text);
                editTextend.setOnClickListener(new DistanceEndDateClick(this,calendar2,editTextend));
                Button btn = (Button) layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                // Checks run vehicle first, then start, end, order and span; the
                                // first failure shows its toast.
                                if (screen.selectedDevice != null) {
                                    if (screen.distanceStartTime == null) {
                                        LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                        View layout = inflater.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        text.setText(screen.context.getString(R.string.select_startdate));
                                        Toast toast = new Toast(screen.context);
                                        toast.setDuration(0);
                                        toast.setView(layout);
                                        toast.show();
                                    } else if (screen.distanceEndTime == null) {
                                        LayoutInflater inflater2 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                        View layout2 = inflater2.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                        TextView text2 = (TextView) layout2.findViewById(R.id.text);
                                        text2.setText(screen.context.getString(R.string.select_enddate));
                                        Toast toast2 = new Toast(screen.context);
                                        toast2.setDuration(0);
                                        toast2.setView(layout2);
                                        toast2.show();
                                    } else {
                                        try {
                                            // Strings produced by the distance time listeners in
                                            // the dateFormat pattern.
                                            Date startDate = screen.dateFormat.parse(screen.distanceStartTime);
                                            Date endDate = screen.dateFormat.parse(screen.distanceEndTime);
                                            if (startDate.getTime() < endDate.getTime()) {
                                                // Span of at most twice dayMillis, inclusive.
                                                if (endDate.getTime() - startDate.getTime() <= (screen.dayMillis * 2L)) {
                                                    dialog3.dismiss();
                                                    Intent hrentActivity = new Intent(screen.context, DistanceReportFragment.class);
                                                    // Keys end in _distance and must match what the
                                                    // distance screen reads.
                                                    hrentActivity.putExtra("vehicleId_distance", screen.vehicleId);
                                                    hrentActivity.putExtra("vehicle_name", screen.selectedDevice.getName());
                                                    hrentActivity.putExtra("vehicle_Start_time_distance", screen.distanceStartTime);
                                                    hrentActivity.putExtra("vehicle_end_time_distance", screen.distanceEndTime);
                                                    hrentActivity.putExtra("vehicle_icon_distance", screen.selectedDevice.getVehicle_type());
                                                    // Reset only after the extras have read the
                                                    // vehicle's name and type.
                                                    screen.selectedDevice = null;
                                                    screen.distanceStartTime = null;
                                                    screen.distanceEndTime = null;
                                                    screen.context.startActivity(hrentActivity);


                                                } else {
                                                    LayoutInflater inflater3 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                                    View layout3 = inflater3.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                                    TextView text3 = (TextView) layout3.findViewById(R.id.text);
                                                    text3.setText(screen.context.getString(R.string.select_morethen));
                                                    Toast toast3 = new Toast(screen.context);
                                                    toast3.setDuration(Toast.LENGTH_SHORT);
                                                    toast3.setView(layout3);
                                                    toast3.show();
                                                }
                                            } else {
                                                LayoutInflater inflater4 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                                View layout4 = inflater4.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                                TextView text4 = (TextView) layout4.findViewById(R.id.text);
                                                text4.setText(screen.context.getString(R.string.select_start_enddate));
                                                Toast toast4 = new Toast(screen.context);
                                                toast4.setDuration(Toast.LENGTH_SHORT);
                                                toast4.setView(layout4);
                                                toast4.show();
                                            }
                                        } catch (ParseException e) {
                                            // Parse failure leaves the dialog open with no
                                            // message.
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    LayoutInflater inflater5 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                    View layout5 = inflater5.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                    TextView text5 = (TextView) layout5.findViewById(R.id.text);
                                    text5.setText(screen.context.getString(R.string.select_vehicle));
                                    Toast toast5 = new Toast(screen.context);
                                    toast5.setDuration(Toast.LENGTH_SHORT);
                                    toast5.setView(layout5);
                                    toast5.show();
                                }
                            }
                        });
                dialog3.show();
            }

        } else if(screen.reports.get(position).getTitle() == R.string.fuel_report) {
            // Fuel report. Vehicle only, no time range: the search button needs nothing but a
            // chosen vehicle.
            screen.selectedDevice = null;
            {
                AlertDialog.Builder builder4 = new AlertDialog.Builder(screen.context);
                LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                // fuel_alert_box is used here and in the trip and maintenance dialogs. It must
                // provide contitle, title_name, spinner and searchisbutton.
                View layout = inflater.inflate(R.layout.fuel_alert_box, null);
                builder4.setView(layout);
                AlertDialog dialog4 = builder4.create();
                final ImageView imageView4 = layout.findViewById(R.id.contitle);
                String iconData4 = (String) UtcDates.a(screen.context,"ICON", "car_image");
                imageView4.setImageResource(R.drawable.car_img);
                TextView text4 = (TextView) layout.findViewById(R.id.title_name);
                text4.setText(R.string.fuel_report);
                // screen.vehicleSpinner is set before loadDevices() so the call acts on this dialog's
                // spinner.
                this.screen.vehicleSpinner = (Spinner) layout.findViewById(R.id.spinner);
                this.screen.loadDevices();

                screen.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // Position 0 has no vehicle; the list index is position minus one.
                                if (position > 0) {
                                    screen.selectedDevice = screen.devices.get(position - 1);
                                    screen.vehicleId = screen.selectedDevice.getId();
                                    imageView4.setImageResource(UtcDates.a(screen.selectedDevice.getVehicle_type()));

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                Button btn = (Button) layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                if (screen.selectedDevice != null) {
                                    // Dismissed before the screen starts.
                                    dialog4.dismiss();
                                    Intent hrentActivity = new Intent(screen.context, FuelReportFragment.class);
                                    // Keys read by the fuel screen; the driving behaviour and din2
                                    // branches reuse the same names.
                                    hrentActivity.putExtra("vehicleId_fuel", screen.vehicleId);
                                    hrentActivity.putExtra("vehicle_icon_fuel", screen.selectedDevice.getVehicle_type());
                                    // Cleared after the vehicle type has been read for the extra.
                                    screen.selectedDevice = null;
                                    screen.context.startActivity(hrentActivity);

                                } else {
                                    LayoutInflater view10 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                    View layout = view10.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                    TextView thi52 = (TextView) layout.findViewById(R.id.text);
                                    // Uses please_select_vehicle, not the select_vehicle string
                                    // the ranged reports show.
                                    thi52.setText(R.string.please_select_vehicle);
                                    Toast toast5 = new Toast(screen.context);
                                    toast5.setDuration(Toast.LENGTH_SHORT);
                                    toast5.setView(layout);
                                    toast5.show();
                                }
                            }
                        });
                dialog4.show();
            }

        } else if (screen.reports.get(position).getTitle() == R.string.driving_behaviour) {
            // Driving behaviour. Same vehicle-only flow as fuel, with its own layout.
            screen.selectedDevice = null;
            {
                AlertDialog.Builder builder4 = new AlertDialog.Builder(screen.context);
                LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                View layout = inflater.inflate(R.layout.report_drivingbehaviour_design, null);
                builder4.setView(layout);
                AlertDialog dialog4 = builder4.create();
                final ImageView imageView4 = layout.findViewById(R.id.contitle);
                String iconData4 = (String) UtcDates.a(screen.context, "ICON",  "car_image");
                imageView4.setImageResource(R.drawable.car_img);
                TextView text4 = (TextView) layout.findViewById(R.id.title_name);
                text4.setText(R.string.driving_behaviour);
                // screen.vehicleSpinner must be this dialog's spinner before loadDevices().
                this.screen.vehicleSpinner = (Spinner) layout.findViewById(R.id.spinner);
                this.screen.loadDevices();
                screen.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // List index is position minus one.
                                if (position > 0) {
                                    screen.selectedDevice = screen.devices.get(position - 1);
                                    screen.vehicleId = screen.selectedDevice.getId();
                                    imageView4.setImageResource(UtcDates.a(screen.selectedDevice.getVehicle_type()));

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                Button btn = (Button) layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                if (screen.selectedDevice != null) {
                                    dialog4.dismiss();
                                    Intent hrentActivity = new Intent(screen.context, DrivingBehaviourFragment.class);
                                    // Sends the same "vehicleId_fuel" and "vehicle_icon_fuel" keys
                                    // as the fuel report, so the driving behaviour screen must
                                    // read those names.
                                    hrentActivity.putExtra("vehicleId_fuel", screen.vehicleId);
                                    hrentActivity.putExtra("vehicle_icon_fuel", screen.selectedDevice.getVehicle_type());
                                    // Cleared after the type extra is read.
                                    screen.selectedDevice = null;
                                    screen.context.startActivity(hrentActivity);

                                } else {
                                    LayoutInflater view10 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                    View layout = view10.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                    TextView thi52 = (TextView) layout.findViewById(R.id.text);
                                    thi52.setText(R.string.please_select_vehicle);
                                    Toast toast5 = new Toast(screen.context);
                                    toast5.setDuration(Toast.LENGTH_SHORT);
                                    toast5.setView(layout);
                                    toast5.show();
                                }
                            }
                        });
                dialog4.show();
            }

        } else if (screen.reports.get(position).getTitle() == R.string.din2_rport) {
            // Same vehicle-only flow, launching IgnitionACFragment from the report_din2_design
            // layout.
            screen.selectedDevice = null;
            {
                AlertDialog.Builder builder4 = new AlertDialog.Builder(screen.context);
                LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                View layout = inflater.inflate(R.layout.report_din2_design, null);
                builder4.setView(layout);
                AlertDialog dialog4 = builder4.create();
                final ImageView imageView4 = layout.findViewById(R.id.contitle);
                String iconData4 = (String) UtcDates.a(screen.context, "ICON", "car_image");
                imageView4.setImageResource(R.drawable.car_img);
                TextView text4 = (TextView) layout.findViewById(R.id.title_name);
                text4.setText(R.string.din2_rport);
                // Spinner set on the adapter before loadDevices(), as in every branch.
                this.screen.vehicleSpinner = (Spinner) layout.findViewById(R.id.spinner);
                this.screen.loadDevices();

                screen.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // Position 0 has no vehicle; index is position minus one.
                                if (position > 0) {
                                    screen.selectedDevice = screen.devices.get(position - 1);
                                    screen.vehicleId = screen.selectedDevice.getId();
                                    imageView4.setImageResource(UtcDates.a(screen.selectedDevice.getVehicle_type()));

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                Button btn = (Button) layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                if (screen.selectedDevice != null) {
                                    dialog4.dismiss();
                                    Intent hrentActivity = new Intent(screen.context, IgnitionACFragment.class);
                                    // Same key names as the fuel report.
                                    hrentActivity.putExtra("vehicleId_fuel", screen.vehicleId);
                                    hrentActivity.putExtra("vehicle_icon_fuel", screen.selectedDevice.getVehicle_type());
                                    // Cleared after the type extra is read.
                                    screen.selectedDevice = null;
                                    screen.context.startActivity(hrentActivity);

                                } else {
                                    LayoutInflater view10 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                    View layout = view10.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                    TextView thi52 = (TextView) layout.findViewById(R.id.text);
                                    thi52.setText(R.string.please_select_vehicle);
                                    Toast toast5 = new Toast(screen.context);
                                    toast5.setDuration(Toast.LENGTH_SHORT);
                                    toast5.setView(layout);
                                    toast5.show();
                                }
                            }
                        });
                dialog4.show();
            }

        }else if(screen.reports.get(position).getTitle() == R.string.trip_report) {
            // Trip report. Vehicle only, with the fuel_alert_box layout; the vehicle name is sent
            // as well.
            screen.selectedDevice = null;
            {
                AlertDialog.Builder builder5 = new AlertDialog.Builder(screen.context);
                LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                View layout = inflater.inflate(R.layout.fuel_alert_box, null);
                builder5.setView(layout);
                AlertDialog dialog5 = builder5.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);
                String iconData = (String) UtcDates.a(screen.context, "ICON",  "car_image");
                imageView.setImageResource(R.drawable.car_img);
                TextView text5 = (TextView) layout.findViewById(R.id.title_name);
                text5.setText(R.string.trip_report);
                // screen.vehicleSpinner is set before loadDevices().
                this.screen.vehicleSpinner = (Spinner) layout.findViewById(R.id.spinner);
                this.screen.loadDevices();
                screen.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // Index is position minus one; position 0 keeps the current
                                // choice.
                                if (position > 0) {
                                    screen.selectedDevice = screen.devices.get(position - 1);
                                    screen.vehicleId = screen.selectedDevice.getId();
                                    imageView.setImageResource(UtcDates.a(screen.selectedDevice.getVehicle_type()));

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }


                );
                Button btn = (Button) layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                if (screen.selectedDevice != null) {
                                    dialog5.dismiss();
                                    Intent hrentActivity = new Intent(screen.context, TripReport.class);
                                    // Keys read by the trip screen: vehicleId_trip, vehicle_name
                                    // and vehicle_icon_type.
                                    hrentActivity.putExtra("vehicleId_trip", screen.vehicleId);
                                    hrentActivity.putExtra("vehicle_name", screen.selectedDevice.getName());
                                    hrentActivity.putExtra("vehicle_icon_type", screen.selectedDevice.getVehicle_type());
                                    // Cleared after both name and type have been read.
                                    screen.selectedDevice = null;
                                    screen.context.startActivity(hrentActivity);

                                } else {
                                    LayoutInflater view10 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                    View layout = view10.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                    TextView thi52 = (TextView) layout.findViewById(R.id.text);
                                    thi52.setText(R.string.please_select_vehicle);
                                    Toast toast5 = new Toast(screen.context);
                                    toast5.setDuration(Toast.LENGTH_SHORT);
                                    toast5.setView(layout);
                                    toast5.show();
                                }
                            }
                        });
                dialog5.show();
            }

        } else if (screen.reports.get(position).getTitle() == R.string.stopage_report) {
            // Stoppage report. It uses the idle pickers and the idleStartTime and idleEndTime
            // fields, and opens IdleReportFragment. The chosen vehicle and both times are cleared.
            screen.selectedDevice = null;
            screen.idleStartTime = null;
            screen.idleEndTime = null;
            {
                AlertDialog.Builder builder5 = new AlertDialog.Builder(screen.context);
                LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                View layout = inflater.inflate(R.layout.fragment_report_summry, null);
                builder5.setView(layout);
                AlertDialog dialog5 = builder5.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);
                String iconData = (String) UtcDates.a(screen.context,"ICON", "car_image");
                imageView.setImageResource(R.drawable.car_img);
                TextView text5 = (TextView) layout.findViewById(R.id.title_name);
                text5.setText(R.string.stopage_report);
                // Spinner assigned before loadDevices(), as in the other branches.
                this.screen.vehicleSpinner = (Spinner) layout.findViewById(R.id.spinner);
                this.screen.loadDevices();
                screen.vehicleSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // Position 0 has no vehicle; index is position minus one.
                                if (position > 0) {
                                    screen.selectedDevice = screen.devices.get(position - 1);
                                    screen.vehicleId = screen.selectedDevice.getId();
                                    imageView.setImageResource(UtcDates.a(screen.selectedDevice.getVehicle_type()));

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        }

                );
                Calendar calendar = Calendar.getInstance();
                EditText editTextstart = (EditText) layout.findViewById(R.id.starttimedate);
                // The idle start picker writes this field and screen.idleStartTime.
                editTextstart.setOnClickListener(new IdleStartDateClick(this,calendar,editTextstart));

                EditText editTextend = (EditText) layout.findViewById(R.id.repoet_etime_text);
                Calendar calendar2 = Calendar.getInstance();

                EditText editTextend2 = (EditText) layout.findViewById(R.id.repoet_etime_text);
                // The idle end picker writes this field and screen.idleEndTime.
                editTextend2.setOnClickListener(new IdleEndDateClick(this,calendar2,editTextend2));

                Button btn = (Button) layout.findViewById(R.id.searchisbutton);
                btn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                // Same order of checks as the other ranged reports.
                                if (screen.selectedDevice != null) {
                                    if (screen.idleStartTime == null) {
                                        LayoutInflater inflater2 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                        View layout2 = inflater2.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                        TextView text2 = (TextView) layout2.findViewById(R.id.text);
                                        text2.setText(screen.context.getString(R.string.select_startdate));
                                        Toast toast2 = new Toast(screen.context);
                                        toast2.setDuration(0);
                                        toast2.setView(layout2);
                                        toast2.show();
                                    } else if (screen.idleEndTime == null) {
                                        LayoutInflater inflater3 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                        View layout3 = inflater3.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                        TextView text3 = (TextView) layout3.findViewById(R.id.text);
                                        text3.setText(screen.context.getString(R.string.select_enddate));
                                        Toast toast3 = new Toast(screen.context);
                                        toast3.setDuration(0);
                                        toast3.setView(layout3);
                                        toast3.show();
                                    } else {
                                        try {
                                            // Strings written by the idle time listeners in the
                                            // dateFormat pattern.
                                            Date startDate = screen.dateFormat.parse(screen.idleStartTime);
                                            Date endDate = screen.dateFormat.parse(screen.idleEndTime);
                                            if (startDate.getTime() < endDate.getTime()) {
                                                // Span limit of twice dayMillis, inclusive.
                                                if (endDate.getTime() - startDate.getTime() <= (screen.dayMillis * 2L)) {
                                                    dialog5.dismiss();
                                                    Intent hrentActivity = new Intent(screen.context, IdleReportFragment.class);
                                                    // vehicleId is sent under the key "idleId_receive",
                                                    // with the other keys prefixed "idle".
                                                    hrentActivity.putExtra("idleId_receive", screen.vehicleId);
                                                    hrentActivity.putExtra("vehicle_name", screen.selectedDevice.getName());
                                                    hrentActivity.putExtra("idle_Start_time_receive", screen.idleStartTime);
                                                    hrentActivity.putExtra("idle_end_time_receive", screen.idleEndTime);
                                                    hrentActivity.putExtra("idle_vehicle_type_receive", screen.selectedDevice.getVehicle_type());
                                                    // Reset after all extras are taken.
                                                    screen.selectedDevice = null;
                                                    screen.idleStartTime = null;
                                                    screen.idleEndTime = null;
                                                    screen.context.startActivity(hrentActivity);

                                                } else {
                                                    LayoutInflater inflater4 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                                    View layout4 = inflater4.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                                    TextView te4 = (TextView) layout4.findViewById(R.id.text);
                                                    te4.setText(screen.context.getString(R.string.select_morethen));
                                                    Toast toast4 = new Toast(screen.context);
                                                    toast4.setDuration(Toast.LENGTH_SHORT);
                                                    toast4.setView(layout4);
                                                    toast4.show();
                                                }
                                            } else {
                                                LayoutInflater inflater5 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                                View layout5 = inflater5.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                                TextView te5 = (TextView) layout5.findViewById(R.id.text);
                                                te5.setText(screen.context.getString(R.string.select_start_enddate));
                                                Toast toast5 = new Toast(screen.context);
                                                toast5.setDuration(Toast.LENGTH_SHORT);
                                                toast5.setView(layout5);
                                                toast5.show();
                                            }
                                        } catch (ParseException e) {
                                            // Parse failure: stack trace only; the dialog stays
                                            // open.
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    LayoutInflater inflater6 = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                                    View layout6 = inflater6.inflate(R.layout.custom_toast_error, (ViewGroup) view2.findViewById(R.id.custom_toast_container_err));
                                    TextView te6 = (TextView) layout6.findViewById(R.id.text);
                                    te6.setText(screen.context.getString(R.string.select_vehicle));
                                    Toast toast6 = new Toast(screen.context);
                                    toast6.setDuration(Toast.LENGTH_SHORT);
                                    toast6.setView(layout6);
                                    toast6.show();
                                }
                            }
                        });
                dialog5.show();
            }

        } else if (screen.reports.get(position).getTitle() == R.string.summary_report) {
            // Summary report. Opens DailySummaryReportFragment at once with no extras, so no
            // vehicle or time range is passed from here.
            screen.selectedDevice = null;
            {
                AlertDialog.Builder builder6 = new AlertDialog.Builder(screen.context);
                LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
                View layout = inflater.inflate(R.layout.fragment_report_summry, null);
                builder6.setView(layout);
                builder6.create();
                final ImageView imageView = layout.findViewById(R.id.contitle);

                String iconData = (String) UtcDates.a(screen.context,"ICON","car_image");
                imageView.setImageResource(R.drawable.car_img);
                TextView text6 = (TextView) layout.findViewById(R.id.title_name);
                this.screen.vehicleSpinner = (Spinner) layout.findViewById(R.id.spinner);
                this.screen.loadDevices();
                // No extras are put on this intent.
                Intent hrentActivity = new Intent(screen.context, DailySummaryReportFragment.class);
                screen.context.startActivity(hrentActivity);
            }
        }else if (screen.reports.get(position).getTitle() == R.string.vehicle_maintenace) {
            // Vehicle maintenance. Opens AnnualSummaryReportFragment at once with no extras;
            // selectedDevice is not cleared in this branch.
            AlertDialog.Builder builder6 = new AlertDialog.Builder(screen.context);
            LayoutInflater inflater = (LayoutInflater) screen.context.getSystemService("layout_inflater");
            View layout = inflater.inflate(R.layout.fuel_alert_box, null);
            builder6.setView(layout);
            builder6.create();

            TextView text6 = (TextView) layout.findViewById(R.id.title_name);
            text6.setText(R.string.vehicle_maintenace);
            this.screen.vehicleSpinner = (Spinner) layout.findViewById(R.id.spinner);

            this.screen.loadDevices();
            screen.vehicleSpinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            screen.selectedDevice = screen.devices.get(position);
                            screen.vehicleId = screen.selectedDevice.getId();


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }

                    }
            );
            // No vehicle or range travels with this intent.
            Intent hrentActivity = new Intent(screen.context, AnnualSummaryReportFragment.class);
            screen.context.startActivity(hrentActivity);
           }

    }
}
