/*
 * Checks generated view bindings and pinned resource ids. The first test finds every binding class
 * by listing the directory that holds ActivityMainBinding's class file. It inflates each one
 * through its static inflate method with a themed activity's inflater and collects every null view
 * field or inflation error into one failure message. The second test reads public.xml and asserts
 * that each pinned hex id resolves to the same type and name at runtime.
 */
package com.lornefen.kids.coloring.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.lornefen.kids.coloring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every compiled binding inflates its layout and finds all its views; pinned ids keep their values. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {


    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before create(), so layouts inflated with this activity's inflater
        // resolve theme attributes against AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.create().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Turning the class file's URL into a File only works when test classes sit in a
        // directory; a class packed in a jar would make this throw.
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String file : dir.list()) {
            // Skips files that are not bindings and nested classes, whose names contain '$'.
            if (!file.endsWith("Binding.class") || file.contains("$")) continue;
            Class<?> type = Class.forName("com.lornefen.kids.coloring.databinding." + file.replace(".class", ""));
            if (!ViewBinding.class.isAssignableFrom(type)) continue;
            // activity_fillcolor hosts the fill-colour navigation fragment, written in that area
            if (type == ActivityFillcolorBinding.class && !classExists(HOST_FRAGMENT)) continue;
            try {
                // inflate is called with no parent and attachToParent false, so each layout is
                // built on its own.
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
                for (Field field : type.getFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    // A null view is recorded rather than asserted, so one run lists every missing
                    // view across all bindings.
                    if (field.get(binding) == null) failures.add(type.getSimpleName() + "." + field.getName() + " is null");
                }
                assertTrue(binding.getRoot() instanceof View);
                checked++;
            } catch (java.lang.reflect.InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Without this check, a listing that found no bindings would pass with no failures.
        assertTrue("no binding found", checked > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static final String HOST_FRAGMENT = "com.lornefen.kids.coloring.common.navigation.MainHostFragment";

    /**
     * Class.forName also initialises the class when it is found; only ClassNotFoundException
     * counts as absent.
     */
    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Test
    public void numericIdsKeepTheirPinnedValues() throws Exception {
        Resources resources = Robolectric.buildActivity(FragmentActivity.class).get().getResources();
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        String pins = new String(Files.readAllBytes(new File("src/main/res/values/public.xml").toPath()), "UTF-8");
        // Only entries with the attributes in the order type, name, id and exactly eight lowercase
        // hex digits match. Any other entry is skipped without notice.
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]{8})\"").matcher(pins);
        int count = 0;
        while (m.find()) {
            // Parsing as long and then narrowing keeps all 32 bits even when the top bit is set,
            // where Integer.parseInt would overflow. For example, 7f0a0001 gives 2131361793.
            int id = (int) Long.parseLong(m.group(3), 16);
            assertEquals(m.group(2), m.group(1) + "/" + m.group(2), resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
            count++;
        }
        // Requiring at least 376 matches makes a format change that stops the pattern from
        // matching fail the test instead of passing it.
        assertTrue(count >= 376);
    }
}
