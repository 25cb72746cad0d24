/*
 * Subclassing Guava's TypeToken keeps HashMap<String, String> available at runtime despite
 * erasure.
 */
package app.beer

import com.google.common.reflect.TypeToken

import java.util.HashMap

class MenuActivityViewModelDropboxsaveTokenType : TypeToken<HashMap<String, String>>()
