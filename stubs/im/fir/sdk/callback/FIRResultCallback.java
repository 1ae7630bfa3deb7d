/*
 * Stand-in for the FIR crash SDK's request callback, which no registry serves.
 */
package im.fir.sdk.callback;

public abstract class FIRResultCallback {

	public abstract void start();

	public abstract void finish();

	public abstract void onSuccess(String response);

	public abstract void onFailure(String errorMsg, int statusCode);
}
