/*
 * Abstract hooks for a request's start, its answer string, and its end.
 */
package cn.taldatec.topspeed.uc.Request;

public abstract class RequestObserver {
    public abstract void onPreExecute();
    public abstract void onReceiveAnswer(String answer);
    public abstract void onPostExecute();
}
