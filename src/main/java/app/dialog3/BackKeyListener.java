/*
 * Provides one shared stateless dialog key listener that consumes the back key and lets all other
 * keys through.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener instance = new BackKeyListener();

    public BackKeyListener() {
    }

    /**
     * Returns true only for keyCode 4, the back key, on both press and release. Returning false
     * for any other key leaves that key to the dialog's default handling.
     */
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int defaultIndex = ExchangeShadeDialog.DEFAULT_INDEX;
        return keyCode == 4;
    }
}
