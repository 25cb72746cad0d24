package app.beer.utils;

import unnamed.GlideModuleBase;

/**
 * Empty subclass; all behaviour comes from GlideModuleBase.
 */
public final class YourAppGlideModule extends GlideModuleBase {
}
