/*
 * Shows a details dialog for one logbook entry when its row is tapped. onClick inflates
 * log_details, fills its views from adapter.logs at the stored position and loads the entry's
 * image with Glide. Tapping that image opens a second dialog showing the same image at full size.
 * Both dialogs are built on LogbookAdapter's static context.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.quaviren.tpsadmin.R;

import static app.adapters.LogbookAdapter.context;

// Click listener for a list item (shows the details dialog)
public class LogbookDetailsListener implements View.OnClickListener {
    public final LogbookAdapter adapter;
    /**
     * The row position captured at bind time. The entry is read from adapter.logs only when the
     * row is clicked, so the list must still hold an item at this index then.
     */
    public final int position;

    public LogbookDetailsListener(LogbookAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogLayout = inflater.inflate(R.layout.log_details, null);
        builder.setView(dialogLayout);

        // Initialize views
        ImageView dialogIcon = dialogLayout.findViewById(R.id.img_icon);
        TextView nameText = dialogLayout.findViewById(R.id.tv_title);
        TextView title = dialogLayout.findViewById(R.id.title_txt);
        TextView content = dialogLayout.findViewById(R.id.tv_content);
        TextView date = dialogLayout.findViewById(R.id.tv_date);
        TextView assign = dialogLayout.findViewById(R.id.tv_assign);
        TextView statusText = dialogLayout.findViewById(R.id.tv_status);

        // Load image
        Glide.with(context)
                .load(adapter.logs.get(position).getImg_path() +
                        adapter.logs.get(position).getLog_img_name())
                .into(dialogIcon);

        // Image click listener with nested dialog
        dialogIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full-size view builds the image URL the same way as the thumbnail: img_path
                // followed directly by log_img_name, with no separator inserted.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.image_logbook, null);

                ImageView close = layout.findViewById(R.id.image_cros);
                ImageView fullImage = layout.findViewById(R.id.image_logbook);

                Glide.with(context)
                        .load(adapter.logs.get(position).getImg_path() +
                                adapter.logs.get(position).getLog_img_name())
                        .into(fullImage);

                builder.setView(layout);

                final AlertDialog alertDialog = builder.create();
                // Outside taps do not close the image dialog; its close icon dismisses it.
                alertDialog.setCanceledOnTouchOutside(false);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                alertDialog.show();
            }
        });

        // Set data
        nameText.setText(adapter.logs.get(position).getName());
        date.setText(adapter.logs.get(position).getTime());
        content.setText(adapter.logs.get(position).getLog_message());
        statusText.setText(adapter.logs.get(position).getLog_type());
        title.setText(adapter.logs.get(position).getLog_title());
        // The amount goes through String.valueOf into tv_assign, the same way the row shows it.
        assign.setText(String.valueOf(adapter.logs.get(position).getAmount()));

        // This outer dialog keeps the builder's default cancel behaviour, so outside taps and back
        // close it, unlike the image dialog.
        builder.create().show();
    }
}
