package com.lornefen.kids.coloring.db;

import sd.f_2;

public final class KVStringDaoInfo implements sd.c_2<KVStringDao> {

    public static final ud.a_2<KVStringDao> cursorFactory = new KVStringDaoCursor.Factory();

    public static final IdGetter idGetter = new IdGetter();

    /**
     * This must stay above the static block, because static initializers run in order and the
     * block passes instance to every property.
     */
    public static final KVStringDaoInfo instance = new KVStringDaoInfo();

    public static final f_2<KVStringDao> keyProperty;
    public static final f_2<KVStringDao> valueProperty;
    public static final f_2<KVStringDao> userIdProperty;
    public static final f_2[] allProperties;

    static {
        // The second argument is the position in allProperties (0 to 3). The third must match the
        // __ID_ constants in KVStringDaoCursor.
        f_2<KVStringDao> idProperty = new f_2<>(instance, 0, 1, long.class, "id", true, "id");
        keyProperty = new f_2<>(instance, 1, 2, String.class, "key");
        // The only nullable value type here; the cursor skips it when null.
        valueProperty = new f_2<>(instance, 2, 3, String.class, "value");
        userIdProperty = new f_2<>(instance, 3, 4, String.class, "userID");
        allProperties = new f_2[]{idProperty, keyProperty, valueProperty, userIdProperty};
    }

    @Override
    public f_2[] v()
    {
        // Returns the shared array, not a copy.
        return allProperties;
    }

    @Override
    public String l()
    {
        return "KVStringDao";
    }

    @Override
    public Class<KVStringDao> y()
    {
        return KVStringDao.class;
    }

    @Override
    public ud.a_2<KVStringDao> m()
    {
        return cursorFactory;
    }

    public static final class IdGetter implements ud.b_2<KVStringDao> {
    }

    @Override
    public ud.b_2<KVStringDao> n() {
        return idGetter;
    }
}
