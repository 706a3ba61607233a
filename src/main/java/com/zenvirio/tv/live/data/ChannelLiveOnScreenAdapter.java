/*
 * Binds a list of live channels into a leanback vertical grid, one row per channel with a logo, an
 * upper-cased marquee title, a play button and a favorite toggle. Creating the adapter posts a
 * SendChannelOnSelectedCategory event carrying the list and the first channel's first category.
 * Clicking play posts a FullScreenChannelSelectedEvent. Clicking the favorite button checks,
 * inserts or deletes the channel through the favorite channel DAO, and each of those calls also
 * repaints the row's icon, text color and background. All rows share the favorite flag and the
 * pending-focus position, so the lookup must run before the flag is read.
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
import com.zenvirio.tv.live.event.FullScreenChannelSelectedEvent;
import com.zenvirio.tv.live.event.SendChannelOnSelectedCategory;
import com.zenvirio.tv.models.live.ResponseLive;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelLiveOnScreenAdapter extends RecyclerView.Adapter<ChannelLiveOnScreenAdapter.ViewHolder> implements Serializable {

    private final static String TAG = ChannelLiveOnScreenAdapter.class.getSimpleName();

    private final VerticalGridView verticalGridView;
    private final AppPreferences appPreferences;
    private final List<ResponseLive> liveChannelModels;
    private final Context mContext;
    /**
     * Focus request for the next bind: -1 lets whichever row binds first take focus, null means no
     * row should, and any other value is the index of the row to focus.
     */
    private Integer selectedPosition = -1;
    /**
     * One flag for the whole adapter, not one per row. It holds the result of the last
     * checkIfIsOnFavorites or insertChannel call, whichever row that call was for.
     */
    private Boolean channelsIsOnFavorite = false;


    /**
     * The list is kept by reference, so the caller's later changes to it show up here once the
     * adapter is notified.
     */
    public ChannelLiveOnScreenAdapter(List<ResponseLive> liveChannelModel, Context context, VerticalGridView verticalGridView) {
        appPreferences = new AppPreferences(context);
        mContext = context;
        liveChannelModels = liveChannelModel;
        this.verticalGridView = verticalGridView;

        // Needs a non-empty list whose first channel has at least one category whose string form
        // parses as an int. Otherwise this throws and the adapter is never built.
        EventBus.getDefault().post(new SendChannelOnSelectedCategory(liveChannelModel,
                Integer.parseInt(liveChannelModel.get(0).getCategories().get(0).toString())));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only Resources.NotFoundException is caught. Any other exception thrown while binding
        // reaches RecyclerView.
        try {
            holder.imgFavorite.setVisibility(View.VISIBLE);
            // Holders are recycled, so the icons are reset here before the lookup below. Without
            // the reset, a row could keep the favorite icon of the channel it showed before.
            holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
            holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play_hover));
            holder.imgPlay.setFocusable(true);
            holder.channelName.setText(liveChannelModels.get(position).getTitle().toUpperCase());
            // A marquee only scrolls while the TextView is selected; the focus listeners below
            // switch that on and off. The repeat limit of -1 makes it scroll without end.
            holder.channelName.setSingleLine();
            holder.channelName.setMarqueeRepeatLimit(-1);
            holder.channelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.itemView.setTag(liveChannelModels.get(position));
            // Queries the favorite table on every bind and overwrites the default add icon set
            // above when the channel is already saved.
            checkIfIsOnFavorites(liveChannelModels.get(position).getId(),holder);
            RequestOptions requestOptions = new RequestOptions();
            // This drawable is shown in place of the logo when the icon can't be loaded.
            requestOptions.error(R.drawable.no_channel_logo);
            requestOptions.isDiskCacheStrategySet();
            Glide.with(mContext).load(liveChannelModels.get(position).getIcon()).apply(requestOptions).into(holder.imgChannel);

            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time. Storing it means the row at
                    // that index requests focus the next time it is bound.
                    ChannelLiveOnScreenAdapter.this.selectedPosition = position;
                    EventBus.getDefault().post(new FullScreenChannelSelectedEvent(liveChannelModels.get(position), position));
                }
            });


            //OnFocusChange on ImagePlay
            holder.imgPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        // Focus on the play button lights up the whole row: focused icon, focus
                        // text color and focus background. Losing focus restores the hover icon
                        // and the unfocused colors.
                        holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play));
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.textFocus));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_focus));
                    } else {
                        holder.imgPlay.setImageDrawable(mContext.getDrawable(R.mipmap.ic_play_hover));
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_unfocus));
                    }
                }
            });

            //OnFocusChange on item view
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Focus on the row itself only restarts the marquee and recolors the text; the
                    // background is left as it is.
                    if (b) {
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.textFocus));
                    } else {
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                    }
                }
            });

            holder.imgFavorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b){
                        holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_select));
                        holder.channelName.setSelected(true);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.textFocus));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_focus));
                        // The add icon set just above is only a default. The recheck replaces it
                        // with the remove variant when the channel is saved, for example
                        // ic_remove_favorite_default for a focused favorite.
                        checkIfIsOnFavorites(liveChannelModels.get(position).getId(),holder);
                    }else {
                        holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                        holder.channelName.setSelected(false);
                        holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                        holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_unfocus));
                        checkIfIsOnFavorites(liveChannelModels.get(position).getId(),holder);
                    }
                }
            });

            holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reruns the lookup for this row first, because the shared flag may still hold
                    // another row's result. The branch below then acts on this channel's real
                    // state.
                    checkIfIsOnFavorites(liveChannelModels.get(position).getId(),holder);
                    //If channel is on Favorite remove it on list
                    if (channelsIsOnFavorite){
                        deleteChannel(liveChannelModels.get(position).getId(),holder);
                    }else {
                        insertChannel(liveChannelModels.get(position).getId(),holder,liveChannelModels.get(position).getIcon(),liveChannelModels.get(position).getTitle());
                    }
                }
            });


            // The item bound at the selected position takes focus; the initial -1 lets the first
            // bound item take it. The value is then cleared, so only one item per request takes focus.
            if (selectedPosition != null && (selectedPosition == -1 || selectedPosition == position)) {
                holder.itemView.requestFocus();
                selectedPosition = null;
            }

        } catch (Resources.NotFoundException e){

        }
    }



    //Add channel to favorites
    private void insertChannel(int source, ViewHolder holder, String icon,String title) {
        // Saves the channel's id, title and icon as a new favorite, then shows the remove icon,
        // since the channel is now saved. The focused and unfocused variants match the row's
        // current focus.
        try {
            FavoriteChannel channel = new FavoriteChannel();
            channel.channelSource = source;
            channel.channelName = title;
            channel.channelIcon = icon;
            AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().insertFavoriteChannel(channel);

            if (holder.imgFavorite.isFocused()){
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorite_default));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.textFocus));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_focus));
            }else {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorites_focus));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_unfocus));
            }

            // Only reached after the insert returns. If it throws, the catch below leaves the flag
            // and the icon as they were.
            channelsIsOnFavorite = true;
            holder.imgFavorite.refreshDrawableState();
        }catch (Exception e){

        }
    }


    //Delete
    private void deleteChannel(int source, ViewHolder holder) {
        try {
            // Removes the favorite matching the channel id and repaints the row with the add icon,
            // using the focused or unfocused variant.
            AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(source);
            if (holder.imgFavorite.isFocused()){
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_default));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.textFocus));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_focus));
            }else {
                holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_unfocus));
            }
            holder.imgFavorite.refreshDrawableState();
        }catch (Exception e){

        }

    }


    //Check if the channel is on Favorites
    private void checkIfIsOnFavorites(int source, ViewHolder holder) {
        // Picks one of four looks from two facts, whether the channel is saved and whether the
        // favorite button has focus. Saved and focused gives ic_remove_favorite_default, saved and
        // unfocused gives ic_remove_favorites_focus, not saved and focused gives
        // ic_add_favorite_select, and otherwise ic_add_favorites_focus.
        try {
            List<FavoriteChannel> favoriteChannel = AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getFavoriteChannel(source);
            // Any match counts as saved, so two or more rows with the same id still give true. If
            // the query throws, the flag keeps its old value.
            if (favoriteChannel.size() > 0){
                channelsIsOnFavorite = true;

                if (holder.imgFavorite.isFocused()){
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorite_default));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.textFocus));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_focus));
                }else {
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_remove_favorites_focus));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_unfocus));
                }
            }else {
                if (holder.imgFavorite.isFocused()){
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorite_select));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.textFocus));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_focus));
                }else {
                    holder.imgFavorite.setImageDrawable(mContext.getDrawable(R.mipmap.ic_add_favorites_focus));
                    holder.channelName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.selector_unfocus));
                }
                channelsIsOnFavorite = false;
            }
        }catch (Exception e){

        }
    }



    /**
     * The item bound at this position requests focus and then clears this value.
     */
    public void setSelectedPosition(int position)
    {
        // Setting this alone redraws nothing. Focus moves only when that position is bound again,
        // for example after a notify call.
        this.selectedPosition = position;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_live_onscreen_adapter_layout, parent, false);

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public int getItemCount() {
        // Counts the shared list passed to the constructor.
        return liveChannelModels.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout constraintLayout;
        public TextView channelName;
        public ImageView imgFavorite;
        public ImageView imgChannel;
        public ImageView imgPlay;


        /**
         * Looks up the child views once per inflated layout, so each later bind reuses them
         * instead of searching the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            constraintLayout  = itemView.findViewById(R.id.container);
            channelName = itemView.findViewById(R.id.lblChannel);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);
            imgPlay = itemView.findViewById(R.id.imgPlay);
            imgChannel = itemView.findViewById(R.id.imgChannel);

        }
    }


}
