package com.zhangyue.we.x2c;

public final class R {
    public static final class string {
        public static final int app_name = 2131623966;
    }
}
