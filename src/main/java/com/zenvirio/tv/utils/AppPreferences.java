/*
 * Wraps one app-private Android SharedPreferences store in typed getter and setter pairs, each
 * bound to a fixed string key, so login details, device info, screen focus positions and player
 * settings survive app restarts. The constructor opens the store and creates a single editor.
 * Every setter puts one value on that editor and calls apply(), so getters see the new value at
 * once while the disk write happens in the background. Getters never fail for a key that was never
 * written: each returns its own hard-coded default. A getter and its setter are linked only by
 * repeating the same string literal, so changing one side alone splits them onto different keys.
 */
package com.zenvirio.tv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;

public class AppPreferences {

    /**
     * Name of the preferences file. Android caches one SharedPreferences object per name within a
     * process, so every AppPreferences instance reads and writes the same data, whatever Context
     * built it.
     */
    private static final String APP_SHARED_PREFS = "com.zenvirio.firestick";
    /**
     * Public, so code outside this class can read the same store or register listeners on it
     * directly; values stored by any setter here show up through it as soon as apply() runs.
     */
    public SharedPreferences appSharedPrefs;
    /**
     * Created once and reused by every setter. apply() commits all pending edits on this editor,
     * so a value that another caller puts through this public field without applying is written
     * out by the next setter call on this instance. Each instance has its own editor, so pending
     * edits are not shared between instances.
     */
    public SharedPreferences.Editor prefsEditor;


    /**
     * The Context only locates the store, and the store is app-wide, so the application Context
     * gives the same data as any activity.
     */
    public AppPreferences(Context context) {
        this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    /**
     * Returns 0 when nothing was stored; the int is auto-boxed, so the result is never null.
     */
    public Integer getNetworkStatus() {
        return appSharedPrefs.getInt("networkStatus", 0);
    }

    /**
     * putInt unboxes the Integer, so passing null throws NullPointerException before anything is
     * stored; the same holds for every setter here that takes an Integer or Boolean.
     */
    public void setNetworkStatus(Integer networkStatus) {
        prefsEditor.putInt("networkStatus", networkStatus);
        prefsEditor.apply();
    }

    public Integer getDeviceDpi() {
        return appSharedPrefs.getInt("DeviceDpi", 0);
    }

    public void setDeviceDpi(Integer setDeviceDpi) {
        prefsEditor.putInt("DeviceDpi", setDeviceDpi);
        prefsEditor.apply();
    }

    /**
     * Falls back to the literal "00:00" rather than an empty string, so an unset address can only
     * be recognised by comparing with that literal; getWifiMac uses the same fallback.
     */
    public String getEthernetMac() {
        return appSharedPrefs.getString("EthMacAddress", "00:00");
    }

    /**
     * String setters accept null. Android treats putString with null as removing the key, so the
     * matching getter returns its default again afterwards.
     */
    public void setEthernetMac(String EthMacAddress) {
        prefsEditor.putString("EthMacAddress", EthMacAddress);
        prefsEditor.apply();
    }

    public String getWifiMac() {
        return appSharedPrefs.getString("WifiMacAddress", "00:00");
    }

    public void setWifiMac(String WifiMacAddress) {
        prefsEditor.putString("WifiMacAddress", WifiMacAddress);
        prefsEditor.apply();
    }


    /**
     * Defaults to true, so this reads as active until something stores false; getXstreamAccount
     * has the same default of true.
     */
    public Boolean getBoxActive() {
        return appSharedPrefs.getBoolean("active", true);
    }

    public void setBoxActive(Boolean active) {
        prefsEditor.putBoolean("active", active);
        prefsEditor.apply();
    }

    public Boolean getXstreamAccount() {
        return appSharedPrefs.getBoolean("xstreamActive", true);
    }

    public void setXstreamAccount(Boolean xstreamActive) {
        prefsEditor.putBoolean("xstreamActive", xstreamActive);
        prefsEditor.apply();
    }


    /**
     * The item index defaults to 1 while the row index in getHomeLastSelectedRow defaults to 0, so
     * on a first launch the stored position reads as row 0, item 1.
     */
    public Integer getHomeLastSelectedItem() {
        return appSharedPrefs.getInt("lastRowItem", 1);
    }

    public void setHomeLastSelectedItem(Integer lastRowItem) {
        prefsEditor.putInt("lastRowItem", lastRowItem);
        prefsEditor.apply();
    }

    public Integer getHomeLastSelectedRow() {
        return appSharedPrefs.getInt("lastRow", 0);
    }

    public void setHomeLastSelectedRow(Integer lastRow) {
        prefsEditor.putInt("lastRow", lastRow);
        prefsEditor.apply();
    }


    /**
     * Series positions use their own keys, separate from the home ones above, with the same
     * defaults (item 1, row 0), so the two screens keep their focus independently.
     */
    public Integer getHomeLastSeriesSelectedItem() {
        return appSharedPrefs.getInt("lastRowItemSeries", 1);
    }

    public void setHomeLastSeriesSelectedItem(Integer lastRowItem) {
        prefsEditor.putInt("lastRowItemSeries", lastRowItem);
        prefsEditor.apply();
    }

    public Integer getHomeLastSeriesSelectedRow() {
        return appSharedPrefs.getInt("lastRowSeries", 0);
    }

    public void setHomeLastSeriesSelectedRow(Integer lastRow) {
        prefsEditor.putInt("lastRowSeries", lastRow);
        prefsEditor.apply();
    }


    /**
     * Shares the default "new" with getLastSearchTypeSeries but uses a different key, so the two
     * searches remember their types separately.
     */
    public String getLastSearchType() {
        return appSharedPrefs.getString("LastSearchType", "new");
    }

    public void setLastSearchType(String lastSearchType) {
        prefsEditor.putString("LastSearchType", lastSearchType);
        prefsEditor.apply();
    }

    public Boolean getSearchScreens() {
        return appSharedPrefs.getBoolean("searchScreens", true);
    }

    public void setSearchScreens(Boolean searchScreens) {
        prefsEditor.putBoolean("searchScreens", searchScreens);
        prefsEditor.apply();
    }

  public Boolean getLiveStreamType() {
        return appSharedPrefs.getBoolean("LiveStreamType", true);
    }

    public void setLiveStreamType(Boolean LiveStreamType) {
        prefsEditor.putBoolean("LiveStreamType", LiveStreamType);
        prefsEditor.apply();
    }



    public Integer getFavoriteLastChannelSelected() {
        return appSharedPrefs.getInt("FavoriteLastChannelSelected", 0);
    }

    public void setFavoriteLastChannelSelected(Integer valueFavoriteLastChannelSelected) {
        prefsEditor.putInt("FavoriteLastChannelSelected", valueFavoriteLastChannelSelected);
        prefsEditor.apply();
    }


    public String getMovieInfoTotalCategory() {
        return appSharedPrefs.getString("movieInfoTotalCategory", "");
    }

    public void setMovieInfoTotalCategory(String xusername) {
        prefsEditor.putString("movieInfoTotalCategory", xusername);
        prefsEditor.apply();
    }


    /**
     * Defaults to 1, while the favorite channel row and item below start at 0.
     */
    public Integer getFavoriteMenuPosition() {
        return appSharedPrefs.getInt("FavoriteMenuPosition", 1);
    }

    public void setFavoriteMenuPosition(Integer favoriteMenuPosition) {
        prefsEditor.putInt("FavoriteMenuPosition", favoriteMenuPosition);
        prefsEditor.apply();
    }

    public Integer getLastFavoriteLiveChannelRow() {
        return appSharedPrefs.getInt("LastFavoriteLiveChannelRow", 0);
    }

    public void setLastFavoriteLiveChannelRow(Integer lastFavoriteLiveChannelRow) {
        prefsEditor.putInt("LastFavoriteLiveChannelRow", lastFavoriteLiveChannelRow);
        prefsEditor.apply();
    }


    public Integer getLastFavoriteLiveChannelItem() {
        return appSharedPrefs.getInt("LastFavoriteLiveChannelItem", 0);
    }

    public void setLastFavoriteLiveChannelItem(Integer lastFavoriteLiveChannelItem) {
        prefsEditor.putInt("LastFavoriteLiveChannelItem", lastFavoriteLiveChannelItem);
        prefsEditor.apply();
    }


    /**
     * Unlike most flags here, this pair uses primitive boolean, so the getter cannot return null
     * and the setter cannot be given null.
     */
    public boolean getFixedMenu() {
        return appSharedPrefs.getBoolean("fixedMenu", true);
    }

    public void setFixedMenu(boolean fixedMenu) {
        prefsEditor.putBoolean("fixedMenu", fixedMenu);
        prefsEditor.apply();
    }


    /**
     * 0 is both the default and a value a caller may store, so reading 0 does not show whether a
     * client id was ever saved.
     */
    public Integer getClientId() {
        return appSharedPrefs.getInt("clientId", 0);
    }

    public void setClientId(Integer clientId) {
        prefsEditor.putInt("clientId", clientId);
        prefsEditor.apply();
    }

    public String getFullName() {
        return appSharedPrefs.getString("fullName", "");
    }

    public void setFullName(String fullName) {
        prefsEditor.putString("fullName", fullName);
        prefsEditor.apply();
    }

    public String getStatus() {
        return appSharedPrefs.getString("status", "");
    }

    public void setStatus(String status) {
        prefsEditor.putString("status", status);
        prefsEditor.apply();
    }

    public String getEmailAddress() {
        return appSharedPrefs.getString("emailAddress", "");
    }

    public void setEmailAddress(String emailAddress) {
        prefsEditor.putString("emailAddress", emailAddress);
        prefsEditor.apply();
    }

    public String getExpirationDate() {
        return appSharedPrefs.getString("expirationDate", "");
    }

    public void setExpirationDate(String expirationDate) {
        prefsEditor.putString("expirationDate", expirationDate);
        prefsEditor.apply();
    }

    /**
     * Its setter sits after the customIdentifier pair; both sides use the literal "xusername".
     */
    public String getXusername() {
        return appSharedPrefs.getString("xusername", "");
    }


    public String getCustomIdentifier() {
        return appSharedPrefs.getString("customIdentifier", "");
    }

    public void setCustomIdentifier(String customIdentifier) {
        prefsEditor.putString("customIdentifier", customIdentifier);
        prefsEditor.apply();
    }


    public void setXusername(String xusername) {
        prefsEditor.putString("xusername", xusername);
        prefsEditor.apply();
    }

    public String getXpassword() {
        return appSharedPrefs.getString("xpassword", "");
    }

    /**
     * Stores the string exactly as given, in the same app-private file as every other key.
     */
    public void setXpassword(String xpassword) {
        prefsEditor.putString("xpassword", xpassword);
        prefsEditor.apply();
    }

    /**
     * Defaults to false, as does getLoginStatus, so both flags read false until a caller stores
     * true.
     */
    public Boolean getRememberMe() {
        return appSharedPrefs.getBoolean("remember_me", false);
    }

    public void setRememberMe(Boolean remember_me) {
        prefsEditor.putBoolean("remember_me", remember_me);
        prefsEditor.apply();
    }

    public Boolean getLoginStatus() {
        return appSharedPrefs.getBoolean("login_status", false);
    }

    public void setLoginStatus(Boolean login_status) {
        prefsEditor.putBoolean("login_status", login_status);
        prefsEditor.apply();
    }

    /**
     * Default is the tag "en-US"; stored values are returned exactly as given, with no check that
     * they are valid language tags.
     */
    public String getLanguage() {
        return appSharedPrefs.getString("Language", "en-US");
    }

    public void setLanguage(String language) {
        prefsEditor.putString("Language", language);
        prefsEditor.apply();
    }


    public Integer getLastCategoryMenuPosition() {
        return appSharedPrefs.getInt("lastCategoryMenuPosition", 0);
    }

    public void setLastCategoryMenuPosition(Integer lastCategoryMenuPosition) {
        prefsEditor.putInt("lastCategoryMenuPosition", lastCategoryMenuPosition);
        prefsEditor.apply();
    }


    /**
     * Kept under "LiveSelectedCatId", separate from the live menu position keys below, so storing
     * one never changes the other.
     */
    public Integer getLiveSelectedCatId() {
        return appSharedPrefs.getInt("LiveSelectedCatId", 0);
    }

    public void setLiveSelectedCatId(Integer lastCategoryOnLivePosition) {
        prefsEditor.putInt("LiveSelectedCatId", lastCategoryOnLivePosition);
        prefsEditor.apply();
    }

    public String getLiveSelectedCatName() {
        return appSharedPrefs.getString("LiveSelectedCatName", "");
    }

    public void setLiveSelectedCatName(String liveSelectedCatName) {
        prefsEditor.putString("LiveSelectedCatName", liveSelectedCatName);
        prefsEditor.apply();
    }

    public Integer getLastLiveChannelPosition() {
        return appSharedPrefs.getInt("LastLiveChannelPosition", 0);
    }

    public void setLastLiveChannelPosition(Integer lastLiveChannelPosition) {
        prefsEditor.putInt("LastLiveChannelPosition", lastLiveChannelPosition);
        prefsEditor.apply();
    }


    /**
     * Primitive int pair, like the pack id, channel pack id, channel source and full-menu position
     * pairs below: the getter returns int directly and the setter cannot receive null.
     */
    public int getLiveMenuPosition() {
        return appSharedPrefs.getInt("LiveMenuPosition", 0);
    }

    public void setLiveMenuPosition(int lastCategoryOnLivePosition) {
        prefsEditor.putInt("LiveMenuPosition", lastCategoryOnLivePosition);
        prefsEditor.apply();
    }

    public int getLiveMenuPackId() {
        return appSharedPrefs.getInt("LiveMenuPackId", 0);
    }

    public void setLiveMenuPackId(int liveMenuPackId) {
        prefsEditor.putInt("LiveMenuPackId", liveMenuPackId);
        prefsEditor.apply();
    }


    public Integer getLastCategoryPlayerPressed() {
        return appSharedPrefs.getInt("LastCategoryPlayerPressed", 0);
    }

    public void setLastCategoryPlayerPressed(Integer lastCategoryPlayerPressed) {
        prefsEditor.putInt("LastCategoryPlayerPressed", lastCategoryPlayerPressed);
        prefsEditor.apply();
    }


    public int getLiveChannelPackId() {
        return appSharedPrefs.getInt("LiveChannelPackId", 0);
    }

    public void setLiveChannelPackId(int liveChannelPackId) {
        prefsEditor.putInt("LiveChannelPackId", liveChannelPackId);
        prefsEditor.apply();
    }


    public int getLastChannelSource() {
        return appSharedPrefs.getInt("lastChannelSource", 0);
    }

    public void setLastChannelSource(int lastChannelSource) {
        prefsEditor.putInt("lastChannelSource", lastChannelSource);
        prefsEditor.apply();
    }


    public int getFullMenuChannelPosition() {
        return appSharedPrefs.getInt("FullMenuChannelPosition", 0);
    }

    public void setFullMenuChannelPosition(int fullMenuChannelPosition) {
        prefsEditor.putInt("FullMenuChannelPosition", fullMenuChannelPosition);
        prefsEditor.apply();
    }

    public String getLastChannelIcon() {
        return appSharedPrefs.getString("LastChannelIcon", "");
    }

    public void setLastChannelIcon(String lastChannelIcon) {
        prefsEditor.putString("LastChannelIcon", lastChannelIcon);
        prefsEditor.apply();
    }

    /**
     * The key is the literal "getLastChannelName", prefix included, so code reading appSharedPrefs
     * directly must use that exact string.
     */
    public String getGetLastChannelName() {
        return appSharedPrefs.getString("getLastChannelName", "");
    }

    public void setGetLastChannelName(String getLastChannelName) {
        prefsEditor.putString("getLastChannelName", getLastChannelName);
        prefsEditor.apply();
    }


    /**
     * Id, position and name of the last movie category are three keys written by three separate
     * calls, so if a caller updates only some of them a reader sees a new id next to an old name
     * or position.
     */
    public Integer getLastMovieCategoryId() {
        return appSharedPrefs.getInt("LastMovieCategoryId", 0);
    }

    public void setLastMovieCategoryId(Integer lastMovieCategoryId) {
        prefsEditor.putInt("LastMovieCategoryId", lastMovieCategoryId);
        prefsEditor.apply();
    }

    public Integer getLastMovieCategoryPosition() {
        return appSharedPrefs.getInt("LastMovieCategoryPosition", 0);
    }

    public void setLastMovieCategoryPosition(Integer lastMovieCategoryPosition) {
        prefsEditor.putInt("LastMovieCategoryPosition", lastMovieCategoryPosition);
        prefsEditor.apply();
    }


    public String getLastMovieCategoryName() {
        return appSharedPrefs.getString("LastMovieCategoryName", "");
    }

    public void setLastMovieCategoryName(String lastMovieCategoryName) {
        prefsEditor.putString("LastMovieCategoryName", lastMovieCategoryName);
        prefsEditor.apply();
    }


    /**
     * Row and item for this list both default to 0, unlike the home screen, where the item starts
     * at 1.
     */
    public Integer getLastRowNewMovie() {
        return appSharedPrefs.getInt("lastRowNewMovie", 0);
    }

    public void setLastRowNewMovie(Integer lastRowItemNewMovie) {
        prefsEditor.putInt("lastRowNewMovie", lastRowItemNewMovie);
        prefsEditor.apply();
    }

    /**
     * The key is the literal "setLastItemNewMovie", the same text as this pair's accessor names
     * rather than a plain noun.
     */
    public Integer getSetLastItemNewMovie() {
        return appSharedPrefs.getInt("setLastItemNewMovie", 0);
    }

    public void setSetLastItemNewMovie(Integer setLastItemNewMovie) {
        prefsEditor.putInt("setLastItemNewMovie", setLastItemNewMovie);
        prefsEditor.apply();
    }


    public Boolean getFocusOnPlay() {
        return appSharedPrefs.getBoolean("focusOnPlay", false);
    }

    public void setFocusOnPlay(Boolean focusOnPlay) {
        prefsEditor.putBoolean("focusOnPlay", focusOnPlay);
        prefsEditor.apply();
    }

    public Integer getGenreLastRow() {
        return appSharedPrefs.getInt("GenreLastRow", 0);
    }

    public void setGenreLastRow(Integer genreLastRow) {
        prefsEditor.putInt("GenreLastRow", genreLastRow);
        prefsEditor.apply();
    }

    public Integer getGenreLastItem() {
        return appSharedPrefs.getInt("GenreLastItem", 0);
    }

    /**
     * Writes "GenreLastItem", whatever its parameter is called, so it pairs with getGenreLastItem
     * and not with getGenreLastRow.
     */
    public void setGenreLastItem(Integer genreLastRow) {
        prefsEditor.putInt("GenreLastItem", genreLastRow);
        prefsEditor.apply();
    }


    public Integer getLastRowFullMovie() {
        return appSharedPrefs.getInt("lastRowFullMovie", 0);
    }

    public void setLastRowFullMovie(Integer lastRowFullMovie) {
        prefsEditor.putInt("lastRowFullMovie", lastRowFullMovie);
        prefsEditor.apply();
    }


    public Integer getSetLastItemFullMovie() {
        return appSharedPrefs.getInt("setLastItemFullMovie", 0);
    }

    public void setSetLastItemFullMovie(Integer lastColumFullMovie) {
        prefsEditor.putInt("setLastItemFullMovie", lastColumFullMovie);
        prefsEditor.apply();
    }


    public Integer getLastSeriesCategoryId() {
        return appSharedPrefs.getInt("LastSeriesCategoryId", 0);
    }

    public void setLastSeriesCategoryId(Integer lastSeriesCategoryId) {
        prefsEditor.putInt("LastSeriesCategoryId", lastSeriesCategoryId);
        prefsEditor.apply();
    }

    public Integer getLastSeriesCategoryPosition() {
        return appSharedPrefs.getInt("LastSeriesCategoryPosition", 0);
    }

    public void setLastSeriesCategoryPosition(Integer lastSeriesCategoryPosition) {
        prefsEditor.putInt("LastSeriesCategoryPosition", lastSeriesCategoryPosition);
        prefsEditor.apply();
    }

    public String getLastSeriesCategoryName() {
        return appSharedPrefs.getString("LastSeriesCategoryName", "");
    }

    public void setLastSeriesCategoryName(String lastSeriesCategoryName) {
        prefsEditor.putString("LastSeriesCategoryName", lastSeriesCategoryName);
        prefsEditor.apply();
    }


    public Integer getLastNewSeriesRowSelected() {
        return appSharedPrefs.getInt("LastNewSeriesRowSelected", 0);
    }

    /**
     * Pairs with getLastNewSeriesRowSelected: both use the key "LastNewSeriesRowSelected".
     */
    public void setLasNewSeriesRowSelected(Integer lastSeriesRowSelected) {
        prefsEditor.putInt("LastNewSeriesRowSelected", lastSeriesRowSelected);
        prefsEditor.apply();
    }

    public Integer getLastNewSeriesItemSelected() {
        return appSharedPrefs.getInt("LastNewSeriesItemSelected", 0);
    }

    public void setLastNewSeriesItemSelected(Integer lastSeriesItemSelected) {
        prefsEditor.putInt("LastNewSeriesItemSelected", lastSeriesItemSelected);
        prefsEditor.apply();
    }


    /**
     * These "LastGenre..." keys are separate from "GenreLastRow" and "GenreLastItem" above, so
     * values written through one pair are not seen through the other.
     */
    public Integer getLastGenreRowSelected() {
        return appSharedPrefs.getInt("LastGenreRowSelected", 0);
    }

    public void setLastGenreRowSelected(Integer LastGenreRowSelected) {
        prefsEditor.putInt("LastGenreRowSelected", LastGenreRowSelected);
        prefsEditor.apply();
    }

    public Integer getLastGenreItemSelected() {
        return appSharedPrefs.getInt("LastGenreItemSelected", 0);
    }

    public void setLastGenreItemSelected(Integer LastGenreItemSelected) {
        prefsEditor.putInt("LastGenreItemSelected", LastGenreItemSelected);
        prefsEditor.apply();
    }


    public String getEpisodeTitle() {
        return appSharedPrefs.getString("episodeTitle", "");
    }

    public void setEpisodeTitle(String episodeTitle) {
        prefsEditor.putString("episodeTitle", episodeTitle);
        prefsEditor.apply();
    }


    public String getLastSearchTypeSeries() {
        return appSharedPrefs.getString("LastSearchTypeSeries", "new");
    }

    public void setLastSearchTypeSeries(String lastSearchTypeSeries) {
        prefsEditor.putString("LastSearchTypeSeries", lastSearchTypeSeries);
        prefsEditor.apply();
    }


    /**
     * Defaults to false, so autostart reads as off until true is stored.
     */
    public Boolean getBoxAutostart() {
        return appSharedPrefs.getBoolean("autostart", false);
    }

    public void setBoxAutostart(Boolean autostart) {
        prefsEditor.putBoolean("autostart", autostart);
        prefsEditor.apply();
    }


    /**
     * Returns 18 until a size is stored. No range is enforced, so 0 or negative sizes are kept and
     * returned as given.
     */
    public Integer getSubtitleSize() {
        return appSharedPrefs.getInt("subtitleSize", 18);
    }

    public void setSubtitleSize(Integer subtitleSize) {
        prefsEditor.putInt("subtitleSize", subtitleSize);
        prefsEditor.apply();
    }

    /**
     * Default is -1, and -1 can also be stored, so reading -1 alone does not show that nothing was
     * saved.
     */
    public Integer getSubtitleColor() {
        return appSharedPrefs.getInt("subtitleColor", -1);
    }

    public void setSubtitleColor(Integer subtitleColor) {
        prefsEditor.putInt("subtitleColor", subtitleColor);
        prefsEditor.apply();
    }


    /**
     * Unlike the other string keys, the default here is a fixed non-empty id string, so callers
     * receive an id even before one is stored.
     */
    public String getFirstMovieCat() {
        return appSharedPrefs.getString("firstMovieCat", "6619745");
    }

    public void setFirstMovieCat(String news_cat_id) {
        prefsEditor.putString("firstMovieCat", news_cat_id);
        prefsEditor.apply();
    }

    public Integer getFirstMovieCatPosition() {
        return appSharedPrefs.getInt("FirstMovieCatPosition", 0);
    }

    public void setFirstMovieCatPosition(Integer firstMovieCatPosition) {
        prefsEditor.putInt("FirstMovieCatPosition", firstMovieCatPosition);
        prefsEditor.apply();
    }

    public String getFirstMovieCatName() {
        return appSharedPrefs.getString("FirstMovieCatName", "");
    }

    public void setFirstMovieCatName(String firstMovieCatName) {
        prefsEditor.putString("FirstMovieCatName", firstMovieCatName);
        prefsEditor.apply();
    }


    public String getServerTimeZone() {
        // The default is computed on every call from the device's current default time zone, so it
        // can change between calls until a value is stored. getDisplayName() gives a long,
        // locale-dependent name such as "Greenwich Mean Time", not an ID such as "Europe/London",
        // so the default and a stored ID may differ in format.
        return appSharedPrefs.getString("ServerTimeZone", TimeZone.getDefault().getDisplayName());
    }

    public void setServerTimeZone(String ServerTimeZone) {
        prefsEditor.putString("ServerTimeZone", ServerTimeZone);
        prefsEditor.apply();
    }


    /**
     * Kept as an int rather than a boolean, so more than two states can be stored; it reads 0
     * until a caller stores another value.
     */
    public Integer getFinishSetup() {
        return appSharedPrefs.getInt("finishSetup", 0);
    }

    public void setFinishSetup(Integer finishSetup) {
        prefsEditor.putInt("finishSetup", finishSetup);
        prefsEditor.apply();
    }


    public String getLastActivationCode() {
        return appSharedPrefs.getString("lastActivationCode", "");
    }

    public void setLastActivationCode(String lastActivationCode) {
        prefsEditor.putString("lastActivationCode", lastActivationCode);
        prefsEditor.apply();
    }

    /**
     * The key "updateId" differs from the method name, so code reading appSharedPrefs directly
     * must use "updateId".
     */
    public Integer getBoxUpdate() {
        return appSharedPrefs.getInt("updateId", 0);
    }


    public void setBoxUpdate(Integer updateId) {
        prefsEditor.putInt("updateId", updateId);
        prefsEditor.apply();
    }

}
