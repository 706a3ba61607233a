/*
 * Shows how to mark a stream as a favorite: it builds a FavoriteModels with a fixed stream id,
 * sends it asynchronously through ApiClient's setFavoritesItems, and reads the success flag in the
 * callback.
 */
package com.zenvirio.tv.utils;

import com.zenvirio.tv.models.favorites.FavoriteModels;
import com.zenvirio.tv.models.favorites.FavoriteResponse;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Examples {

    //FAVORITES SAMPLE
    public void setUserFavorite() {

        try {
            FavoriteModels favoriteModels = new FavoriteModels();
            favoriteModels.setStreamId(115298);

            Call<FavoriteResponse> call = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).setFavoritesItems(AppEndpoint.serverApiKeys, favoriteModels);
            // enqueue returns at once; the callbacks run later, outside this try block.
            call.enqueue(new Callback<FavoriteResponse>() {
                @Override
                public void onResponse(Call<FavoriteResponse> call, Response<FavoriteResponse> response) {

                    // Short-circuit order returns on a null success flag before the unboxing
                    // below.
                    if (!response.isSuccessful() || response.body().getSuccess() == null)
                        return;


                    Boolean connectionStatus = response.body().getSuccess();
                    if (connectionStatus) {
                    }
                }

                @Override
                public void onFailure(Call<FavoriteResponse> call, Throwable throwable) {
                }
            });

        } catch (Exception e) {
            Log.e("Examples", "setUserFavorite: could not build or enqueue the request", e);
        }


    }


}
