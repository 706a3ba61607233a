/*
 * A full-screen TV menu where the user picks between requesting a movie or a series. Two image
 * buttons grow when remote navigation focuses them and shrink back when focus leaves. Clicking a
 * button opens the matching request screen in a fresh task, and the back key opens the home screen
 * the same way.
 */
package com.zenvirio.tv.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.R;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.utils.AppPreferences;

public class RequestScreen extends Activity {

    ImageButton btnMovie;
    ImageButton btnSeries;
    private AppPreferences appPreferences;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so the slide animation applies to this screen's entry
        // transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // The screen stays awake and the status bar is hidden while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_request_screen);

        appPreferences = new AppPreferences(getApplicationContext());
        // The application context is kept for the drawable lookups in the focus listeners below.
        mContext = getApplicationContext();

        btnMovie = (ImageButton) findViewById(R.id.btnMovieRequest);
        btnSeries = (ImageButton) findViewById(R.id.btnSeriesRequest);

        btnMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Both branches set the same image, so focus is shown only by the scale. Gaining
                // focus animates the button to 1.2 times its size, and losing it animates back to
                // 1.0.
                if (hasFocus) {
                    btnMovie.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.movie_request));
                    btnMovie.animate().scaleX(1.2f).scaleY(1.2f);
                }
                else {
                    btnMovie.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.movie_request));
                    btnMovie.animate().scaleX(1.0f).scaleY(1.0f);
                }
            }
        });

        btnMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToMovie();
            }
        });

        btnSeries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Follows the same focus scaling as the movie button, using the series image.
                if (hasFocus) {
                    btnSeries.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.series_request));
                    btnSeries.animate().scaleX(1.2f).scaleY(1.2f);
                }
                else {
                    btnSeries.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.series_request));
                    btnSeries.animate().scaleX(1.0f).scaleY(1.0f);
                }
            }
        });

        btnSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToSeries();
            }
        });

    }

    private void redirectToMovie() {
        // Any exception while starting the activity, such as the target not being found, is caught
        // and ignored, so the user stays on this screen.
        try {
            Intent movieRequestScreen = new Intent(RequestScreen.this, MovieRequestScreen.class);
            // NEW_TASK with CLEAR_TASK clears the existing task, so this menu is no longer on the
            // back stack beneath the request screen.
            movieRequestScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(movieRequestScreen);
        }catch (Exception e) {

        }
    }

    private void redirectToSeries() {
        try {
            Intent seriesRequestScreen = new Intent(RequestScreen.this, SeriesRequestScreen.class);
            // Uses the same task-clearing flags as the movie redirect.
            seriesRequestScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(seriesRequestScreen);
        }
        catch (Exception e) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the home screen in a cleared task instead of returning through the
        // back stack.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent homeScreen = new Intent(RequestScreen.this, HomeScreen.class);
            homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeScreen);
        }
        // The event is still passed to the superclass, including back presses, so default key
        // handling also runs.
        return super.onKeyDown(keyCode, event);
    }
}
