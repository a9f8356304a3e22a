/*
 * Looks up the device's home country from a verified app market's content provider and reports it
 * through a callback, caching and persisting it in HomeCountryPreference. The market package is
 * first obtained from a verify kit seeded with trusted package names and certificates; only then
 * is a provider URI built from it, and the provider is used only when its owning package matches
 * that name. Failure paths that end without a country call clearHomeCountry, so later reads do not
 * see a stale value.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

import preference.HomeCountryPreference;

public final class HomeCountryFetcher {

    public static void fetchHomeCountry(callback.HomeCountryCallback homeCountryCallback, Context context, String str) {
        String str2 = null;
        try {
            // Any error while building or querying the verify kit is logged and leaves str2 null,
            // which takes the failure path below.
            verifykit.VerifyKitBuilder verifyKitBuilder = new verifykit.VerifyKitBuilder();
            Intent intent = new Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withdetailId");
            verifyKitBuilder.context = context.getApplicationContext();
            verifykit.VerifyKitBuilder.ComponentType componentType = verifykit.VerifyKitBuilder.ComponentType.ACTIVITY;
            verifyKitBuilder.intent = intent;
            verifyKitBuilder.componentType = componentType;
            appmarket.MarketPackageInfo marketPackageInfo = appmarket.MarketPackageResolver.resolve(context);
            for (String certificate : (ArrayList<String>) marketPackageInfo.getCertificates()) {
                verifyKitBuilder.addTrustedApp(marketPackageInfo.getPackageName(), certificate);
            }
            // Device type 2 adds one more trusted package with a fixed certificate digest to the
            // list taken from the resolver.
            if (appmarket.DeviceTypeUtils.getDeviceType(context) == 2) {
                verifyKitBuilder.addTrustedApp("com.huawei.appmarketwear", "CE1EF7188F820973C191227D95D54311ED3A65EC83E37009E898A1C058BBC775");
            }
            str2 = verifyKitBuilder.getVerifiedPackageName();
            Log.d("ServiceVerifyKitUtils", "genVerifiedPackageName, get market packageName from verify kit is: " + str2);
        } catch (Throwable unused) {
            Log.e("ServiceVerifyKitUtils", "genVerifiedPackageName error");
        }
        Exception exc;
        if (str2 == null) {
            Log.w("MarketHomeCountryByProvider", "get verify market package name is null");
            clearHomeCountry(context);
            exc = new Exception("get verify market package name is null");
        } else {
            Locale locale = Locale.ROOT;

            String v0_8 = "content://" + str2 + ".commondata/item/1";
            Uri uri = Uri.parse(v0_8);
            if ((uri != null) && (!TextUtils.isEmpty(str2))) {
                ProviderInfo info = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
                if (info != null) {
                    ApplicationInfo applicationInfo = info.applicationInfo;
                    // The provider counts as valid only when its owning application's package
                    // equals the verified name; a mismatch falls through to the invalid-URI
                    // failure without the invalid-provider log.
                    if ((applicationInfo != null) && (TextUtils.equals(str2, applicationInfo.packageName))) {
                        Log.i("MarketHomeCountryByProvider", "valid provider uri = " + uri);
                        Uri uri2Explicit = Uri.parse(v0_8);
                        Cursor cursor = null;
                        String homeCountry = null;
                        try {
                            cursor = null;
                            homeCountry = null;
                            // str is passed as the selection clause with no selection arguments.
                            cursor = context.getContentResolver().query(uri2Explicit, null, str, null, null);
                            if ((cursor != null) && (cursor.moveToFirst())) {
                                homeCountry = cursor.getString(cursor.getColumnIndex("homecountry"));
                                if (homeCountry == null) {
                                    Log.w("MarketHomeCountryByProvider", "by provider get homeCountry is null");
                                    homeCountryCallback.onFailure(new Exception("get homeCountry by provider is null"));
                                    // Returning here still runs the finally block, which closes
                                    // the cursor and, since homeCountry is null, clears the
                                    // preferences.
                                    return;
                                }
                                HomeCountryPreference.getInstance(context).setCachedHomeCountry(homeCountry);
                                HomeCountryPreference.getInstance(context).saveHomeCountry(homeCountry);
                                // The duration is read only when the effectiveduration column sits
                                // at index 1; at any other position, or when absent (index -1),
                                // the stored duration is left unchanged.
                                if (cursor.getColumnIndex("effectiveduration") == 1) {
                                    long effectiveduration = cursor.getLong(cursor.getColumnIndex("effectiveduration"));
                                    HomeCountryPreference.getInstance(context).setEffectiveDuration(effectiveduration);
                                }
                                homeCountryCallback.onSuccess(homeCountry);
                            } else {
                                Log.e("MarketHomeCountryByProvider", "cursor = null");
                                homeCountryCallback.onFailure(new Exception("cursor is null"));
                            }
                        } catch (Exception e) {
                            Log.e("MarketHomeCountryByProvider", "query cursor exception");
                            homeCountryCallback.onFailure(new Exception("query cursor exception"));
                        } finally {
                            // A close failure calls onFailure after whatever callback already ran,
                            // so a caller can receive two calls.
                            if (cursor != null) {
                                try {
                                    cursor.close();

                                } catch (Exception e2) {
                                    Log.e("MarketHomeCountryByProvider", "close cursor exception");
                                    homeCountryCallback.onFailure(new Exception("close cursor exception"));
                                }
                            }
                            // Clearing runs for a null cursor, an empty result or an error before
                            // a country was read, but not after a successful read.
                            if (TextUtils.isEmpty(homeCountry)) {
                                clearHomeCountry(context);
                            }
                        }
                        return;
                    }
                } else {
                    Log.w("MarketHomeCountryByProvider", "isProviderValid, invalid provider: " + uri);
                }
            }
            Log.w("MarketHomeCountryByProvider", "homeCountry uri is invalid");
            clearHomeCountry(context);
            exc = new Exception("homeCountry uri is invalid");
        }
        homeCountryCallback.onFailure(exc);
    }


    /**
     * Sets the cached country to null, then clears every key in the preference file and commits
     * synchronously; a failure while clearing is only logged.
     */
    public static void clearHomeCountry(Context context) {
        HomeCountryPreference.getInstance(context).setCachedHomeCountry(null);
        HomeCountryPreference homeCountryPreference = HomeCountryPreference.getInstance(context);
        homeCountryPreference.getClass();
        try {
            SharedPreferences.Editor edit = homeCountryPreference.preferences.edit();
            edit.clear();
            edit.commit();
        } catch (Exception unused) {
            Log.e("HomeCountrySharedPreference", "clear error");
        }
    }

    /**
     * Throws an IllegalArgumentException with no message when condition is false.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

}
