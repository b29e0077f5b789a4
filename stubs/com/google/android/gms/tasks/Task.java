// Stand-in for com.google.android.gms:play-services-tasks (not served here): the result of an
// asynchronous call. Only completed tasks exist here, so a listener added runs at once.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
