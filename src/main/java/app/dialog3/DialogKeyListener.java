/*
 * Provides dialog key listeners that consume the back key, shared through two preset instances
 * that differ only in mode. In the shown code both modes give the same result: true for keyCode 4,
 * the back key, and false for anything else.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.galvivia.GalviViaDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Mode 0 selects the first branch of onKey.
     */
    public final static DialogKeyListener backKeyDismissOne = new DialogKeyListener(0);
    /**
     * Mode 1 selects the default branch, which any mode other than 0 also reaches.
     */
    public final static DialogKeyListener backKeyDismissTwo = new DialogKeyListener(1);
    public final int mode;

    public DialogKeyListener(int mode) {
        this.mode = mode;
    }

    /**
     * The key action is not checked, so both press and release of the back key are consumed. All
     * other keys go on to the dialog's default handling.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0: {
                int defaultIndex = BuyBulbDialog.DEFAULT_INDEX;
                boolean bool = (keyCode == 4);
                return bool;
            }
            default: {
                int initialCount = GalviViaDialog.INITIAL_COUNT;
                boolean bool = (keyCode == 4);
                return bool;
            }
        }
    }
}
