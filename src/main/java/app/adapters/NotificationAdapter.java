/*
 * Lists alert notifications; each row shows an icon chosen from its message type, plus the title,
 * message and device time. The list comes from the constructor or from setNotifications, which
 * also redraws all rows. getItemCount treats a null list as empty, so the adapter can be created
 * before data arrives. onBindViewHolder maps msg_type to a drawable through a chain of string
 * comparisons and then fills the text views cached by NotificationViewHolder.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.NotificationBean;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    public Context context;
    public List<NotificationBean> notifications;

    public NotificationAdapter(Context context, List<NotificationBean> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    /**
     * Stores the caller's list reference without copying it. Passing null makes the list show no
     * rows.
     */
    public void setNotifications(List<NotificationBean> notifications) {
        this.notifications = notifications;
        // Notify the adapter's observers that the data has changed
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so RecyclerView never asks onBindViewHolder for a row
        // and its get call is never reached.
        return (notifications == null) ? 0 : notifications.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, final int position) {
        // Each comparison below puts the literal first, so a null msg_type matches nothing and
        // ends at the generic notification1 icon. Every branch sets an image, so a recycled row
        // never keeps the previous item's icon.
        NotificationBean bean = notifications.get(position);

        // Pick the icon for the notification type
        if ("OVERSPEED".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.overspeed_newimg);
        } else if ("GEOFENCE_ENTRY".equals(bean.getMsg_type())) {
            // GEOFENCE_ENTRY, STOPPAGE_ALERT, GEOFENCE_EXIT and both working-hour types share the
            // generic notification1 icon with unmatched types.
            holder.icon.setImageResource(R.drawable.notification1);
        } else if ("STOPPAGE_ALERT".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.notification1);
        } else if ("MOVING_OUTSIDE_TIME".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.movement1);
        } else if ("GEOFENCE_EXIT".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.notification1);
        } else if ("IGNITION_ON".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.ignition_on1);
        } else if ("IGNITION_OFF".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.ignition_off1);
        } else if ("COMMAND_RESPONSE".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.command2);
        } else if ("THEFT_ALERT".equals(bean.getMsg_type())) {
            // THEFT_ALERT and TAMPERING share the tampering1 image, just as FUEL and FUEL_THEFT
            // share fuel1.
            holder.icon.setImageResource(R.drawable.tampering1);
        } else if ("AC_ON".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.ac_on1);
        } else if ("AC_OFF".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.ac_off1);
        } else if ("DOOR_OPEN".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.door_off1);
        } else if ("DOOR_CLOSE".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.door_on1);
        } else if ("SEATBELT_ATTACH".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.seat_belt_on1);
        } else if ("SEATBELT_DETACH".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.seat_belt_off1);
        } else if ("WORKING_HOUR_START".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.notification1);
        } else if ("WORKING_HOUR_END".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.notification1);
        } else if ("POWERCUT_ALERT".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.power_cut1);
        } else if ("LOWBATTERY_ALERT".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.low_battery);
        } else if ("FUEL".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.fuel1);
        } else if ("FUEL_THEFT".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.fuel1);
        } else if ("TEMPERATURE".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.thermometer1);
        } else if ("ACCIDENT".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.accident1);
        } else if ("TOWING".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.towing1);
        } else if ("TAMPERING".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.tampering1);
        } else if ("SOS".equals(bean.getMsg_type())) {
            holder.icon.setImageResource(R.drawable.sos1);
        } else {
            // Any type not matched above gets notification1, so an unknown value still shows an
            // icon.
            holder.icon.setImageResource(R.drawable.notification1);
        }

        // These text views are filled for every type after the icon: the title from msg_title, the
        // body from message and the date from device time.
        holder.title.setText(bean.getMsg_title());
        holder.message.setText(bean.getMessage());
        holder.date.setText(bean.getDeviceTime());
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.notification_layout, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView title, date, message;
        public ImageView icon;

        public NotificationViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.notification_icon);
            date = view.findViewById(R.id.date);
            title = view.findViewById(R.id.title_news);
            message = view.findViewById(R.id.notif_message);
        }
    }
}
