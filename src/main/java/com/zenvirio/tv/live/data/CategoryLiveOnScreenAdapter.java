/*
 * Binds live-TV category models into leanback VerticalGridView rows with the same styling, click
 * event and AppPreferences storage as the normal category adapter, but with its own layout. After
 * a refresh, the row that takes focus depends on selectedPosition together with clickArmed.
 * setSelectedPosition disarms the flag so that the first row bound takes focus, while a click arms
 * it so that only the clicked row does. Both fields are cleared as soon as a row takes focus.
 */
package com.zenvirio.tv.live.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvirio.tv.R;
import com.zenvirio.tv.live.event.LiveCategorySelectedEvent;
import com.zenvirio.tv.models.live.ResponseCatLive;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryLiveOnScreenAdapter extends RecyclerView.Adapter<CategoryLiveOnScreenAdapter.ViewHolder> implements Serializable {
    private static final String TAG = CategoryLiveOnScreenAdapter.class.getSimpleName();
    private Context mContext;
    private final List<ResponseCatLive> liveCatModels;
    private VerticalGridView verticalGridView;
    private Integer selectedPosition=-1;
    /**
     * This is true only between a click and the bind that consumes it. While it is true, rows at
     * other positions leave focus alone.
     */
    private boolean clickArmed = false;
    private AppPreferences appPreferences;

    public CategoryLiveOnScreenAdapter(List<ResponseCatLive> liveCatModels, Context applicationContext, VerticalGridView mVerticalGridView) {
        this.liveCatModels = liveCatModels;
        this.mContext = applicationContext;
        this.verticalGridView = mVerticalGridView;
        appPreferences = new AppPreferences(applicationContext);
    }

    /**
     * Disarming means the stored value is not compared, so the first row bound takes focus
     * whatever its position.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
        clickArmed = false;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

try {

    holder.categoryName.setText(liveCatModels.get(position).getName().toUpperCase());
    // Each bind replaces the tag and the click listener together, so the posted model always
    // matches the captured position.
    holder.itemView.setTag(liveCatModels.get(position));

    // A recycled holder may come from a focused row, so every bind resets the row to the unfocused
    // style first.
    holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    holder.categoryName.setSingleLine();
    holder.categoryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    holder.categoryName.setMarqueeRepeatLimit(-1);
    holder.categoryName.setTextSize(14);
    holder.containers.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));

    holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The position is set before notifyDataSetChanged so the refresh returns focus to this
            // row. For example, after clicking row 3, rows 0 to 2 and 4 onward skip the focus
            // request on rebind, and row 3 takes it.
            selectedPosition = position;
            clickArmed = true;
            notifyDataSetChanged();
            EventBus.getDefault().post(new LiveCategorySelectedEvent((ResponseCatLive) view.getTag(), position));
            appPreferences.setLastCategoryMenuPosition(position);
            appPreferences.setLiveSelectedCatId(liveCatModels.get(position).getId());
            appPreferences.setLiveSelectedCatName(liveCatModels.get(position).getName());
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.commit();
        }
    });


    holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                // Focus enlarges the text from 14 to 16 and selects the TextView so its endless
                // marquee scrolls. The else branch restores the bind defaults.
                holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.textFocus));
                holder.categoryName.setSelected(true);
                holder.categoryName.setTextSize(16);
                holder.containers.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
            } else {
                holder.categoryName.setSelected(false);
                holder.categoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.categoryName.setTextSize(14);
                holder.containers.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
            }
        }
    });

    if (holder.itemView.hasFocus()) {
        // This restores the focus style on a rebound row that still holds focus, because the reset
        // at the top of the bind would otherwise leave it unfocused.
        holder.itemView.getOnFocusChangeListener().onFocusChange(holder.itemView, true);
    }

    // Unless armed by a click, only whether selectedPosition is null matters, not its value. The
    // first item bound after it is set requests focus, and clearing it stops later binds from
    // taking focus too. After a click only the clicked position takes focus. It starts at -1, so
    // the first bind after construction takes focus.
    if (selectedPosition != null && (!clickArmed || selectedPosition == position)) {
        // position is an int, so selectedPosition is unboxed and compared by value. If the clicked
        // row is never rebound, both fields stay set until setSelectedPosition is called or that
        // position is bound again.
        holder.itemView.requestFocus();
        selectedPosition = null;
        clickArmed = false;
    }
}catch (Resources.NotFoundException e){
    // missing resources leave the item partially styled
}
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_on_screen_adapter_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return liveCatModels.size();
    }

    /**
     * Caches the name text and its container, which the bind code and the focus listener restyle.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView totalCh;
        public TextView categoryName;
        public ConstraintLayout containers;

        public ViewHolder(View itemView) {
            super(itemView);

            categoryName = itemView.findViewById(R.id.categoryName);
            containers =  itemView.findViewById(R.id.container);
        }
    }
}
