/*
 * Pauses and resumes a SimpleExoPlayer held in player and reports the outcome on a lazily made
 * LiveData: 1 after resume, 2 after pause, and 0 when the player call throws, with the exception
 * sent to Crashlytics. The paused and released flags gate both calls. onCleared releases the
 * player on the UI thread, and after that neither call does anything.
 */
package app.fillcolor.coroutine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.blankj.utilcode.util.ThreadUtils;

import com.lornefen.kids.coloring.db.KVBooleanDao;
import com.lornefen.kids.coloring.db.KVBooleanDaoInfo;

import app.storage.BoxStoreHolder;

import app.coloring.query.QueryUtils;

import io.objectbox.BoxStore;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;



import kotlin.Lazy;
import kotlin.LazyKt;


public final class MusicViewModel extends ViewModel {
    public final Lazy stateLiveData;
    public SimpleExoPlayer player;
    public boolean released;
    public AudioAttributes audioAttributes;
    public boolean paused;

    public MusicViewModel() {
        stateLiveData = LazyKt.lazy(StateLiveDataFactory.INSTANCE);
        // Built once and reapplied on each resume; the true passed with it to setAudioAttributes
        // asks ExoPlayer to manage audio focus.
        audioAttributes = new AudioAttributes.Builder().setContentType(3).setFlags(0).setUsage(1).setAllowedCapturePolicy(1).build();
    }

    public final MutableLiveData<Integer> getStateLiveData() {
        return (MutableLiveData<Integer>) stateLiveData.getValue();
    }

    @Override
    public void onCleared() {
        ThreadUtils.runOnUiThread(this::releasePlayer);
    }

    public final void resumeMusic() {
        // Resume acts only after a pause and before release, so a second resume, or one after
        // onCleared, returns at once.
        if (!paused || released) {
            return;
        }
        // With no store, box or match, the lookup finds nothing to stop resuming and the music
        // resumes; only the first match is read.
        BoxStore store = BoxStoreHolder.store;
        Box box = store != null ? store.boxFor(KVBooleanDao.class) : null;
        List results = box != null ? QueryUtils.findEqual(box.query(), KVBooleanDaoInfo.keyProperty, "music_open", QueryBuilder.StringOrder.CASE_SENSITIVE) : null;
        // a stored "music_open" flag that is off keeps the music paused; no entry allows it
        if (results != null && !results.isEmpty() && !((KVBooleanDao) results.get(0)).getValue()) {
            return;
        }
        // paused is cleared before the player is touched, so a null player or a throwing call
        // still leaves the model unpaused.
        paused = false;
        try {
            SimpleExoPlayer exo = player;
            if (exo != null) {
                exo.setAudioAttributes(audioAttributes, true);
                exo.setPlayWhenReady(true);
                getStateLiveData().setValue(1);
            }
        } catch (Exception e) {
            getStateLiveData().setValue(0);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** Run on the main thread when the model is cleared: the player is released once. */
    private void releasePlayer() {
        // Set first so that any later pause or resume returns early.
        released = true;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public final void pauseMusic() {
        if (!paused && !released) {
            paused = true;
            try {
                SimpleExoPlayer exo = player;
                if (exo != null) {
                    exo.setPlayWhenReady(false);
                    getStateLiveData().setValue(2);
                }
            } catch (Exception e) {
                getStateLiveData().setValue(0);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
