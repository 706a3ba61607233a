/*
 * Offers two image buttons that send the user to the movie or the series search screen. When a
 * button gains focus it grows to 1.2 times its size, and it shrinks back to normal when focus
 * leaves. A click starts the chosen screen with flags that clear the current task. Back starts
 * HomeScreen the same way.
 */
package com.zenvirio.tv.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.R;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.utils.AppPreferences;

public class SearchScreen extends Activity{
  // *** Variables
  public Context mContext;
  public AppPreferences appPreference;
  ImageButton btnMovie,btnSeries;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Set Maximum Full Screen & remove status bar
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_search_screen);
    try {
      appPreference = new AppPreferences(this);
      mContext = getApplicationContext();
      btnMovie=findViewById(R.id.btnMovieRequest);
      btnSeries=findViewById(R.id.btnSeriesRequest);
      // Both branches set the same drawable, so only the scale shows focus. animate() starts on
      // its own, so no start call is needed.
      btnMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus){
            btnMovie.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.movie_search));
            btnMovie.animate()
              .scaleX(1.2f)
              .scaleY(1.2f);
          }else {
            btnMovie.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.movie_search));
            btnMovie.animate()
              .scaleX(1f)
              .scaleY(1f);
          }
        }
      });
      btnMovie.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          redirectToMovie();
        }
      });
      btnSeries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus){
            btnSeries.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.series_search));
            btnSeries.animate()
              .scaleX(1.2f)
              .scaleY(1.2f);
          }else {
            btnSeries.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.series_search));
            btnSeries.animate()
              .scaleX(1f)
              .scaleY(1f);
          }
        }
      });
      btnSeries.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          redirectToSeries();
        }
      });
    }catch (Exception e){
    }
  }
  private void redirectToMovie(){
    try {
      Intent movieSearchScreen = new Intent(this, MovieSearchScreen.class);
      // NEW_TASK with CLEAR_TASK removes every activity in the task, including this one, before
      // MovieSearchScreen starts. That screen's BACK handler is what returns here.
      movieSearchScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(movieSearchScreen);
    }catch (Exception e){
      e.printStackTrace();
    }
  }
  private void redirectToSeries(){
    try {
      Intent seriesSearchScreen = new Intent(this, SeriesSearchScreen.class);
      seriesSearchScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(seriesSearchScreen);
    }catch (Exception e){
      e.printStackTrace();
    }
  }
  @Override
  public void onBackPressed() {
    try {
      // super finishes this activity first; HomeScreen is then started in a cleared task, so
      // nothing from the search flow remains beneath it.
      super.onBackPressed();
      Intent homeScreen = new Intent(this, HomeScreen.class);
      homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(homeScreen);
    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
