package vn.dorletro.vmcorenativeservice;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class VMUtils {
    /**
     * POSTs json to url and returns the response code; a non-2xx reply throws.
     */
    public int post(String url, String json) throws Exception {
        // openConnection yields an HttpURLConnection only for http and https, and other schemes
        // fail this cast.
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = con.getOutputStream()) {
                // Encoded as UTF-8 to match the charset declared in the header.
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = con.getResponseCode();
            // Integer division keeps 200 to 299 only. For example, 204 / 100 is 2 and passes,
            // while 301 / 100 is 3 and throws.
            if (code / 100 != 2) {
                throw new Exception("POST " + url + " answered " + code);
            }
            try (InputStream in = con.getInputStream()) {
                while (in.read() != -1) { }
            }
            return code;
        } finally {
            // Runs on every path, including a thrown error.
            con.disconnect();
        }
    }
}
