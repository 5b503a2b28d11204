/*
 * Shows the user's support tickets and offers a menu action that opens the add-ticket screen. On
 * every resume, loadTickets shows a progress dialog, fetches all tickets, replaces the tickets and
 * titles lists and binds a new TicketAdapter over them. When no ticket comes back, a custom toast
 * says so. onCreateView sets up the list and the options menu, and it must run before a response
 * arrives.
 */
package app.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TicketAdapter;
import app.network.ResponseCallback;
import com.android.volley.VolleyError;
import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviren.tpsadmin.Fragment.AddTicketFragment;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.CustomerTicketBean;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TicketFragment extends Fragment {
    public View view;
    public RecyclerView recyclerView;
    /**
     * Parallel to tickets: the title at index i belongs to the ticket at index i.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public List<CustomerTicketBean> tickets = new ArrayList<CustomerTicketBean>();
    /**
     * Holds the parsed response list, whose entries are then copied into tickets.
     */
    public List<CustomerTicketBean> filteredTickets = null;
    public Gson gson = new Gson();

    String date = DateFormat.getDateTimeInstance().format(new Date());

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // This menu only appears because onCreateView calls setHasOptionsMenu(true).
        menuInflater.inflate(R.menu.add_fragmt, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ticket, container, false);
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.ticket);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title_id = arguments.getString("title_id");
            String msg = arguments.getString("user_content");
        }

        // A vertical linear layout without nested scrolling. The adapter is set later, by
        // loadTickets.
        recyclerView = view.findViewById(R.id.card_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add action starts AddTicketFragment through an Intent, as an activity, and returns
        // true to mark the event as handled.
        if (item.getItemId() == R.id.action_add) {
            Intent intent = new Intent(getActivity(), AddTicketFragment.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means a ticket added on the opened screen shows up when the
        // user comes back.
        loadTickets();
    }
    public void loadTickets(){
        // The progress dialog uses the CustomTextSize theme and is dismissed in both callbacks.
        final ProgressDialog dialog = new ProgressDialog( new ContextThemeWrapper(getActivity(), R.style.CustomTextSize));
        dialog.setMessage("Please Wait..");
        dialog.show();
        // The token is read under "ACCESS_TOKEN" with "" as the default and inserted into the URL
        // unchanged.
        final String accessToken = (String) UtcDates.readPreference(getActivity(), "ACCESS_TOKEN", "");
        String url = "https://portal.example/api/v1.0/ticket/all?access_token={0}";
        String formattedUrl = MessageFormat.format(url, accessToken);
        UtcDates.sendGet(getContext(), formattedUrl, new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                dialog.dismiss();
                UtcDates.showErrorToast(error, getActivity());
            }
            @Override
            public void onSuccess(Object content) {
                dialog.dismiss();
                // The TypeToken keeps the generic element type, so Gson builds CustomerTicketBean
                // objects rather than generic maps.
                Type listType = new TypeToken<List<CustomerTicketBean>>() {}.getType();
                filteredTickets = gson.fromJson(content.toString(), listType);
                // Cleared so each response replaces the previous tickets and titles instead of
                // appending to them.
                tickets.clear();
                titles.clear();
                int i = 0;
                // Each ticket and its title are appended in response order, so three tickets give
                // three titles at matching indexes.
                for (CustomerTicketBean ticket: filteredTickets) {
                    tickets.add(ticket);
                     if(i == 0){
                         titles.add(ticket.getTitle());
                     }else{
                         titles.add(ticket.getTitle());
                     }
                    i++;
                }
                // The adapter receives both parallel lists along with the ticket_item layout.
                TicketAdapter adapter = new TicketAdapter(tickets , R.layout.ticket_item, getActivity(), titles);
                recyclerView.setAdapter(adapter);
                // An empty response leaves the list blank and shows the "No Ticket Found!" toast
                // instead.
                if (tickets.size() == 0) {

                    LayoutInflater inflater = getLayoutInflater();
                    // The toast view is inflated with the custom_toast container from this
                    // fragment's view as its root.
                    View layout = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.custom_toast_container));
                    TextView text =  layout.findViewById(R.id.text);
                    text.setText("No Ticket Found!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();

                }
            }
        });
    }
}
