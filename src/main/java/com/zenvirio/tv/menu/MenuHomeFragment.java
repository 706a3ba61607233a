/*
 * Turns a home menu of nine icons into EventBus traffic. onCreateView sets up the context and
 * preferences and inflates the layout. onViewCreated then looks up each icon and gives it two
 * listeners. A click posts a MenuHomeEvents with the icon's key. A focus change swaps the icon
 * between its selected and default drawable and posts a MenuHomeOnFocus with the same key and the
 * new focus state. The fragment never opens a screen itself, so what happens on click or focus
 * depends on whichever subscribers are registered for these two event types.
 */
package com.zenvirio.tv.menu;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

public class MenuHomeFragment extends Fragment {

    /**
     * Application context taken in onCreateView. The focus listeners use it to resolve drawables,
     * so those drawables come from the application's theme and resources, not the activity's.
     */
    public Context mContext;
    /**
     * Built from the application context in onCreateView. It stays null until that call has run.
     */
    public AppPreferences appPreferences;

    /**
     * Nine icons, filled in by onViewCreated. The anonymous listeners read these fields rather
     * than their View argument, so each field must be set before its listeners can fire.
     */
    public ImageView iconLiveTv, iconSearch, iconRadio, iconSettings, iconFavorite
    , iconMovies, iconRequest, iconSeries, iconExit;

    /**
     * Needs a non-null getActivity(), which holds while the fragment is attached. Both fields are
     * set before the view is returned, so mContext is ready by the time onViewCreated installs
     * listeners that use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        // The container is passed only to supply layout parameters. attachToRoot is false because
        // the fragment framework adds the returned view to the container itself, and attaching it
        // here as well would add it twice.
        return inflater.inflate(R.layout.menu_home_fragment,container,false);
    }

    /**
     * Every icon follows one pattern keyed by a single string. That string is shared by its click
     * event and its focus events, so a subscriber can match both event types on the same value.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iconSearch = view.findViewById(R.id.imgSearch);
        // Only this icon is made focusable in code. Whether the other eight take focus depends on
        // the layout, and focus events need it.
        iconSearch.setFocusable(true);
        iconSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers match on the exact string, so keep this key's spelling, including
                // its final s, in step with them.
                EventBus.getDefault().post(new MenuHomeEvents("searchScreens"));
            }
        });
        iconSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The drawable is swapped before the event is posted, whichever way focus moved.
                // The boolean in the event always equals hasFocus.
                if (hasFocus)
                {
                    iconSearch.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_search_selected));

                    EventBus.getDefault().post(new MenuHomeOnFocus("searchScreens",true));
                }
                else
                {
                    iconSearch.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_search_default));

                    EventBus.getDefault().post(new MenuHomeOnFocus("searchScreens",false));
                }
            }
        });


        // Same click and focus pattern under the key liveScreen, with the live drawables.
        iconLiveTv = view.findViewById(R.id.imgLiveTv);
        iconLiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuHomeEvents("liveScreen"));
            }
        });
        iconLiveTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                {
                    iconLiveTv.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_live_select));

                    EventBus.getDefault().post(new MenuHomeOnFocus("liveScreen",true));
                }
                else
                {
                    iconLiveTv.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_live_default));

                    EventBus.getDefault().post(new MenuHomeOnFocus("liveScreen",false));
                }
            }
        });

        // The key radioScreen is paired with the ticket drawables. The key and the images are set
        // separately, so changing one leaves the other as it is.
        iconRadio = view.findViewById(R.id.imageRadio);
        iconRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuHomeEvents("radioScreen"));
            }
        });
        iconRadio.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                {
                    iconRadio.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ticket_selected));
                    EventBus.getDefault().post(new MenuHomeOnFocus("radioScreen",true));
                }
                else
                {
                    iconRadio.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ticket_default));

                    EventBus.getDefault().post(new MenuHomeOnFocus("radioScreen",false));
                }
            }
        });

        // Key movieScreen is singular, unlike seriesScreen. The images are the show drawables.
        iconMovies = view.findViewById(R.id.imageMovies);
        iconMovies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuHomeEvents("movieScreen"));
            }
        });
        iconMovies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                {
                    iconMovies.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_show_selected));

                    EventBus.getDefault().post(new MenuHomeOnFocus("movieScreen",true));
                }
                else
                {
                    iconMovies.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_show_default));

                    EventBus.getDefault().post(new MenuHomeOnFocus("movieScreen",false));
                }
            }
        });

        // Key requestScreen, shown with the ondemand drawables.
        iconRequest = view.findViewById(R.id.imageRequest);
        iconRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuHomeEvents("requestScreen"));
            }
        });
        iconRequest.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                {
                    iconRequest.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ondemand_selected));

                    EventBus.getDefault().post(new MenuHomeOnFocus("requestScreen",true));
                }
                else
                {
                    iconRequest.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ondemand_default));

                    EventBus.getDefault().post(new MenuHomeOnFocus("requestScreen",false));
                }
            }
        });

        // Key seriesScreen, shown with the holywood drawables.
        iconSeries = view.findViewById(R.id.imageSeries);
        iconSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuHomeEvents("seriesScreen"));
            }
        });
        iconSeries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                {
                    iconSeries.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_holywood_select));

                    EventBus.getDefault().post(new MenuHomeOnFocus("seriesScreen",true));
                }
                else
                {
                    iconSeries.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_holywood_default));

                    EventBus.getDefault().post(new MenuHomeOnFocus("seriesScreen",false));
                }
            }
        });

        // Key favoriteScreen, with the favorite select and default drawables.
        iconFavorite = view.findViewById(R.id.imageFavorite);
        iconFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuHomeEvents("favoriteScreen"));
            }
        });
        iconFavorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                {
                    iconFavorite.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_favorite_select));

                    EventBus.getDefault().post(new MenuHomeOnFocus("favoriteScreen",true));
                }
                else
                {
                    iconFavorite.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_favorite_default));

                    EventBus.getDefault().post(new MenuHomeOnFocus("favoriteScreen",false));
                }
            }
        });

        // Key settingsScreen, shown with the account drawables.
        iconSettings = view.findViewById(R.id.imageSettings);
        iconSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuHomeEvents("settingsScreen"));
            }
        });
        iconSettings.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                {
                    iconSettings.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_account_select));

                    EventBus.getDefault().post(new MenuHomeOnFocus("settingsScreen",true));
                }
                else
                {
                    iconSettings.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.ic_account_default));

                    EventBus.getDefault().post(new MenuHomeOnFocus("settingsScreen",false));
                }
            }
        });

        // Clicking here only posts exitScreen. Leaving the app or screen happens only if a
        // subscriber acts on that event.
        iconExit = view.findViewById(R.id.imageExit);
        iconExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuHomeEvents("exitScreen"));
            }
        });
        iconExit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                {
                    iconExit.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.logout_selected));

                    EventBus.getDefault().post(new MenuHomeOnFocus("exitScreen",true));
                }
                else
                {
                    iconExit.setImageDrawable(ContextCompat
                            .getDrawable(mContext,R.mipmap.logout_default));

                    EventBus.getDefault().post(new MenuHomeOnFocus("exitScreen",false));
                }
            }
        });
    }
}
