/*
 * Shows the detail screen for one TV series. Header text and images come from the summary object
 * in the launching intent, and the seasons and episodes come from a Retrofit call made at the end
 * of onCreate. When that reply arrives, loadData fills the horizontal season row. If the local
 * database holds a watched row for the series, it also preloads that season's episodes into the
 * vertical grid. Season choice, episode focus and episode clicks arrive as events on the default
 * EventBus, which this activity listens to between onStart and onStop. The handlers update the
 * episode panel, the resume button and the episode list later handed to SeriesPlayer, while the
 * favourite button toggles a row in the local favourites table.
 */
package com.zenvirio.tv.series;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.VibrantUtils;
import com.zenvirio.tv.custom.layouts.EqualSpacingItemDecoration;
import com.zenvirio.tv.database.dao.FavoriteShow;
import com.zenvirio.tv.database.dao.SeriesWatched;
import com.zenvirio.tv.favorite.FavoriteScreen;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.models.series.Episode;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.models.series.ResponseSeriesInfo;
import com.zenvirio.tv.models.series.SeriesInfoModel;
import com.zenvirio.tv.models.series.SeriesModel;
import com.zenvirio.tv.search.SeriesSearchScreen;
import com.zenvirio.tv.series.data.EpisodeAdapter;
import com.zenvirio.tv.series.data.SeasonAdapter;
import com.zenvirio.tv.series.events.EpisodeFocusEvent;
import com.zenvirio.tv.series.events.EpisodeSelectedEvent;
import com.zenvirio.tv.series.events.SeasonSelectedEvent;
import com.zenvirio.tv.series.events.SendLastWatchedItems;
import com.zenvirio.tv.series.fragment.TrailerSeriesFragment;
import com.zenvirio.tv.trailer.TrailerModel;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;
import com.nshmura.snappysmoothscroller.SnappyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that keeps all screen state in fields, many of them public; the event handlers,
 * database helpers and player launchers read and write these fields in place rather than passing
 * values along.
 */
public class SeriesDetails extends Activity {

    private static final String TAG = SeriesDetails.class.getSimpleName();
    /**
     * Intent extra key that only the resume path sets, to true, and only when a saved play time
     * exists for the focused episode.
     */
    public static final String RESUME_MOVIE = "resume";
    public RecyclerView recyclerSeason, recyclerEpisode;
    public ImageView posterImages, backdropImage, episodeImage;
    public TextView lblMovieTitle, lblCast, lblDirector, lblError;
    public TextView lblGenre, lblYear, lblTotalSeason, lblRates, lblMoviePlot, lblMovieIds;
    public TextView txtLastWatched, lblEpisodeTitle, lblEpisodeInfo, lblEpisodeNumber;
    public Button btnWatchTrailer, btnResumeEpisode, btnAddFavorite, btnPlayEpisode;

    /**
     * Series id from the intent extra, 0 when the extra is missing; the watched-row lookup in
     * loadLastWatched and the watched-row writes use it, while the favourite and checkLastInsert
     * lookups use seriesShared.getId().
     */
    public int seriesId = 0;
    /**
     * Summary record passed by the launching screen; it supplies the header text, the poster and
     * backdrop, the favourite row and the trailer data.
     */
    private ResponseSeries seriesShared;
    /**
     * Full series reply from the API, null until loadSeriesInfo succeeds; seasons and their
     * episodes are read from it by 0-based position.
     */
    private ResponseSeriesInfo seriesInformation;
    public SeasonAdapter seasonMenuAdapter;
    public EpisodeAdapter episodeAdapter;
    public SnappyGridLayoutManager seasonLayoutManager;
    public Context mContext;

    public Bundle extras;
    /**
     * Accent colour taken from the poster bitmap and applied to the title text once the bitmap has
     * loaded.
     */
    public ColorStateList list;
    /**
     * Episodes of the season currently shown in the grid, replaced whenever a season is loaded or
     * selected.
     */
    public List<Episode> listEpisodeModels;
    /**
     * Episode list handed to the player: the season list itself for up to 80 episodes, otherwise a
     * shortened copy built in onFocusEpisodes.
     */
    public ArrayList<Episode> selectedEpisodeModels;
    public Episode episodeModel;
    public SeriesModel seriesModel;
    /**
     * Name of the screen to return to, read from the backScreen extra; onBackPressed matches it
     * and both player launchers forward it.
     */
    public String navigationBack, finalBackdrop;

    /**
     * Mirrors whether a favourite row exists for this series; checkIfIsOnFavorites refreshes it
     * from the database before each toggle.
     */
    public Boolean showIsOnFavorite = false;
    /**
     * selectedSeasonPos indexes the season list and selectedEpisodePos indexes the list sent to
     * the player, both 0-based; realSelectedPosition is the index within the full season and is
     * the value stored as watched.
     */
    public int selectedSeasonPos = 0, selectedEpisodePos = 0, episodeId, realSelectedPosition = 0;
    public int seasonId = 0;
    public List<SeriesWatched> seriesWatched;

    public VerticalGridView leftMenuEpisodes;
    /**
     * Set true only when the focused or clicked episode has a positive id.
     */
    public Boolean canPlayEpisode = false;
    public TrailerSeriesFragment trailerSeriesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides the screen in from the left and keeps the display awake while this window is
        // shown.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_series_details);
        // Preferences hold the account credentials that loadSeriesInfo sends; mContext is the
        // application context, used for Glide, adapters, fonts and colours.
        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();

        extras = getIntent().getExtras();
        // Without extras there is no series to show, so the activity closes before any view is
        // bound.
        if (extras == null) {
            finish();
            return;
        }
        seriesId = extras.getInt("seriesId");
        seriesShared = (ResponseSeries) extras.getSerializable("seriesShared");
        navigationBack = extras.getString("backScreen");

        posterImages = findViewById(R.id.posterImages);
        episodeImage = findViewById(R.id.episodeImage);
        backdropImage = findViewById(R.id.backdropImage);
        lblMovieTitle = findViewById(R.id.lblMovieTitle);
        lblRates = findViewById(R.id.lblRates);
        lblTotalSeason = findViewById(R.id.lblTotalSeason);
        lblYear = findViewById(R.id.lblYears);
        lblGenre = findViewById(R.id.lblGenre);
        lblMoviePlot = findViewById(R.id.lblMoviePlot);
        lblCast = findViewById(R.id.lblCast3);
        lblCast.setVisibility(View.VISIBLE);
        lblDirector = findViewById(R.id.lblInfo2);
        lblDirector.setVisibility(View.VISIBLE);
        lblMovieIds = findViewById(R.id.lblMovieIds);
        txtLastWatched = findViewById(R.id.txtLastWatched);
        txtLastWatched.setText("");

        // Glide requests built on the application context follow the application's lifecycle
        // rather than this activity's; any exception while building them is swallowed and the
        // image views keep their layout contents.
        try {
            Glide.with(mContext)
                    .load(seriesShared.getSampleBackdrop())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(backdropImage);

            Glide.with(mContext)
                    .load(seriesShared.getPoster())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterImages);

            // The poster is loaded a second time as a bitmap so VibrantUtils can work out an
            // accent colour from it; the title is tinted when the bitmap arrives, which is after
            // onCreate has returned.
            Glide.with(mContext).asBitmap()
                    .load(seriesShared.getPoster()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(SeriesDetails.this.mContext, R.color.v3_accent));
                    SeriesDetails.this.list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                    SeriesDetails.this.lblMovieTitle.setTextColor(SeriesDetails.this.list);

                }
            });
        } catch (Exception e) {

        }

        recyclerSeason = findViewById(R.id.recyclerSeasons);
        int spacingInPixels = 10;
        recyclerSeason.addItemDecoration(new EqualSpacingItemDecoration(spacingInPixels, 0));
        // Seasons sit in one horizontal row with snapping scroll.
        seasonLayoutManager = new SnappyGridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        recyclerSeason.setLayoutManager(seasonLayoutManager);

        // Episodes are shown in this VerticalGridView, which receives a new EpisodeAdapter every
        // time a season is loaded or selected.
        leftMenuEpisodes = findViewById(R.id.navLiveLangGridView);

        int spacingEpisode = 15;
        leftMenuEpisodes.addItemDecoration(new EqualSpacingItemDecoration(spacingEpisode, 1));

        lblEpisodeTitle = findViewById(R.id.lblEpisodeTitle);
        lblEpisodeTitle.setText("");
        lblEpisodeTitle.setSingleLine();
        // A marquee repeat limit of -1 scrolls without end, and a marquee only runs while the view
        // is selected, so setSelected(true) follows each such setup.
        lblEpisodeTitle.setMarqueeRepeatLimit(-1);
        lblEpisodeTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        lblEpisodeTitle.setSelected(true);
        // The episode title, info and number stay invisible until an episode gains focus.
        lblEpisodeTitle.setVisibility(View.INVISIBLE);

        lblEpisodeInfo = findViewById(R.id.lblEpisodeInfo);
        lblEpisodeInfo.setText("");
        lblEpisodeInfo.setVisibility(View.INVISIBLE);
        lblEpisodeNumber = findViewById(R.id.lblEpisodeNumber);
        lblEpisodeNumber.setText("");
        lblEpisodeNumber.setVisibility(View.INVISIBLE);

        // Titles under 20 characters get wider letter spacing; longer titles keep the default
        // spacing and rely on the marquee.
        if (seriesShared.getTitle().length() < 20) {
            lblMovieTitle.setLetterSpacing(.2f);
        }
        lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
        lblMovieTitle.setText(seriesShared.getTitle().toUpperCase());
        lblMovieTitle.setSingleLine();
        lblMovieTitle.setMarqueeRepeatLimit(-1);
        lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        lblMovieTitle.setSelected(true);

        try {
            if (seriesShared.getGenre() != null) {
                for (int i = 0; i < seriesShared.getGenre().size(); i++) {
                    // Each genre is appended after a space to whatever text the layout gives the
                    // label, so the genres Drama and Crime add " Drama Crime".
                    lblGenre.append(" " + seriesShared.getGenre().get(i));
                }
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                // A null genre list, like any exception in this block, shows "no information".
                lblGenre.setText("no information");
            }

        } catch (Exception e) {
            lblGenre.setText("no information");
        }

        try {
            // A season count of 0 or below is shown as 1, and so is any exception.
            if (seriesShared.getSeasonsNumber() > 0) {
                lblTotalSeason.setText(seriesShared.getSeasonsNumber() + "");
            } else {
                lblTotalSeason.setText("1");
            }

        } catch (Exception e) {
            lblTotalSeason.setText("1");
        }

        try {
            if (seriesShared.getReleaseDate() != null) {
                // Only the first four characters are kept, so a release date starting with 2019
                // shows 2019; a shorter string throws and the catch shows 2000.
                lblYear.setText(seriesShared.getReleaseDate().substring(0, 4));
            } else {
                lblYear.setText("2000");
            }

        } catch (Exception e) {
            lblYear.setText("2000");
        }

        try {
            // A null rating shows 5.0, while an exception in this block shows 0.0.
            if (seriesShared.getRating() != null) {
                lblRates.setText(seriesShared.getRating() + "");
            } else {
                lblRates.setText("5.0");
            }

        } catch (Exception e) {
            lblRates.setText("0.0");
        }

        try {
            // Null and empty overviews both leave the plot label blank.
            if (seriesShared.getOverview() != null) {
                if (seriesShared.getOverview().length() > 0) {
                    lblMoviePlot.setText(seriesShared.getOverview());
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

            if (seriesShared.getCast() != null) {
                // Each cast entry is appended after a space, as on the movie screens.
                for (int i = 0; i < seriesShared.getCast().size(); i++) {
                    lblCast.append(" " + seriesShared.getCast().get(i));
                }

            } else {
                lblCast.append("no info");
            }

        } catch (Exception e) {
            lblCast.append("no info");
        }

        try {

            // The director is appended to the label's layout text with no separator; a null
            // director appends "no info".
            if (seriesShared.getDirector() != null) {
                lblDirector.append(seriesShared.getDirector() + "");
            } else {
                lblDirector.append("no info");
            }
        } catch (Exception e) {
            lblDirector.append("no info");
        }

        btnWatchTrailer = findViewById(R.id.btnTrailers);
        btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
        btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        // The trailer button stays invisible until loadData finds a non-empty trailer URL; its
        // focus listener switches between a white bold style and a grey normal style, each with
        // its own icon.
        btnWatchTrailer.setVisibility(View.INVISIBLE);
        btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_selected, 0, 0, 0);
        btnWatchTrailer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                    btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_default, 0, 0, 0);
                } else {
                    btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                    btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                    btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_selected, 0, 0, 0);
                }

            }
        });
        btnWatchTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTrailerWindow();
            }
        });

        btnResumeEpisode = findViewById(R.id.btnResumes);
        // The resume button stays gone until setCorrectResumeTime finds a saved time for the
        // focused episode; a click opens the player in resume mode and records no watched row.
        btnResumeEpisode.setVisibility(View.GONE);
        btnResumeEpisode.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
        btnResumeEpisode.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        btnResumeEpisode.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
        btnResumeEpisode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    btnResumeEpisode.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                    btnResumeEpisode.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnResumeEpisode.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start_black, 0, 0, 0);
                } else {
                    btnResumeEpisode.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                    btnResumeEpisode.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                    btnResumeEpisode.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
                }
            }
        });
        btnResumeEpisode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToPlayerResume();
            }
        });

        btnAddFavorite = findViewById(R.id.btnFavoritess);
        btnAddFavorite.requestFocus();
        btnAddFavorite.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
        btnAddFavorite.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        // Each focus change first sets a remove-favourite icon and then calls
        // checkIfIsOnFavorites, which replaces the icon and text with the add or remove pair that
        // matches the database; the order matters because the icon set by the check is the one
        // that stays.
        btnAddFavorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    btnAddFavorite.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                    btnAddFavorite.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
                    checkIfIsOnFavorites();
                } else {
                    btnAddFavorite.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                    btnAddFavorite.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
                    checkIfIsOnFavorites();
                }
            }
        });

        btnAddFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database is read again before toggling so the flag matches the stored row;
                // deleteShow and insertShow then flip the flag and button themselves.
                checkIfIsOnFavorites();
                if (showIsOnFavorite) {
                    deleteShow();
                } else {
                    insertShow();
                }
            }
        });

        try {
            // Sets the favourite button's starting icon and text before the network call, so the
            // button is right even when that call fails.
            checkIfIsOnFavorites();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("ApplicationService", "SERIES ID  IS : " + seriesId);
        // The network call comes last, after every header view is bound, because its callback
        // fills the season row and shows the trailer button.
        loadSeriesInfo(seriesId);
    }

    /**
     * Created at the start of onCreate, before loadSeriesInfo reads the username and password from
     * it.
     */
    public AppPreferences appPreferences;

    /**
     * Fetches the full season and episode data for the given id. Only a successful reply with a
     * non-null inner response fills seriesInformation and calls loadData. A failure leaves the
     * season row empty and shows a short message. An empty reply leaves it empty and shows no message.
     */
    private void loadSeriesInfo(int streamId) {

        try {

            // On Android, Retrofit runs both callbacks on the main thread, so loadData may touch
            // views directly.
            ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).
                    getHomeSeriesInfo(AppEndpoint.serverApiKeys, appPreferences.getXusername(),
                            appPreferences.getXpassword(), streamId).enqueue(new Callback<SeriesInfoModel>() {
                @Override
                public void onResponse(Call<SeriesInfoModel> call, Response<SeriesInfoModel> response) {
                    if (response.isSuccessful() && response.body().getResponse() != null) {
                        seriesInformation = response.body().getResponse();
                        loadData();
                    }
                }

                @Override
                public void onFailure(Call<SeriesInfoModel> call, Throwable t) {
                    Toast.makeText(SeriesDetails.this, "CAN NOT LOAD SERIES INFORMATION", Toast.LENGTH_SHORT).show();
                }
            });


        } catch (Exception e) {

        }

    }

    /**
     * Runs once the series reply is stored. A non-empty trailer URL shows the trailer button. With
     * at least one season, checkLastInsert first restores the stored season and episode positions
     * and preloads that season's episodes, and then the season adapter is attached. A null season
     * list throws and shows the same no-season message as an empty one.
     */
    private void loadData() {
        try {
            if (!TextUtils.isEmpty(seriesInformation.getYoutubeTrailer())) {
                btnWatchTrailer.setVisibility(View.VISIBLE);
            }
            if (seriesInformation.getSeasons().size() > 0) {
                checkLastInsert();

                seasonMenuAdapter = new SeasonAdapter(seriesInformation.getSeasons(), mContext, recyclerSeason);
                recyclerSeason.setAdapter(seasonMenuAdapter);
                // selectedSeasonPos was just set by checkLastInsert; position 0 is already the
                // first item, so it needs no scroll.
                if (selectedSeasonPos > 0) {
                    recyclerSeason.scrollToPosition(selectedSeasonPos);
                }
                seasonMenuAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, "NO SEASON  FOR THIS SERIES", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            Toast.makeText(this, "NO SEASON  FOR THIS SERIES", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the watched row for this series. When one exists, its positions become the current
     * season and episode and setSeasonItems loads that season's episodes; otherwise focus goes to
     * the season row. Any exception is only logged, and the positions stay as they were.
     */
    private void checkLastInsert() {

        try {
            if (AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(seriesShared.getId()).size() > 0) {
                seriesWatched = AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched((seriesShared.getId()));
                // Only the first row is read; its season and episode positions are 0-based indexes
                // into seriesInformation.
                selectedEpisodePos = seriesWatched.get(0).getEpisodePosition();
                selectedSeasonPos = seriesWatched.get(0).getSeasonPosition();
                setSeasonItems();
            } else {
                Log.i("ApplicationService", "CHECK LAST INSERT NO  EPISODE WATCHED  FROM  THIS  SERIES");
                recyclerSeason.requestFocus();
            }

        } catch (Exception e) {
            Log.i("ApplicationService", "ERROR  CHECK LAST ITEMS" + e.getMessage());
        }

    }

    /**
     * The second argument to loadEpisodeGrid only reaches the adapter and the log, because
     * loadEpisodeGrid always takes the season index from selectedSeasonPos.
     */
    private void setSeasonItems() {
        try {
            if (selectedSeasonPos >= 0) {
                recyclerSeason.scrollToPosition(selectedSeasonPos);
                loadEpisodeGrid(seriesShared.getId(), selectedSeasonPos);
            } else {
                loadEpisodeGrid(seriesShared.getId(), 1);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Queries the favourites table by series id and sets showIsOnFavorite, the button text and an
     * icon chosen by the current focus: remove icons when a row exists, add icons when none does.
     * A failed query leaves the flag and the button as they were and only logs.
     */
    private void checkIfIsOnFavorites() {
        try {

            if (AndPlayerApp.getInstance().getDatabase().favoriteShowDao().getFavoriteShow(seriesShared.getId()).size() > 0) {
                showIsOnFavorite = true;
                if (btnAddFavorite.isFocused()) {
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
                } else {
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
                }
                btnAddFavorite.setText(R.string.RemoveFavorites);
            } else {
                showIsOnFavorite = false;
                if (btnAddFavorite.isFocused()) {
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_focus, 0, 0, 0);
                } else {
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_default, 0, 0, 0);
                }
                btnAddFavorite.setText(R.string.AddTo);
            }

        } catch (Exception e) {
            Log.i("ApplicationService", ",TV SHOW DETAILS CHECK IF IS ON FAVORITE " + e.getMessage());
        }
    }

    /**
     * Builds a favourite row from the shared series data. Any exception, such as a null genre or
     * cast list, skips the insert entirely. In that case
     * only a log line is written and the button state is unchanged.
     */
    private void insertShow() {
        try {
            FavoriteShow favoriteShow = new FavoriteShow();
            favoriteShow.seriesId = seriesShared.getId();
            favoriteShow.title = seriesShared.getTitle();
            favoriteShow.seasonNum = seriesShared.getSeasonsNumber();
            favoriteShow.catId = 0;
            favoriteShow.cover = seriesShared.getPoster();
            favoriteShow.coverBig = seriesShared.getSampleBackdrop();
            favoriteShow.genre = seriesShared.getGenre().toString();
            favoriteShow.plot = seriesShared.getOverview();
            favoriteShow.cast = seriesShared.getCast().toString();
            // The rating text is parsed and cut toward zero, so "7.8" is stored as 7; a null or
            // non-numeric rating throws, which skips the insert.
            favoriteShow.rating = (int) Double.parseDouble(seriesShared.getRating());
            favoriteShow.director = seriesShared.getDirector();
            favoriteShow.releaseDate = seriesShared.getReleaseDate();
            favoriteShow.tmdbId = 661974;
            favoriteShow.backdropPath = seriesShared.getSampleBackdrop();
            favoriteShow.youtubeTrailer = seriesShared.getYoutubeTrailer();
            AndPlayerApp.getInstance().getDatabase().favoriteShowDao().insertFavoriteShow(favoriteShow);
            Toast.makeText(this, "Series is add to Favorite", Toast.LENGTH_SHORT).show();
            if (btnAddFavorite.isFocused()) {
                btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
            } else {
                btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
            }
            showIsOnFavorite = true;
            btnAddFavorite.setText(R.string.RemoveFavorites);
            btnAddFavorite.refreshDrawableState();

        } catch (Exception e) {
            Log.i("ApplicationService", "ERROR INSERT SHOW ON FAVORITE " + e.getMessage());
        }
    }

    /**
     * Deletes by series id, then switches the button to its add state; a throwing delete skips
     * every change to the button and the flag and only logs.
     */
    private void deleteShow() {
        try {
            AndPlayerApp.getInstance().getDatabase().favoriteShowDao().deleteFavoriteShow(seriesShared.getId());
            if (btnAddFavorite.isFocused()) {
                btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_focus, 0, 0, 0);
            } else {
                btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_default, 0, 0, 0);
            }
            Toast.makeText(this, "Series is remove from Favorite", Toast.LENGTH_SHORT).show();
            showIsOnFavorite = false;
            btnAddFavorite.refreshDrawableState();
            btnAddFavorite.setText(R.string.AddTo);

        } catch (Exception e) {
            Log.i("ApplicationService", "ERROR DELETE SHOW ON FAVORITE " + e.getMessage());
        }
    }

    /**
     * Reads the saved play time stored under the focused episode's id as a string. A value of 0
     * means nothing is saved and hides the resume button; any other value becomes the button text,
     * formatted by convertMillisTotTime. episodeModel must already be set, which onFocusEpisodes
     * does before calling this.
     */
    public void setCorrectResumeTime() {
        StringBuilder stringBuilder = new StringBuilder();
        long recentResumePosition = AppUtils.getMoviePlayTime(episodeModel.getId().toString(), mContext);
        if (recentResumePosition != 0) {
            String convertedResumeTime = AppUtils.convertMillisTotTime(recentResumePosition);
            stringBuilder.append(convertedResumeTime);
            btnResumeEpisode.setVisibility(View.VISIBLE);
            btnResumeEpisode.setText(stringBuilder.toString());
        } else {
            btnResumeEpisode.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onSelectSeason(SeasonSelectedEvent event) {
        try {
            txtLastWatched.setText("");
            selectedSeasonPos = event.positionSelected;
            selectedEpisodePos = 0;
            // A position outside the season list throws into the silent catch and leaves the grid
            // as it was.
            listEpisodeModels = seriesInformation.getSeasons().get(event.positionSelected).getEpisodes();
            Log.i("ApplicationService", "ON SELECT SEASON AM  EPISODE MODEL SIZE :" + listEpisodeModels.size());
            if (listEpisodeModels.size() > 0) {
                episodeAdapter = new EpisodeAdapter(listEpisodeModels, mContext, recyclerEpisode, seriesId, seasonId);
                leftMenuEpisodes.setAdapter(episodeAdapter);
                episodeAdapter.notifyDataSetChanged();
                leftMenuEpisodes.scrollToPosition(selectedEpisodePos);
                loadLastWatched();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the last-watched line from the first watched row. It has no catch of its own, so a
     * stored position outside the current seasons or episodes throws into the catch of the handler
     * that called it.
     */
    public void loadLastWatched() {
        if (AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(seriesId).size() > 0) {
            seriesWatched = AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(seriesId);
            // Stored positions are 0-based and shown 1-based, so season 0 and episode 4 read
            // "SEASONS :1   EPISODE :5-<title>". The title is taken from the stored season.
            String lastWatchTitle = "LAST WATCHED > SEASONS :" + (seriesWatched.get(0).seasonPosition + 1) + "   EPISODE :" + (seriesWatched.get(0).episodePosition + 1) + "-" + seriesInformation.getSeasons().get(seriesWatched.get(0).seasonPosition).getEpisodes().get(seriesWatched.get(0).episodePosition).getTitle();
            txtLastWatched.setText(lastWatchTitle);
            txtLastWatched.setSingleLine();
            txtLastWatched.setMarqueeRepeatLimit(-1);
            txtLastWatched.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtLastWatched.setSelected(true);
        } else {
            Log.i("ApplicationService", "NO  LOAD LAST  WATCHED");
        }
    }

    /**
     * The parameters hide the seriesId and seasonId fields and are only passed to the adapter and
     * the log; the episodes always come from the season at selectedSeasonPos. A stored episode
     * position above the list size scrolls to the top, so position 12 in a 10-episode season
     * scrolls to 0.
     */
    public void loadEpisodeGrid(int seriesId, int seasonId) {
        try {
            listEpisodeModels = seriesInformation.getSeasons().get(selectedSeasonPos).getEpisodes();
            if (listEpisodeModels.size() > 0) {
                episodeAdapter = new EpisodeAdapter(listEpisodeModels, mContext, recyclerEpisode, seriesId, seasonId);
                leftMenuEpisodes.setAdapter(episodeAdapter);
                episodeAdapter.notifyDataSetChanged();
                if (listEpisodeModels.size() >= selectedEpisodePos) {
                    leftMenuEpisodes.scrollToPosition(selectedEpisodePos);
                } else {
                    leftMenuEpisodes.scrollToPosition(0);
                }
            } else {
                Log.i("ApplicationService", "LOAD EPISODE GRID :" + seriesId + seasonId);
            }
        } catch (Exception e) {
            Log.i("ApplicationService", "LOAD EPISODE GRID ERROR  : " + e.getMessage());
        }
    }

    @Subscribe
    public void onSelectedEpisodesInfo(SendLastWatchedItems event) {

    }

    /**
     * Focus on an episode makes it the current one: it updates episodeModel, episodeId and both
     * positions, prepares the list for the player, fills the side panel and refreshes the resume
     * button. Only positive ids refresh the last-watched line and set canPlayEpisode.
     */
    @Subscribe
    public void onFocusEpisodes(EpisodeFocusEvent event) {
        try {
            if (event.episodeModel.getId() > 0) {
                loadLastWatched();
                canPlayEpisode = true;
            } else {
                canPlayEpisode = false;
            }
            episodeModel = event.episodeModel;
            episodeId = episodeModel.getId();
            selectedEpisodePos = event.selectedPosition;
            // realSelectedPosition keeps the index within the full season list. selectedEpisodePos
            // becomes the index within the shortened list below (0 when it starts at this episode).
            realSelectedPosition = event.selectedPosition;
            // Asks for a garbage collection before a possibly large copy of the episode list is
            // built; the VM treats this only as a hint.
            System.gc();
            if (listEpisodeModels.size() <= 80) {
                // For 80 episodes or fewer, the same list object is reused; the cast makes no
                // copy.
                selectedEpisodeModels = (ArrayList<Episode>) listEpisodeModels;
            }
            // Seasons of more than 80 episodes are cut down. The list starts at the focused episode
            // and runs to the end. If more than 100 remain, only the 50 episodes starting at the
            // focused one are used. For 300 episodes, focus on 250 gives 50 items starting at that
            // episode. Focus on 150 gives 150 items, which is over 100, so episodes 150 to 199 are
            // used.
            if (listEpisodeModels.size() >= 81) {

                // Both branches build the list in the same way; in each, selectedEpisodePos
                // becomes 0 because the focused episode is the first item of the new list.
                if (event.selectedPosition <= 100) {
                    selectedEpisodeModels = new ArrayList<Episode>(listEpisodeModels.subList(event.selectedPosition, listEpisodeModels.size()));
                    if (selectedEpisodeModels.size() > 100) {
                        // The end index of selectedPosition + 50 stays in range, because this
                        // branch only runs when at least 101 episodes remain from the focused one.
                        selectedEpisodeModels = new ArrayList<Episode>(listEpisodeModels.subList(event.selectedPosition, event.selectedPosition + 50));
                        selectedEpisodePos = 0;
                    } else {
                        selectedEpisodeModels = new ArrayList<Episode>(listEpisodeModels.subList(event.selectedPosition, listEpisodeModels.size()));
                        selectedEpisodePos = 0;
                    }
                } else {
                    selectedEpisodeModels = new ArrayList<Episode>(listEpisodeModels.subList(event.selectedPosition, listEpisodeModels.size()));
                    if (selectedEpisodeModels.size() > 100) {
                        selectedEpisodeModels = new ArrayList<Episode>(listEpisodeModels.subList(event.selectedPosition, event.selectedPosition + 50));
                        selectedEpisodePos = 0;
                    } else {
                        selectedEpisodeModels = new ArrayList<Episode>(listEpisodeModels.subList(event.selectedPosition, listEpisodeModels.size()));
                        selectedEpisodePos = 0;
                    }
                }
            }

            Log.i("ApplicationService", "PASSED TO  PLAYER SELECTED EPISODE MODEL SIZE " + selectedEpisodeModels.size());

            lblEpisodeTitle.setVisibility(View.VISIBLE);
            lblEpisodeInfo.setVisibility(View.VISIBLE);
            lblEpisodeTitle.setText(event.episodeModel.getTitle().toUpperCase());
            // An empty overview shows "no information" in the info label.
            if (event.episodeModel.getOverview().isEmpty()) {
                lblEpisodeInfo.setText("no information");
            } else {
                lblEpisodeInfo.setText(event.episodeModel.getOverview());
            }
            // An empty poster URL loads the bundled no_episode image, which is also the error
            // image when a poster fails to load.
            if (event.episodeModel.getPoster().isEmpty()) {
                Glide.with(mContext)
                        .load(R.drawable.no_episode).error(R.drawable.no_episode)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .into(episodeImage);

            } else {

                Glide.with(mContext)
                        .load(event.episodeModel.getPoster()).error(R.drawable.no_episode)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .into(episodeImage);
            }
            // Runs last so the resume button reflects the episodeModel set above.
            setCorrectResumeTime();
        } catch (Exception e) {
            Log.i("ApplicationService", "ON FOCUS EPISODE EXCEPTION " + e.getMessage());
        }
    }

    /**
     * A click on an episode with a positive id opens the player; a zero or negative id only clears
     * canPlayEpisode. The launch reads episodeModel, the positions and the player list that the
     * earlier focus event stored, not the clicked event's model.
     */
    @Subscribe
    public void onClickEpisode(EpisodeSelectedEvent event) {
        try {
            if (event.episodeModel.getId() > 0) {
                canPlayEpisode = true;
                redirectToPlayer();
            } else {
                canPlayEpisode = false;
            }
        } catch (Exception e) {
            Log.i("ApplicationService", "ON CLICK  EPISODE ERROR " + e.getMessage());
        }
    }

    /**
     * Keeps one watched row per series: it updates the row when the lookup finds one and inserts a
     * new row otherwise. The stored episode position is realSelectedPosition, the index in the
     * full season, so checkLastInsert can restore it even when the player was sent a shortened
     * list.
     */
    public void insertLastItems() {
        try {
            // The lookup uses seriesShared.getId(), while the update and the insert key on
            // seriesId; both come from the launching intent.
            if (AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(seriesShared.getId()).size() > 0) {
                AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().updateLastWatched(seasonId, episodeId, selectedSeasonPos, realSelectedPosition, seriesId);
            } else {
                SeriesWatched seriesWatched = new SeriesWatched();
                seriesWatched.setSeriesId(seriesId);
                seriesWatched.setSeriesSeason(seasonId);
                seriesWatched.setSeriesEpisode(episodeId);
                seriesWatched.setEpisodePosition(realSelectedPosition);
                seriesWatched.setSeasonPosition(selectedSeasonPos);
                AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().insertLastWatched(seriesWatched);
            }
        } catch (Exception e) {
            Log.i("ApplicationService", String.format("ERROR INSERT LAST  WATCHED EPISODE %s", e.getMessage()));
        }
    }

    /**
     * These flags start SeriesPlayer in a cleared task, which removes this screen, so everything
     * the player needs, navigationBack included, goes in the extras. episodePosition indexes
     * episodeList and realSelectedPosition indexes the full season. The watched row is written
     * after startActivity returns, so an exception from the start skips that write.
     */
    private void redirectToPlayer() {
        try {
            Intent showPlayer = new Intent(mContext, SeriesPlayer.class);
            showPlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle bundleTrending = new Bundle();
            bundleTrending.putString("posterSeries", finalBackdrop);
            bundleTrending.putInt("episodePosition", selectedEpisodePos);
            bundleTrending.putInt("realSelectedPosition", realSelectedPosition);
            bundleTrending.putSerializable("episode", episodeModel);
            bundleTrending.putSerializable("series", seriesInformation);
            bundleTrending.putSerializable("seriesShared", seriesShared);
            bundleTrending.putInt("sharedSeasonId", seasonId);
            bundleTrending.putInt("sharedSeriesId", seriesId);
            bundleTrending.putSerializable("navigationBack", navigationBack);
            // episodeList goes straight onto the intent; putExtras then merges the bundle into the
            // same extras.
            showPlayer.putExtra("episodeList", selectedEpisodeModels);
            showPlayer.putExtras(bundleTrending);
            startActivity(showPlayer);
            insertLastItems();
        } catch (Exception e) {
            Log.i("ApplicationService", "SeriesDetails Redirect to  player" + e.getMessage());
        }
    }

    /**
     * Sends the same extras as redirectToPlayer, plus the resume flag when the focused episode has
     * a saved time; it passes seriesShared.getId() as sharedSeriesId and writes no watched row.
     */
    private void redirectToPlayerResume() {
        try {
            Intent showPlayer = new Intent(mContext, SeriesPlayer.class);
            showPlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle bundleTrending = new Bundle();
            bundleTrending.putString("posterSeries", finalBackdrop);
            bundleTrending.putInt("episodePosition", selectedEpisodePos);
            bundleTrending.putInt("realSelectedPosition", realSelectedPosition);
            bundleTrending.putSerializable("episode", episodeModel);
            bundleTrending.putSerializable("series", seriesInformation);
            bundleTrending.putSerializable("seriesShared", seriesShared);
            bundleTrending.putInt("sharedSeasonId", seasonId);
            bundleTrending.putInt("sharedSeriesId", seriesShared.getId());
            bundleTrending.putSerializable("navigationBack", navigationBack);
            showPlayer.putExtra("episodeList", selectedEpisodeModels);
            if (AppUtils.getMoviePlayTime(episodeModel.getId().toString(), mContext) != 0) {
                showPlayer.putExtra(RESUME_MOVIE, true);
            }
            showPlayer.putExtras(bundleTrending);
            startActivity(showPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a TrailerModel mostly from the labels' current text, so the trailer dialog shows the
     * same defaults and appended text as this screen; the season count goes into the duration
     * field and the IMDb id is left empty. An empty backdrop URL falls back to the poster.
     */
    private void showTrailerWindow() {
        try {
            trailerSeriesFragment = new TrailerSeriesFragment();
            TrailerModel trailerModel = new TrailerModel();
            trailerModel.setMovieName(lblMovieTitle.getText().toString());
            trailerModel.setMoviePoster(seriesShared.getPoster());
            trailerModel.setYoutbeSource(seriesShared.getYoutubeTrailer());
            trailerModel.setImdbId("");
            trailerModel.setMovieGenre(lblGenre.getText().toString());
            trailerModel.setRatings(lblRates.getText().toString());
            trailerModel.setMovieDuration(lblTotalSeason.getText().toString());
            trailerModel.setMovieYear(lblYear.getText().toString());
            trailerModel.setMovieDescription(lblMoviePlot.getText().toString());
            trailerModel.setCast(lblCast.getText().toString());
            trailerModel.setDirector(lblDirector.getText().toString());
            trailerModel.setMoviePoster(seriesShared.getPoster());
            if (seriesShared.getSampleBackdrop().length() > 0) {
                trailerModel.setMovieBackdrop(seriesShared.getSampleBackdrop());
            } else {
                trailerModel.setMovieBackdrop(seriesShared.getPoster());
            }


            trailerSeriesFragment.setTrailers(trailerModel);
            FragmentManager fm = getFragmentManager();
            trailerSeriesFragment.show(fm, "TrailerSeriesFragment");
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means bus events are handled only while the
        // activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        // The isRegistered check stops unregister from running a second time once onStop has
        // already removed this subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, and then the screen named in
        // navigationBack starts in a fresh task. A name other than the four checked here starts
        // nothing, and a null name throws into the silent catch.
        super.onBackPressed();
        try {

            if (navigationBack.equals("HomeScreen")) {
                Intent homeScreen = new Intent(this, HomeScreen.class);
                homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(homeScreen);
            }

            if (navigationBack.equals("SeriesScreen")) {

                Intent seriesScreen = new Intent(this, SeriesScreen.class);
                seriesScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(seriesScreen);
            }

            if (navigationBack.equals("SearchScreen")) {

                Intent searchScreen = new Intent(this, SeriesSearchScreen.class);
                searchScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(searchScreen);
            }

            if (navigationBack.equals("FavoriteScreen")) {
                Intent favoriteScreen = new Intent(this, FavoriteScreen.class);
                favoriteScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(favoriteScreen);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        event.getKeyCode();
        event.getAction();
        return super.dispatchKeyEvent(event);
    }
}
