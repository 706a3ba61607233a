/*
 * Shows a preview of one movie: it reads the stream id, name and fallback backdrop URL from the
 * fragment arguments, clears the labels, then asks the server API for the movie's details using
 * the stored credentials. When the asynchronous reply carries details, loadData fills the title,
 * genres, duration, year, rating and plot. It also loads a backdrop image, tints the title from
 * the poster's colors and puts a generated background on the mask view. The arguments must be set
 * before the view is created, and loadData needs the mContext set in onCreateView for fonts,
 * colors and resources.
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
import com.zenvirio.tv.models.movie.MovieInfoModel;
import com.zenvirio.tv.models.movie.ResponseMovieInfo;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoviePreviewFragment extends Fragment {
    private static final String TAG = MoviePreviewFragment.class.getSimpleName();
    public static final String RESUME_MOVIE = "resume";
    private View mMainFrame;
    private Drawable mBackgroundWithPreview;
    private AppPreferences appPreferences;
    public ImageView posterMovies;
    public TextView lblMovieTitle, lblGenre, lblMoviePlot, lblRates, lblDuration, lblYear, lblImdb;
    private Context mContext;
    /**
     * movName and movBackDrop come from the arguments; movBackDrop is the backdrop URL loaded when
     * the response has no backdrops.
     */
    public String movName, movBackDrop;
    public int streamId;
    /**
     * Details from the last successful response; set just before loadData, which reads every field
     * from it.
     */
    private ResponseMovieInfo movieInformation;
    /**
     * Title color built from the poster's accent color once the poster bitmap is ready.
     */
    private ColorStateList list;

    public MoviePreviewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context is kept instead of the activity. Glide requests are started
        // with this fragment so they follow its lifecycle.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.movie_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mMainFrame gets the generated background bitmap at the end of loadData.
        mMainFrame = view.findViewById(R.id.maskImages);
        lblImdb = (TextView) view.findViewById(R.id.lblImdb);
        lblImdb.setVisibility(View.VISIBLE);
        posterMovies = (ImageView) view.findViewById(R.id.backdropImage);
        lblMovieTitle = (TextView) view.findViewById(R.id.lblMovieTitle);
        // Labels start empty, so only what loadData fills is shown; the genre label relies on this
        // because loadData appends to it rather than replacing it.
        lblMovieTitle.setText("");
        lblGenre = (TextView) view.findViewById(R.id.lblGenre);
        lblGenre.setText("");
        lblRates = (TextView) view.findViewById(R.id.lblRates);
        lblRates.setText("");
        lblDuration = (TextView) view.findViewById(R.id.lblDuration);
        lblDuration.setText("");
        lblYear = (TextView) view.findViewById(R.id.lblYearPreview);
        lblYear.setText("");
        lblMoviePlot = (TextView) view.findViewById(R.id.lblMoviePlot);
        lblMoviePlot.setText("");

        try {
            // These fields must be read before loadMovieInfo, since it and loadData use movName
            // and movBackDrop. With no arguments getArguments returns null, the call on it throws
            // into the catch, and no request is made.
            Bundle bundles = this.getArguments();
            streamId = bundles.getInt("streamId");
            movName = bundles.getString("movName");
            movBackDrop = bundles.getString("movBack");
            loadMovieInfo(streamId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadMovieInfo(int streamId) {
        try {
            // The plain name is shown at once, so it stays as the title when the request fails or
            // the status is unsuccessful.
            lblMovieTitle.setText(movName);
            // The request is queued and answered later in the callback; the API key, the stored
            // username and password, and the stream id are sent with it.
            ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).getHomeMovieInfo(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword(), streamId).enqueue(new Callback<MovieInfoModel>() {
                @Override
                public void onResponse(Call<MovieInfoModel> call, Response<MovieInfoModel> response) {
                    // The view can be destroyed before the reply arrives; returning here keeps the
                    // callback from writing to labels of a view that is gone.
                    if (getView() == null) {
                        return;
                    }
                    // An unsuccessful HTTP status leaves every label as it is.
                    if (response.isSuccessful()) {
                        if (response.body().getResponse() != null) {
                            movieInformation = response.body().getResponse();
                            loadData();
                        } else {
                            lblMovieTitle.setText("NO INFORMATION AVAILABLE");
                        }
                    }
                }

                // A network failure is ignored, and the title keeps the name set before the
                // request.
                @Override
                public void onFailure(Call<MovieInfoModel> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    private void loadData() {
        // Short titles get wider letter spacing: a 10-character name gets 0.2 em, a 25-character
        // name keeps the default.
        if (movName.length() < 20) {
            lblMovieTitle.setLetterSpacing(0.2f);
        }
        lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
        lblMovieTitle.setText(movName.toUpperCase());
        lblMovieTitle.setSingleLine();
        // A repeat limit of -1 scrolls the marquee without end; setSelected(true) below starts it,
        // since a TextView marquee only runs while selected or focused.
        lblMovieTitle.setMarqueeRepeatLimit(-1);
        lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        lblMovieTitle.setSelected(true);

        try {
            // Each genre is appended after a space, so Drama and Crime give the text Drama Crime
            // with a leading space. An empty list shows Other, and a null list throws into the
            // catch, which also shows Other.
            if (movieInformation.getGenre().size() >= 1) {
                for (int y = 0; y < movieInformation.getGenre().size(); y++) {
                    lblGenre.append(" " + movieInformation.getGenre().get(y));
                }
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                lblGenre.setText("Other");
            }
        } catch (Exception e) {
            lblGenre.setText("Other");
        }

        try {
            // Positive seconds are formatted by AppUtils.timeConversion; zero, a negative value or
            // any exception here shows 0h00min.
            if (movieInformation.getDurationSecs() > 0) {
                lblDuration.setText(AppUtils.timeConversion(movieInformation.getDurationSecs()));
            } else {
                lblDuration.setText("0h00min");
            }
        } catch (Exception e) {
            lblDuration.setText("0h00min");
        }

        try {
            // The first four characters are taken as the year, so 2019-05-01 shows 2019. Dates of
            // at most two characters show 2000; a null date, or one of three characters, throws
            // and the catch shows 2001.
            if (movieInformation.getReleaseDate().length() > 2) {
                lblYear.setText(movieInformation.getReleaseDate().substring(0, 4));
            } else {
                lblYear.setText("2000");
            }
        } catch (Exception e) {
            lblYear.setText("2001");
        }

        try {
            if (movieInformation.getRating() != null) {
                // Concatenating with an empty string turns the rating into text whatever its type;
                // a null rating shows 0.0.
                lblRates.setText("" + movieInformation.getRating());
            } else {
                lblRates.setText("0.0");
            }
        } catch (Exception e) {
            lblRates.setText("0.0");
        }

        try {
            // A null overview and an empty one both leave the plot label empty.
            if (movieInformation.getOverview() != null) {
                if (movieInformation.getOverview().length() > 0) {
                    lblMoviePlot.setText(movieInformation.getOverview());
                } else {
                    lblMoviePlot.setText("");
                }
            } else {
                lblMoviePlot.setText("");
            }
        } catch (Exception e) {
            lblMoviePlot.setText("");
        }

        try {
            // The first backdrop from the response is used; with none, or when the list is null
            // and throws, the URL from the arguments is loaded instead. Either way a failed load
            // shows no_backdrop_points, and a loaded image fades in over 500 ms.
            if (movieInformation.getBackdrops().size() > 0) {
                Glide.with(this)
                        .load(movieInformation.getBackdrops().get(0))
                        .error(R.drawable.no_backdrop_points)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(posterMovies);
            } else {
                Glide.with(this)
                        .load(movBackDrop)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .error(R.drawable.no_backdrop_points)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(posterMovies);
            }
        } catch (Exception e) {
            Glide.with(this)
                    .load(movBackDrop)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .error(R.drawable.no_backdrop_points)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);
        }

        try {
            // The poster is fetched as a Bitmap only to pick colors and is never displayed.
            // VibrantUtils gets the bitmap with v3_accent as the fallback color, and its accent
            // color then becomes the title's text color; with a null poster the title keeps its
            // current color.
            if (movieInformation.getPoster() != null) {
                Glide.with(this)
                        .asBitmap()
                        .load(movieInformation.getPoster())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                                list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                                lblMovieTitle.setTextColor(list);
                            }
                        });
            }
        } catch (Exception e) {
        }


        try {
            // The background bitmap is the screen's size in pixels, with a preview window of the
            // same size, a 100-pixel gradient edge and black as the color; on a 1920x1080 screen
            // both pairs are 1920 by 1080.
            final int width = mContext.getResources().getDisplayMetrics().widthPixels;
            final int height = mContext.getResources().getDisplayMetrics().heightPixels;
            final int previewWidth = width;
            final int previewHeight = height;
            final int gradientEdgeWidth = 100;

            Bitmap bitmap = BackgroundImageUtils.createBackgroundWithPreviewWindow(
                    width,
                    height,
                    previewWidth,
                    previewHeight,
                    gradientEdgeWidth,
                    ContextCompat.getColor(mContext, R.color.black)
            );
            // Passing the resources gives the drawable the display's density. Only
            // Resources.NotFoundException is caught here, as from a missing color lookup.
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), bitmap);
            mMainFrame.setBackground(mBackgroundWithPreview);
        } catch (Resources.NotFoundException e) {

        }
    }


    /**
     * Adds nothing to the superclass: the queued request keeps running after the view is gone, and
     * the getView check in onResponse is what keeps it from touching the old labels.
     */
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
