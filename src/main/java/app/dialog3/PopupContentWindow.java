/*
 * Builds a popup window from a fixed layout resource. The window sizes itself to that content, may
 * extend past the screen edges, and receives touches outside its bounds.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupContentWindow extends PopupWindow {
  public Context context;

  public PopupContentWindow(Context context) {
    this.context = context;
    // The null root means the inflated view has no parent at inflation time. Layout params
    // declared on its root element therefore do not apply here; the window size is set below.
    View popupInflatedView = LayoutInflater.from(context).inflate(2131558610, null);
    setContentView(popupInflatedView);
    // With clipping turned off, the popup may be positioned partly outside the screen bounds.
    setClippingEnabled(false);

    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    // Lets the window be notified of touches that land outside its bounds.
    setOutsideTouchable(true);
  }
}
