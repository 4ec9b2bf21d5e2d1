/*
 * Object that TopSpeedActivity registers for page scripts under the name Android; login and logout
 * each log a message and return true, and it keeps the activity that created it.
 */
package cn.taldatec.topspeed.uc;

public class JavaScriptInterface {

    private TopSpeedActivity mContext;

    JavaScriptInterface(TopSpeedActivity c) {
        mContext = c;
    }

    public boolean login() {
        Debug.out("do login");
        return true;
    }

    public boolean logout(){
        Debug.out("do logout");
        return true;
    }
}
