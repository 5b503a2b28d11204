/*
 * Binds logbook entries to rows of a layout chosen by the caller and wires each row's update,
 * delete and details actions. onBindViewHolder copies the LogbookBean fields into
 * LogbookViewHolder's cached views and attaches fresh listeners for that entry. The delete and
 * details listeners reach back into this adapter and its static context.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.R;

import com.quaviren.tpsadmin.models.LogbookBean;

import java.util.List;

public class LogbookAdapter extends RecyclerView.Adapter<LogbookAdapter.LogbookViewHolder> {

    public List<LogbookBean> logs;
    public int layoutResId;
    /**
     * Being static, this field is overwritten by every constructor call, so all adapters share the
     * last context given. LogbookDeleteListener and LogbookDetailsListener read it through a
     * static import to build their dialogs, so it must stay assigned while those listeners can
     * fire.
     */
    public static Context context;
    public Activity activity;

    public LogbookAdapter(List<LogbookBean> logs, int layoutResId, Context context) {
        this.logs = logs;
        this.layoutResId = layoutResId;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LogbookViewHolder holder, final int position) {
        holder.title.setText(logs.get(position).getLog_title());
        holder.description.setText(logs.get(position).getLog_message());
        holder.date.setText(logs.get(position).getTime());
        holder.statusText.setText(logs.get(position).getLog_type());
        holder.deviceId.setText(logs.get(position).getName());
        // String.valueOf hands setText a string. If the amount were an int passed directly,
        // setText would treat it as a string resource id.
        holder.amountText.setText(String.valueOf(logs.get(position).getAmount()));

        // The update and delete listeners get the record's id. The details listener gets the row
        // position instead and looks the entry up in logs when it is clicked.
        long logId = logs.get(position).getId();

        holder.updateButton.setOnClickListener(new UpdateLogClickListener(this, logId));
        holder.deleteButton.setOnClickListener(new LogbookDeleteListener(this, logId));
        holder.clickLayout.setOnClickListener(new LogbookDetailsListener(this, position));
    }

    @NonNull
    @Override
    public LogbookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the static field. attachToRoot is false
        // so that RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new LogbookViewHolder(view);
    }

    // View Holder
    public static class LogbookViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, date, deviceId, amountText, statusText;
        public Button updateButton, deleteButton;
        public ConstraintLayout clickLayout;

        public LogbookViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(com.quaviren.tpsadmin.R.id.date);
            description = itemView.findViewById(com.quaviren.tpsadmin.R.id.des);
            deviceId = itemView.findViewById(com.quaviren.tpsadmin.R.id.device_id);
            updateButton = itemView.findViewById(com.quaviren.tpsadmin.R.id.log_update);
            deleteButton = itemView.findViewById(com.quaviren.tpsadmin.R.id.log_delete);
            amountText = itemView.findViewById(com.quaviren.tpsadmin.R.id.amount_txt);
            statusText = itemView.findViewById(com.quaviren.tpsadmin.R.id.status);
            clickLayout = itemView.findViewById(com.quaviren.tpsadmin.R.id.click);
        }
    }
}
