/*
 * Subclasses Guava's TypeToken so the full HashMap<String, String> type survives erasure at
 * runtime.
 */
package app.beer.model

import com.google.common.reflect.TypeToken
import java.util.HashMap

class SaveWebDavCredentialsType : TypeToken<HashMap<String, String>>()
