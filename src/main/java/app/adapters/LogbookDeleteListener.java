/*
 * Asks for confirmation and then deletes one logbook entry when its delete button is pressed.
 * onClick builds a confirm dialog from the log_delete layout. The yes button dismisses it, reads
 * the stored ACCESS_TOKEN preference and sends a DELETE for logId through UtcDates.sendDelete. The
 * callback either shows a success toast and swaps in a new LogbookFragment, or shows a failure
 * toast. All UI work uses LogbookAdapter's static context, which must be the hosting
 * FragmentActivity.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.LogbookBean;

import app.fragment.LogbookFragment;
import app.network.ResponseCallback;

import java.text.MessageFormat;

import static app.adapters.LogbookAdapter.context;

// Click listener for the delete button of a log entry
public class LogbookDeleteListener implements View.OnClickListener {
    public final LogbookAdapter adapter;
    public final long logId;

    public LogbookDeleteListener(LogbookAdapter adapter, long logId) {
        this.adapter = adapter;
        this.logId = logId;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Together with setCanceledOnTouchOutside(false), this keeps back presses and outside taps
        // from closing the dialog, so it ends only through the yes or no button.
        builder.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.log_delete, null);
        builder.setView(layout);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        Button yesButton = layout.findViewById(R.id.btn_yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request starts, so the same dialog cannot
                // start a second delete.
                alertDialog.dismiss();

                String accessToken = (String) UtcDates.readPreference(context, "ACCESS_TOKEN", "");

                // The {0,number,#} pattern prints the id without grouping separators, so 12345
                // becomes "12345" rather than "12,345". The token is added as a query parameter.
                String url = MessageFormat.format(
                        "https://api.example/api/v1.0/logbook/{0,number,#}?access_token={1}",
                        logId, accessToken);

                UtcDates.sendDelete(context, url, new ResponseCallback() {
                    @Override
                    public void onError(com.android.volley.VolleyError error) {
                        UtcDates.showErrorToast(error, context);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        Gson gson = new Gson();
                        LogbookBean logbookResponse = gson.fromJson(result.toString(), LogbookBean.class);

                        // A response whose parsed log_title is null counts as a completed delete.
                        // A response that carries a title counts as a failure.
                        if (logbookResponse.getLog_title() == null) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View toastLayout = inflater.inflate(R.layout.custom_toast,
                                    view.findViewById(R.id.custom_toast_container));

                            TextView text = toastLayout.findViewById(R.id.text);
                            text.setText(R.string.del_success);

                            Toast toast = new Toast(context);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(toastLayout);
                            toast.show();

                            // Puts a new LogbookFragment into nav_host_fragment and adds the
                            // change to the back stack. The cast requires the shared context to be
                            // a FragmentActivity.
                            LogbookFragment logbookFragment = new LogbookFragment();
                            FragmentManager fragmentManager =
                                    ((FragmentActivity) context).getSupportFragmentManager();

                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.nav_host_fragment, logbookFragment, null);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        } else {
                            Toast.makeText(context, R.string.del_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        Button noButton = layout.findViewById(R.id.btn_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
