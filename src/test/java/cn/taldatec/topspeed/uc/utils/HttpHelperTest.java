/*
 * Checks HttpHelper.request, which reads a response body as text and returns its lines joined
 * without line breaks, or null when the body cannot be read.
 */
package cn.taldatec.topspeed.uc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

public class HttpHelperTest {
	private static HttpResponse response() {
		return new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
	}

	@Test
	public void joinsTheBodyLinesWithoutBreaks() throws Exception {
		HttpResponse response = response();
		// Worked example: {"a":\n"b"}\r\n becomes {"a":"b"}, with both the \n and the trailing
		// \r\n removed.
		response.setEntity(new StringEntity("{\"a\":\n\"b\"}\r\n"));
		assertEquals("{\"a\":\"b\"}", HttpHelper.request(response));
	}

	@Test
	public void anUnreadableBodyGivesNull() {
		HttpResponse response = response();
		// A BasicHttpEntity with no content set fails when read, so request returns null.
		response.setEntity(new BasicHttpEntity());
		assertNull(HttpHelper.request(response));
	}
}
