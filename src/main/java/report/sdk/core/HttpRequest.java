/*
 * Sends a JSON object or JSON array as a UTF-8 POST body and reads a JSON object back. execute
 * hands the request to AnalyticsConfig.executor through RequestTask, and send then runs on that
 * executor thread. Each outcome is posted to AnalyticsConfig.mainHandler as a task that calls the
 * callback: JsonResponseTask on a 200 with valid JSON, ErrorCodeTask on any other status, and
 * ExceptionTask when anything throws. The callback therefore runs exactly once per send, on the
 * handler's thread rather than the executor's.
 */
package report.sdk.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.report.ReportLogger;

/**
 * Http请求封装
 */
public final class HttpRequest {

    public final String url;
    /**
     * At most one of body and array is non-null, since each constructor sets the other to null.
     */
    public final JSONObject body;
    public final Callback2 callback;
    public final JSONArray array;

    public HttpRequest(String url, JSONObject body, Callback2 callback) {
        this.url = url;
        this.body = body;
        this.array = null;
        this.callback = callback;
    }
    public HttpRequest(String url, JSONArray array, Callback2 callback) {
        this.url = url;
        this.body = null;
        this.array = array;
        this.callback = callback;
    }

    public void execute() {
        AnalyticsConfig.executor.execute(new RequestTask(this));
    }

    /**
     * Any method string is accepted, but only "POST" enables output and writes a body.
     */
    public void send(String method) {
        StringBuilder message = new StringBuilder(method).append(" ").append(url);
        try {
            URL url = new URL(this.url);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // doOutput has to be set before connect() below, because the output stream is opened
            // only after connecting.
            connection.setDoOutput("POST".equals(method));
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod(method);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Content-Encoding", "identity");
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json");

            HashMap<String, String> headers = new HashMap<>();

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();

            if ("POST".equals(method)) {
                // body takes precedence over array. If both are null, an empty string is written
                // as the POST body.
                String content = "";
                if (body != null) {
                    content = body.toString();
                }
                else if(array != null){
                    content = array.toString();
                }
                if (!TextUtils.isEmpty(content)) {
                    message.append("\nbody = ").append(content);
                }

                OutputStream outputStream = connection.getOutputStream();
                OutputStreamWriter writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
                writer.write(content);
                writer.flush();
                writer.close();
                outputStream.close();
            }

            int code = connection.getResponseCode();
            // Only 200 counts as success. Any other status, including other 2xx codes, goes to
            // onError with that code.
            if (HttpURLConnection.HTTP_OK == code) {
                InputStream inStream = connection.getInputStream();
                StringWriter response = new StringWriter();
                // Without a charset argument, the reader decodes with the platform default
                // charset.
                InputStreamReader rd = new InputStreamReader(inStream);
                char[] buffer = new char[4096];
                int numChars;
                while (-1 != (numChars = (rd.read(buffer)))) {
                    response.write(buffer, 0, numChars);
                }
                String json = response.toString();
                if (AnalyticsConfig.isDebug()) {
                    message.append("\nresponse = ").append(json);
                    ReportLogger.logMessage(message.toString());
                }
                // A 200 response whose body is not a JSON object throws here and ends in the
                // catch, so the callback gets onError(0).
                JSONObject result = new JSONObject(json);
                AnalyticsConfig.mainHandler.post(new JsonResponseTask(this, result));
            }
            else {
                if (AnalyticsConfig.isDebug()) {
                    message.append("\nerror = ").append(code);
                    ReportLogger.logMessage(message.toString());
                }
                AnalyticsConfig.mainHandler.post(new ErrorCodeTask(this, code));
            }
        } catch (Exception e) {
            // Any failure, from opening the URL to reading the reply, is funnelled into a single
            // ExceptionTask, so the callback is never skipped.
            e.printStackTrace();
            if (AnalyticsConfig.isDebug()) {
                message.append("\nerror = ").append(e.getMessage());
                ReportLogger.logMessage(message.toString());
            }
            AnalyticsConfig.mainHandler.post(new ExceptionTask(this, e));
        }
    }

    /**
     * Exactly one of onSuccess or onError is invoked per send.
     */
    public interface Callback2 {

        void onSuccess(@NonNull JSONObject result);

        void onError(int code);
    }
}
