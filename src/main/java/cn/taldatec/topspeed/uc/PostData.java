/*
 * Builds an Apache HttpPost for one URL from name/value pairs added in order, form-encodes them as
 * the body and sets a User-Agent made from gameConfig.tantoraAgent. Call add for every field
 * before getPost, since getPost encodes the list as it stands at that moment.
 */
package cn.taldatec.topspeed.uc;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public class PostData {
    private String mUrl = "";
    private List mNameValuePairs;

    public PostData(String aUrl) {
        this.mUrl = aUrl;
        this.mNameValuePairs = new ArrayList(2);
    }

    public void add(String aName, String aValue) {
        this.mNameValuePairs.add(new BasicNameValuePair(aName, aValue));
    }

    public HttpPost getPost(){
        HttpPost httppost = new HttpPost(mUrl);

        //Encoding POST data
        try {
            // If encoding fails, the exception is printed and the post is still returned, without
            // a body or User-Agent header.
            UrlEncodedFormEntity e = new UrlEncodedFormEntity(mNameValuePairs);

            httppost.setEntity(e);
            // Example: with versionName 1.2 and defaultAgent X, the template becomes "X
            // tantora-android [1.2]".
            String agent = gameConfig.tantoraAgent;
            agent = agent.replace("%versionName%", globalData.versionName);
            agent = agent.replace("%default-user-agent%", globalData.defaultAgent);
            httppost.setHeader("User-Agent", agent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return httppost;
    }
}
