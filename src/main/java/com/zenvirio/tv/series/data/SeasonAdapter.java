/*
 * Shows a series' seasons as focusable cards and reports a click with the row position in a
 * SeasonSelectedEvent on the default EventBus. Focus swaps both labels between black and white
 * text. setSelectedPosition, called from outside, marks one position whose row takes focus the
 * next time it is bound. The mark starts out null, so no row asks for focus until it is set.
 */
package com.zenvirio.tv.series.data;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvirio.tv.R;
import com.zenvirio.tv.models.series.Season;
import com.zenvirio.tv.series.events.SeasonSelectedEvent;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.ViewHolder> implements Serializable {
    private List<Season> seasonModelList;
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Null means no pending focus request; a set value waits until the row at that exact position
     * is bound.
     */
    private Integer selectedPosition;

    public SeasonAdapter(List<Season> seasonModelList, Context context, RecyclerView recyclerView) {
        this.seasonModelList = seasonModelList;
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    /**
     * Takes effect only on a later bind, so the row at x must be bound or rebound afterwards for
     * focus to move.
     */
    public void setSelectedPosition(int x) {
        selectedPosition = x;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_menu_season, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only Resources.NotFoundException is caught and dropped; other exceptions from binding
        // propagate.
        try {
            // The id label is always blanked, so only the title is shown.
            holder.seasonId.setText("");
            holder.seasonName.setText(seasonModelList.get(position).getTitle());
            // The tag is set, but the listeners below use the captured position rather than
            // reading it.
            holder.itemView.setTag(seasonModelList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event carries only the position and a true flag, not the Season itself.
                    EventBus.getDefault().post(new SeasonSelectedEvent(position,true));
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        holder.seasonName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        holder.seasonId.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    } else {
                        holder.seasonName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.seasonId.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }
            });
            // The row bound at the requested position takes focus and the request is then
            // consumed.
            if (selectedPosition != null && selectedPosition == position) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }

        } catch (Resources.NotFoundException e) {
        }

    }

    @Override
    public int getItemCount() {
        // The count follows seasonModelList directly, so a null list throws here.
        return seasonModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView seasonName;
        public TextView seasonId;

        public ViewHolder(View itemView) {
            super(itemView);
            seasonName = itemView.findViewById(R.id.seasonName);
            seasonId  = itemView.findViewById(R.id.seasonId);

        }
    }
}
