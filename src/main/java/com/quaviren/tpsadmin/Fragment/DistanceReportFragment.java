/*
 * Shows the distance a single vehicle covered between two times. onCreate reads the vehicle id,
 * times, icon type and name from the launching intent, displays them, then requests the distance
 * for that range. The response either fills the report card with the distance and the start and
 * end addresses, or, when no positive distance comes back, hides that card and shows the message
 * card. The progress dialog opened before the request is dismissed on every outcome.
 */
package com.quaviren.tpsadmin.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.network.ResponseCallback;

import com.android.volley.VolleyError;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.DistanceBean;

import java.text.MessageFormat;

public class DistanceReportFragment extends AppCompatActivity {
    public ImageView icon;
    public String startTimeText;
    public String endTimeText;
    public String vehicleName;
    public TextView vehicleNameView;
    /**
     * Taken from the vehicleId_distance extra; it is 0 when the extra is absent.
     */
    public long   vehicleId;
    public String startTime;
    public String endTime;
    public String vehicleType;
    public Gson gson = new Gson();

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(UtcDates.withLanguage(newBase, "en"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distance_report);
        setTitle(R.string.distance_report);
        // The portrait lock applies on all API levels except 26.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        icon=findViewById(R.id.distance_icon);
        LinearLayout distance=findViewById(R.id.distance);
        TextView distanceText =findViewById(R.id.distance_speed);
        TextView startAddress=findViewById(R.id.start_address1);
        TextView endAddress=findViewById(R.id.end_address1);
        TextView startTimeView=findViewById(R.id.start_time);
        TextView endTimeView=findViewById(R.id.end_time);
        CardView distanceReports=findViewById(R.id.distance_reports);
        CardView distanceMsg=findViewById(R.id.distance_msg);
        vehicleId=getIntent().getLongExtra("vehicleId_distance",0);
        startTime=getIntent().getStringExtra("vehicle_Start_time_distance");
        endTime=getIntent().getStringExtra("vehicle_end_time_distance");
        vehicleType=getIntent().getStringExtra("vehicle_icon_distance");
        vehicleName=getIntent().getStringExtra("vehicle_name");
        vehicleNameView=findViewById(R.id.vehicle_names);
        vehicleNameView.setText(vehicleName);
        // Reads the same extra as startTime, so both hold identical text.
        startTimeText=getIntent().getStringExtra("vehicle_Start_time_distance");
        startTimeView.setText(startTimeText);
        endTimeText=getIntent().getStringExtra("vehicle_end_time_distance");
        endTimeView.setText(endTimeText);
        // UtcDates.vehicleIcon picks the icon resource from the vehicle_icon_distance extra.
        icon.setImageResource(UtcDates.vehicleIcon(vehicleType));
        ProgressDialog progressDialog=new ProgressDialog(new ContextThemeWrapper(DistanceReportFragment.this, R.style.CustomTextSize));
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        // Empty string when no token is stored.
        String access_token=(String) UtcDates.readPreference(this,"ACCESS_TOKEN","");
        // The {0,number,#} pattern prints the long id with no grouping, so 12345 becomes "12345"
        // rather than "12,345". Afterwards every space in the finished URL, such as one between a
        // date and a time in the start or end text, becomes %20.
        UtcDates.sendGet(this, MessageFormat.format("http://portal.example/api/v1.0/distance?deviceId={0,number,#}&start_time={1}&end_time={2}&access_token={3}",vehicleId,startTime,endTime,access_token).replace(" ","%20"), new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                UtcDates.showErrorToast(error, DistanceReportFragment.this);
            }

            @Override
            public void onSuccess(Object response) {
                DistanceBean distanceBean= gson.fromJson(response.toString(), DistanceBean.class);
                // The report card is shown first and hidden again below when there is no distance.
                distanceReports.setVisibility(View.VISIBLE);
                distanceMsg.setVisibility(View.GONE);
               // The checks run in short-circuit order, so the null checks come before
               // parseDouble, which needs a numeric string. A distance of "0" or "0.0" takes the
               // else branch, the same as a missing one.
               if(distanceBean!=null && distanceBean.getDistance()!=null && Double.parseDouble(distanceBean.getDistance())>0){
                       progressDialog.dismiss();
                       distanceText.setText(distanceBean.getDistance());
                       startAddress.setText(distanceBean.getStartPoint());
                       endAddress.setText(distanceBean.getEndPoint());
               }else{
                       progressDialog.dismiss();
                       distanceReports.setVisibility(View.GONE);
                       distanceMsg.setVisibility(View.VISIBLE);
               }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
