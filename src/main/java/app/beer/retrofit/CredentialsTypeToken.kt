/*
 * Gson TypeToken that keeps the HashMap<String, String> type for deserializing credentials.
 */
package app.beer.retrofit

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class CredentialsTypeToken : TypeToken<HashMap<String, String>>()
