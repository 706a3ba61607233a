package com.zenvirio.tv.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. It keeps Glide's defaults; its job is to be the module that
 * com.bumptech.glide.GeneratedAppGlideModuleImpl wraps, which is what makes Glide build
 * GlideRequests. The build runs no annotation processor, so that class and the GlideApp,
 * GlideRequests, GlideRequest and GlideOptions classes here are written by hand, not generated
 * from the annotation.
 */
@GlideModule
public final class ZenvirioGlideModule extends AppGlideModule {

  /**
   * No library in the app declares a Glide module in its manifest, so the manifest is not
   * searched for any.
   */
  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
