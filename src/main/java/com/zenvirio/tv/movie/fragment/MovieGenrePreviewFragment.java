/*
 * Shows the details of a single movie. onCreateView inflates the layout; onViewCreated binds and
 * clears the labels, reads the streamId, movName and movBack arguments and starts an asynchronous
 * Retrofit request. A successful response with a non-null payload is stored and rendered by
 * loadData, which fills the text labels, loads a backdrop, tints the title from the poster's
 * colours and sets a generated background on the mask view. Each field is filled inside its own
 * try block, so a bad field falls back to a default text without stopping the rest. A network
 * failure or empty payload replaces the title with a "no information" message.
 */
package com.zenvirio.tv.movie.fragment;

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

public class MovieGenrePreviewFragment extends Fragment {
    private static final String TAG  = MovieGenrePreviewFragment.class.getSimpleName();
    public ImageView posterMovies;
    public static final String RESUME_MOVIE = "resume";
    public TextView lblMovieTitle;
    public TextView lblRates;
    public TextView lblDuration;
    public TextView lblImdb;
    public TextView lblDirect;
    public TextView lblCast;
    public TextView lblYear;
    public TextView lblGenre;
    public TextView lblMoviePlot;

    /**
     * Set only in onResponse, just before loadData, which reads it on every line.
     */
    private ResponseMovieInfo movieInformation;
    private Drawable mBackgroundWithPreview;
    private View mMainFrame;
    private Context mContext;
    /**
     * These three come from the fragment arguments; movBackDrop is the fallback backdrop URL.
     */
    public int streamId;
    public String movName;
    public String movBackDrop;

    private AppPreferences appPreferences;
    /**
     * Holds the accent colour applied to the title once the poster bitmap arrives.
     */
    private ColorStateList list;
    public MovieGenrePreviewFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The application context, not the activity, backs the preferences, the resources and the
        // Glide requests.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();

        return inflater
                .inflate(R.layout.movie_genre_preview_fragment, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This view receives the generated background at the end of loadData.
        mMainFrame = (View) view.findViewById(R.id.maskImages);

        lblImdb = (TextView) view.findViewById(R.id.lblImdb);
        lblImdb.setVisibility(View.VISIBLE);
        posterMovies = (ImageView) view.findViewById(R.id.backdropImage);

        lblMovieTitle = (TextView) view.findViewById(R.id.lblMovieTitle);
        // Labels are cleared so the layout's text does not show before the response arrives.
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

        // Director and cast labels are not cleared; loadData appends to whatever text they already
        // hold.
        lblDirect = (TextView) view.findViewById(R.id.lblDirect);

        lblCast = (TextView) view.findViewById(R.id.lblCasts);

        try {
            // A missing arguments bundle throws here and is caught, so no request is made and the
            // labels stay empty.
            Bundle bundle = this.getArguments();
            streamId = bundle.getInt("streamId");
            movName = bundle.getString("movName");
            movBackDrop = bundle.getString("movBack");

            loadMovieInfo(streamId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void loadMovieInfo(final int streamId) {
        try {
            // The title from the arguments is shown right away, before any response.
            lblMovieTitle.setText(movName);
            ApiClientRequest api = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<MovieInfoModel> call = api.getHomeMovieInfo(
                    AppEndpoint.serverApiKeys,
                    appPreferences.getXusername(),
                    appPreferences.getXpassword(),
                    streamId
            );

            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // the views directly.
            call.enqueue(new Callback<MovieInfoModel>() {
                @Override
                public void onResponse(Call<MovieInfoModel> call, Response<MovieInfoModel> response) {
                    // A non-2xx status changes nothing, and the title keeps showing movName.
                    if (response.isSuccessful()) {
                        if (response.body().getResponse() != null) {
                            movieInformation = response.body().getResponse();
                            loadData();
                        }else{

                            lblMovieTitle.setText("NO INFORMATION AVAILABLE");

                        }
                    }

                }

                @Override
                public void onFailure(Call<MovieInfoModel> call, Throwable t) {
                    lblMovieTitle.setText("NO INFORMATION AVAILABLE");
                }
            });

        }catch (Exception e){

        }
    }
    private void loadData() {

        // Short names are spread out: "Inception" (9 chars) gets 0.2 letter spacing, a
        // 25-character name keeps the default.
        if (movName.length()<20){
            lblMovieTitle.setLetterSpacing(0.2f);
        }
        lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext) , Typeface.BOLD);
        lblMovieTitle.setText(movName.toUpperCase());
        // Marquee scrolling needs a single line, the MARQUEE ellipsize and the selected state; a
        // repeat limit of -1 scrolls indefinitely.
        lblMovieTitle.setSingleLine();
        lblMovieTitle.setMarqueeRepeatLimit(-1);
        lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        lblMovieTitle.setSelected(true);
        try {
            // Genres are appended with leading spaces: ["Drama","Crime"] gives " Drama Crime"; an
            // empty or null list shows "Other".
            if (movieInformation.getGenre().size()>=1) {
                for (int i = 0; i < movieInformation.getGenre().size(); i++) {
                    lblGenre.append(" " +movieInformation.getGenre().get(i));
                }
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }else{
                lblGenre.setText("Other");
            }

        }catch (Exception e){
            lblGenre.setText("Other");
        }

        try {
            // A positive second count is formatted by AppUtils.timeConversion; zero, negative or
            // an exception shows "0h00min".
            int durantion = movieInformation.getDurationSecs();
            if (durantion>0){
                String separated = AppUtils.timeConversion(durantion);
                lblDuration.setText(separated);
            }else{
                lblDuration.setText("0h00min");
            }

        }catch (Exception e){
            lblDuration.setText("0h00min");
        }

        try{
            // Takes the first four characters: "2010-07-16" gives "2010". A 3-character date makes
            // substring throw, so the catch-branch text is shown.
            if(movieInformation.getReleaseDate().length()>2){
                lblYear.setText(movieInformation.getReleaseDate().substring(0,4));
            }else{
                lblYear.setText("2000");
            }

        }catch (Exception e){
            lblYear.setText("2001");
        }
        try{
            if(movieInformation.getRating()!=null){
                // The rating is concatenated to "" to turn it into a string.
                lblRates.setText(""+movieInformation.getRating());
            }else{
                lblRates.setText("0.0");
            }

        }catch (Exception e){
            lblRates.setText("0.0");
        }

        try{
            if(movieInformation.getOverview()!=null) {
                if (movieInformation.getOverview().length() > 0) {
                    lblMoviePlot.setText(movieInformation.getOverview());
                } else {
                    lblMoviePlot.setText("");
                }
            }else{
                lblMoviePlot.setText("");
            }

        }catch (Exception e){
            lblMoviePlot.setText("");
        }
        try{
            // Cast names are appended, each with a leading space; a null list throws and leaves
            // the label unchanged.
            for (int i = 0;i<movieInformation.getCast().size(); i++){
                lblCast.append(" "+movieInformation.getCast().get(i));
            }

        }catch (Exception e){
            lblCast.append("");
        }
        try{
            if(movieInformation.getDirector()!=null) {
                lblDirect.append("" + movieInformation.getDirector());
                lblDirect.setSingleLine();
            }else {
                lblDirect.append("");
            }

        }catch (Exception e){
            lblDirect.append("");
        }

        try{
         // Uses the first backdrop from the response, else the argument URL (also when the list is
         // null). Each request has a 500 ms cross-fade and an error drawable.
         if(movieInformation.getBackdrops().size()>0){
             Glide.with(mContext)
                     .load(movieInformation.getBackdrops().get(0))
                     .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                     .error(R.drawable.no_backdrop_points)
                     .transition(DrawableTransitionOptions.withCrossFade(500))
                     .into(posterMovies);
         }else{
             Glide.with(mContext)
                     .load(movBackDrop)
                     .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                     .transition(DrawableTransitionOptions.withCrossFade(500))
                     .error(R.drawable.no_backdrop_points)
                     .into(posterMovies);
         }
        }catch (Exception e){
            Glide.with(mContext)
                    .load(movBackDrop)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .error(R.drawable.no_backdrop_points)
                    .into(posterMovies);

        }

        try {
            // The poster is loaded only as a bitmap for colour extraction and is never shown. The
            // callback passes it to VibrantUtils with v3_accent as the fallback, then reads
            // getAccentColor, in that order.
            if (movieInformation.getPoster()!=null){
                Glide.with(mContext)
                        .asBitmap()
                        .load(movieInformation.getPoster())

                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                VibrantUtils.setDetailsTextMovie(resource,ContextCompat.getColor(mContext,R.color.v3_accent));
                                list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                                lblMovieTitle.setTextColor(list);                            }
                        });
            }

        }catch (Exception e){

        }

        try {

            // The background is generated at full display size, with both window extents equal to
            // the display, a shadow value of 100 and black as the colour. Only NotFoundException
            // is caught.
            int displayWidth =  mContext.getResources().getDisplayMetrics().widthPixels;
            int displayHeight =  mContext.getResources().getDisplayMetrics().heightPixels;
            int horizontal =  displayWidth;
            int vertical = displayHeight;
            int shadow = 100;

            Bitmap bgWithPreviewWindow = BackgroundImageUtils.createBackgroundWithPreviewWindow(
                    displayWidth, displayHeight, horizontal, vertical, shadow,
                    ContextCompat.getColor(mContext, R.color.black));

            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), bgWithPreviewWindow);
            mMainFrame.setBackground(mBackgroundWithPreview);
        } catch (Resources.NotFoundException e) {
        }

    }

    /**
     * These lifecycle overrides only call through to Fragment.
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
