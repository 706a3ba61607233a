/*
 * Shows a full-screen preview of one favorite movie. The caller hands over the record through
 * setMovies before the view is built. onCreateView captures the application context and inflates
 * the layout, and onViewCreated fills every label from the record and starts two Glide loads. One
 * load fades the backdrop into the large image; the other decodes the poster as a bitmap and
 * passes it to VibrantUtils, and the title is then recolored with the accent color VibrantUtils
 * reports. The last step sets a screen-sized background, drawn by BackgroundImageUtils, on the
 * mask view.
 */
package com.zenvirio.tv.favorite.fragment;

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
import com.zenvirio.tv.database.dao.FavoriteMovies;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

public class FavoriteMoviePreviewFragment extends Fragment {
    /**
     * Holds the generated background bitmap once it is wrapped as a drawable; onViewCreated sets
     * it on mMainFrame.
     */
    private Drawable mBackgroundWithPreview;
    private View mMainFrame;
    private static final String TAG = FavoriteMoviePreviewFragment.class.getSimpleName();
    public static final String RESUME_MOVIE = "resume";
    /**
     * Application context, not the activity, captured in onCreateView. The Glide requests and
     * resource lookups below use it, so Glide ties them to the application lifecycle rather than
     * to this fragment.
     */
    private Context mContext;
    private AppPreferences appPreferences;
    public ImageView posterMovies;
    /**
     * The record to display. It must be set through setMovies before onViewCreated runs, because
     * every binding there reads it.
     */
    private FavoriteMovies favoriteMovies;
    public TextView lblMovieTitle, lblYear, lblRates, lblGenre, lblDuration, lblMoviePlot,lblCast,lblDirector, lblError;
    /**
     * Color state built from the accent color inside the poster callback and applied to the title.
     */
    private ColorStateList list;

    /**
     * Only stores the record and touches no view, so calling it after the view exists does not
     * refresh the labels.
     */
    public void setMovies(FavoriteMovies movieModel) {
        this.favoriteMovies = movieModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.favorite_movie_preview, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainFrame = view.findViewById(R.id.maskImage);
        posterMovies = view.findViewById(R.id.backdropImage);
        lblMovieTitle = view.findViewById(R.id.lblMovieTitle);
        lblGenre = view.findViewById(R.id.lblGenre);
        lblRates = view.findViewById(R.id.lblRates);
        lblDuration = view.findViewById(R.id.lblDuration);
        lblYear = view.findViewById(R.id.lblYearPreview);
        lblMoviePlot = view.findViewById(R.id.lblMoviePlot);
        lblCast = view.findViewById(R.id.lblCast3);
        lblCast.setVisibility(View.VISIBLE);
        lblDirector = view.findViewById(R.id.lblInfo2);
        lblDirector.setVisibility(View.VISIBLE);
        // The outer block catches only NumberFormatException; any other runtime error, such as a
        // null record, propagates out of onViewCreated.
        try {
            // Titles under 20 characters get letter spacing of 0.2 em; longer titles keep the
            // default spacing.
            if (favoriteMovies.getMovieTitle().length() < 20) {
                lblMovieTitle.setLetterSpacing(0.2f);
            }
            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            lblMovieTitle.setText(favoriteMovies.getMovieTitle().toUpperCase());
            lblMovieTitle.setSingleLine();
            // A repeat limit of -1 loops the marquee forever. A marquee only scrolls on a
            // single-line, MARQUEE-ellipsized view that is selected, hence the calls around this
            // one.
            lblMovieTitle.setMarqueeRepeatLimit(-1);
            lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitle.setSelected(true);
            // A null genre shows a placeholder. Otherwise commas become spaces, so "Action,Drama"
            // becomes "Action Drama".
            if (favoriteMovies.getMovieGenre() == null) {
                lblGenre.setText("no information");
            } else {
                lblGenre.setText(favoriteMovies.getMovieGenre().replace(",", " "));
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }
            lblDuration.setText(favoriteMovies.getMovieRuntime());
            // Concatenating with an empty string turns the year into a String, so setText receives
            // text even when the year is numeric.
            lblYear.setText(favoriteMovies.getMovieYear() + "");
            lblRates.setText(favoriteMovies.getMovieRating());
            lblMoviePlot.setText(favoriteMovies.getMovieDescription());
            // append adds after whatever caption the layout already holds, giving "<caption> :
            // <names>". String.format renders a null cast as "null".
            lblCast.append(String.format(" : %s", favoriteMovies.getCast()));
            lblDirector.append(String.format(" : %s", favoriteMovies.getDirector()));
            // Backdrop load: cached automatically, the no-backdrop drawable on failure, and a 500
            // ms cross-fade into the large image.
            Glide.with(mContext)
                    .load(favoriteMovies.getMovieBack())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.no_backdrop_points))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);
            // A separate bitmap load of the poster, used only to derive the title color. If it
            // fails, onResourceReady is not called and the title keeps its layout color.
            Glide.with(mContext)
                    .asBitmap()
                    .load(favoriteMovies.getMoviePoster())
                    .error(R.drawable.no_backdrop_points)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // VibrantUtils receives the bitmap and the theme accent.
                            // getAccentColor is read right after it, so these two calls must stay
                            // in this order.
                            VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                            lblMovieTitle.setTextColor(list);
                        }
                    });
            // Builds a screen-sized bitmap, passing the display width and height twice, with a
            // 100-pixel gradient edge and black as the color. A missing resource is caught and
            // leaves the mask view's background unchanged.
            try {
                int displayBackgroundWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                int bitmapHeight = mContext.getResources().getDisplayMetrics().heightPixels;
                int gradientEdgeLength = 100;
                Bitmap bitmap = BackgroundImageUtils.createBackgroundWithPreviewWindow(displayBackgroundWidth, bitmapHeight, displayBackgroundWidth, bitmapHeight, gradientEdgeLength, ContextCompat.getColor(mContext, R.color.black));
                mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), bitmap);
                mMainFrame.setBackground(mBackgroundWithPreview);
            } catch (Resources.NotFoundException e) {

            }
        } catch (NumberFormatException ignored) {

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
