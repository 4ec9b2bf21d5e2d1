package cn.taldatec.topspeed.uc.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

public class HttpHelper {
    /**
     * Reads the whole response body; line breaks are dropped because readLine strips them and
     * nothing is re-added. Gives null when the body can't be read.
     */
    public static String request(HttpResponse response) {
        InputStream in = null;
        try {
            in = response.getEntity().getContent();

            // The reader uses the platform default charset, not the one declared by the response.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line = null;
            while((line = reader.readLine()) != null){
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
