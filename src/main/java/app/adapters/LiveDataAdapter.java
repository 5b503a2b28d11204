/*
 * Binds live tracking snapshots, one LiveDataBean per row: name, device time, address and speed,
 * plus icons whose image, tint and visibility follow the device's analog input (ain1), digital
 * input (din2), last command, ignition and online status. The vehicle status picks between a
 * moving and a parking section. Tapping a row runs LiveTrackClickListener, which opens the live
 * track screen through the static context field, so every row's click uses the context given to
 * the most recently constructed adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.UtcDates;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.LiveDataBean;
import com.quaviren.tpsadmin.models.VehicleStatus;

import java.util.List;

public class LiveDataAdapter extends RecyclerView.Adapter {

    public List<LiveDataBean> liveData;
    public  int layoutId;
    /**
     * Static, so it is shared by all instances and replaced by each constructor call;
     * LiveTrackClickListener reads it directly to build and start its Intent.
     */
    public static Context context;

    public LiveDataAdapter(List<LiveDataBean> liveData, int layoutId, Context context) {
        this.liveData = liveData;
        this.layoutId = layoutId;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return liveData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveDataViewHolder viewHolder = (LiveDataViewHolder) holder;

        // getDetails() must be non-null for every row, as name, last command, vehicle type, ain1,
        // din2 and status are all read from it without a check.
        viewHolder.firstText.setText(liveData.get(position).getDetails().getName());
        viewHolder.secondText.setText(liveData.get(position).getDeviceTime());
        viewHolder.thirdText.setText(liveData.get(position).getAddress());
        // Speed is truncated to an int only for display; the color test below uses the value as
        // returned.
        viewHolder.fourthText.setText(String.valueOf((int) liveData.get(position).getSpeed()));
        // Only a speed strictly above 65 turns the counter red, so 65 stays green and 66 is red.
        if (liveData.get(position).getSpeed() > 65) {
            viewHolder.counterLayout.setBackground(context.getResources().getDrawable(R.drawable.red1_img));
        } else {
            viewHolder.counterLayout.setBackground(context.getResources().getDrawable(R.drawable.green1_img));
        }
       viewHolder.parkingText.setText(String.valueOf(liveData.get(position).getLast_movement_time()));
        // Same rule as the device list: a command containing ENGINE_STOP shows the red lock, any
        // other command or none the green lock.
        if (liveData.get(position).getDetails().getLast_command() != null) {
            if (liveData.get(position).getDetails().getLast_command().contains("ENGINE_STOP")) {
                viewHolder.immobilizationIcon.setImageResource(R.drawable.red_lockimg);
            } else {
                viewHolder.immobilizationIcon.setImageResource(R.drawable.green_lockimg);
            }
        }else {
            viewHolder.immobilizationIcon.setImageResource(R.drawable.green_lockimg);
        }
        // The vehicle type icon comes from UtcDates.vehicleIcon, the same lookup the device list
        // uses.
        viewHolder.vehicleTypeIcon.setImageResource(UtcDates.vehicleIcon(liveData.get(position).getDetails().getVehicle_type()));

        // Putting the constant first means a null ain1 matches no branch instead of throwing. Both
        // fuel sensor kinds show the fuel icon with the reading in litres, the temperature sensor
        // shows a thermometer with a degree Celsius sign, and DISABLE hides both views.
        if ("DISABLE".equals(liveData.get(position).getDetails().getAin1())) {
            viewHolder.ain1Icon.setVisibility(View.GONE);
            viewHolder.ain1ValText.setVisibility(View.GONE);
        } else if ("EXTERNAL_FUEL_SENSOR".equals(liveData.get(position).getDetails().getAin1())) {
            viewHolder.ain1Icon.setImageResource(R.drawable.fuel_icon);
            viewHolder.ain1Icon.setVisibility(View.VISIBLE);
            viewHolder.ain1ValText.setVisibility(View.VISIBLE);
            viewHolder.ain1ValText.setText(liveData.get(position).getAin1_val() + " L");
        } else if ("VEHICLE_FUEL_SENSOR".equals(liveData.get(position).getDetails().getAin1())) {
            viewHolder.ain1Icon.setImageResource(R.drawable.fuel_icon);
            viewHolder.ain1Icon.setVisibility(View.VISIBLE);
            viewHolder.ain1ValText.setVisibility(View.VISIBLE);
            viewHolder.ain1ValText.setText(liveData.get(position).getAin1_val() + " L");
        } else if ("TEMPERATURE_SENSOR".equals(liveData.get(position).getDetails().getAin1())) {
            viewHolder.ain1Icon.setImageResource(R.drawable.thermometer);
            viewHolder.ain1Icon.setVisibility(View.VISIBLE);
            viewHolder.ain1ValText.setVisibility(View.VISIBLE);
            viewHolder.ain1ValText.setText(liveData.get(position).getAin1_val() + "\u2103");
        }

        //DIN 2 Icon
        if ("DISABLE".equals(liveData.get(position).getDetails().getDin2())) {
            // DISABLE hides the icon. Each of the other modes shows it, tinted green when
            // isDin2_val is true and red otherwise.
            viewHolder.din2Icon.setVisibility(View.GONE);
        } else if ("AC".equals(liveData.get(position).getDetails().getDin2())) {
            viewHolder.din2Icon.setImageResource(R.drawable.air_condition);
            viewHolder.din2Icon.setVisibility(View.VISIBLE);
            // Each din2 mode sets image, visibility and tint together, since a recycled row may
            // have had din2 hidden or tinted for another vehicle.
            viewHolder.din2Icon.setColorFilter(liveData.get(position).isDin2_val() ?
                    context.getResources().getColor(R.color.greenlight) :
                    context.getResources().getColor(R.color.redlight));
        } else if ("DOOR".equals(liveData.get(position).getDetails().getDin2())) {
            viewHolder.din2Icon.setImageResource(R.drawable.car_door);
            viewHolder.din2Icon.setVisibility(View.VISIBLE);
            viewHolder.din2Icon.setColorFilter(liveData.get(position).isDin2_val() ?
                    context.getResources().getColor(R.color.greenlight) :
                    context.getResources().getColor(R.color.redlight));
        } else if ("WORKING_HOUR".equals(liveData.get(position).getDetails().getDin2())) {
            viewHolder.din2Icon.setImageResource(R.drawable.timetable);
            viewHolder.din2Icon.setVisibility(View.VISIBLE);
            viewHolder.din2Icon.setColorFilter(liveData.get(position).isDin2_val() ?
                    context.getResources().getColor(R.color.greenlight) :
                    context.getResources().getColor(R.color.redlight));
        } else if ("SEATBELT".equals(liveData.get(position).getDetails().getDin2())) {
            viewHolder.din2Icon.setImageResource(R.drawable.seat_belt);
            viewHolder.din2Icon.setVisibility(View.VISIBLE);
            viewHolder.din2Icon.setColorFilter(liveData.get(position).isDin2_val() ?
                    context.getResources().getColor(R.color.greenlight) :
                    context.getResources().getColor(R.color.redlight));
        }


        // Show the parking or moving section according to the vehicle status
        if (liveData.get(position).getStatus().equals(VehicleStatus.MOVING)) {
            // Moving shows the moving section with the last idle time, idle shows only the parking
            // section whose text was set above, and no data hides both; getStatus() must be
            // non-null because equals is called on it.
            viewHolder.parkingLayout.setVisibility(View.GONE);
            viewHolder.movingLayout.setVisibility(View.VISIBLE);
            viewHolder.movingText.setText(String.valueOf(liveData.get(position).getLast_idle_time()));
        } else if (liveData.get(position).getStatus().equals(VehicleStatus.IDLE)) {
            viewHolder.parkingLayout.setVisibility(View.VISIBLE);
            viewHolder.movingLayout.setVisibility(View.GONE);
        } else if (liveData.get(position).getStatus().equals(VehicleStatus.NODATA)) {
            viewHolder.parkingLayout.setVisibility(View.GONE);
            viewHolder.movingLayout.setVisibility(View.GONE);
        }


        //  Changes List item according to Status (Live Data)
        if (liveData.get(position).getDetails().getStatus() != null) {
            // Status strings are matched exactly and case-sensitively: online gives the green
            // background, offline the red one and unknown a third.
            if (liveData.get(position).getDetails().getStatus().equals("online")) {
                int version = android.os.Build.VERSION.SDK_INT;
                // View.setBackground exists only from API level 16 (Jelly Bean), hence the SDK
                // version guard.
                if (version >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    viewHolder.listLayout.setBackground(context.getResources().getDrawable(R.drawable.green1_img));
                }
            } else if (liveData.get(position).getDetails().getStatus().equals("offline")) {
                int version = android.os.Build.VERSION.SDK_INT;
                if (version >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    viewHolder.listLayout.setBackground(context.getResources().getDrawable(R.drawable.red1_img));
                }
            } else if (liveData.get(position).getDetails().getStatus().equals("unknown")) {
                int version = android.os.Build.VERSION.SDK_INT;
                if (version >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    viewHolder.listLayout.setBackground(context.getResources().getDrawable(R.drawable.image_backgd3));
                }
            }
        }

        // Null is checked first because equals is then called on the value; null grays the
        // ignition icon, ON tints it green and OFF red.
        if (liveData.get(position).getIgnition() == null) {
            viewHolder.ignitionIcon.setColorFilter(context.getResources().getColor(R.color.gray));
        } else if (liveData.get(position).getIgnition().equals(LiveDataBean.Ignition.ON)) {
            viewHolder.ignitionIcon.setColorFilter(context.getResources().getColor(R.color.greenlight));
        } else if (liveData.get(position).getIgnition().equals(LiveDataBean.Ignition.OFF)) {
            viewHolder.ignitionIcon.setColorFilter(context.getResources().getColor(R.color.redlight));
        }
        // The listener captures the position at bind time and looks the item up only when tapped.
        viewHolder.homeLayout.setOnClickListener(new LiveTrackClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row layout comes from the constructor's layoutId and must contain every id
        // LiveDataViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);

        return new LiveDataViewHolder(view);
    }

    /**
     * Static holder that finds the row's views once per inflated row, so binding needs no lookups.
     */
    public static class LiveDataViewHolder extends RecyclerView.ViewHolder {
        public TextView firstText, secondText, thirdText, fourthText, ain1ValText, movingText, parkingText;
        public ImageView ain1Icon, din2Icon, immobilizationIcon, ignitionIcon, vehicleTypeIcon;
        public LinearLayout homeLayout, movingLayout, parkingLayout, listLayout;
        public RelativeLayout counterLayout;

        public LiveDataViewHolder(View view) {
            super(view);
            ImageView connectDevice = view.findViewById(R.id.connect_device);
            din2Icon = view.findViewById(R.id.din2_vehicle);
            ignitionIcon = view.findViewById(R.id.ignition_vehicle);
            parkingLayout = view.findViewById(R.id.lin_parking);
            counterLayout = view.findViewById(R.id.rlcounter);
            vehicleTypeIcon = view.findViewById(R.id.iconiImage);
            homeLayout = view.findViewById(R.id.homeClick);
            listLayout = view.findViewById(R.id.linear_list);
            firstText = view.findViewById(R.id.first);
            secondText = view.findViewById(R.id.second);
            movingLayout = view.findViewById(R.id.linear_moving);
            ain1Icon = view.findViewById(R.id.ain1_icon);
            thirdText = view.findViewById(R.id.three);
            fourthText = view.findViewById(R.id.four);
            ain1ValText = view.findViewById(R.id.ain1_val);
            movingText = view.findViewById(R.id.moving_tv);
            immobilizationIcon = view.findViewById(R.id.immobilization_icon);
            parkingText = view.findViewById(R.id.parking_txt);
        }
    }

}
