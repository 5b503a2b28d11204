/*
 * Deletes a ticket after the user confirms in a dialog. The tap opens a non-cancelable dialog with
 * Yes and No: Yes closes it and sends a DELETE request for the ticket id, and No only closes it.
 * When the reply parses to a ticket with no title, the code shows a success toast and replaces the
 * navigation host with a new TicketFragment; otherwise it shows a failure toast. Every context use
 * goes through the static TicketAdapter.context.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.CustomerTicketBean;

import app.fragment.TicketFragment;
import app.network.ResponseCallback;

import java.text.MessageFormat;

public class TicketDeleteClickListener implements View.OnClickListener {
    public final long ticketId;
    public final TicketAdapter adapter;

    public TicketDeleteClickListener(TicketAdapter ticketAdapter, long ticketId) {
        this.adapter = ticketAdapter;
        this.ticketId = ticketId;
    }

    @Override
    public void onClick(View v) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(TicketAdapter.context);
        // With cancelable false and no cancel on outside touch, neither back nor an outside touch
        // closes the dialog; only Yes or No do.
        alertDialogBuilder.setCancelable(false);
        View view = ((LayoutInflater) TicketAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ticket_delete, null);
        alertDialogBuilder.setView(view);
        final androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        Button btnYes = view.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                alertDialog.dismiss();
                String accessToken = (String) UtcDates.readPreference(TicketAdapter.context, "ACCESS_TOKEN", "");
                // The {0,number,#} pattern prints the id as a plain integer without grouping, so
                // 12345 becomes 12345 rather than 12,345 as a bare {0} would format it in many
                // locales.
                String requestUrl = new MessageFormat("https://api.service.example/api/v1.0/ticket/{0,number,#}?access_token={1}").format(new Object[]{ticketId, accessToken});

                UtcDates.sendDelete(TicketAdapter.context, requestUrl, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        Gson gson = new Gson();
                        CustomerTicketBean customerTicketBean = gson.fromJson(response.toString(), CustomerTicketBean.class);

                        // A ticket without a title in the response means it was deleted
                        if (customerTicketBean.getTitle() == null) {
                            LayoutInflater inflater = (LayoutInflater) TicketAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // v here is the Yes button passed to the inner onClick, not the row
                            // view from the outer one.
                            View layout = inflater.inflate(R.layout.custom_toast, v.findViewById(R.id.custom_toast_container));
                            ((TextView) layout.findViewById(R.id.text)).setText(R.string.del_success);

                            Toast toast = new Toast(TicketAdapter.context);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();

                            TicketFragment ticketFragment = new TicketFragment();
                            // The static context must be the hosting FragmentActivity. Any other
                            // Context throws ClassCastException here.
                            FragmentTransaction fragmentTransaction = ((androidx.fragment.app.FragmentActivity) TicketAdapter.context).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.nav_host_fragment, ticketFragment, null);
                            // Unlike the device flow, this replacement is not added to the back
                            // stack, so back does not return to the old ticket list.
                            fragmentTransaction.commit();
                        } else {
                            // A ticket that still has a title is treated as not deleted and only
                            // gets the del_failed toast.
                            Toast.makeText(TicketAdapter.context, R.string.del_failed, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(com.android.volley.VolleyError errorResponse) {
                        // Network and HTTP errors are left to UtcDates.showErrorToast, and no list
                        // refresh happens then.
                        UtcDates.showErrorToast(errorResponse, TicketAdapter.context);
                    }
                });
            }
        });

        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No sends nothing, and the ticket list stays as it is.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
