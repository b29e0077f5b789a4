/*
 * Passes an APK path and a 30-entry float row to c_2.a.f under MTML_INTEGRITY_DETECT, then turns
 * the first returned string into a boolean. Failures go to a_2.a and give false.
 */
package app.integrity;

import intarray.math.c_2;

import app.kotlinjvm.h_2;

import t5.a_2;

public final class IntegrityChecker {
    public static final IntegrityChecker INSTANCE = new IntegrityChecker();
    public static boolean checked = false;
    public static boolean initialized = false;

    public final boolean checkIntegrity(String apkPath) {
        // When a_2.b(this) is true, the method returns false at once without the lookup.
        if (a_2.b(this))
            return false;
        try {
            boolean crashing = a_2.b(this);
            String finger = null;
            if (!crashing) {
                try {
                    float[] floats = new float[30];
                    for (int i = 0; i < floats.length; i++) {
                        floats[i] = 0f;
                    }
                    String[] params = c_2.a.f(c_2.a_2.MTML_INTEGRITY_DETECT, new float[][]{floats}, new String[]{apkPath});
                    // A null array or a null first element both become "none"; an exception here
                    // leaves finger null.
                    if (params != null) finger = params[0] == null ? "none" : params[0];
                    else finger = "none";
                } catch (Throwable th) {
                    a_2.a(th, this);
                }
            }
            // The result is the negation of h_2.a applied to "none" and finger, which is "none", a
            // returned string, or null.
            return !h_2.a("none", finger);
        } catch (Throwable th) {
            a_2.a(th, this);
            return false;
        }
    }
}
