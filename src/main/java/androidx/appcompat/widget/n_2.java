package androidx.appcompat.widget;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Arrays;

import api.ApiResult;
import api.ApiResultKt;
import okhttp3.MediaType;

/**
 * Small static helpers of the app.
 */
public final class n_2 {

    /** The payload of a successful API result, else null. */
    public static <T> T k(ApiResult<? extends T> result) {
        return ApiResultKt.dataOrNull(result);
    }

    /** True for a body worth logging as text: text/*, or JSON, XML, HTML or form data. */
    public static boolean r(MediaType contentType) {
        if (contentType == null) {
            return false;
        }
        if ("text".equals(contentType.type())) {
            return true;
        }
        String subtype = contentType.subtype().toLowerCase();
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.contains("x-www-form-urlencoded");
    }

    /** True when the array is null or empty. */
    public static boolean p(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean p(Object[] array) {
        return array == null || array.length == 0;
    }

    /** Index of the first element equal to value, else -1. */
    public static int m(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /** A copy of the array without the first element equal to value (the array itself if none). */
    public static int[] u(int[] array, int value) {
        int index = m(array, value);
        if (index < 0) {
            return array;
        }
        int[] result = Arrays.copyOf(array, array.length - 1);
        System.arraycopy(array, index + 1, result, index, array.length - index - 1);
        return result;
    }

    /** The coroutine scope of the owner's lifecycle. */
    public static LifecycleCoroutineScope j(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
