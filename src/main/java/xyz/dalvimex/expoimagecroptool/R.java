package xyz.dalvimex.expoimagecroptool;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_reset = 0x7f0700c0;
        public static int ic_rotate = 0x7f0700c2;
    }
}
