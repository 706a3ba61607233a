/*
 * Shows audio tracks as rows in a horizontal grid and reports the one the user clicks. Each bound
 * row displays a TrackTypes entry's code, name and group value, and recolors its code and name on
 * focus. A click stores the position, rebinds every row with notifyDataSetChanged and posts a
 * TrackAudioSelectedEvent with the track code and group array on the default EventBus. The
 * selectedPosition field also serves as a one-shot focus request that binding consumes.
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

public class AudioTrackAdapter extends RecyclerView.Adapter<AudioTrackAdapter.ViewHolder> implements Serializable {


    private final static String TAG = AudioTrackAdapter.class.getSimpleName();
    public final List<TrackTypes> trackTypesList;
    public final AppPreferences appPreferences;
    public final HorizontalGridView audioHorizontalGrid;
    private final Context mContext;
    /**
     * Any non-null value makes the next bound row request focus, after which binding sets it to
     * null; starting at -1 makes the first row bound on attach take focus.
     */
    private Integer selectedPosition = -1;

    public AudioTrackAdapter(List<TrackTypes> trackTypesList, final Context context, HorizontalGridView audioHorizontalGrid) {
        appPreferences = new AppPreferences(context);
        mContext = context;
        this.trackTypesList = trackTypesList;
        this.audioHorizontalGrid = audioHorizontalGrid;
    }

    /**
     * Arms the focus request again; binding only checks that the field is non-null, so focus goes
     * to the next row bound after a rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            holder.itemView.setTag(trackTypesList.get(position));
            // Concatenating with an empty string hands setText a String, so numeric values are
            // shown as text rather than being taken as resource ids.
            holder.lblTrackAudioIndex.setText("" + trackTypesList.get(position).getTrackCode());
            holder.lblTrackAudioName.setText("" + trackTypesList.get(position).getTrackName());
            holder.lblGroupAudio.setText("" + trackTypesList.get(position).getGroupArray());
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focused rows switch code and name to black and unfocused rows go back to
                    // white; the group label keeps its color.
                    if (hasFocus) {
                        holder.lblTrackAudioName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        holder.lblTrackAudioIndex.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    } else {
                        holder.lblTrackAudioName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.lblTrackAudioIndex.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time; notifyDataSetChanged rebinds all rows,
                    // which replaces these listeners and, because selectedPosition is now
                    // non-null, triggers a focus request.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // Subscribers receive the track code as trackPosition together with the group
                    // array value.
                    EventBus.getDefault().post(new TrackAudioSelectedEvent(trackTypesList.get(position).getTrackCode(), trackTypesList.get(position).getGroupArray()));

                }
            });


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
                .inflate(R.layout.track_type_audio_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public int getItemCount() {
        // Reads the list passed in at construction, so changes to that list only show after a
        // notify call.
        return trackTypesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout constraintLayoutAudio;
        public TextView lblTrackAudioIndex;
        public TextView lblTrackAudioName;
        public TextView lblGroupAudio;

        public ViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            constraintLayoutAudio = itemView.findViewById(R.id.constraintLayoutAudio);
            lblTrackAudioIndex = itemView.findViewById(R.id.lblTrackAudioIndex);
            lblTrackAudioName = itemView.findViewById(R.id.lblTrackAudioName);
            lblGroupAudio = itemView.findViewById(R.id.lblGroupAudio);

        }
    }

}
