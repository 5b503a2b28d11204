/*
 * Lists logbook entries fetched from the server, showing a placeholder layout when there are none.
 * onCreateView only prepares the RecyclerView. onResume calls loadLogbooks every time the fragment
 * comes back to the front, so returning from the add screen opened by the menu shows the new
 * entries. loadLogbooks shows a progress dialog, sends the request and parses the reply into
 * logbooks and logTypes. It then either installs a fresh adapter or switches to the placeholder.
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
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.UtcDates;
import com.google.gson.Gson;
import com.quaviren.tpsadmin.Fragment.AddLogFragment;
import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.LogbookBean;

import app.adapters.LogbookAdapter;
import app.network.ResponseCallback;
import com.android.volley.VolleyError;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LogbookFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    /**
     * Holds the log_type of each loaded entry, in the same order as logbooks; both lists are
     * emptied and rebuilt on every successful load.
     */
    public ArrayList<String> logTypes = new ArrayList<>();
    public List<LogbookBean> logbooks = new ArrayList<>();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_fragmt, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            // The add action starts AddLogFragment as an activity through an Intent.
            Intent intent = new Intent(this.getActivity(), AddLogFragment.class);
            this.startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_logfragment, container, false);
        this.setHasOptionsMenu(true);
        this.getActivity().setTitle(R.string.logbook);
        this.recyclerView = this.rootView.findViewById(R.id.card_recycler_view);
        this.noDataLayout = this.rootView.findViewById(R.id.logbook_no_data);
        LinearLayoutManager llm = new LinearLayoutManager(this.getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(llm);
        // Declares that item changes do not change the RecyclerView's own size, so it can skip
        // relayout of itself.
        this.recyclerView.setHasFixedSize(true);
        // Stops the list from passing nested scroll events to a scrolling parent.
        this.recyclerView.setNestedScrollingEnabled(false);
        return this.rootView;
    }

    public void loadLogbooks() {
        // The dialog is themed with CustomTextSize through a ContextThemeWrapper around the
        // activity.
        ProgressDialog progressDialog = new ProgressDialog(new ContextThemeWrapper(this.getActivity(), R.style.CustomTextSize));
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        String accessToken = (String)UtcDates.readPreference(this.getActivity(), "ACCESS_TOKEN", "");
        String url = MessageFormat.format("https://school.example/api/v1.0/logbook/all?access_token={0}", accessToken);
        UtcDates.sendGet(this.getContext(), url, new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                // Both outcomes dismiss the dialog first, so it does not stay open once a reply or
                // error arrives.
                progressDialog.dismiss();
                UtcDates.showErrorToast(error, LogbookFragment.this.getActivity());
            }

            @Override
            public void onSuccess(Object response) {
                progressDialog.dismiss();
                Gson gson = new Gson();
                // Gson returns null for an empty or JSON-null body; that case and an empty array
                // both take the placeholder branch below.
                LogbookBean[] logbookList = gson.fromJson(response.toString(), LogbookBean[].class);
                // Clearing before refilling keeps repeated resumes from piling up duplicate
                // entries.
                LogbookFragment.this.logbooks.clear();
                LogbookFragment.this.logTypes.clear();
                if (logbookList != null && logbookList.length > 0) {
                    LogbookFragment.this.noDataLayout.setVisibility(View.GONE);
                    LogbookFragment.this.recyclerView.setVisibility(View.VISIBLE);
                    int count = 0;

                    for(LogbookBean bean : logbookList) {
                        LogbookFragment.this.logbooks.add(bean);
                        // Both branches add the entry's type, so logTypes ends with exactly one
                        // type per logbook.
                        if (count == 0) {
                            LogbookFragment.this.logTypes.add(bean.getLog_type());
                        } else {
                            LogbookFragment.this.logTypes.add(bean.getLog_type());
                        }

                        ++count;
                    }

                    // A new adapter is built on each load rather than notifying the old one of
                    // changes.
                    LogbookFragment.this.recyclerView.setAdapter(new LogbookAdapter(LogbookFragment.this.logbooks, R.layout.logbook_item, LogbookFragment.this.getActivity()));
                } else {
                    LogbookFragment.this.noDataLayout.setVisibility(View.VISIBLE);
                    LogbookFragment.this.recyclerView.setVisibility(View.GONE);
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
        // Runs the load on every resume, including the first one after onCreateView.
        this.loadLogbooks();
    }
}
