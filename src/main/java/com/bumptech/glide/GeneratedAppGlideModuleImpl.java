package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvirio.tv.module.ZenvirioGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide looks this class up by name (Class.forName) when it initialises and takes its options,
 * components and request manager factory. Glide's annotation processor normally writes it; the
 * build runs none, so it is written by hand. It must sit in package com.bumptech.glide because
 * GeneratedAppGlideModule is package-private there.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final ZenvirioGlideModule appGlideModule;

  /**
   * Glide calls this constructor reflectively with the application context.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new ZenvirioGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  /**
   * Makes every RequestManager Glide creates a GlideRequests.
   */
  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
