/*
 * Keeps a chosen service started and bound, and drives a repeating work loop on its own thread.
 * bindKeepService starts and binds the service and tracks one connection per class in
 * serviceConnections, starting and binding again whenever the connection drops until stopped is
 * set. startPeriodWork creates the HandlerThread and ThreadHandler once and posts message 100,
 * while scheduleWork, pauseWorkLoop and restartWorkLoop replace whatever is pending with a delayed
 * message 100. Timing lives in static fields that init and setIntervalTime overwrite. stopWorker
 * sets stopped, clears lastStartTime, tells the handler to stop and sends a stop broadcast.
 */
package com.lornefen.kids.coloring.common.keepalive;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.IBinder;

import androidx.annotation.Keep;

import com.lornefen.kids.coloring.common.keepalive.callback.BroadcastReceiverCallback;
import com.lornefen.kids.coloring.common.keepalive.callback.KeepWorker;
import com.lornefen.kids.coloring.common.keepalive.service.AbsWorkService;
import com.lornefen.kids.coloring.common.keepalive.worker.ThreadHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import keepwork.KeepWorkSettings;

public class KeepWorkHelper {
    /**
     * Time of the last immediate loop start; 0 means none, and hasStartWork measures the active
     * window from it.
     */
    public static volatile long lastStartTime = 0l;
    /**
     * Default delay between loop runs: 15 * 60 * 1000 = 900000 ms, that is 15 minutes.
     */
    public static volatile long periodInterval = 15 * 60 * 1000l;
    public static volatile long pauseInterval = 60 * 1000l;
    public static Class<? extends AbsWorkService> workServiceClass;
    public static HandlerThread workThread;
    public static ThreadHandler workHandler;
    public static boolean lockOpen = false;
    public static boolean notiOpen = false;
    /**
     * Delay most recently passed to scheduleWork, recorded even when there is no handler to post
     * to.
     */
    public static volatile long currentDelay = periodInterval;
    public static long activeWindowMillis = 10 * 60 * 1000l;
    public List<BroadcastReceiverCallback> receiverCallbacks = new ArrayList<>();
    /**
     * Workers keyed by id; the first worker added under an id is kept and later ones are ignored.
     */
    public HashMap<Integer, KeepWorker> periodWorkers = new HashMap<>();
    /**
     * Holds one connection per service class. An entry is added when the binding is requested,
     * so a second bindKeepService call before it connects does not bind again; a refused bind
     * takes it out again, so a later call tries once more.
     */
    public final static Map<Class<? extends Service>, ServiceConnection> serviceConnections = new HashMap<>();
    public KeepWorkSettings settings;
    /**
     * Checked by bindKeepService and by the connection callbacks; once true, no further start or
     * rebind happens until startWorkService clears it.
     */
    public boolean stopped = false;

    @Keep
    public static KeepWorkHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public KeepWorkHelper() {
    }

    @Keep
    public static boolean hasStartWork() {
        return (System.currentTimeMillis() - lastStartTime) <= activeWindowMillis;
    }

    public void bindKeepService(final Context context, final Class<? extends Service> serviceClass) {
        if (context != null && serviceClass != null) {
            if (stopped)
                return;
            final Context appContext = context.getApplicationContext();
            final Intent serviceIntent = new Intent(appContext, serviceClass);
            //启动服务
            try {
                // startService can throw when background starts are not allowed; the failure is
                // swallowed and binding is still attempted.
                appContext.startService(serviceIntent);
            } catch (Exception e) {
            }
            //绑定服务
            if (serviceConnections.get(serviceClass) == null) {
                try {
                    ServiceConnection connection = new ServiceConnection() {
                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            serviceConnections.remove(serviceClass);
                            if (!stopped) {
                                try {
                                    appContext.startService(serviceIntent);
                                } catch (Exception e) {
                                }
                                try {
                                    appContext.bindService(serviceIntent, this, Context
                                            .BIND_AUTO_CREATE);
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onBindingDied(ComponentName name) {
                            if (!stopped) {
                                onServiceDisconnected(name);
                            }
                        }

                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            serviceConnections.put(serviceClass, this);
                        }
                    };
                    serviceConnections.put(serviceClass, connection);
                    if (!appContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
                        serviceConnections.remove(serviceClass);
                    }
                } catch (Exception e) {
                    serviceConnections.remove(serviceClass);
                }

            }

        }
    }

    /**
     * 0 calls onReceiveScreenOFF and 1 calls onReceiveScreenON on every registered callback; any
     * other value is ignored.
     */
    public void dispatchScreenEvent(int screenStatus) {
        if (receiverCallbacks != null && !receiverCallbacks.isEmpty()) {
            for (BroadcastReceiverCallback receiverCallback : receiverCallbacks) {
                switch (screenStatus) {
                    case 0://锁屏
                        receiverCallback.onReceiveScreenOFF();
                        break;
                    case 1://解锁
                        receiverCallback.onReceiveScreenON();
                        break;
                }

            }
        }
    }

    @Keep
    public void init(Class<? extends AbsWorkService> serviceClass) {
        if (serviceClass != null)
            workServiceClass = serviceClass;
    }

    @Keep
    public void init(Class<? extends AbsWorkService> serviceClass, long periodInterval,
                     long pauseInterval) {
        this.periodInterval = periodInterval;
        this.currentDelay = periodInterval;
        this.pauseInterval = pauseInterval;
        init(serviceClass);
    }

    @Keep
    public KeepWorkHelper addPeriodWork(int id, KeepWorker periodWorker) {
        if (periodWorker != null && (periodWorkers.isEmpty() || !periodWorkers.containsKey(id))) {
            periodWorkers.put(id, periodWorker);
        }
        return this;
    }

    @Keep
    public void setIsLockOpen(boolean lockOpen) {
        this.lockOpen = lockOpen;
    }

    @Keep
    public void setIsNotiOpen(boolean notiOpen) {
        this.notiOpen = notiOpen;
    }

    @Keep
    public void startWorkService(Context context) {
        stopped = false;
        if (context != null && workServiceClass != null) {
            final Context appContext = context.getApplicationContext();
            bindKeepService(appContext, workServiceClass);
        }
    }

    @Keep
    public void startPeriodWork() {
        if (periodWorkers != null && !periodWorkers.isEmpty()) {
            if (!hasStartWork() || workHandler == null || workThread == null) {
                lastStartTime = System.currentTimeMillis();
                if (workThread == null) {//创建工作线程
                    workThread = new HandlerThread("KeepWorker",
                            android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                    workThread.start();
                }
                if (workHandler == null) {
                    workHandler = new ThreadHandler(workThread.getLooper());
                }
                workHandler.setStopWork(false);
                // Drops every pending message and runnable, so only one message 100 is queued.
                workHandler.removeCallbacksAndMessages(null);
                workHandler.sendEmptyMessage(100);
            } else {
                scheduleWork(periodInterval);
            }
        }
    }

    @Keep
    public boolean isIsLockOpen() {
        return lockOpen;
    }

    @Keep
    public boolean isIsNotiOpen() {
        return notiOpen;
    }

    @Keep
    public void setIntervalTime(boolean lockOpen, boolean notiOpen, long periodInterval,
                                long activeWindowMillis) {
        setIsLockOpen(lockOpen);
        setIsNotiOpen(notiOpen);
        if (!this.lockOpen) {
            this.periodInterval = periodInterval;
            this.currentDelay = periodInterval;
            this.activeWindowMillis = activeWindowMillis;
        } else {
            this.periodInterval = 150;
            this.currentDelay = 150;
            this.activeWindowMillis = 5000;
        }
    }

    public final void scheduleWork(long delay) {
        currentDelay = delay;
        if (workHandler != null) {
            // Clearing first keeps a single pending run, so repeated calls postpone the next run
            // instead of adding another.
            workHandler.removeCallbacksAndMessages(null);
            workHandler.sendEmptyMessageDelayed(100, currentDelay);
        }
    }

    @Keep
    public void pauseWorkLoop() {
        scheduleWork(pauseInterval);
    }

    @Keep
    public void restartWorkLoop() {
        scheduleWork(periodInterval);
    }

    @Keep
    public void registerReceiverCallback(BroadcastReceiverCallback callback) {
        if (receiverCallbacks == null) {
            receiverCallbacks = new ArrayList<>();
        }
        if (callback != null && !receiverCallbacks.contains(callback)) {
            receiverCallbacks.add(callback);
        }
    }

    @Keep
    public void unRegisterReceiverCallback(BroadcastReceiverCallback callback) {
        if (receiverCallbacks == null) {
            receiverCallbacks = new ArrayList<>();
        }
        if (callback != null && receiverCallbacks.contains(callback)) {
            receiverCallbacks.remove(callback);
        }
    }

    public void unbindKeepService(Service ctx, Class<? extends Service> serviceClass) {
        // The entry is removed before unbinding so a later bindKeepService binds anew; an
        // exception from unbindService, such as for a connection that is not registered, is
        // swallowed.
        if (serviceConnections != null && !serviceConnections.isEmpty()) {
            if (serviceConnections.containsKey(serviceClass)) {
                try {
                    ServiceConnection serviceConnection = serviceConnections.get(serviceClass);
                    serviceConnections.remove(serviceClass);
                    if (serviceConnection != null)
                        ctx.unbindService(serviceConnection);
                } catch (Exception e) {
                }
            }
        }
    }

    @Keep
    public void stopWorker(Context ctx) {
        this.stopped = true;
        lastStartTime = 0l;
        if (workHandler != null)
            workHandler.setStopWork(true);
        try {
            if(ctx != null)
                ctx.getApplicationContext().sendBroadcast(new Intent(
                        "com.lornefen.kids.coloring.common.keepalive" + "" +
                                ".KeepWorkHelper" +
                                ".ACTION_STOP_WORK"));
        } catch (Exception e) {
        }
    }

    public static class InstanceHolder {
        public final static KeepWorkHelper INSTANCE = new KeepWorkHelper();
    }
}
