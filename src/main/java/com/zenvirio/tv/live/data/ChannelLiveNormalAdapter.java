/*
 * Binds a list of live channels into focusable rows for a TV grid, each showing the upper-cased
 * title, a logo loaded with Glide, a play button and a favorite toggle. Clicking play posts two
 * EventBus events, carrying the chosen channel, its position and the whole list. Favorite state
 * lives in the app database behind the favorite channel DAO: checkIfIsOnFavorites reads it and
 * paints the row, while insertChannel and deleteChannel write it and repaint. Two adapter-wide
 * fields carry state between rows. selectedPosition decides which bind requests focus, and
 * channelsIsOnFavorite holds the result of the last favorite lookup, for whichever row made it.
 */
package com.zenvirio.tv.live.data;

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
import com.bumptech.glide.request.RequestOptions;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.live.event.ChannelClickFromNormalEvent;
import com.zenvirio.tv.live.event.ChannelSendCollection;
import com.zenvirio.tv.models.live.ResponseLive;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelLiveNormalAdapter extends RecyclerView.Adapter<ChannelLiveNormalAdapter.ViewHolder> implements Serializable {

    private static final String TAG = ChannelLiveNormalAdapter.class.getSimpleName();

    private final Context mContext;
    /**
     * The caller's list is kept by reference, not copied. Its size drives getItemCount, and the
     * same list object is posted with ChannelSendCollection, so it must not be null.
     */
    private final List<ResponseLive> liveChannelModels;
    private final VerticalGridView verticalGridView;
    /**
     * Null means no focus request is pending. -1 means the next bind takes focus; any other
     * number means the bind of that position takes it.
     */
    private Integer selectedPosition = -1;
    /**
     * Shared by all rows, so it only describes a row right after checkIfIsOnFavorites has run for
     * that row. This is why the favorite click handler re-runs that check before reading it.
     */
    private Boolean channelsIsOnFavorite = false;
    private final AppPreferences appPreferences;

    /**
     * Finds the row's views once when the row is created, so each rebind reuses them instead of
     * searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout constraintLayout;
        public TextView channelName;
        public ImageView imgFavorite;
        public ImageView imgPlay, imgChannel;

        public ViewHolder(View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.container);
            channelName = itemView.findViewById(R.id.lblChannel);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);
            imgPlay = itemView.findViewById(R.id.imgPlay);
            imgChannel = itemView.findViewById(R.id.imgChannel);
        }
    }

    /**
     * The context given here is used for every drawable, color and Glide request the rows make.
     */
    public ChannelLiveNormalAdapter(List<ResponseLive> liveChannelModels, Context context, VerticalGridView verticalGridView) {
        this.appPreferences = new AppPreferences(context);
        mContext = context;
        this.liveChannelModels = liveChannelModels;
        this.verticalGridView = verticalGridView;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only a missing resource is caught, and it silently ends the bind, so any step or
        // listener after the failing one is not set for this pass. Other exceptions, such as a
        // null title reaching toUpperCase, propagate.
        try {
            // Resets the row to its unfocused, add-favorite look before the database check,
            // because a recycled holder still shows whatever the previous row left.
            holder.imgFavorite.setVisibility(View.VISIBLE);
            holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
            holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play_hover));
            holder.imgPlay.setFocusable(true);
            holder.channelName.setText(this.liveChannelModels.get(position).getTitle().toUpperCase());  // * Imposta il testo da visualizzare
            holder.channelName.setSingleLine();  // * Disabilita testo su più righe
            holder.channelName.setMarqueeRepeatLimit(-1); // * ripeti l'animazione del testo
            holder.channelName.setEllipsize(TextUtils.TruncateAt.MARQUEE); // * animazione del testo
           // Stores the channel model on the row view, so anything holding only the view can read
           // it back with getTag.
           holder.itemView.setTag(liveChannelModels.get(position));


            // Repaints the favorite icon and row colors from the database and updates the shared
            // flag.
            checkIfIsOnFavorites(liveChannelModels.get(position).getId(), holder);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.drawable.no_channel_logo);
            requestOptions.isDiskCacheStrategySet();


            // If the logo fails to load, Glide shows the no-logo drawable instead.
            Glide.with(mContext).load(liveChannelModels.get(position).getIcon()).apply(requestOptions).into(holder.imgChannel);
            // The listeners below capture the position from this bind and keep using it until the
            // row is bound again.
            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, clicking play on row 5 sets this to 5, and the next bind of row
                    // 5 requests focus and clears it.
                    selectedPosition = position;
                    // Two separate events are posted: first the clicked channel with its position,
                    // then the full channel list.
                    EventBus.getDefault().post(new ChannelClickFromNormalEvent(liveChannelModels.get(position), position));
                    EventBus.getDefault().post(new ChannelSendCollection(liveChannelModels));
                 }
            });

            // The play button's focus drives the full row highlight and starts or stops the title
            // marquee, since a marquee TextView scrolls only while it is selected.
            holder.imgPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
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

            // Focus on the row itself only changes the title color and marquee, leaving the
            // background and icons as they are.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.textFocus));
                    } else {
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }
            });


            // The select icon set on gaining focus is at once replaced by checkIfIsOnFavorites,
            // which picks among four looks by favorite state and focus. Both branches re-run the
            // check so the icon matches the stored state.
            holder.imgFavorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {

                        holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_select));
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.textFocus));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
                        checkIfIsOnFavorites(liveChannelModels.get(position).getId(), holder);
                    } else {
                        holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                        checkIfIsOnFavorites(liveChannelModels.get(position).getId(), holder);
                    }
                }
            });

            holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared flag may hold another row's result, so it is refreshed for this
                    // channel first. For example, if channel 42 is not stored, the lookup returns
                    // an empty list, the flag turns false and insertChannel adds it. A second
                    // click finds one entry and deletes it.
                    checkIfIsOnFavorites(liveChannelModels.get(position).getId(), holder);
                    if (channelsIsOnFavorite) deleteChannel(liveChannelModels.get(position).getId(), holder);
                    else insertChannel(liveChannelModels.get(position).getId(), holder, liveChannelModels.get(position).getIcon(), liveChannelModels.get(position).getTitle());
                 }
            });

            // The initial -1 makes the next row that binds ask for focus once; any other value
            // makes only the row at that position ask. The field is then set to null until a
            // play click or setSelectedPosition sets it again.
            if (selectedPosition != null && (selectedPosition == -1 || selectedPosition == position)) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }
        } catch (Resources.NotFoundException ignored) {  }
    }

    /**
     * Saves the channel id, title and icon as a favorite, then shows the remove icon in its
     * focused or unfocused form and sets the shared flag to true. Any exception is swallowed, so
     * if the insert throws, the icon and flag stay unchanged.
     */
    private void insertChannel(final int channelSource, final ViewHolder holder, String icon, String name) {
        try {
            FavoriteChannel channel = new FavoriteChannel();
            channel.channelSource = channelSource;
            channel.channelName = name;
            channel.channelIcon = icon;

            AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().insertFavoriteChannel(channel);

            if (holder.imgFavorite.isFocused()) {

                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorite_default));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.textFocus));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
            } else {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorites_focus));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
            }

            channelsIsOnFavorite = true;

            holder.imgFavorite.refreshDrawableState();
        } catch (Exception ignored) {  }
    }

    /**
     * Removes the favorite for this id and shows the add icon in its focused or unfocused form. It
     * leaves channelsIsOnFavorite alone; the next checkIfIsOnFavorites call sets it.
     */
    private void deleteChannel(final int channelSource, final ViewHolder holder) {
        try {
            AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(channelSource);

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
        } catch (Exception ignored) {  }
    }

    /**
     * Looks the id up through the DAO, and any non-empty result counts as a favorite. The four
     * outcomes pair a remove or add icon with either the focused highlight or white text on the
     * unfocused background. If the query throws, nothing is repainted and the flag keeps its
     * previous value.
     */
    private void checkIfIsOnFavorites(final int channelId, final ViewHolder holder) {
        try {
            if (AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getFavoriteChannel(channelId).size() > 0) {
                channelsIsOnFavorite = true;

                if (holder.imgFavorite.isFocused()) {
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorite_default));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.textFocus));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
                } else {

                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorites_focus));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                }

            } else {
                if (holder.imgFavorite.isFocused()) {
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_select));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.textFocus));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
                } else {

                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
                }

                channelsIsOnFavorite = false;
            }
        } catch (Exception ignored) {  }
    }

    /**
     * Sets which row's next bind requests focus, and -1 lets the first row bound take it. Nothing
     * is rebound here, so focus moves only when that row is next bound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout params from the XML apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_live_normal_adapter_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so changes to the list show only after the adapter is
        // notified of them.
        return liveChannelModels.size();
    }

}
