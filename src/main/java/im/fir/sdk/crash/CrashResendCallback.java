/*
 * Receives the upload result for one stored crash file and decides whether to start a
 * CrashResendTask for it on a new thread. A response whose status is ok, or whose errors value
 * reports a repeated request_id, starts the task. On HTTP failure, status codes up to 500 also
 * start it, while higher codes leave the file for a later send. start and finish do nothing.
 */
package im.fir.sdk.crash;

import im.fir.sdk.callback.FIRResultCallback;
import im.fir.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class CrashResendCallback extends FIRResultCallback {

    final CrashHandler crashHandler;
    final String fileName;

    CrashResendCallback(CrashHandler crashHandler, String fileName) {
        this.crashHandler = crashHandler;
        this.fileName = fileName;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Logger.i("send crash success" + response);
            // A response without status or errors, or with other values, starts no task, so the
            // file stays on disk.
            if (jsonObject.has("status") && jsonObject.getString("status").equals("ok")) {
                //删掉本地文件
                Thread thread = new Thread(new CrashResendTask(crashHandler, fileName));
                thread.start();
            } else if (jsonObject.has("errors") && jsonObject.getString("errors").equals("request_id repeated")) {
                //删掉本地文件
                Thread thread = new Thread(new CrashResendTask(crashHandler, fileName));
                thread.start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onFailure(String errorMsg, int statusCode) {
        // Example: 404 or 500 starts the task, while 502 or 503 does not.
        if (statusCode <= 500) {
            //错误状态码在500以内的删除,其余的保留,以待下次发送
            Thread thread = new Thread(new CrashResendTask(crashHandler, fileName));
            thread.start();
        }
        Logger.i("StateCode---->" + statusCode + "   errorMsg" + errorMsg);
    }

}
