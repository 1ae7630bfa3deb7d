package im.fir.sdk.crash;

import java.io.File;

/**
 * Deletes the saved report files/crashLog/<fileName> once the server has taken it.
 */
final class CrashResendTask implements Runnable {

    final CrashHandler crashHandler;
    final String fileName;

    CrashResendTask(CrashHandler crashHandler, String fileName) {
        this.crashHandler = crashHandler;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        new File(crashHandler.context.getFilesDir() + "/crashLog/" + fileName).delete();
    }
}
