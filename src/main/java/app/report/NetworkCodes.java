/*
 * Translates an internal network index from 1 to 16 into two forms: a numeric code that
 * NetworkTypeProvider matches against NetworkInfo subtypes, and a short name. It also receives the
 * OAID callback, stores the value in AnalyticsConfig and notifies it. A helper puts a fresh list
 * into a map.
 */
package app.report;

import android.util.Log;

import app.oaid.OaidCallback;

import report.sdk.core.AnalyticsConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class NetworkCodes implements OaidCallback {
    /**
     * Each index from 1 to 16 maps to a distinct code, with 16 giving -1. Any other index reaches
     * throw null, which raises a NullPointerException.
     */
    public static int toNetworkCode(int i) {
        switch (i) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 12;
            case 8:
                return 8;
            case 9:
                return 3;
            case 10:
                return 13;
            case 11:
                return 11;
            case 12:
                return 9;
            case 13:
                return 10;
            case 14:
                return 15;
            case 15:
                return 20;
            case 16:
                return -1;
            default:
                throw null;
        }
    }

    /**
     * Only 1, 10 to 14 and 16 give non-empty names. The other indices in range give an empty
     * string, and anything outside 1 to 16 throws NullPointerException.
     */
    public static String toNetworkName(int i) {
        switch (i) {
            case 1:
                return "WIFI";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
            case 6:
            case 7:
                return "";
            default:
                switch (i) {
                    case 8:
                    case 9:
                        return "";
                    case 10:
                        return "LTE";
                    case 11:
                        return "IDEN";
                    case 12:
                        return "HSUPA";
                    case 13:
                        return "HSPA";
                    case 14:
                        return "HSPAP";
                    case 15:
                        return "";
                    case 16:
                        return "none";
                    default:
                        throw null;
                }
        }
    }

    @Override
    public void onGetOaid(final String oaid) {
        Log.d("FunReportSdk", "" + oaid);
        AnalyticsConfig.oaid = oaid;
        AnalyticsConfig.onOaidUpdated();
    }
    /**
     * Replaces any list already stored under key with a new empty one and returns that new list
     * for the caller to fill.
     */
    public static ArrayList putNewList(final LinkedHashMap linkedHashMap, final Object key) {
        ArrayList arrayList = new ArrayList<>();
        linkedHashMap.put(key, arrayList);
        return arrayList;
    }
}
