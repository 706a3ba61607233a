package com.zenvirio.tv.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point for the app's Glide API. Glide is initialised with ZenvirioGlideModule through
 * com.bumptech.glide.GeneratedAppGlideModuleImpl, whose request manager factory builds
 * GlideRequests, so the RequestManager Glide.with hands back is always a GlideRequests.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * The Glide singleton, created on first use.
   */
  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  /**
   * Requests tied to the lifecycle of context: an Activity context follows that activity, the
   * application context lives as long as the process.
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
