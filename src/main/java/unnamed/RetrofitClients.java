/*
 * Builds Retrofit service proxies for two cloud storage REST APIs, one for Dropbox and one for
 * Google Drive. Both factories use the application's token-checking OkHttp client and the Gson
 * converter. The system properties beer.stubs.dropbox and beer.stubs.google, when set, replace the
 * hosts (runs and tests point them at the stand-ins of stubs/server).
 */
package unnamed;

import android.content.Context;

import app.beer.MyApplication;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.Intrinsics;

public abstract class RetrofitClients {

   static {
      // Built and configured, but never attached to a client.
      new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
   }

   public static final DropboxApi dropboxApi(Context ctx) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      // Retrofit requires the base URL to end in a slash. The relative paths declared in
      // DropboxApi are resolved against this host.
      DropboxApi api = new Retrofit.Builder().client(MyApplication.instance.tokencheckClient).addConverterFactory(GsonConverterFactory.create()).baseUrl(System.getProperty("beer.stubs.dropbox", "https://api.dropboxapi.com/")).build().create(DropboxApi.class);
      Intrinsics.checkNotNullExpressionValue(api, "create(...)");
      return api;
   }

   public static final GoogleDriveApi googleDriveApi(Context ctx) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      GoogleDriveApi api = new Retrofit.Builder().client(MyApplication.instance.tokencheckClient).addConverterFactory(GsonConverterFactory.create()).baseUrl(System.getProperty("beer.stubs.google", "https://www.googleapis.com/")).build().create(GoogleDriveApi.class);
      Intrinsics.checkNotNullExpressionValue(api, "create(...)");
      return api;
   }

   /** The same Drive host under DriveApi, whose parameters may be null (a null pageToken asks for the first page). */
   public static final DriveApi driveApi(Context ctx) {
      return new Retrofit.Builder().client(MyApplication.instance.tokencheckClient).addConverterFactory(GsonConverterFactory.create()).baseUrl(System.getProperty("beer.stubs.google", "https://www.googleapis.com/")).build().create(DriveApi.class);
   }
}
