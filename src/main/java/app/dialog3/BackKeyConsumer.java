/*
 * Stops a dialog's back key from reaching its default handling, through one shared stateless
 * listener.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyConsumer implements DialogInterface.OnKeyListener {
    public final static BackKeyConsumer instance = new BackKeyConsumer();

    /**
     * Returns true only for keyCode 4, the back key, which marks the event as consumed. Press and
     * release both match because the action is not checked. Every other key returns false and gets
     * normal handling.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int defaultCode = LeaveDialog.DEFAULT_CODE;
        boolean bool = (keyCode == 4);
        return bool;
    }
}
