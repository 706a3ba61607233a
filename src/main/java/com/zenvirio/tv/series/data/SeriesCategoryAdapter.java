/*
 * Lists series categories, each a ResponseCatMovie, as focusable marquee labels. Focus and clicks
 * are reported over the default EventBus with the movie-category event types. A click records the
 * position, schedules a rebind of every row and posts MovieCategoryPressedEvent. Gaining focus
 * posts MovieCategoryFocusedEvent and starts the label's marquee. selectedPosition decides which
 * bound row asks for focus: the first row bound on the initial load, then the clicked or
 * externally set position.
 */
package com.zenvirio.tv.series.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvirio.tv.R;
import com.zenvirio.tv.models.movie.ResponseCatMovie;
import com.zenvirio.tv.movie.data.MovieCategoryAdapter;
import com.zenvirio.tv.movie.event.MovieCategoryFocusedEvent;
import com.zenvirio.tv.movie.event.MovieCategoryPressedEvent;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeriesCategoryAdapter extends RecyclerView.Adapter<SeriesCategoryAdapter.ViewHolder> implements Serializable {
    private final List<ResponseCatMovie> movieCatModels;
    private final Context mContext;
    private final VerticalGridView verticalGridView;
    /**
     * The -1 makes the first row bound request focus; any other value makes the row bound at
     * that position request focus.
     */
    private Integer selectedPosition = -1;
    private final AppPreferences appPreferences;
    private static final String TAG = MovieCategoryAdapter.class.getSimpleName();


    /**
     * The list is kept by reference; later changes to it show only after a notify call.
     */
    public SeriesCategoryAdapter(List<ResponseCatMovie> movieCatModels, Context context, VerticalGridView mVerticalGridView) {
        this.movieCatModels = movieCatModels;
        this.mContext = context;
        this.verticalGridView = mVerticalGridView;
        appPreferences = new AppPreferences(context);

    }

    /**
     * For example, setSelectedPosition(4) followed by a rebind makes row 4 take focus; passing -1
     * hands focus to whichever row is bound next.
     */
    public void setSelectedPosition(int x) {
        selectedPosition = x;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only Resources.NotFoundException is caught and dropped; other exceptions from binding
        // propagate.
        try {

            // The name is shown in upper case; a null name throws NullPointerException out of the
            // bind.
            holder.categoryName.setText(movieCatModels.get(position).getName().toUpperCase());
            // The tag carries the category to both listeners, which read it back from the view.
            holder.itemView.setTag(movieCatModels.get(position));
            holder.categoryName.setSingleLine();
            holder.categoryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 repeats the marquee without end while the label is selected.
            holder.categoryName.setMarqueeRepeatLimit(-1);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked position is stored so that, after notifyDataSetChanged rebinds
                    // the rows, the clicked row takes focus.
                    selectedPosition = position;
                    // notifyDataSetChanged only schedules the rebind, so the pressed event below
                    // is posted before the stored position is matched in onBindViewHolder.
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new MovieCategoryPressedEvent((ResponseCatMovie) view.getTag(), position));
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        // Posted with the category from the view tag and the position captured
                        // when this row was bound.
                        EventBus.getDefault().post(new MovieCategoryFocusedEvent((ResponseCatMovie) view.getTag(), position));
                        // Selecting the label starts the marquee set up during bind; focus loss
                        // clears it.
                        holder.categoryName.setSelected(true);
                    } else {
                        holder.categoryName.setSelected(false);
                        holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }
            });

            // Consumed by the row that takes focus, so a single set gives at most one focus request.
            if (selectedPosition != null && (selectedPosition == -1 || selectedPosition == position)) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }

        } catch (Resources.NotFoundException e) {
        }


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nav_live_cat_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return movieCatModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryName;
        public TextView totalCh;




        public ViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName);
        }
    }
}
