/*
 * Shows support tickets in a RecyclerView and wires three actions on each row. Update and delete
 * get the ticket's server id, while tapping the row body passes the list position to a detail
 * dialog. The context is a static field, so every listener reads it from TicketAdapter.context,
 * and the most recently constructed adapter sets it for all of them.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.CustomerTicketBean;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {
    /**
     * Static and shared by all instances. The listeners use it for dialogs, inflating, toasts,
     * preferences and starting activities.
     */
    public static Context context;
    public List<CustomerTicketBean> tickets;
    public int layoutId;
    public Activity activity;

    /**
     * Only tickets, layoutId and the static context are stored from the arguments.
     */
    public TicketAdapter(List<CustomerTicketBean> tickets, int layoutId, Context context, ArrayList<String> adapterPermission) {
        this.tickets = tickets;
        this.layoutId = layoutId;
        TicketAdapter.context = context;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        holder.title.setText(tickets.get(position).getTitle());
        holder.time.setText(tickets.get(position).getDate());
        holder.ticketId.setText(tickets.get(position).getTicket_id());
        holder.assign.setText(tickets.get(position).getDescriptions());

        // This id is the one the delete request puts in its URL. The text shown on the row comes
        // from getTicket_id instead.
        long ticketId = tickets.get(position).getId();

        // Only CLOSE and OPEN are mapped. Any other status sets neither text nor background, so
        // the view keeps what it showed before.
        if ("CLOSE".equals(tickets.get(position).getStatus())) {
            holder.status.setText("Close");
            holder.status.setBackgroundResource(R.drawable.edittextbg1);
        } else if ("OPEN".equals(tickets.get(position).getStatus())) {
            holder.status.setText("Open");
            holder.status.setBackgroundResource(R.drawable.edittextbg);
        }

        holder.updateButton.setOnClickListener(new TicketUpdateClickListener(this, ticketId));
        holder.deleteButton.setOnClickListener(new TicketDeleteClickListener(this, ticketId));
        // The detail listener keeps the position and looks the ticket up again in tickets when
        // tapped.
        holder.container.setOnClickListener(new TicketDetailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    /**
     * Static, so the holder keeps no link to an adapter.
     */
    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        public TextView title, time, status, assign, ticketId;
        public Button updateButton, deleteButton;
        public ConstraintLayout container;

        public TicketViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            status = itemView.findViewById(R.id.status);
            assign = itemView.findViewById(R.id.assign);
            ticketId = itemView.findViewById(R.id.ticket_id);
            updateButton = itemView.findViewById(R.id.ticket_update);
            deleteButton = itemView.findViewById(R.id.ticket_delete);
            container = itemView.findViewById(R.id.linear_ticket);
        }
    }
}
