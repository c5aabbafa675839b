package com.getui.gysdk;

// 资源引用文件
public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131689571;

        private string() {
        }

    }
}
