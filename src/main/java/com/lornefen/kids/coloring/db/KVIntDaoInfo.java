package com.lornefen.kids.coloring.db;

import sd.f_2;

public final class KVIntDaoInfo implements sd.c_2<KVIntDao> {

    public static final ud.a_2<KVIntDao> cursorFactory = new KVIntDaoCursor.Factory();

    public static final IdGetter idGetter = new IdGetter();

    /**
     * This must stay above the static block, because static initializers run in order and the
     * block passes instance to every property.
     */
    public static final KVIntDaoInfo instance = new KVIntDaoInfo();

    public static final f_2<KVIntDao> keyProperty;
    public static final f_2<KVIntDao> valueProperty;
    public static final f_2<KVIntDao> userIdProperty;
    public static final f_2[] allProperties;

    static {
        // The second argument is the position in allProperties (0 to 3). The third must match the
        // __ID_ constants in KVIntDaoCursor.
        f_2<KVIntDao> idProperty = new f_2<>(instance, 0, 1, long.class, "id", true, "id");
        keyProperty = new f_2<>(instance, 1, 2, String.class, "key");
        valueProperty = new f_2<>(instance, 2, 3, int.class, "value");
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
        return "KVIntDao";
    }

    @Override
    public Class<KVIntDao> y()
    {
        return KVIntDao.class;
    }

    @Override
    public ud.a_2<KVIntDao> m()
    {
        return cursorFactory;
    }

    public static final class IdGetter implements ud.b_2<KVIntDao> {
    }

    @Override
    public ud.b_2<KVIntDao> n() {
        return idGetter;
    }
}
