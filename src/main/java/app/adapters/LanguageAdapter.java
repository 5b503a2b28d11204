/*
 * Shows a list of languages in a RecyclerView, one row per ChangeLanguageModels item, using the
 * row layout id passed in. Each bound row gets a LanguageClickListener holding this adapter and
 * the row position, and that listener uses the stored context to switch the app language.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.R;
import com.quaviren.tpsadmin.models.ChangeLanguageModels;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    public List<ChangeLanguageModels> languages;
    /**
     * Layout resource for each row. It must contain views with the ids Language and
     * Language_linearLayout, which the view holder looks up.
     */
    public int layoutId;
    public Context context;

    public LanguageAdapter(List<ChangeLanguageModels> languages, int layoutId, Context context) {
        this.languages = languages;
        this.layoutId = layoutId;
        this.context = context;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.name.setText(languages.get(position).getLanguage_name());
        // The listener captures the position at bind time. A new listener replaces the old one
        // each time the row is rebound.
        holder.container.setOnClickListener(new LanguageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public LinearLayout container;
        public LanguageViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.Language);
            container = itemView.findViewById(R.id.Language_linearLayout);
        }
    }
}
