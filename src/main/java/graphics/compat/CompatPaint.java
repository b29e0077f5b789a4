/*
 * Paint subclass whose extra constructors install a PorterDuff transfer mode, whose setAlpha
 * clamps alpha to 0..255, and which ignores text locale changes.
 */
package graphics.compat;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import math.Numbers;

public class CompatPaint extends Paint {
    public CompatPaint() {
        super();
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int a) {
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the clamped alpha is written straight into the color's top byte. For
            // 128 it becomes 0x80000000, and color 0xFF123456 becomes 0x80123456.
            a = Numbers.clamp(a, 0, 255) << 24;
            int color = getColor();
            color = color & 0x00FFFFFF; // Clear alpha bits
            color = color | a; // Set alpha bits
            setColor(color);
        } else {
            super.setAlpha(Numbers.clamp(a, 0, 255));
        }
    }

    /**
     * Overriding without calling super leaves the paint's locales as they were.
     */
    @Override
    public void setTextLocales(LocaleList locales) {
        // Text locales are ignored.
    }
}
