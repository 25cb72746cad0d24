/*
 * YourAppGlideModule's supertype under the name it calls it: Glide's AppGlideModule (a class, as
 * Java extends it).
 */
package unnamed

import com.bumptech.glide.module.AppGlideModule

abstract class GlideModuleBase : AppGlideModule()
