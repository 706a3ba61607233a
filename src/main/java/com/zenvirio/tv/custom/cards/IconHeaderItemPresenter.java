package com.zenvirio.tv.custom.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppUtils;

/**
 * Row header with an optional icon, drawn from icon_header_items. The leanback header list hands
 * it Row objects; the row's HeaderItem gives the label, and an IconHeaderItem also the icon.
 * It extends RowHeaderPresenter because the header list casts its view holders to
 * RowHeaderPresenter.ViewHolder, and keeps that class's dimming of unselected headers.
 */
public class IconHeaderItemPresenter extends RowHeaderPresenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.icon_header_items, viewGroup, false);
        return new RowHeaderPresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        HeaderItem headerItem = null;
        if (item instanceof Row) {
            headerItem = ((Row) item).getHeaderItem();
        } else if (item instanceof HeaderItem) {
            headerItem = (HeaderItem) item;
        }

        View rootView = viewHolder.view;
        ImageView iconView = rootView.findViewById(R.id.header_icon);
        TextView label = rootView.findViewById(R.id.header_label);

        // Rows without an icon, or with a plain HeaderItem, show the label alone.
        int iconResId = IconHeaderItem.ICON_NONE;
        if (headerItem instanceof IconHeaderItem) {
            iconResId = ((IconHeaderItem) headerItem).getIconResId();
        }
        if (iconView != null) {
            if (iconResId != IconHeaderItem.ICON_NONE) {
                iconView.setImageResource(iconResId);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setImageDrawable(null);
                iconView.setVisibility(View.GONE);
            }
        }
        if (label != null) {
            label.setText(headerItem != null && headerItem.getName() != null ? headerItem.getName() : "");
            label.setTypeface(AppUtils.setTypeFaceAmazonLight(rootView.getContext()));
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        ImageView iconView = viewHolder.view.findViewById(R.id.header_icon);
        if (iconView != null) {
            iconView.setImageDrawable(null);
        }
    }
}
