// Stand-in for com.google.android.gms:play-services-tasks (not served here): called when a Task
// completes, successfully or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
