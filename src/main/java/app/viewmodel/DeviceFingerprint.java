/*
 * Picks a vendor-specific device identifier implementation from the build brand, forwards
 * fingerprint requests to a report service on a background thread and waits for the answer, and
 * uploads compressed log text to a bug tracking service. Both network methods read the static
 * reportClient, which must be assigned before either is called. requestDataReport hands off to its
 * worker through the static DeviceReportClient.lastResult, clearing it before the thread starts
 * and polling it afterwards. The class also acts as a Gson constructor yielding an empty TreeSet.
 */
package app.viewmodel;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.google.gson.internal.ObjectConstructor;

import deviceid.OppoFingerprint;
import deviceid.SamsungFingerprint;
import deviceid.VivoFingerprint;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.StringUtils;

public final class DeviceFingerprint implements ObjectConstructor {

    public static DeviceFingerprint instance;
    public static report.DeviceReportClient reportClient;

    /**
     * Matching on Build.BRAND is case-insensitive and checked in order; the manufacturer is
     * consulted for Samsung only when the brand matched none of the listed names, and an empty
     * brand or unknown vendor yields null.
     */
    public static deviceid.VendorFingerprint selectVendorImpl() {
        String str = Build.BRAND;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.equalsIgnoreCase("huawei") || str.equalsIgnoreCase("honor") || str.equalsIgnoreCase("华为")) {
            return new deviceid.HuaweiFingerprint();
        }
        if (str.equalsIgnoreCase("xiaomi") || str.equalsIgnoreCase("redmi") || str.equalsIgnoreCase("meitu") || str.equalsIgnoreCase("小米")) {
            return new deviceid.XiaomiFingerprint();
        }
        if (str.equalsIgnoreCase("vivo")) {
            return new VivoFingerprint();
        }
        if (str.equalsIgnoreCase("oppo") || str.equalsIgnoreCase("oneplus")) {
            return new OppoFingerprint();
        }
        if (!str.equalsIgnoreCase("lenovo") && !str.equalsIgnoreCase("zuk")) {
            if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG")) {
                return new SamsungFingerprint();
            }
            return null;
        }
        // Lenovo and ZUK brands get an implementation flagged unsupported rather than null.
        deviceid.LenovoFingerprint lenovoImpl = new deviceid.LenovoFingerprint();
        lenovoImpl.supported = false;
        return lenovoImpl;
    }

    @Override
    public Object construct() {
        return new TreeSet();
    }


    public reportmodel.DeviceFingerprintResult requestDataReport(reportmodel.DeviceFingerprintRequest deviceFingerprintRequest) throws InterruptedException {
        DataReportRequest dataReportRequest = new DataReportRequest();
        dataReportRequest.os = deviceFingerprintRequest.os;
        dataReportRequest.rpcVersion = deviceFingerprintRequest.rpcVersion;
        // The request is sent with business type "1" and the four identifiers copied into bizData
        // under their own names.
        dataReportRequest.bizType = "1";
        dataReportRequest.bizData = new HashMap<>();
        dataReportRequest.bizData.put("apdid", deviceFingerprintRequest.apdid);
        dataReportRequest.bizData.put("apdidToken", deviceFingerprintRequest.apdidToken);
        dataReportRequest.bizData.put("umidToken", deviceFingerprintRequest.umidToken);
        dataReportRequest.bizData.put("dynamicKey", deviceFingerprintRequest.dynamicKey);
        dataReportRequest.deviceData = deviceFingerprintRequest.deviceData;
        report.DeviceReportClient deviceReportClient = reportClient;
        DataReportService dataReportService = deviceReportClient.dataReportService;
        // When no report service is set, no thread starts and lastResult is read as it stands.
        if (dataReportService != null) {
            report.DeviceReportClient.lastResult = null;
            new Thread(new report.ReportTask(deviceReportClient, dataReportRequest)).start();
            // wait up to five minutes for the report thread to deliver a result
            int i = 5*60*1000;
            // The 300000 ms budget falls by 50 per 50 ms sleep and the loop runs while it is zero
            // or more, so at most 6001 sleeps, a little over five minutes; an interrupt escapes as
            // InterruptedException.
            while (report.DeviceReportClient.lastResult == null && i >= 0) {
                Thread.sleep(50L);
                i -= 50;
            }
        }
        DataReportResult dataReportResult = report.DeviceReportClient.lastResult;
        reportmodel.DeviceFingerprintResult deviceFingerprintResult = new reportmodel.DeviceFingerprintResult();
        deviceFingerprintResult.success = false;
        deviceFingerprintResult.resultCode = "";
        deviceFingerprintResult.apseDegrade = "";
        if (dataReportResult != null) {
            deviceFingerprintResult.success = dataReportResult.success;
            deviceFingerprintResult.resultCode = dataReportResult.resultCode;
            Map<String, String> map = dataReportResult.resultData;
            if (map != null) {
                deviceFingerprintResult.apdid = map.get("apdid");
                deviceFingerprintResult.apdidToken = map.get("apdidToken");
                deviceFingerprintResult.dynamicKey = map.get("dynamicKey");
                deviceFingerprintResult.timeInterval = map.get("timeInterval");
                deviceFingerprintResult.webrtcUrl = map.get("webrtcUrl");
                deviceFingerprintResult.extraInfo = "";
                String str = map.get("drmSwitch");

                // Only the first and third characters of drmSwitch are kept, each as a
                // one-character string; for "abc" these are "a" and "c", while a two-character
                // value sets only the first.
                if (StringUtils.isNotBlank(str)) {
                    if (str.length() > 0) {
                        deviceFingerprintResult.drmSwitchFirst = str.charAt(0) + "";
                    }
                    if (str.length() >= 3) {
                        deviceFingerprintResult.drmSwitchThird = str.charAt(2) + "";
                    }
                }
                if (map.containsKey("apse_degrade")) {
                    deviceFingerprintResult.apseDegrade = map.get("apse_degrade");
                }
            }
            return deviceFingerprintResult;
        }
        // With no report result the method returns null rather than a failed result object.
        return null;
    }

    public boolean reportLog(String deviceFingerprintRequest) throws JSONException {
        String str;
        report.DeviceReportClient deviceReportClient = reportClient;
        // Throws NullPointerException if reportClient is unset, even for blank input.
        deviceReportClient.getClass();
        if (StringUtils.isBlank(deviceFingerprintRequest)) {
            return false;
        }
        BugTrackMessageService bugTrackMessageService = deviceReportClient.bugTrackService;
        if (bugTrackMessageService != null) {
            // Any error from compressing or sending the log becomes a null reply and so a false
            // return.
            try {
                str = bugTrackMessageService.logCollect(StringUtils.gzipBase64(deviceFingerprintRequest));
            } catch (Throwable unused) {
                str = null;
            }
            if (!StringUtils.isBlank(str)) {
                // The reply must be JSON whose success member is a Boolean; a missing member
                // throws JSONException.
                return (Boolean) new JSONObject(str).get("success");
            }
        }
        return false;
    }
}
