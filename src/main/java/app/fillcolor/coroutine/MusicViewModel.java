package app.fillcolor.coroutine;

import androidx.appcompat.widget.r0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import com.lornefen.kids.coloring.db.KVBooleanDao;
import com.lornefen.kids.coloring.db.KVBooleanDaoInfo;

import app.storage.BoxStoreHolder;

import app.coloring.query.QueryUtils;

import io.objectbox.BoxStore;

import java.util.List;

import o6.w0_2;

import sd.Box;

import ma.CrashReporter;

import yd.Lazy;
import yd.LazyKt;

import zd.p_2;

/**
 * stateLiveData receives 1 after resume, 2 after pause and 0 when a player call throws.
 */
public final class MusicViewModel extends ViewModel {
    public final Lazy stateLiveData;
    public w0_2 player;
    public boolean released;
    public q6.d_2 audioAttributes;
    public boolean paused;

    public MusicViewModel() {
        stateLiveData = LazyKt.lazy(StateLiveDataFactory.INSTANCE);
        audioAttributes = new q6.d_2(3, 0, 1, 1, null);
    }

    public final t_2<Integer> getStateLiveData() {
        return (t_2<Integer>) stateLiveData.getValue();
    }

    @Override
    public void onCleared() {
        com.blankj.utilcode.util.b_2.d(new r0_2(this));
    }

    public final void resumeMusic() {
        // Resume only undoes an earlier pause and never runs after release.
        if (!paused || released) {
            return;
        }
        BoxStore store = BoxStoreHolder.store;
        Box box = store != null ? store.e(KVBooleanDao.class) : null;
        List results = box != null ? QueryUtils.findEqual(box.e(), KVBooleanDaoInfo.keyProperty, "music_open", 1) : null;
        // a stored "music_open" flag that is off keeps the music paused; no entry allows it
        if (results != null && !results.isEmpty() && !((KVBooleanDao) p_2.f0(results)).getValue()) {
            return;
        }
        // paused is cleared even when player is null, so a later pause takes effect again.
        paused = false;
        try {
            w0_2 exo = player;
            if (exo != null) {
                exo.y(audioAttributes, true);
                exo.z(true);
                getStateLiveData().j(1);
            }
        } catch (Exception e) {
            getStateLiveData().j(0);
            CrashReporter.a().b(e);
        }
    }

    public final void pauseMusic() {
        if (!paused && !released) {
            // paused is set before the player call, so a failure still leaves the model paused.
            paused = true;
            try {
                w0_2 exo = player;
                if (exo != null) {
                    exo.z(false);
                    getStateLiveData().j(2);
                }
            } catch (Exception e) {
                getStateLiveData().j(0);
                CrashReporter.a().b(e);
            }
        }
    }
}
