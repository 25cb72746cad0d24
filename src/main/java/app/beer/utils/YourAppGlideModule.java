package app.beer.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty subclass; all behaviour comes from AppGlideModule.
 */
public final class YourAppGlideModule extends AppGlideModule {
}
