/*
 * Inflates the livetrack_ecoscore layout as a page; the fragment adds no data, listeners or state
 * of its own.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quaviren.tpsadmin.R;

public class LivetrackEcoScoreFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.livetrack_ecoscore, container, false);
    }
}
