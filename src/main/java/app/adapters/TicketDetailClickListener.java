/*
 * Shows a read-only dialog with one ticket's title, date, description, assignee and status, looked
 * up in the adapter's tickets list by the position captured at bind time.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quaviren.tpsadmin.R;

public class TicketDetailClickListener implements View.OnClickListener {
    public final int position;
    /**
     * Only tickets is read from the adapter; the context comes from the static
     * TicketAdapter.context.
     */
    public final TicketAdapter adapter;

    public TicketDetailClickListener(TicketAdapter ticketAdapter, int adapterPosition) {
        this.adapter = ticketAdapter;
        this.position = adapterPosition;
    }

    @Override
    public void onClick(View v) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(TicketAdapter.context);
        View view = ((LayoutInflater) TicketAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ticket_alert_dialog, null);
        alertDialogBuilder.setView(view);

        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        TextView date = view.findViewById(R.id.tv_date);
        TextView assign = view.findViewById(R.id.tv_assign);
        TextView status = view.findViewById(R.id.tv_status);

        // Status follows the row's rule: CLOSE and OPEN get text and a background, and any other
        // value keeps the freshly inflated layout's default.
        if ("CLOSE".equals(adapter.tickets.get(position).getStatus())) {
            status.setText("Close");
            status.setBackgroundResource(R.drawable.edittextbg1);
        } else if ("OPEN".equals(adapter.tickets.get(position).getStatus())) {
            status.setText("Open");
            status.setBackgroundResource(R.drawable.edittextbg);
        }

        title.setText(adapter.tickets.get(position).getTitle());
        date.setText(adapter.tickets.get(position).getDate());
        content.setText(adapter.tickets.get(position).getDescriptions());
        assign.setText(adapter.tickets.get(position).getAssign_to());
        // The dialog has no buttons and keeps the builder's default cancelable setting, so the
        // back key closes it.
        alertDialogBuilder.create().show();
    }
}
