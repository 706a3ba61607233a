/*
 * Shows a preview panel for one favorite series. setMovies stores the record, onCreateView
 * captures the application context and inflates the layout, and onViewCreated fills each label,
 * putting placeholders in for missing values. One image address is chosen: the backdrop path, or
 * the cover when that path is empty. GlideApp loads it twice, once with a cross-fade into the
 * large image and once as a bitmap whose VibrantUtils accent color becomes the title color. A
 * screen-sized background from BackgroundImageUtils is set on the mask view, and onDestroyView
 * clears both Glide requests before the views are torn down.
 */
package com.zenvirio.tv.favorite.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.BackgroundImageUtils;
import com.zenvirio.tv.custom.VibrantUtils;
import com.zenvirio.tv.database.dao.FavoriteShow;
import com.zenvirio.tv.module.GlideApp;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.Random;

public class FavoriteSeriesPreviewFragment extends Fragment {
    private Drawable mBackgroundWithPreview;
    private View mMainFrame;
    private static final String TAG = FavoriteSeriesPreviewFragment.class.getSimpleName();
    public static final String RESUME_MOVIE = "resume";
    private Context mContext;
    private AppPreferences appPreferences;
    public ImageView posterMovies;
    /**
     * The series to display; setMovies must be called before onViewCreated, which reads it on
     * every line of binding.
     */
    private FavoriteShow seriesModel;
    public TextView lblMovieTitle, lblYear, lblRates, lblGenre, lblTotalSeason,
            lblCast, lblDirector,
            lblMoviePlot, lblError,
            lblMovieIds;
    private ColorStateList list;
    /**
     * Image address shared by both Glide loads, so the backdrop and the title color come from the
     * same picture.
     */
    private String finalBackdrop;
    /**
     * Kept so onDestroyView can clear the bitmap request; it is set back to null after clearing.
     */
    private SimpleTarget<Bitmap> titleColorTarget;

    /**
     * Only stores the record; labels already bound are not refreshed.
     */
    public void setMovies(FavoriteShow movieModel) {
        this.seriesModel = movieModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.series_favorite_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainFrame = view.findViewById(R.id.maskImage);
        posterMovies = view.findViewById(R.id.backdropImage);
        lblMovieTitle = view.findViewById(R.id.lblMovieTitle);
        lblGenre = view.findViewById(R.id.lblGenre);
        lblRates = view.findViewById(R.id.lblRates);
        lblTotalSeason = view.findViewById(R.id.lblTotalSeason);
        lblYear = view.findViewById(R.id.lblYears);
        lblMoviePlot = view.findViewById(R.id.lblMoviePlot);
        lblCast = view.findViewById(R.id.lblCastPreview);
        lblCast.setVisibility(View.VISIBLE);
        lblDirector = view.findViewById(R.id.lblDirectorPreview);
        lblDirector.setVisibility(View.VISIBLE);
        lblMovieIds = view.findViewById(R.id.lblMovieIds);
        // Cleared up front so any text from the layout does not show; nothing later in this method
        // fills it.
        lblMovieIds.setText("");
        // Only NumberFormatException is caught here; any other runtime error, such as a null
        // record or a null cast string, propagates out of onViewCreated.
        try {
            if (seriesModel.getTitle().length() < 20) {
                lblMovieTitle.setLetterSpacing(0.2f);
            }
            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            lblMovieTitle.setText(seriesModel.getTitle().toUpperCase());
            lblMovieTitle.setSingleLine();
            // A repeat limit of -1 loops the marquee forever. A marquee only scrolls on a
            // single-line, MARQUEE-ellipsized view that is selected, hence the calls around this
            // one.
            lblMovieTitle.setMarqueeRepeatLimit(-1);
            lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitle.setSelected(true);
            if (seriesModel.getGenre() != null) {
                lblGenre.setText(seriesModel.getGenre().replace(",", " "));
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                lblGenre.setText("no information");
            }
            // %d renders the season count as decimal text, so 3 becomes "3" rather than a number
            // passed to setText.
            lblTotalSeason.setText(String.format("%d", seriesModel.getSeasonNum()));
            // A missing release date is replaced with the fixed text "2012".
            if (seriesModel.getReleaseDate() != null) {
                lblYear.setText(seriesModel.getReleaseDate());
            } else {
                lblYear.setText("2012");
            }
            // A null rating shows "0.0". So does a rating whose integer part is below 1, since 0.7
            // truncates to 0. Other ratings show as, for example, "7.5/10".
            if (seriesModel.getRating() == null || seriesModel.getRating().intValue() < 1) {
                lblRates.setText("0.0");
            } else {
                lblRates.setText(String.format("%s/10", seriesModel.getRating()));
            }
            if (seriesModel.getPlot() != null) {
                lblMoviePlot.setText(seriesModel.getPlot());
            } else {
                lblMoviePlot.setText("no information");
            }
            // isEmpty is called directly, so a non-null cast string is required. An empty one
            // shows the placeholder after the label's own caption.
            if (seriesModel.getCast().isEmpty()) {
                lblCast.append(String.format(" : %s", "no information"));
            } else {
                lblCast.append(String.format(" : %s", seriesModel.getCast()));
            }
            // Same rule as the cast: a non-null director string is required, and an empty one
            // shows the placeholder.
            if (seriesModel.getDirector().isEmpty()) {
                lblDirector.append(String.format(" : %s", "no information"));
            } else {
                lblDirector.append(String.format(" : %s", seriesModel.getDirector()));
            }
            // The backdrop path wins when it is non-empty; otherwise the cover is used. The path
            // must be non-null for this check.
            if (!seriesModel.getBackdropPath().isEmpty()) {
                finalBackdrop = seriesModel.backdropPath;
            } else {
                finalBackdrop = seriesModel.getCover();
            }
            // Uses the error drawable on failure, automatic disk caching, and a 500 ms cross-fade
            // into the large image.
            GlideApp.with(mContext)
                    .load(finalBackdrop)
                    .error(R.drawable.no_backdrop_points)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);
            // This load has no error drawable; if it fails, onResourceReady is not called and the
            // title keeps its layout color. The target is assigned inline so onDestroyView can
            // clear it.
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(finalBackdrop)
                    .into(titleColorTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // getAccentColor is read after setDetailsTextMovie has processed the
                            // bitmap, so these two calls must keep their order.
                            VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                            lblMovieTitle.setTextColor(list);
                        }
                    });
            Random rnd = new Random();
            Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            // Builds a screen-sized bitmap, passing the display width and height twice, with a
            // 100-pixel gradient edge and black as the color.
            int displayBackgroundWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int bitmapHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            int gradientEdgeLength = 100;
            Bitmap bitmap = BackgroundImageUtils.createBackgroundWithPreviewWindow(displayBackgroundWidth, bitmapHeight, displayBackgroundWidth, bitmapHeight, gradientEdgeLength, ContextCompat.getColor(mContext, R.color.black));
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), bitmap);
            mMainFrame.setBackground(mBackgroundWithPreview);
        } catch (NumberFormatException ignored) {

        }
    }

    /**
     * Clears the backdrop request on the image view and the title-color target before the super
     * call, so no callback reaches the views once they are destroyed. The null checks cover a
     * fragment whose view was never created.
     */
    @Override
    public void onDestroyView() {
        if (mContext != null) {
            if (posterMovies != null) {
                GlideApp.with(mContext).clear(posterMovies);
            }
            if (titleColorTarget != null) {
                GlideApp.with(mContext).clear(titleColorTarget);
                titleColorTarget = null;
            }
        }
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
