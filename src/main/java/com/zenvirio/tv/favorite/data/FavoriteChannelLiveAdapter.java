/*
 * Binds a list of favorite channels into focusable rows, each with a Glide-loaded logo, a marquee
 * channel name, a play button and a remove-favorite button. Clicking play records the row's
 * position and posts a FavoriteChannelSelectEvent on the default EventBus. Clicking the favorite
 * button deletes the channel by its source, resets the stored last-selected favorite to 0 and
 * switches the button to add icons. The favorite button's tag is cleared on each bind and set by a
 * delete, and its focus listener reads that tag to choose between remove and add icons.
 */
package com.zenvirio.tv.favorite.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.favorite.event.FavoriteChannelSelectEvent;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteChannelLiveAdapter extends RecyclerView.Adapter<FavoriteChannelLiveAdapter.ViewHolder>
        implements Serializable {

    private static final String TAG = FavoriteChannelLiveAdapter.class.getSimpleName();
    private final List<FavoriteChannel> liveChannelModels;
    private final Context mContext;
    private final Boolean channelsIsOnFavorite = false;
    private final VerticalGridView verticalGridView;
    private final AppPreferences appPreferences;
    /**
     * One-shot focus request: while this is non-null, the next row bound calls requestFocus and
     * the field is reset to null. Because it starts at -1, the first row bound after creation
     * takes focus. Only null versus non-null matters, since the value is never compared with the
     * bound position.
     */
    private Integer selectedPosition= -1;

    /**
     * Keeps the caller's list itself, so the row count and every bind read its current contents.
     */
    public FavoriteChannelLiveAdapter(List<FavoriteChannel> liveChannels, Context context, VerticalGridView verticalGridView){
        appPreferences = new AppPreferences(context);

        this.mContext = context;
        this.liveChannelModels = liveChannels;
        this.verticalGridView = verticalGridView;

    }

    /**
     * Resets every part of the row to its unfocused, still-favorite look before adding listeners,
     * because a recycled holder may still carry icons, colors or a tag left over from another row.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            holder.imgFavorite.setVisibility(View.VISIBLE);
            holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorites_focus));
            // A null tag means the channel is still a favorite. A TRUE left by deleteChannel on a
            // recycled holder would otherwise make the focus listener show add icons for this
            // channel.
            holder.imgFavorite.setTag(null);
            holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play_hover));
            holder.imgPlay.setFocusable(true);
            holder.channelName.setText(liveChannelModels.get(position).getChannelName().toUpperCase());
            holder.channelName.setSingleLine();
            // A repeat limit of -1 scrolls the marquee without end, but the text only scrolls
            // while it is selected, which the focus listeners toggle.
            holder.channelName.setMarqueeRepeatLimit(-1);
            holder.channelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
            holder.itemView.setTag(liveChannelModels.get(position));

            RequestOptions requestOptions = new RequestOptions();
            // A failed load shows no_channel_logo. The image is center-cropped first and then
            // given corners of radius 16 pixels, in that order.
            requestOptions.error(R.drawable.no_channel_logo);
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
            requestOptions.isDiskCacheStrategySet();
            Glide.with(mContext)
                    .load(liveChannelModels.get(position).getChannelIcon())
                    .apply(requestOptions)
                    .into(holder.imgChannel);

            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time. Storing it arms the focus request
                    // for the next bind, and the event carries the model and that same position.
                    selectedPosition = position;
                    EventBus.getDefault().post(new FavoriteChannelSelectEvent(liveChannelModels.get(position), position));
                }
            });

            holder.imgPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Gaining focus swaps in ic_play, starts the marquee and applies the focus
                    // colors. Losing focus restores exactly the state set at bind.
                    if (hasFocus) {
                        holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play));
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.textFocus));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));

                    } else {
                        holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play_hover));
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                    }
                }
            });

            // Row focus styles only the name text and leaves the background alone, unlike the two
            // buttons.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.textFocus));

                    } else {
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                    }
                }
            });

            // Focused shows the "default" image and unfocused shows the "focus" variant, using the
            // add images once the channel is deleted. This matches the image set at bind, so keep both in sync.
            holder.imgFavorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        holder.imgFavorite.setImageDrawable(mContext.getDrawable(holder.imgFavorite.getTag() != null ? R.mipmap.ic_add_favorite_default : R.mipmap.ic_remove_favorite_default));
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.textFocus));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));

                    } else {
                        holder.imgFavorite.setImageDrawable(mContext.getDrawable(holder.imgFavorite.getTag() != null ? R.mipmap.ic_add_favorites_focus : R.mipmap.ic_remove_favorites_focus));
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                    }
                }
            });

            holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes by the channel's source value rather than by position, and passes
                    // the holder so the icons can be updated in place.
                    deleteChannel(liveChannelModels.get(position).getChannelSource(), holder);
                }
            });

            // Whichever row binds first after the request is armed takes focus. Later binds skip
            // this until a play click or setSelectedPosition arms it again. If a resource lookup
            // above throws NotFoundException, the exception is swallowed and this step never runs.
            if (selectedPosition != null) {
                holder.itemView.requestFocus();
                selectedPosition = null;

            }
        } catch (Resources.NotFoundException e) {

        }
    }

    /**
     * Removes the channel from the database and restyles this holder without touching the
     * adapter's list, so the row stays in place with add icons.
     */
    private void deleteChannel(int channelSource, ViewHolder holder) {
        // Any exception is swallowed. If the delete throws, the tag, the preference and the icons
        // all stay as they were.
        try {

            AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(channelSource);
            // Marks the holder as deleted. The focus listener reads this tag until the next bind
            // clears it.
            holder.imgFavorite.setTag(Boolean.TRUE);

            // last favorite channel selected position
            appPreferences.setFavoriteLastChannelSelected(0);
            // Commits the preference change made just above.
            appPreferences.prefsEditor.commit();

            // The focus listener only runs when focus changes, so the current focus is checked
            // here to apply the same deleted-state icon, text color and background.
            if (holder.imgFavorite.isFocused()) {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_default));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.textFocus));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));

            } else {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
            }

            holder.imgFavorite.refreshDrawableState();

        } catch (Exception e) {
        }
    }

    /**
     * Arms the one-shot focus request consumed in onBindViewHolder. Any int works, since only
     * non-null is checked.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent here, because the RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorite_live_channel_adapter, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return liveChannelModels.size();
    }

    /**
     * Looks up the row's five child views once per inflated layout, so each bind reuses these
     * references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView channelName;
        public ImageView imgFavorite;
        public ImageView imgPlay;
        public ImageView imgChannel;
        public ConstraintLayout constraintLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            constraintLayout = itemView.findViewById(R.id.container);
            channelName = itemView.findViewById(R.id.lblChannel);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);
            imgPlay = itemView.findViewById(R.id.imgPlay);
            imgChannel = itemView.findViewById(R.id.imgChannel);
        }
    }
}
