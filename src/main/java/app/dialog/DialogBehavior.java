/*
 * Declares the hooks a dialog builder calls on a pluggable behavior: attaching and detaching it,
 * creating and inflating the dialog's view, configuring the window, sizing padding and layout, and
 * answering on dismissal.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.afollestad.materialdialogs.internal.main.DialogLayout;

public interface DialogBehavior {
    void attachDialog(ThemedDialogBuilder dialog);

    ViewGroup createView(Context context, Window window, LayoutInflater layoutInflater, ThemedDialogBuilder dialog);

    void detachDialog(ThemedDialogBuilder dialog);

    int getPadding(boolean flag);

    DialogLayout inflateLayout(ViewGroup viewGroup);

    boolean onDismiss();

    void setupWindow(Context context, Window window, DialogLayout dialogLayout, Integer size);

    void updateLayout(DialogLayout dialogLayout, int value, float factor);
}
