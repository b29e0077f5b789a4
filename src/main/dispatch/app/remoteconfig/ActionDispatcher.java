package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Completion listener of the Remote Config fetch (type 0). The other kinds merged into this class
 * were Firebase's own internals and are left out with that library.
 */
public final class ActionDispatcher implements OnCompleteListener<Boolean> {
   public final Object first;
   public final Object second;
   public final int type;

   /**
    * Used by the type 0 instance. On failure only a log line is written and the callback is never
    * called.
    */
   @Override
   public void onComplete(Task task) {
      FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig)this.first;
      RewardConfig.BoolCallback callback = (RewardConfig.BoolCallback)this.second;
      Intrinsics.checkNotNullParameter(remoteConfig, "$mFirebaseRemoteConfig");
      Intrinsics.checkNotNullParameter(task, "it");
      if (task.isSuccessful()) {
         com.blankj.utilcode.util.ThreadUtils.executeByIo(new RemoteConfigFetchTask(remoteConfig, callback));
      } else {
         Timber.tag("remote_config").e("\u83b7\u5f97\u4e86\u65b0\u7528\u6237\u5956\u52b1\u5931\u8d25");
      }
   }

   public ActionDispatcher(FirebaseRemoteConfig remoteConfig, RewardConfig.BoolCallback callback) {
      this.type = 0;
      this.first = remoteConfig;
      this.second = callback;
   }
}
