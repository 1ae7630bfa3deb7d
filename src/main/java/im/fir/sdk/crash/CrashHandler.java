/*
 * Installs itself as the process-wide default uncaught-exception handler, stores each crash as a
 * JSON report file, and uploads stored reports. The constructor saves the previous default
 * handler, installs this one, and immediately tries to send any reports saved in the crashLog
 * folder under the app's files dir. On a crash, uncaughtException builds a report with a fresh
 * UUID as request_id, writes it to a file named by that id, then passes the exception on to the
 * saved handler. Uploads happen only at construction and only when some network is connected.
 */
package im.fir.sdk.crash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import im.fir.sdk.FIR;
import im.fir.sdk.data.RequestManager;
import im.fir.sdk.module.AppInfo;
import im.fir.sdk.module.CrashInfo;
import im.fir.sdk.utils.DeviceInfoUtils;
import im.fir.sdk.utils.HashUtils;
import im.fir.sdk.utils.Logger;
import im.fir.sdk.utils.MapJsonConverter;
import im.fir.sdk.utils.SignUtils;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    Context context;

    /**
     * The handler that was the default before this one; crashes are forwarded to it so normal
     * termination still happens. It may be null.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context) {
        this.context = context;
        // Read before calling setDefaultUncaughtExceptionHandler; otherwise this object would get
        // itself back and forward crashes to itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        sendCrashLogs();

    }

    /**
     * Prints ex's trace and then, in turn, each cause's own trace into one string, so the result
     * holds a separate block per cause after the main trace.
     */
    private static String getStackTraceString(Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        return writer.toString();
    }

    /**
     * Builds the JSON report with device info; the app package and version from PackageManager;
     * the crash message, stack trace and hash; an optional customize object; the timestamp; key;
     * request id; and a signature. Returns null if a JSON or package-lookup error occurs.
     */
    private String buildReport(Throwable ex, String requestId) {
        JSONObject deviceInfo = null;
        JSONObject appInfo = null;
        JSONObject crashInfo = null;
        JSONObject root = null;
        // Unix time in seconds; the same value goes into ts and into the signature, so both must
        // come from this one variable.
        long current = System.currentTimeMillis() / 1000;

        try {
            deviceInfo = DeviceInfoUtils.getDeviceInfo(context);

            AppInfo.packageName = context.getPackageName();
            AppInfo.versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode
                    + "";
            AppInfo.versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
            appInfo = AppInfo.toJson();

            String stackTrace = getStackTraceString(ex);

            CrashInfo.message = ex.toString();
            CrashInfo.stackTrace = stackTrace;
            // The hash includes version code and name, so the same trace in a different app
            // version yields a different hash.
            CrashInfo.hash = HashUtils.hash(stackTrace + AppInfo.versionCode
                    + AppInfo.versionName);
            crashInfo = CrashInfo.toJson();

            root = new JSONObject();
            // customize is added only when the converted map is non-null and non-empty; a failure
            // inside getCustomizeJson yields null and simply leaves the key out.
            if (getCustomizeJson() != null && getCustomizeJson().length() > 0) {
                root.put("customize", getCustomizeJson());
            }
            root.put("app", appInfo);
            root.put("crash", crashInfo);
            root.put("device", deviceInfo);
            root.put("ts", String.valueOf(current));
            root.put("key", FIR.GENERAL_KEY);
            root.put("request_id", requestId);
            root.put("sign", SignUtils.sign(String.valueOf(current), FIR.GENERAL_KEY));
            return root.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return 本地保存的崩溃log, key: filename, value: filecontent
     */
    private HashMap<String, String> loadCrashLogs() {
        // Maps each file name in files/crashLog to its UTF-8 contents. A missing folder gives an
        // empty map, and an IOException stops reading but returns the files already loaded.
        HashMap<String, String> loadCrashMap = new HashMap<String, String>();
        try {
            String path = context.getFilesDir() + "/crashLog";
            Log.e("path", path);
            File file = new File(path);

            if (file.exists()) {
                File[] files = file.listFiles();
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        String fileName = files[i].getName();
                        FileInputStream fileInputStream = new FileInputStream(path + "/" + fileName);
                        DataInputStream in = new DataInputStream(fileInputStream);
                        //获取文件长度
                        int dataSize = in.available();
                        byte[] buffer = new byte[dataSize];
                        in.read(buffer);
                        //按UTF-8解码
                        String fileContent = EncodingUtils.getString(buffer, "UTF-8");
                        fileInputStream.close();
                        loadCrashMap.put(fileName, fileContent);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadCrashMap;
    }

    /**
     * 发送崩溃的log给服务器
     */
    private void sendCrashLogs() {
        // Counts as connected if any network reported by getAllNetworkInfo is in the CONNECTED
        // state; otherwise nothing is read or sent, and the files stay for the next construction.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] nets = mConnectivityManager.getAllNetworkInfo();
        boolean isConnected = false;
        if (nets != null) {
            for (int i = 0; i < nets.length; i++) {
                if (nets[i].getState() == NetworkInfo.State.CONNECTED) {
                    isConnected = true;
                    break;
                }
            }
        }
        if (isConnected) {
            //加载log.
            HashMap<String, String> crashLogs = loadCrashLogs();
            Iterator<String> iterator = crashLogs.keySet().iterator();
            RequestManager requestManager = RequestManager.getInstance();
            while (iterator.hasNext()) {
                final String fileName = iterator.next();
                String content = crashLogs.get(fileName);
                Logger.d(content);
                try {
                    // Each file body is sent unchanged as the raw request entity; the callback
                    // carries the file name so the result can be tied back to that file.
                    HttpEntity entity = new ByteArrayEntity(content.getBytes("UTF-8"));
                    requestManager.send(context, entity, new CrashResendCallback(this, fileName));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Logger.i("CrashHandler", "please check your network");
        }

    }

    /**
     * Converts FIR.getCustomizeValue() to JSON via MapJsonConverter; any exception, including one
     * from a null map, is caught and null is returned.
     */
    private static JSONObject getCustomizeJson() {
        JSONObject customizeJson = null;
        try {
            Map customizeMap = FIR.getCustomizeValue();
            customizeMap.putAll(customizeMap);
            customizeJson = MapJsonConverter.convert(customizeMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customizeJson;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        try {
            if (ex != null) {
                // One random id serves both as request_id inside the report and as the file name,
                // so the id sent and the stored file match.
                String requestId = UUID.randomUUID().toString();
                String report = buildReport(ex, requestId);
                Logger.d("crash---> " + report);
                try {
                    String path = context.getFilesDir() + "/crashLog/";
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The file is opened in append mode, but each crash gets a fresh UUID name, so
                    // it normally starts empty.
                    String fileName = path + requestId;
                    try {
                        //文件名即请求的id
                        OutputStream bos = new BufferedOutputStream(new FileOutputStream(fileName, true));
                        // If buildReport returned null, getBytes throws NullPointerException; the
                        // outer catch logs it, and the prior handler is still called afterwards.
                        bos.write(report.getBytes());
                        bos.flush();
                        bos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    Logger.e("an error occured while writing file... " + e);
                }
            }
            // Forwarding lets the prior handler end the process as it would without this class;
            // with no prior handler, the crash is only logged here.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            } else {
                Logger.e("FirCrashHandler is disable,please check.");
            }
        } catch (Throwable e) {
            // Any failure during saving still forwards the original exception to the prior
            // handler.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    }
}
