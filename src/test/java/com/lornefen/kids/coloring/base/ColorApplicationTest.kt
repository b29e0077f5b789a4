package com.lornefen.kids.coloring.base

import androidx.test.core.app.ApplicationProvider

import com.lornefen.kids.coloring.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorApplicationTest {
    @Test
    fun startUpSetsTheContextTheAppReads() {
        val app = ApplicationProvider.getApplicationContext<ColorApplication>()
        assertSame(app, ColorApplication.instance)
        assertSame(app, ColorApplication.appContext)
        assertSame(app, com.blankj.utilcode.util.Utils.getApp())
        assertEquals("Coloring", app.getString(R.string.app_name))
    }
}
