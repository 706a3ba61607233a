/*
 * Shows three menu icons for the favourites screen and turns each click into a
 * FavoriteMenuClickEvent on the default EventBus, leaving the response to whoever subscribes. Each
 * icon also swaps between a selected and a default drawable as it gains or loses focus, which is
 * how the focused item stands out on a remote-driven screen.
 */
package com.zenvirio.tv.favorite.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.R;
import com.zenvirio.tv.favorite.event.FavoriteMenuClickEvent;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

public class FavoriteMenuFragment extends Fragment {
    private Context mContext;
    private AppPreferences appPreferences;
    public ImageView iconMovie;
    public ImageView iconSeries;
    public ImageView iconLiveTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        // The application context kept here is what the focus listeners later use to load their
        // drawables.
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.favorite_menu_fragment, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconLiveTv = (ImageView) view.findViewById(R.id.iconLiveTv);

        // Each click posts a fixed key, live_favorite here, together with true; subscribers tell
        // the three icons apart only by that key.
        iconLiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FavoriteMenuClickEvent("live_favorite", true));
            }
        });

        // The drawable is set on every focus change, so the icon shows its selected image only
        // while it holds focus.
        iconLiveTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iconLiveTv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_live_select));

                } else {
                    iconLiveTv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_live_default));

                }
            }
        });

        iconMovie = (ImageView) view.findViewById(R.id.iconMovie);

        iconMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FavoriteMenuClickEvent("movie_favorite", true));
            }
        });

        iconMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iconMovie.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_show_selected));
                } else {
                    iconMovie.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_show_default));
                }
            }
        });

        iconSeries = (ImageView) view.findViewById(R.id.iconSeries);

        // Subscribers must match the exact key movie_series to react to this icon.
        iconSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FavoriteMenuClickEvent("movie_series", true));
            }
        });

        // Same focus swap as the other icons, using the holywood drawables.
        iconSeries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iconSeries.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_holywood_select));
                } else {
                    iconSeries.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_holywood_default));
                }
            }
        });
    }
}
