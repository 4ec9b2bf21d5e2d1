/*
 * Abstract callbacks a subclass implements for a download's start, completion and error.
 */
package cn.taldatec.topspeed.uc;

public abstract class DownloadObserver {

    public abstract void onStart();

    public abstract void onComplete();

    public abstract void onError();
}
