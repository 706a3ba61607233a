/*
 * Checks the three favourites DAOs of the app's Room database in one test. It stores one channel,
 * one movie and one show, and reads each back by its source id. It confirms that an id never
 * stored finds nothing, then empties all three tables and confirms they are empty.
 */
package com.zenvirio.tv.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.database.dao.FavoriteMovies;
import com.zenvirio.tv.database.dao.FavoriteShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favourites store as the screens use it: keep, find by source id, delete all. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesStoreTest {

    @Test
    public void keepsFindsAndClearsFavourites() {
        FlexRoomDatabase db = FlexRoomDatabase.getInstance(RuntimeEnvironment.getApplication());

        FavoriteChannel channel = new FavoriteChannel();
        // Lookups go by this source id, so 41 finds the row and 42 below does not.
        channel.channelSource = 41;
        channel.channelName = "News One";
        channel.channelIcon = "";
        db.favoriteChannelDao().insertFavoriteChannel(channel);

        FavoriteMovies movie = new FavoriteMovies();
        movie.movieId = 7;
        // movieId and movieSource are both 7, the value the movie lookup and the later emptiness
        // check use.
        movie.movieSource = 7;
        movie.movieTitle = "Harbour Lights";
        // Chained assignment gives every listed text column the same empty string; the next line
        // does the same for the rest.
        movie.movieImdb = movie.movieRating = movie.movieGenre = movie.movieDescription = "";
        movie.moviePoster = movie.movieBack = movie.director = movie.extension = movie.subtitle = movie.cast = "";
        movie.mediaType = 1;
        db.favoriteMovieDao().insertFavoriteMovie(movie);

        FavoriteShow show = new FavoriteShow();
        show.seriesId = 300;
        show.title = "Night Shift";
        // Chained int assignment sets seasonNum, catId, rating and tmdbId all to 1.
        show.seasonNum = show.catId = show.rating = show.tmdbId = 1;
        show.cover = show.coverBig = show.genre = show.plot = show.cast = "";
        show.director = show.releaseDate = show.backdropPath = show.youtubeTrailer = "";
        db.favoriteShowDao().insertFavoriteShow(show);

        assertEquals("News One", db.favoriteChannelDao().getFavoriteChannel(41).get(0).channelName);
        assertEquals("Harbour Lights", db.favoriteMovieDao().getFavoriteMovies(7).get(0).movieTitle);
        assertEquals("Night Shift", db.favoriteShowDao().getFavoriteShow(300).get(0).title);
        // An id never stored gives an empty list, not null, so isEmpty can be called directly.
        assertTrue(db.favoriteChannelDao().getFavoriteChannel(42).isEmpty());

        db.favoriteChannelDao().deleteAllChannel();
        db.favoriteMovieDao().deleteAllMovies();
        db.favoriteShowDao().deleteAllShow();
        assertTrue(db.favoriteChannelDao().getAllChannel().isEmpty());
        // The movie table is checked again through the id lookup used above, not a list of all
        // rows.
        assertTrue(db.favoriteMovieDao().getFavoriteMovies(7).isEmpty());
        assertTrue(db.favoriteShowDao().getAllFavoriteShow().isEmpty());
    }
}
