/*
 * Requests focus for a single dialog action button when the runnable executes; whatever kind the
 * constructor received, each branch passes the stored button and a label to h_2.e and then calls
 * requestFocus on that same button.
 */
package app.dialog;

import android.widget.Button;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

import app.kotlinjvm.h_2;

public final class ButtonFocusRunnable implements Runnable {
    /**
     * Only the label string differs between branches; values outside 0 to 2 fall to the default
     * branch.
     */
    public final int kind;
    public final DialogActionButton button;
    public ButtonFocusRunnable(DialogActionButton button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    // Kinds 0 and 2 focus the negative button, all others the positive one.
    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                h_2.e(this.button, "$negativeBtn");
                (((Button)this.button)).requestFocus();
                break;
            }
            case 1: {
                h_2.e(this.button, "$positiveBtn");
                (((Button)this.button)).requestFocus();
                break;
            }
            case 2: {
                h_2.e(this.button, "$negativeBtn");
                (((Button)this.button)).requestFocus();
                return;
            }
            default: {
                h_2.e(this.button, "$positiveBtn");
                (((Button)this.button)).requestFocus();
            }
        }
    }
}
