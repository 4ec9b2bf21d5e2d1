/*
 * Checks that PostData builds an HttpPost to its URL, with the added pairs form-encoded in order
 * and a User-Agent made from globalData's default agent and version name.
 */
package cn.taldatec.topspeed.uc;

import static org.junit.Assert.assertEquals;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

public class PostDataTest {
	@Test
	public void postsTheFormToItsUrlWithTheGameUserAgent() throws Exception {
		globalData.defaultAgent = "Mozilla/5.0";
		globalData.versionName = "1.2";
		PostData data = new PostData("http://127.0.0.1/pay");
		data.add("a", "1");
		data.add("b", "x y");
		HttpPost post = data.getPost();
		assertEquals("http://127.0.0.1/pay", post.getURI().toString());
		// The space in "x y" is encoded as +.
		assertEquals("a=1&b=x+y", EntityUtils.toString(post.getEntity()));
		assertEquals("Mozilla/5.0 tantora-android [1.2]", post.getFirstHeader("User-Agent").getValue());
	}
}
