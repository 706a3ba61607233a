/*
 * Shows a detail preview for one series. It reads a stream id, a display name and a fallback
 * backdrop URL from the fragment arguments, clears its labels, and asks the server for the series
 * details asynchronously. On a successful reply with a non-null payload, loadData fills the title,
 * genres, season count, year, rating, plot and backdrop. It also tints the title with a color
 * taken from the poster and paints a generated full-screen background onto the mask frame. The
 * views, the arguments and the last reply live in fields, so the Retrofit callback and loadData
 * share them; loadData needs the views already bound by onViewCreated.
 */
package com.zenvirio.tv.home.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.BackgroundImageUtils;
import com.zenvirio.tv.custom.VibrantUtils;
import com.zenvirio.tv.models.series.ResponseSeriesInfo;
import com.zenvirio.tv.models.series.SeriesInfoModel;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesPreviewFragment extends Fragment {

    public static final String RESUME_MOVIE = "resume";
    private static final String TAG = MoviePreviewFragment.class.getSimpleName();
    /**
     * Bound in onViewCreated and null before it; loadData writes to them from the network
     * callback.
     */
    public TextView lblSeasonNumbers, lblImdb, lblMovieTitle, lblGenre, lblRates, lblDuration, lblYear;
    public ImageView posterMovies;
    public TextView lblMoviePlot;
    /**
     * movName comes from the "movName" argument and movBackDrop from "movBack"; movBackDrop is
     * only used when the reply has no usable backdrop list.
     */
    public String movBackDrop, movName;
    public int streamId;
    private Drawable mBackgroundWithPreview;
    private View mMainFrame;
    private Context mContext;
    private AppPreferences appPreferences;
    /**
     * Set only in onResponse, just before loadData reads it.
     */
    private ResponseSeriesInfo movieInformation;
    /**
     * Holds the poster-derived accent color applied to the title text.
     */
    private ColorStateList list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Supplies the stored username and password sent with the series info request.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        // Application context used later for Glide, fonts, colors and display metrics in loadData.
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.series_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Receives the generated background drawable at the end of loadData.
        mMainFrame = view.findViewById(R.id.maskImages);
        lblImdb = view.findViewById(R.id.lblImdb);
        lblImdb.setVisibility(View.VISIBLE);
        lblSeasonNumbers = view.findViewById(R.id.lblSeasonNumbers);
        // Labels start empty and stay so until the reply arrives; if no reply comes, only the
        // title set in loadMovieInfo is shown.
        lblSeasonNumbers.setText("");
        //Background Image Preview
        posterMovies = view.findViewById(R.id.backdropImage);
        //Movie Title
        lblMovieTitle = view.findViewById(R.id.lblMovieTitle);
        lblMovieTitle.setText("");
        //Movie Genre
        lblGenre = view.findViewById(R.id.lblGenre);
        lblGenre.setText("");
        //Movie Rates
        lblRates = view.findViewById(R.id.lblRates);
        lblRates.setText("");

        lblDuration = view.findViewById(R.id.lblDuration);
        lblYear = view.findViewById(R.id.lblYearPreview);
        lblYear.setText("");

        lblMoviePlot = view.findViewById(R.id.lblMoviePlot);
        lblMoviePlot.setText("");

        // With no arguments, getArguments returns null and the resulting exception is caught here,
        // so no request is made and the labels stay blank.
        try {
            Bundle args = getArguments();
            // Bundle.getInt returns 0 when the key is absent, so a missing id still sends a
            // request with id 0.
            streamId = args.getInt("streamId");
            movName = args.getString("movName");
            movBackDrop = args.getString("movBack");

            loadMovieInfo(streamId);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the name from the arguments at once, then builds a client for AppEndpoint.serverApi
     * and enqueues getHomeSeriesInfo with the API key, stored credentials and the id. Retrofit on
     * Android delivers enqueue callbacks on the main thread, which is why onResponse can touch the
     * views directly.
     */
    private void loadMovieInfo(int streamId) {
        try {
            lblMovieTitle.setText(movName);
            ApiClientRequest apiInterface = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<SeriesInfoModel> call = apiInterface.getHomeSeriesInfo(
                    AppEndpoint.serverApiKeys, appPreferences.getXusername(),
                    appPreferences.getXpassword(), streamId);
            call.enqueue(new Callback<SeriesInfoModel>() {
                @Override
                public void onResponse(Call<SeriesInfoModel> call, Response<SeriesInfoModel> response) {
                    // Non-2xx replies change nothing; only a successful reply whose getResponse is
                    // non-null reaches loadData.
                    if (response.isSuccessful()) {
                        if (response.body().getResponse() != null) {
                            movieInformation = response.body().getResponse();
                            loadData();

                        } else {
                            //no information available
                            lblMovieTitle.setText("NO INFORMATION AVAILABLE");
                        }

                    }

                }

                // A failed call leaves the panel showing just the title from the arguments.
                @Override
                public void onFailure(Call<SeriesInfoModel> call, Throwable t) {
                    //not loaded

                }
            });

        } catch (Exception e) {
            //no information available
        }
    }

    /**
     * Fills each field inside its own try block, so a missing or malformed field falls back to its
     * placeholder without stopping the later fields. movName must be non-null here, because its
     * length is read outside any try.
     */
    private void loadData() {
        // Short titles get wider letter spacing; a 12-character name is spaced at 0.2, a
        // 25-character one keeps the default.
        if (movName.length() < 20) {
            lblMovieTitle.setLetterSpacing(0.2f);
        }

        lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
        lblMovieTitle.setText(movName.toUpperCase());
        lblMovieTitle.setSingleLine();
        // A repeat limit of -1 loops the marquee forever, and setSelected(true) is what lets a
        // single-line TextView marquee run without focus.
        lblMovieTitle.setMarqueeRepeatLimit(-1);
        lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        lblMovieTitle.setSelected(true);
        try {
            if (movieInformation.getGenre() != null) {
                for (int i = 0; i < movieInformation.getGenre().size(); i++) {
                    // Each genre is appended with a leading space onto the cleared label, so
                    // ["Drama", "Crime"] shows " Drama Crime".
                    lblGenre.append(" " + movieInformation.getGenre().get(i));
                }
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
            lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                //no genres available
                lblGenre.setText("no information");
            }

        } catch (Exception e) {
            lblGenre.setText("no information");
        }
        try {
            // Shows the number of season entries; an empty list shows "1", and a null list throws
            // and also lands on "1".
            if (movieInformation.getSeasons().size() > 0) {
                lblSeasonNumbers.setText("" + movieInformation.getSeasons().size());
            } else lblSeasonNumbers.setText("1");
        } catch (Exception e) {
            //no seasons
            lblSeasonNumbers.setText("1");
        }
        try {
            if (movieInformation.getReleaseDate() != null) {
                // Takes the first four characters as the year, e.g. "2014-09-21" gives "2014"; a
                // shorter string throws and falls back to "2000".
                lblYear.setText("" + movieInformation.getReleaseDate().substring(0, 4));
            } else {
                lblYear.setText("2000");
            }
        } catch (Exception e) {
            //not loaded
            lblYear.setText("2000");
        }
        try {

            if (movieInformation.getRating() != null) {
                // The rating is shown as returned, with "0.0" when it is absent.
                lblRates.setText("" + movieInformation.getRating());
            } else {
                lblRates.setText("0.0");
            }

        } catch (Exception e) {
            lblRates.setText("0.0");
        }


        try {
            // Null and empty plots both leave the label empty.
            if (movieInformation.getOverview() != null) {
                if (movieInformation.getOverview().length() > 0) {
                    lblMoviePlot.setText(movieInformation.getOverview());
                } else
                    lblMoviePlot.setText("");
            } else {
                lblMoviePlot.setText("");
            }
        } catch (Exception e) {
            lblMoviePlot.setText("");
        }

        try {
            // Uses the first backdrop URL from the reply. An empty list uses movBackDrop from the
            // arguments, and a null list throws into the catch, which loads the same fallback.
            // Failed loads show no_backdrop_points after a 500 ms crossfade.
            if (movieInformation.getBackdrops().size() > 0) {
                Glide.with(mContext)
                        .load(movieInformation.getBackdrops().get(0))
                        .error(R.drawable.no_backdrop_points)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(posterMovies);
            } else {
                Glide.with(mContext)
                        .load(movBackDrop)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .error(R.drawable.no_backdrop_points)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(posterMovies);
            }

        } catch (Exception e) {
            Glide.with(mContext)
                    .load(movBackDrop)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .error(R.drawable.no_backdrop_points)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);
        }

        try {

            // The poster is fetched as a bitmap only to derive a color: it is handed to
            // VibrantUtils with v3_accent as the default, and the accent color read afterwards
            // tints the title.
            if (movieInformation.getPoster() != null) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(movieInformation.getPoster())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                VibrantUtils.setDetailsTextMovie(
                                        resource,
                                        ContextCompat.getColor(mContext, R.color.v3_accent));
                                list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                                lblMovieTitle.setTextColor(list);

                            }
                        });
            }
        } catch (Exception e) {
        }

        try {
            // Builds a full-screen background bitmap whose preview window is also the full screen,
            // with a 100 gradient width and black as the color, then sets it on the mask frame.
            // Only Resources.NotFoundException is caught here.
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            final int gradientWidth = 100;
            Bitmap bitmap = BackgroundImageUtils.createBackgroundWithPreviewWindow(
                    screenWidth,
                    screenHeight,
                    screenWidth,
                    screenHeight,
                    gradientWidth,
                    ContextCompat.getColor(mContext, R.color.black));

            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), bitmap);
            mMainFrame.setBackground(mBackgroundWithPreview);
        } catch (Resources.NotFoundException e) {
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
