package cn.taldatec.topspeed.uc;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app=0x7f020000;
        public static final int app2=0x7f020001;
        public static final int back=0x7f020002;
        public static final int close=0x7f020003;
        public static final int go=0x7f020004;
        public static final int jiuloading=0x7f020005;
        public static final int notification=0x7f020006;
        public static final int renew=0x7f020007;
    }
    public static final class id {
        public static final int back=0x7f060003;
        public static final int btn=0x7f060002;
        public static final int exit=0x7f060006;
        public static final int forward=0x7f060004;
        public static final int refresh=0x7f060005;
        public static final int tab1=0x7f060000;
        public static final int wv=0x7f060001;
    }
    public static final class layout {
        public static final int loading=0x7f030000;
        public static final int main=0x7f030001;
        public static final int move=0x7f030002;
    }
    public static final class menu {
        public static final int menu=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
