/*
 * Subclass captures HashMap<String, String> as a runtime type through Guava's TypeToken.
 */
package app.beer.viewmodel;

import com.google.common.reflect.TypeToken;

import java.util.HashMap;

public final class MenuActivityViewModel$dropboxsaveToken$type$1 extends TypeToken<HashMap<String, String>> {
}
