/*
 * Runs the settings screen on a fresh ObjectBox store for each test: open swaps in a store in a
 * new temporary directory, and close shuts it and clears the holder. The test flips both switches
 * and checks that the values reached KeyValueStore. It then opens a second SettingActivity that
 * reads them back, and checks the vibration preview and the intents the two rows start. The
 * top-level screen helper loads an activity class of this package by name and is also used by
 * FeedbackActivityTest.
 */
package com.lornefen.kids.coloring.module.setting.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Vibrator
import android.view.View
import app.storage.BoxStoreHolder
import app.storage.KeyValueStore
import app.storage.MyObjectBox
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.module.setting.ui.widget.SwitchBtn
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens by name. */
@Suppress("UNCHECKED_CAST")
fun screen(name: String): Class<out Activity> = Class.forName("com.lornefen.kids.coloring.module.setting.ui.$name") as Class<out Activity>

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @Before
    fun open() {
        // the store the Application opened is closed first (see CheckInTest)
        BoxStoreHolder.store?.close()
        // A new temporary directory per test means KeyValueStore starts empty, so its defaults
        // apply.
        BoxStoreHolder.store = MyObjectBox.builder().directory(Files.createTempDirectory("box").toFile()).build()
    }

    @After
    fun close() {
        BoxStoreHolder.store.close()
        BoxStoreHolder.store = null
    }

    @Test
    fun switchesAreKeptAcrossARestartAndTheRowsOpenTheirScreens() {
        val first = Robolectric.buildActivity(screen("SettingActivity")).setup().get()
        first.requireViewById<View>(R.id.switch_first).performClick()
        first.requireViewById<View>(R.id.switch_second).performClick()
        // Both keys are read with true as the default, so false proves that a value was stored.
        assertFalse(KeyValueStore.getBoolean("vibration_on", true))
        assertFalse(KeyValueStore.getBoolean("music_open", true))

        // A second instance reads back the stored values, standing in for a restart.
        val again = Robolectric.buildActivity(screen("SettingActivity")).setup().get()
        assertFalse(again.requireViewById<SwitchBtn>(R.id.switch_first).on)
        assertFalse(again.requireViewById<SwitchBtn>(R.id.switch_second).on)

        // turning vibration back on gives a 30 ms preview
        shadowOf(again.application).grantPermissions(Manifest.permission.VIBRATE)
        again.requireViewById<View>(R.id.switch_first).performClick()
        // The vibrator shadow records the duration of the last vibrate call.
        assertEquals(30L, shadowOf(again.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)

        again.requireViewById<View>(R.id.text_one).performClick()
        assertEquals(FeedbackSucActivity::class.java.`package`!!.name + ".FeedbackActivity",
            shadowOf(again).nextStartedActivity.component!!.className)
        again.requireViewById<View>(R.id.text_two).performClick()
        // The privacy row starts an activity with the policy address in its url extra.
        assertEquals("https://policies.example/privacy-policy", shadowOf(again).nextStartedActivity.getStringExtra("url"))
    }
}
