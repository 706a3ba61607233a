package com.zenvirio.tv.utils;

import com.zenvirio.tv.models.codes.ActivationModel;
import com.zenvirio.tv.models.codes.RegisterNewCodes;
import com.zenvirio.tv.models.codes.UserUpdateModel;
import com.zenvirio.tv.models.epg.EpgModel;
import com.zenvirio.tv.models.favorites.FavoriteModels;
import com.zenvirio.tv.models.favorites.FavoriteResponse;
import com.zenvirio.tv.models.live.LiveCatModel;
import com.zenvirio.tv.models.live.LiveModel;
import com.zenvirio.tv.models.movie.MovieCatModel;
import com.zenvirio.tv.models.movie.MovieInfoModel;
import com.zenvirio.tv.models.movie.MovieModel;
import com.zenvirio.tv.models.radio.RadioModel;
import com.zenvirio.tv.models.series.SeriesInfoModel;
import com.zenvirio.tv.models.series.SeriesModel;
import com.zenvirio.tv.models.user.MacAddressModel;
import com.zenvirio.tv.models.user.RegisterModel;
import com.zenvirio.tv.models.user.UserModel;
import com.zenvirio.tv.reports.ReportModels;
import com.zenvirio.tv.reports.Responses;
import com.zenvirio.tv.request.model.DemandsModel;
import com.zenvirio.tv.request.model.TmdbModels;
import com.zenvirio.tv.request.model.TmdbSeries;
import com.zenvirio.tv.service.model.NotificationModel;
import com.zenvirio.tv.service.model.SoftwareModel;
import com.zenvirio.tv.vmodels.UserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/*
 * Backend contract. Paths are relative to AppEndpoint.serverApi (which ends in "/").
 * - Every call carries the API key as the HTTP header "api-key" (first argument).
 * - GET calls pass their parameters as query strings with exactly the names in @Query.
 *   "username"/"password" are the stored line credentials (xusername/xpassword).
 * - POST calls send the model as a JSON body (keys = the @SerializedName of the model).
 * - Responses are JSON; most are {"success": bool, "response": ...}. Callers test
 *   getResponse() != null before getSuccess(), so a "not found" answer should still carry
 *   a non-null "response" with "success": false.
 * - The catalogue calls under api/stream/ mirror the raw OkHttp calls elsewhere in the code
 *   (api/stream/get-vods, api/stream/get-series, api/tmdb/search-movie); get-vods and
 *   get-series take either no filter, "categories" or "searchString".
 */

/**
 * Retrofit interface for every backend call the app makes; created through
 * {@code ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class)}.
 */
public interface ApiClientRequest {

    // ---------------------------------------------------------------- account

    /** GET api/account/info?username=&password= : account lookup by line credentials. */
    @GET("api/account/info")
    Call<UserInfo> getAccountInfo(@Header("api-key") String apiKey,
                                 @Query("username") String username,
                                 @Query("password") String password);

    /** GET api/account/check-mac?mac= : is a line bound to this device MAC. */
    @GET("api/account/check-mac")
    Call<MacAddressModel> checkMac(@Header("api-key") String apiKey,
                                   @Query("mac") String mac);

    /** POST api/account/activate : new account (or renewal when userId is set) from a code. */
    @POST("api/account/activate")
    Call<RegisterNewCodes> createAccountWithCode(@Header("api-key") String apiKey,
                                                 @Body ActivationModel activationModel);

    /** POST api/account/upgrade : apply an activation code to an existing account. */
    @POST("api/account/upgrade")
    Call<RegisterNewCodes> upgradeAccountWithCode(@Header("api-key") String apiKey,
                                                  @Body ActivationModel activationModel);

    /** POST api/account/trial : create a trial line. */
    @POST("api/account/trial")
    Call<RegisterModel> createTrialAccount(@Header("api-key") String apiKey,
                                           @Body UserModel userModel);

    /** POST api/account/update : change name, email, credentials of an account. */
    @POST("api/account/update")
    Call<RegisterModel> updateAccount(@Header("api-key") String apiKey,
                                      @Body UserUpdateModel userUpdateModel);

    // ---------------------------------------------------------------- live / epg / radio

    /** GET api/stream/get-live-categories?username=&password= */
    @GET("api/stream/get-live-categories")
    Call<LiveCatModel> getLiveCategory(@Header("api-key") String apiKey,
                                       @Query("username") String username,
                                       @Query("password") String password);

    /** GET api/stream/get-live?username=&password=&categories=&limit= */
    @GET("api/stream/get-live")
    Call<LiveModel> getLiveByCategory(@Header("api-key") String apiKey,
                                      @Query("username") String username,
                                      @Query("password") String password,
                                      @Query("categories") String categories,
                                      @Query("limit") int limit);

    /** GET api/stream/get-epg?streamId=&limit= : now (index 0) and next (index 1). */
    @GET("api/stream/get-epg")
    Call<EpgModel> getLiveEpg(@Header("api-key") String apiKey,
                              @Query("streamId") Integer streamId,
                              @Query("limit") int limit);

    /** GET api/stream/get-radio?username=&password=&limit= */
    @GET("api/stream/get-radio")
    Call<RadioModel> getRadio(@Header("api-key") String apiKey,
                              @Query("username") String username,
                              @Query("password") String password,
                              @Query("limit") int limit);

    // ---------------------------------------------------------------- movies

    /** GET api/stream/get-vods?username=&password=&limit= : newest movies. */
    @GET("api/stream/get-vods")
    Call<MovieModel> getHomeMovie(@Header("api-key") String apiKey,
                                  @Query("username") String username,
                                  @Query("password") String password,
                                  @Query("limit") int limit);

    /** GET api/stream/get-vod-info?username=&password=&streamId= */
    @GET("api/stream/get-vod-info")
    Call<MovieInfoModel> getHomeMovieInfo(@Header("api-key") String apiKey,
                                          @Query("username") String username,
                                          @Query("password") String password,
                                          @Query("streamId") int streamId);

    /** GET api/stream/get-vod-categories?username=&password= */
    @GET("api/stream/get-vod-categories")
    Call<MovieCatModel> getMovieCategory(@Header("api-key") String apiKey,
                                         @Query("username") String username,
                                         @Query("password") String password);

    /** GET api/stream/get-vods?username=&password=&categories=&limit= */
    @GET("api/stream/get-vods")
    Call<MovieModel> getMovieByCategory(@Header("api-key") String apiKey,
                                        @Query("username") String username,
                                        @Query("password") String password,
                                        @Query("categories") String categories,
                                        @Query("limit") int limit);

    /** GET api/stream/get-vods?username=&password=&limit=&searchString= */
    @GET("api/stream/get-vods")
    Call<MovieModel> searchMovie(@Header("api-key") String apiKey,
                                 @Query("username") String username,
                                 @Query("password") String password,
                                 @Query("limit") int limit,
                                 @Query("searchString") String searchString);

    // ---------------------------------------------------------------- series

    /** GET api/stream/get-series?username=&password=&limit= : newest series. */
    @GET("api/stream/get-series")
    Call<SeriesModel> getHomeSeries(@Header("api-key") String apiKey,
                                    @Query("username") String username,
                                    @Query("password") String password,
                                    @Query("limit") int limit);

    /** GET api/stream/get-series-info?username=&password=&streamId= : seasons and episodes. */
    @GET("api/stream/get-series-info")
    Call<SeriesInfoModel> getHomeSeriesInfo(@Header("api-key") String apiKey,
                                            @Query("username") String username,
                                            @Query("password") String password,
                                            @Query("streamId") int streamId);

    /** GET api/stream/get-series-categories?username=&password= */
    @GET("api/stream/get-series-categories")
    Call<MovieCatModel> getSeriesCategory(@Header("api-key") String apiKey,
                                          @Query("username") String username,
                                          @Query("password") String password);

    /** GET api/stream/get-series?username=&password=&categories=&limit= */
    @GET("api/stream/get-series")
    Call<SeriesModel> getSeriesByCategory(@Header("api-key") String apiKey,
                                          @Query("username") String username,
                                          @Query("password") String password,
                                          @Query("categories") String categories,
                                          @Query("limit") int limit);

    /** GET api/stream/get-series?username=&password=&limit=&searchString= */
    @GET("api/stream/get-series")
    Call<SeriesModel> searchSeries(@Header("api-key") String apiKey,
                                   @Query("username") String username,
                                   @Query("password") String password,
                                   @Query("limit") int limit,
                                   @Query("searchString") String searchString);

    /** GET api/stream/get-series-custom?username=&password=&page=&title= : series by exact title. */
    @GET("api/stream/get-series-custom")
    Call<SeriesModel> getSeriesCustom(@Header("api-key") String apiKey,
                                      @Query("username") String username,
                                      @Query("password") String password,
                                      @Query("page") int page,
                                      @Query("title") String title);

    // ---------------------------------------------------------------- requests / tmdb / reports

    /** GET api/request/status?userId= : requested/pending/remaining credits. */
    @GET("api/request/status")
    Call<DemandsModel> getRequestStatus(@Header("api-key") String apiKey,
                                        @Query("userId") Integer userId);

    /** POST api/request/send : ask for a movie or series (ReportModels body). */
    @POST("api/request/send")
    Call<Responses> sendRequest(@Header("api-key") String apiKey,
                                @Body ReportModels reportModels);

    /** POST api/report/send : playback problem report (ReportModels body). */
    @POST("api/report/send")
    Call<Responses> sendErrors(@Header("api-key") String apiKey,
                               @Body ReportModels reportModels);

    /** GET api/tmdb/search-movie?searchString= */
    @GET("api/tmdb/search-movie")
    Call<TmdbModels> searchMovieTmdb(@Header("api-key") String apiKey,
                                     @Query("searchString") String searchString);

    /** GET api/tmdb/search-series?searchString= */
    @GET("api/tmdb/search-series")
    Call<TmdbSeries> searchSeriesTmdb(@Header("api-key") String apiKey,
                                      @Query("searchString") String searchString);

    // ---------------------------------------------------------------- misc

    /** POST api/favorites/set : store a favourite stream id. */
    @POST("api/favorites/set")
    Call<FavoriteResponse> setFavoritesItems(@Header("api-key") String apiKey,
                                             @Body FavoriteModels favoriteModels);

    /** GET api/message/get?userId= : pending message for this customer. */
    @GET("api/message/get")
    Call<NotificationModel> getUserMessage(@Header("api-key") String apiKey,
                                           @Query("userId") Integer userId);

    /** GET api/software/version?platform= : latest app version for a platform ("Firestick"). */
    @GET("api/software/version")
    Call<SoftwareModel> getSoftwareVersion(@Header("api-key") String apiKey,
                                           @Query("platform") String platform);
}
