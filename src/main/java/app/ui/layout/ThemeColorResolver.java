/*
 * Resolves a color integer either from a theme attribute or from a color resource. A
 * caller-supplied fallback is used when the attribute gives 0. resolveColorWithDefaults follows
 * the Kotlin default-argument pattern: bits in a mask turn individual arguments into null before
 * delegating to resolveColor.
 */
package app.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorResolver {
    public final static ThemeColorResolver instance = new ThemeColorResolver();


    public ThemeColorResolver() {

    }

    /**
     * The theme attribute wins over colorResId whenever attrResId is non-null, and colorResId is
     * then ignored.
     */
    public final int resolveColor(
            Context context,
            Integer colorResId,
            Integer attrResId,
            Function0<Integer> fallbackColor
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (attrResId != null) {
            // Reads the single attribute at index 0 of a one-element styled array.
            TypedArray styled = context.getTheme().obtainStyledAttributes(new int[]{attrResId});
            Intrinsics.checkNotNullExpressionValue(styled, "context.theme.obtainStyl…ributes(intArrayOf(attr))");
            TypedArray typedArray = styled;
            try {
                int i = typedArray.getColor(0, 0);
                // A resolved value of 0 counts as "not found". Example: if the attribute is
                // missing, getColor returns the default 0, fallbackColor is invoked when present,
                // and otherwise 0 is returned.
                return i != 0x0 ? i : (fallbackColor != null) ? (Integer) fallbackColor.invoke() : 0;
            } finally {
                // Runs in the finally block, so the TypedArray is recycled on both the return and
                // the exception paths.
                typedArray.recycle();
            }
        } else {
            return ContextCompat.getColor(context, (colorResId != null) ? colorResId : 0);
        }
    }

    /**
     * Each mask bit nulls one argument before the call: 2 clears num (passed as colorResId), 4
     * clears am (attrResId), and 8 clears function0 (fallbackColor). Example: mask 10 = 2|8, so
     * the call becomes resolveColor(context, null, am, null).
     */
    public static int resolveColorWithDefaults(ThemeColorResolver this_, Context context, Integer num, Integer am, Function0 function0, int mask) {
        Integer attr = (mask & 2) != 0 ? null : num;
        Integer attrResId = (mask & 4) != 0 ? null : am;
        Function0 fallbackColor = (mask & 8) != 0 ? null : function0;
        return this_.resolveColor(context, attr, attrResId, fallbackColor);
    }
}
