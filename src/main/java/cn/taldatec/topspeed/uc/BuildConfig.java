package cn.taldatec.topspeed.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
