/*
 * Opens ActivityUpdateTicket for one ticket, passing its server id as the long extra ticket_id and
 * starting it from the static TicketAdapter.context; the adapter argument is not kept.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.quaviren.tpsadmin.Activity.ActivityUpdateTicket;

public class TicketUpdateClickListener implements View.OnClickListener {
    public final long ticketId;

    public TicketUpdateClickListener(TicketAdapter ticketAdapter, long ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(TicketAdapter.context, ActivityUpdateTicket.class);
        intent.putExtra("ticket_id", ticketId);
        TicketAdapter.context.startActivity(intent);
    }
}
