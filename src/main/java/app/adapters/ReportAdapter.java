/*
 * Backs a list of report menu entries, each row showing a title and a logo loaded by Picasso. It
 * also holds the fields a report choice uses: the device list, spinner, date format, picker
 * dialogs, and chosen start and end times. onBindViewHolder passes each row's click to a
 * ReportMenuListener along with this adapter and the position, giving that listener access to
 * these public fields. onCreateViewHolder fetches the AppDatabase that loadDevices reads.
 * loadDevices fills vehicleSpinner and saves the comma-joined device ids under USER_ALL_DEVICE_ID.
 */
package app.adapters;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.db.AppDatabase;
import com.quaviren.tpsadmin.models.DeviceBean;
import com.quaviren.tpsadmin.models.ReportModel;

import app.text.TextBuilderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {
    public Context context;
    public int viewType;
    public int layoutResId;
    public List<ReportModel> reports;
    public  TimePickerDialog endTimePicker;
    public TimePickerDialog startTimePicker;
    public List<DeviceBean> devices = null;
    /**
     * Locale.ENGLISH keeps the digits and separators in ASCII whatever the device locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public int maxItems;
    public long startMillis;
    public long endMillis;
    public AppDatabase database;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day. The product fits in an int before it
     * is widened to long.
     */
    public long dayMillis = 24 * 60 * 60 * 1000;
    public String startDate, endDate,reportType,startTime,endTime,deviceIds,reportKey,reportTitle;
    public Spinner vehicleSpinner;
    public DeviceBean selectedDevice = null;
    public ArrayList<String> vehicleNames = new ArrayList<>();
    public int pageIndex;
    public int selectedIndex;
    public int selectedDevice1;
    /** Report menu choices: "yyyy-MM-dd HH:mm:00" times (null = unset) and the chosen ids. */
    public String movementStartTime, movementEndTime, overspeedStartTime, overspeedEndTime;
    public String distanceStartTime, distanceEndTime, idleStartTime, idleEndTime;
    public long vehicleId, overspeedId;
    /** Picker seeds; month is one-based. */
    public int year, month, day, hour, minute;


    public ReportAdapter(List<ReportModel> reports, int layoutResId, Context context) {
        this.reports = reports;
        this.layoutResId = layoutResId;
        this.context = context;
    }

    /**
     * database and vehicleSpinner must be set before this is called; database is assigned in
     * onCreateViewHolder. Clearing vehicleNames first keeps repeated calls from duplicating
     * entries.
     */
    public void loadDevices() {
        devices = database.deviceDao().getAllDevices();
        vehicleNames.clear();
        // The placeholder takes spinner index 0, so a spinner position p above 0 maps to
        // devices.get(p - 1). For example, position 2 is the second device.
        vehicleNames.add("Select Vehicle");
        String dataIds = "";
        int i = 0;
        for (DeviceBean deviceBean: devices) {
            // The first device starts the id string and each later one is added after a comma, so
            // ids 4, 7 and 9 give "4,7,9".
            if (i == 0) {
                dataIds = TextBuilderUtils.newStringBuilder(dataIds).append(deviceBean.getId()).toString();
                vehicleNames.add(deviceBean.getName());
            } else {
                dataIds = TextBuilderUtils.newStringBuilderPair(dataIds, ",").append(deviceBean.getId()).toString();
                vehicleNames.add(deviceBean.getName());
            }
            i++;

        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, R.id.textview, vehicleNames);
        vehicleSpinner.setAdapter(adapter);
        UtcDates.writePreference(context, "USER_ALL_DEVICE_ID", dataIds);



    }


    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReportAdapter.ReportViewHolder holder, final int position) {
        holder.title.setText(reports.get(position).getTitle());
        // With a null callback, neither load success nor failure is reported back.
        com.squareup.picasso.Picasso.get().load(reports.get(position).getLogo()).into(holder.icon, null);

        holder.clickLayout.setOnClickListener(new ReportMenuListener(this, position));
    }

    @NonNull
    @Override
    public ReportAdapter.ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        database = AppDatabase.getInstance(context);
        return new ReportAdapter.ReportViewHolder(view);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public LinearLayout clickLayout;

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageview);
            title = itemView.findViewById(R.id.des);
            clickLayout = itemView.findViewById(R.id.reportclick);
        }
    }

}
