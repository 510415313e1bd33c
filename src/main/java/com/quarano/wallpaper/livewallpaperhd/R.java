package com.quarano.wallpaper.livewallpaperhd;

public final class R {
    public static final class array {
        public static final int background_types=0x7f040002;
        public static final int background_typesrefix=0x7f040003;
        public static final int clouds_types=0x7f040006;
        public static final int clouds_typesrefix=0x7f040007;
        public static final int flowers_types=0x7f040000;
        public static final int flowers_typesrefix=0x7f040001;
        public static final int windmill_types=0x7f040004;
        public static final int windmill_typesrefix=0x7f040005;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class string {
        public static final int app_desc=0x7f050002;
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class xml {
        public static final int flowers=0x7f030000;
        public static final int flowersettings=0x7f030001;
    }
}
