/*
 * Runs one keep-alive cycle from start to stop. KeepAliveTask.start() asks for WorkService, and
 * the test builds that service itself from the recorded intent. It then waits for
 * KeepAliveTask.lastRunTime to become non-zero. Last, it asks KeepWorkHelper to stop the worker
 * and checks that the service stopped itself and that hasStartWork() now reads false.
 */
package com.lornefen.kids.coloring.common.keepalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.lornefen.kids.coloring.service.WorkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import t4.KeepAliveTask;

@RunWith(RobolectricTestRunner.class)
public class KeepWorkHelperTest {
    @Test
    public void startRunsOneCycleAndStopEndsTheService() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        KeepAliveTask.start();
        // Robolectric only records a started service's intent and does not run the service, so the
        // test takes the intent and starts WorkService by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WorkService.class.getName(), started.getComponent().getClassName());

        ServiceController<WorkService> controller =
                Robolectric.buildService(WorkService.class, started).create().startCommand(0, 1);
        // The loop waits up to five seconds and sleeps instead of idling the main looper, so it
        // can only end early if the cycle runs on another thread.
        long deadline = System.currentTimeMillis() + 5000;
        while (KeepAliveTask.lastRunTime == 0L && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertTrue("one work cycle ran", KeepAliveTask.lastRunTime > 0);
        assertTrue(KeepWorkHelper.hasStartWork());

        KeepWorkHelper.getInstance().stopWorker(app);
        // Runs whatever stopWorker posted to the main looper before the service state is checked.
        ShadowLooper.idleMainLooper();
        // isStoppedBySelf is true only once the service has called stopSelf.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertFalse(KeepWorkHelper.hasStartWork());
    }
}
