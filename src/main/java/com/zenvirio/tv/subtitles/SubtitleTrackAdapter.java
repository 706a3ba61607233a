/*
 * Shows subtitle tracks as rows in a horizontal grid and posts the clicked one as a
 * TrackSubtitleSelectedEvent on the default EventBus, carrying the track code and group array. It
 * follows the same pattern as AudioTrackAdapter but shows only the code and name, recolors only
 * the name on focus, and inflates its own row layout. selectedPosition again acts as a one-shot
 * focus request: while it is non-null, the next row bound takes focus and clears it.
 */
package com.zenvirio.tv.subtitles;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubtitleTrackAdapter extends RecyclerView.Adapter<SubtitleTrackAdapter.ViewHolder> implements Serializable {

    private final static String TAG = SubtitleTrackAdapter.class.getSimpleName();
    public final List<TrackTypes> trackTypesList;
    public final AppPreferences appPreferences;
    public final HorizontalGridView verticalGridView;
    private final Context mContext;
    /**
     * Starting at -1 rather than null makes the first bound row request focus when the list is
     * first shown.
     */
    private Integer selectedPosition = -1;

    public SubtitleTrackAdapter(List<TrackTypes> trackTypesList, final Context context, HorizontalGridView verticalGridView) {
        appPreferences = new AppPreferences(context);
        mContext = context;
        this.trackTypesList = trackTypesList;
        this.verticalGridView = verticalGridView;
    }

    /**
     * Binding only cares whether the field is non-null, so this re-arms focus for the next bound
     * row whatever index is passed.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            holder.itemView.setTag(trackTypesList.get(position));
            // The empty-string prefix turns each value into a String before setText.
            holder.lblNumber.setText("" + trackTypesList.get(position).getTrackCode());
            holder.lblTrackName.setText("" + trackTypesList.get(position).getTrackName());
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.lblTrackName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    } else {
                        holder.lblTrackName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting a non-null position and rebinding every row refreshes the positions
                    // captured in the listeners and triggers the focus request during the rebind.
                    selectedPosition = position;
                    notifyDataSetChanged();

                    EventBus.getDefault().post(new TrackSubtitleSelectedEvent(trackTypesList.get(position).getTrackCode(), trackTypesList.get(position).getGroupArray()));

                }
            });


            // Only the first row bound while the field is set takes focus; clearing it stops later
            // binds from taking focus as the grid scrolls.
            if (selectedPosition != null) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }


        } catch (Resources.NotFoundException ignored) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.track_type_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public int getItemCount() {
        return trackTypesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lblNumber;
        public TextView lblTrackName;
        public ConstraintLayout constraintLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            constraintLayout = itemView.findViewById(R.id.container);
            lblNumber = itemView.findViewById(R.id.lblTrackNumber);
            lblTrackName = itemView.findViewById(R.id.lblTrackName);

        }
    }

}
