/*
 * Callback for log text and for the error records that Logger.log forwards.
 */
package app.log;

public interface LogListener {
    public void onMessage(String msg);
    public void onLogged(int errCode, String key, String reqId, String startedMillis, Exception e);

}
