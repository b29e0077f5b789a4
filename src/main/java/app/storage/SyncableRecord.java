/*
 * Base for records that carry creation, update and sync bookkeeping alongside a user id, data id,
 * platform and version code. Creation and update times come from TimeProvider when an instance is
 * built. reset returns the record to an unsynced state with a fresh update time. Because
 * getTimestamp exposes the update time, an edited record moves in that ordering only after
 * setUpdateTime or reset is called.
 */
package app.storage;

import app.time.TimeProvider;

public abstract class SyncableRecord {
    private long createTime;
    private long updateTime;
    private long syncTimestamp;
    private boolean isSync;

    private String dataId = "";
    private String userId = "";
    private int platform = 1;
    private int versionCode = 7;

    public SyncableRecord() {
        // currentTime is called twice, so the two fields can differ slightly if the clock moves
        // between the calls.
        this.createTime = TimeProvider.INSTANCE.currentTime();
        this.updateTime = TimeProvider.INSTANCE.currentTime();
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    // The time lists of records are ordered by: their last update.
    public final Long getTimestamp() {
        return this.updateTime;
    }

    public final long getSyncTimestamp() {
        return this.syncTimestamp;
    }

    public final void setSyncTimestamp(long syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }

    public final boolean isSync() {
        return this.isSync;
    }

    public final void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    public final String getDataId() {
        return this.dataId;
    }

    public final void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final int getPlatform() {
        return this.platform;
    }

    public final void setPlatform(int platform) {
        this.platform = platform;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * platform and versionCode go back to their field initialisers; createTime, syncTimestamp,
     * dataId and userId are left as they are.
     */
    public final void reset() {
        this.platform = 1;
        this.versionCode = 7;
        this.updateTime = TimeProvider.INSTANCE.currentTime();
        this.isSync = false;
    }
}
