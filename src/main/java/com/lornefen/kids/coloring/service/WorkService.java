/*
 * A keep-alive service whose only real work starts in startWork. That method registers a periodic
 * job on the shared KeepWorkHelper that runs KeepAliveTask, then starts the helper's periodic
 * scheduling.
 */
package com.lornefen.kids.coloring.service;

import com.lornefen.kids.coloring.common.keepalive.KeepWorkHelper;
import com.lornefen.kids.coloring.common.keepalive.callback.KeepWorker;
import com.lornefen.kids.coloring.common.keepalive.service.AbsWorkService;

import t4.KeepAliveTask;

public class WorkService extends AbsWorkService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startWork() {
        KeepWorkHelper.getInstance().addPeriodWork(1, new KeepWorker() {
            @Override
            public void onWork() {
                // Any exception from the task is caught and dropped here, so it never leaves
                // onWork.
                try {
                    KeepAliveTask.execute();
                }catch (Exception e){

                }
            }
        });
        KeepWorkHelper.getInstance().startPeriodWork();
    }

    @Override
    public void stopWork() {

    }

    @Override
    public void onServiceKilled() {

    }
}
