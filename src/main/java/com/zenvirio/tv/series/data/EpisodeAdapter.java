/*
 * Shows a series' episodes as focusable cards, one per Episode in episodeModels, and reports user
 * actions over the default EventBus. Each bind sets the label, shows the watched mark when the
 * watched-series DAO returns rows for the episode id, and attaches click and focus listeners that
 * post EpisodeSelectedEvent and EpisodeFocusEvent. The mutable fields selectedPosition and
 * mustShow are set from outside. selectedPosition steers which row takes focus, and mustShow
 * decides whether focusing also posts the last-watched summary.
 */
package com.zenvirio.tv.series.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.SeriesWatched;
import com.zenvirio.tv.models.series.Episode;
import com.zenvirio.tv.series.events.EpisodeFocusEvent;
import com.zenvirio.tv.series.events.EpisodeSelectedEvent;
import com.zenvirio.tv.series.events.SendLastWatchedItems;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> implements Serializable {

    /**
     * The list is held by reference and read on every bind and count, so callers that change it
     * must follow with a RecyclerView notify call.
     */
    public List<Episode> episodeModels;
    /**
     * Filled only inside the focus listener when mustShow is 1; its element 0 supplies the
     * episodePosition used to look up the last-watched title.
     */
    private List<SeriesWatched> seriesWatched;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private AppPreferences appPreferences;
    /**
     * Any non-null value, including the starting 0, makes the next bound row request focus; the
     * number itself is never compared with a position.
     */
    private Integer selectedPosition = 0;
    private static final String TAG = EpisodeAdapter.class.getSimpleName();
    /**
     * Passed to getLastWatched when the focus branch runs; sharedSeasonId is only forwarded inside
     * SendLastWatchedItems.
     */
    public int sharedSeriesId;
    public int sharedSeasonId;
    /**
     * Only the value 1 turns on the last-watched query and event on focus; every other value skips
     * them.
     */
    public int mustShow = 0;


    public EpisodeAdapter(List<Episode> episodeModelList, Context context, RecyclerView recyclerView, int seriesId, int seasonId) {
        this.episodeModels = episodeModelList;
        this.sharedSeriesId = seriesId;
        this.sharedSeasonId = seasonId;
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        appPreferences = new AppPreferences(context);
    }

    public void setSelectedPosition(int x) {
        selectedPosition = x;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_menu_episode, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only Resources.NotFoundException is caught and dropped; any other exception thrown while
        // binding propagates.
        try {
            // For example, index 3 and title "Pilot" give "3-PILOT"; a null title throws
            // NullPointerException out of the bind.
            holder.episodeName.setText(episodeModels.get(position).getIndex() + "-" + episodeModels.get(position).getTitle().toUpperCase());
            holder.episodeName.setSingleLine();
            // A repeat limit of -1 keeps the marquee repeating without end while the label is
            // selected on focus.
            holder.episodeName.setMarqueeRepeatLimit(-1);
            holder.episodeName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // The tag carries the Episode to the listeners, which read it back from the view
            // instead of the list.
            holder.itemView.setTag(episodeModels.get(position));

            // The DAO is queried synchronously on each bind; any returned row for this episode id
            // shows the watched mark, and an empty list hides it.
            if( AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatchedEpisode(episodeModels.get(position).getId().intValue()).size()>0){
                holder.watchedSeries.setVisibility(View.VISIBLE);
            }else{
                holder.watchedSeries.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this row was bound, not re-read at click
                    // time.
                    EventBus.getDefault().post(new EpisodeSelectedEvent((Episode) view.getTag(),position));
                }
            });


            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {

                        // This branch needs a watched row for this series, and its first
                        // episodePosition must be a valid index into episodeModels.
                        if(mustShow == 1){
                            // Re-queried on every focus gain, so the event reflects the latest
                            // watched row for this series.
                            seriesWatched = AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(sharedSeriesId);
                            // The event carries the season id, the title of the episode at the
                            // stored episodePosition, the focused row's position and the index of
                            // the first episode in the list.
                            EventBus.getDefault().post(new SendLastWatchedItems(
                                    sharedSeasonId, episodeModels.get(seriesWatched.get(0).episodePosition).getTitle(),
                                    position,episodeModels.get(0).getIndex()
                                    ));
                        }

                        holder.episodeName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        // Selecting the label starts its marquee; clearing selection on focus loss
                        // stops it.
                        holder.episodeName.setSelected(true);
                        EventBus.getDefault().post(new EpisodeFocusEvent((Episode) view.getTag(),position));
                    } else {
                        holder.episodeName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.episodeName.setSelected(false);
                    }
                }
            });
            // Because the request is consumed here, only the first row bound after construction or
            // setSelectedPosition asks for focus.
            if (selectedPosition != null ) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }

        } catch (Resources.NotFoundException e) {
        }


    }

    @Override
    public int getItemCount() {
        return episodeModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView episodeName;
        public ImageView watchedSeries;


        public ViewHolder(View itemView) {
            super(itemView);


            episodeName = itemView.findViewById(R.id.lblEpisodeName);
            watchedSeries = itemView.findViewById(R.id.imgSeriesWatched);
            // Hidden until onBindViewHolder checks the watched state, so a freshly created card
            // shows no mark.
            watchedSeries.setVisibility(View.INVISIBLE);

        }
    }
}
