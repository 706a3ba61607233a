/*
 * Shows movie categories as rows of a leanback grid, with each name in upper case and a marquee
 * that scrolls only while the row has focus. When a row gains focus or is clicked, the adapter
 * posts MovieCategoryFocusedEvent or MovieCategoryPressedEvent on the default EventBus, carrying
 * the row's model (kept in the view tag) and its bound position. Two nullable fields steer focus
 * across rebinds: selectedPosition hands focus to the next row bound, and clickedPosition gives
 * focus back to the clicked row after notifyDataSetChanged.
 */
package com.zenvirio.tv.movie.data;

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
import com.zenvirio.tv.movie.event.MovieCategoryFocusedEvent;
import com.zenvirio.tv.movie.event.MovieCategoryPressedEvent;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MovieCategoryAdapter extends RecyclerView.Adapter<MovieCategoryAdapter.ViewHolder> implements Serializable {
    private static final String TAG = MovieCategoryAdapter.class.getSimpleName();
    private final Context mContext;
    private final List<ResponseCatMovie> movieCatModels;
    private final VerticalGridView verticalGridView;
    private final AppPreferences appPreferences;
    /**
     * onBindViewHolder only tests this for null and never compares it with a position. Any
     * non-null value, including the initial -1, makes the next row bound request focus, and the
     * field is then cleared.
     */
    private Integer selectedPosition = -1;
    /**
     * Set by a row click. The rebound row at this position requests focus and clears it back to null.
     */
    private Integer clickedPosition = null;

    public MovieCategoryAdapter(List<ResponseCatMovie> movieCatModels, Context context, VerticalGridView mVerticalGridView) {

        this.movieCatModels = movieCatModels;

        mContext = context;
        verticalGridView = mVerticalGridView;
        appPreferences = new AppPreferences(context);

    }

    /**
     * The value is read at the next bind. MenuMovieCategory passes in the saved last category
     * position.
     */
    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MovieCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nav_live_cat_adapter, parent, false);

        MovieCategoryAdapter.ViewHolder vh = new MovieCategoryAdapter.ViewHolder(v);
        return vh;

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MovieCategoryAdapter.ViewHolder holder, final int position) {

        try {


            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            holder.categoryName.setText(movieCatModels.get(position).getName().toUpperCase());

            // Both listeners below read the model back from the tag and cast it to
            // ResponseCatMovie. The name must be non-null, because toUpperCase is called on it
            // above.
            holder.itemView.setTag(movieCatModels.get(position));
            //marquee
            holder.categoryName.setSingleLine();
            holder.categoryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 repeats the marquee without end. Scrolling only runs while the
            // TextView is selected, and the focus listener switches that on and off.
            holder.categoryName.setMarqueeRepeatLimit(-1);


            // position is the value passed to this bind. Each rebind installs a new listener that
            // holds the current position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds the visible rows. The rebound row at
                    // clickedPosition requests focus.
                    clickedPosition = position;

                    notifyDataSetChanged();


                    // The tag read here is the model stored at bind time, so the event names the
                    // category that was clicked even after the rebind.
                    EventBus.getDefault().post(new MovieCategoryPressedEvent((ResponseCatMovie) v.getTag(), position));

                }
            });


            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // On gaining focus the text turns black, the event is posted and the marquee
                    // starts. On losing focus the marquee stops and the text turns white again.
                    if (hasFocus) {
                        holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        EventBus.getDefault().post(new MovieCategoryFocusedEvent((ResponseCatMovie) view.getTag(), position));
                        holder.categoryName.setSelected(true);
                    } else {
                        holder.categoryName.setSelected(false);
                        holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }
            });

            // selectedPosition wins over clickedPosition. Example: clicking row 3 sets
            // clickedPosition to 3, the rebind passes over rows 0 to 2, row 3 requests focus and
            // clickedPosition goes back to null, so later binds leave focus alone.
            if (selectedPosition != null) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            } else if (clickedPosition != null && clickedPosition == position) {
                holder.itemView.requestFocus();
                clickedPosition = null;
            }
        } catch (Resources.NotFoundException ex) {

        }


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
