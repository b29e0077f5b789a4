/*
 * Serves as one object for many small callbacks. Each constructor stores two captured objects in
 * first and second plus a type number, and the callback the caller invokes casts them back to what
 * that use needs. Most interface methods serve a single constructor and ignore type; invoke is the
 * only one that switches on it. A handler called on an instance built for another use throws
 * ClassCastException when the captured objects are of other types. The handlers cover remote
 * config fetch completion and status recording, starting event logging, completing tasks, fanning
 * out pipeline packets and file-ready notification.
 */
package app.remoteconfig;

import android.util.SparseArray;

import counters.Counter;

import errors.ThrottleException;

import events.AppEvents;
import events.QueryHelper;

import feed.Feed;
import feed.Options;

import filters.MissionFilter;

import flows.Flows;

import app.kotlinjvm.Intrinsics;

import loading.Loader;

import logging.AppLog;

import math.Matrix;
import math.Vector;

import observing.Observer;

import outcomes.Outcome;

import payloads.Payload12;
import payloads.Payload13;
import payloads.Payload5;
import payloads.Payload8;
import payloads.Payload9;

import pipeline.Packet;
import pipeline.Pipeline;

import providers.Provider;

import registry.Registry;

import requests.ConfigRequest;

import resources.Resource;

import rewards.RewardSource;
import rewards.RewardState;

import safety.SafeRunner;

import scheduling.FunctionReference;

import sdk.Sdk;
import sdk.UserSettings;

import sessions.Presenter;
import sessions.Session;

import signals.Signal;

import tasks.CompletionListener;
import tasks.ResultCallback;
import tasks.Task;
import tasks.TaskSource;

import tokens.Token;

import tracing.Tracer;

import tracking.MissionIdFilter;
import tracking.Tracker;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ActionDispatcher implements CompletionListener, QueryHelper.Listener, MissionFilter.Listener, RewardSource.Callback, Loader.Callback, Tracker.Event, Tracker.IterationListener, Pipeline.Stage, Observer, ResultCallback {
   /**
    * First captured object; its real type depends on which constructor ran, and each handler casts
    * it back.
    */
   public final Object first;
   public final Object second;
   /**
    * Tag set by every constructor; only invoke reads it, to pick the Presenter notification.
    */
   public final int type;

   /**
    * Type 0: when the task succeeds, hands b_2.b a RemoteConfigFetchTask built from the captured
    * config and callback. On failure it only logs an error under the remote_config tag, so the
    * callback is not called from here.
    */
   @Override
   public void onComplete(Task task) {
      com.google.firebase.remoteconfig.a_2 remoteConfig = (com.google.firebase.remoteconfig.a_2)this.first;
      RewardConfig.BoolCallback callback = (RewardConfig.BoolCallback)this.second;
      Intrinsics.checkNotNullParameter(remoteConfig, "$mFirebaseRemoteConfig");
      Intrinsics.checkNotNullParameter(task, "it");
      if (task.isSuccessful()) {
         com.blankj.utilcode.util.b_2.b(new RemoteConfigFetchTask(remoteConfig, callback));
      } else {
         AppLog.tag("remote_config").error("\u83b7\u5f97\u4e86\u65b0\u7528\u6237\u5956\u52b1\u5931\u8d25");
      }
   }

   /**
    * Type 18: records the fetch outcome in the handler's metadata preferences and returns the same
    * task so it can be chained. Success stores status -1 with the fetch time in milliseconds; a
    * ThrottleException stores 2 and any other exception stores 1.
    */
   @Override
   public Object onResult(Task task) {
      com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2)this.first;
      Date fetchTime = (Date)this.second;
      int[] backoffTable = com.google.firebase.remoteconfig.internal.c_2.j;
      Objects.requireNonNull(fetchHandler);
      if (task.isSuccessful()) {
         com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.g;
         // Each edit is made while holding the monitor of metadata.b, the same object in all three
         // branches.
         synchronized (metadata.b) {
            metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
         }
      } else {
         Exception exception = task.getException();
         // A failed task with no exception leaves the stored status unchanged.
         if (exception != null) {
            boolean throttled = exception instanceof ThrottleException;
            com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.g;
            if (throttled) {
               synchronized (metadata.b) {
                  metadata.a.edit().putInt("last_fetch_status", 2).apply();
               }
            } else {
               synchronized (metadata.b) {
                  metadata.a.edit().putInt("last_fetch_status", 1).apply();
               }
            }
         }
      }

      return task;
   }

   /**
    * Type 1: starts automatic event logging for appId only when the captured settings enable it
    * and the user setting allows it; null settings count as disabled.
    */
   public void run() {
      RewardState settings = (RewardState)this.first;
      String appId = (String)this.second;
      AppEvents events = AppEvents.INSTANCE;
      // Nothing runs while SafeRunner reports AppEvents as crashing, and any throwable is passed
      // to SafeRunner.handleThrowable instead of escaping.
      if (!SafeRunner.isCrashing(AppEvents.class)) {
         try {
            Intrinsics.checkNotNullParameter(appId, "$appId");
            boolean autoLogging = false;
            int enabled = settings != null && settings.autoLogEnabled ? 1 : 0;
            Sdk sdk = Sdk.INSTANCE;
            UserSettings userSettings = UserSettings.INSTANCE;
            // If UserSettings is skipped or throws, autoLogging stays false and logging is not
            // started.
            if (!SafeRunner.isCrashing(UserSettings.class)) {
               try {
                  userSettings.load();
                  autoLogging = UserSettings.autoLogging.getValue();
               } catch (Throwable e) {
                  SafeRunner.handleThrowable(e, UserSettings.class);
               }
            }

            if (enabled != 0 && autoLogging) {
               AppEvents.INSTANCE.start(appId);
            }
         } catch (Throwable e) {
            SafeRunner.handleThrowable(e, AppEvents.class);
         }
      }
   }

   /**
    * Types 5 to 15: sends listener the notification that matches type. Only type 5 passes data on.
    * The other cases cast first and second, which fails fast on a wrong pairing, and then call a
    * Presenter method without arguments.
    */
   @Override
   public void invoke(Object listener) {
      switch (this.type) {
         case 5: {
            Payload5 payload = (Payload5)this.first;
            Token token = (Token)this.second;
            ((Payload8.Listener)listener).onTokenChanged(payload.value, token);
            return;
         }
         case 6: {
            Presenter.Item item = (Presenter.Item)this.first;
            Provider provider = (Provider)this.second;
            ((Presenter)listener).onProviderChanged();
            return;
         }
         case 7: {
            Presenter.Item item = (Presenter.Item)this.first;
            Signal signal = (Signal)this.second;
            ((Presenter)listener).onSignalChanged();
            return;
         }
         case 9: {
            Presenter.Item item = (Presenter.Item)this.first;
            Payload12 payload = (Payload12)this.second;
            ((Presenter)listener).onPayloadChanged();
            return;
         }
         case 10: {
            Presenter.Item item = (Presenter.Item)this.first;
            List entries = (List)this.second;
            ((Presenter)listener).onItemsChanged();
            return;
         }
         // Calls onCounterChanging, reads counter.count, then calls onCounterChanged, so the two
         // notifications come as a pair around the read.
         case 11: {
            Presenter.Item item = (Presenter.Item)this.first;
            Counter counter = (Counter)this.second;
            Presenter presenter = (Presenter)listener;
            presenter.onCounterChanging();
            int count = counter.count;
            presenter.onCounterChanged();
            return;
         }
         case 12: {
            Presenter.Item item = (Presenter.Item)this.first;
            Payload9 payload = (Payload9)this.second;
            ((Presenter)listener).onDetailsChanged();
            return;
         }
         case 13: {
            Presenter.Item item = (Presenter.Item)this.first;
            Payload13 payload = (Payload13)this.second;
            ((Presenter)listener).onParametersChanged();
            return;
         }
         case 14: {
            Presenter.Item item = (Presenter.Item)this.first;
            Payload8.Sink sink = (Payload8.Sink)this.second;
            ((Presenter)listener).onSinkChanged();
            return;
         }
         // Reached for type 15, which the Resource constructor sets, and for any type not listed
         // above.
         default: {
            Presenter.Item item = (Presenter.Item)this.first;
            Resource resource = (Resource)this.second;
            ((Presenter)listener).onResourceChanged();
            return;
         }
      }
   }

   /**
    * Type 8: copies the session item for each flag into a new SparseArray keyed by that flag, then
    * calls onEvents. Every flag must have an item, or requireNonNull throws. Example: flags 3 and
    * 7 give entries 3 and 7 taken from session.items.
    */
   @Override
   public void onResultsLoaded(Object listener, MissionIdFilter flags) {
      Session session = (Session)this.first;
      Payload8 player = (Payload8)this.second;
      Presenter presenter = (Presenter)listener;
      SparseArray<Presenter.Item> items = session.items;
      SparseArray array = new SparseArray<>(flags.size());
      for (int i = 0; i < flags.size(); i++) {
         int flag = flags.get(i);
         Presenter.Item item = items.get(flag);
         Objects.requireNonNull(item);
         array.append(flag, item);
      }

      presenter.onEvents();
   }

   /**
    * Type 17: completes the captured TaskSource with the exception when one is given, otherwise
    * with the captured outcome, so a null exception counts as success.
    */
   @Override
   public void onTaskFailed(Exception exception) {
      TaskSource source = (TaskSource)this.first;
      Outcome outcome = (Outcome)this.second;
      Tracer tracer = Registry.tracer;
      if (exception != null) {
         source.setException(exception);
      } else {
         source.setResult(outcome);
      }
   }

   /**
    * Type 2: stores the blueprint and file on the slave before running its onReady runnable, so
    * the runnable sees both; a null runnable is skipped.
    */
   @Override
   public void onFileReady(File file) {
      Matrix.Slave slave = (Matrix.Slave)this.first;
      Vector blueprint = (Vector)this.second;
      Intrinsics.checkNotNullParameter(slave, "$slave");
      Intrinsics.checkNotNullParameter(file, "file");
      slave.blueprint = blueprint;
      slave.file = file;

      Runnable runnable = slave.onReady;
      if (runnable != null) {
         runnable.run();
      }
   }

   /**
    * Type 16: forwards one packet to both stages in order; if the first throws, the second never
    * receives it.
    */
   @Override
   public void onCompleted(Packet packet) {
      Pipeline.Stage firstStage = (Pipeline.Stage)this.first;
      Pipeline.Stage secondStage = (Pipeline.Stage)this.second;
      Pipeline.Stage<Object> emptyStage = Flows.emptyStage;
      firstStage.onCompleted(packet);
      secondStage.onCompleted(packet);
   }

   /**
    * Type 4: returns whatever the scheduler's store loads for the captured request.
    */
   @Override
   public Object execute() {
      FunctionReference scheduler = (FunctionReference)this.first;
      ConfigRequest request = (ConfigRequest)this.second;
      return scheduler.store.load(request);
   }

   /**
    * Type 0, consumed by onComplete.
    */
   public ActionDispatcher(com.google.firebase.remoteconfig.a_2 remoteConfig, RewardConfig.BoolCallback callback) {
      this.type = 0;
      this.first = remoteConfig;
      this.second = callback;
   }

   /**
    * Type 18, consumed by onResult.
    */
   public ActionDispatcher(com.google.firebase.remoteconfig.internal.c_2 fetchHandler, Date fetchTime) {
      this.type = 18;
      this.first = fetchHandler;
      this.second = fetchTime;
   }

   /**
    * Type 17, consumed by onTaskFailed.
    */
   public ActionDispatcher(TaskSource source, Outcome outcome) {
      this.type = 17;
      this.first = source;
      this.second = outcome;
   }

   /**
    * Type 16, consumed by onCompleted.
    */
   public ActionDispatcher(Pipeline.Stage firstStage, Pipeline.Stage secondStage) {
      this.type = 16;
      this.first = firstStage;
      this.second = secondStage;
   }

   /**
    * Type 2, consumed by onFileReady.
    */
   public ActionDispatcher(Matrix.Slave slave, Vector blueprint) {
      this.type = 2;
      this.first = slave;
      this.second = blueprint;
   }

   /**
    * Type 4, consumed by execute.
    */
   public ActionDispatcher(FunctionReference scheduler, ConfigRequest request) {
      this.type = 4;
      this.first = scheduler;
      this.second = request;
   }

   /**
    * Type 1, consumed by run; settings may be null.
    */
   public ActionDispatcher(RewardState settings, String appId) {
      this.type = 1;
      this.first = settings;
      this.second = appId;
   }

   /**
    * Type 5, consumed by invoke.
    */
   public ActionDispatcher(Payload5 payload, Token token) {
      this.type = 5;
      this.first = payload;
      this.second = token;
   }

   /**
    * Type 8, consumed by onResultsLoaded.
    */
   public ActionDispatcher(Session session, Payload8 player) {
      this.type = 8;
      this.first = session;
      this.second = player;
   }

   /**
    * The Presenter.Item constructors from here on set types 6, 7 and 9 to 15, each consumed by
    * invoke.
    */
   public ActionDispatcher(Presenter.Item item, Counter counter) {
      this.type = 11;
      this.first = item;
      this.second = counter;
   }

   public ActionDispatcher(Presenter.Item item, Provider provider) {
      this.type = 6;
      this.first = item;
      this.second = provider;
   }

   public ActionDispatcher(Presenter.Item item, List entries) {
      this.type = 10;
      this.first = item;
      this.second = entries;
   }

   public ActionDispatcher(Presenter.Item item, Payload9 payload) {
      this.type = 12;
      this.first = item;
      this.second = payload;
   }

   public ActionDispatcher(Presenter.Item item, Payload12 payload) {
      this.type = 9;
      this.first = item;
      this.second = payload;
   }

   public ActionDispatcher(Presenter.Item item, Payload13 payload) {
      this.type = 13;
      this.first = item;
      this.second = payload;
   }

   public ActionDispatcher(Presenter.Item item, Payload8.Sink sink) {
      this.type = 14;
      this.first = item;
      this.second = sink;
   }

   public ActionDispatcher(Presenter.Item item, Resource resource) {
      this.type = 15;
      this.first = item;
      this.second = resource;
   }

   public ActionDispatcher(Presenter.Item item, Signal signal) {
      this.type = 7;
      this.first = item;
      this.second = signal;
   }

   public ActionDispatcher(Feed feed, Options.Config config) {
      this.type = 3;
      this.first = feed;
      this.second = config;
   }
}
