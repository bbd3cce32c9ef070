/*
 * Base for operations that fetch one HTTP response and turn its JSON body into a result object.
 * execute sends buildUrlQuery, with the optional getPostData pairs, through request. It parses the
 * body as a JSONObject, hands that to the object from prepareResultObject, and wraps what comes
 * back in an OperationResult. A non-2xx status or unparsable JSON becomes a WebFailure; an
 * IOException from the connection propagates unchanged.
 */
package comm.cchong.BloodAssistant.Network.Http;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.BlockOperationRunner;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public abstract class WebOperation extends Operation {
    public WebOperation(OperationListener l) {
        super(l);
    }

    public abstract String buildUrlQuery();

    /**
     * Null means a GET; otherwise alternating name and value entries sent as a form body.
     */
    protected String[] getPostData() {
        return null;
    }

    protected abstract JSONableObject prepareResultObject();

    @Override
    protected OperationResult execute(Context ctx) throws Exception {
        String body = request(buildUrlQuery(), getPostData());
        if (body == null) throw new BlockOperationRunner.WebFailure("http status");
        try {
            return new OperationResult(prepareResultObject().fromJSONObject(new JSONObject(body)));
        } catch (JSONException e) {
            throw new BlockOperationRunner.WebFailure("bad json");
        }
    }

    /**
     * Same request without the throws clause: a network error and a non-2xx status both come back
     * as null.
     */
    public static String httpRequest(String url, String[] post) {
        try {
            return request(url, post);
        } catch (IOException e) {
            return null;
        }
    }

    static String request(String url, String[] post) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            if (post != null) {
                StringBuilder sb = new StringBuilder();
                // Entries are taken in pairs and a trailing unpaired name is dropped; a null value
                // is sent empty, so {"a","x y","b",null} becomes a=x+y&b=.
                for (int i = 0; i + 1 < post.length; i += 2)
                    sb.append(i > 0 ? "&" : "").append(URLEncoder.encode(post[i], "UTF-8")).append('=')
                            .append(URLEncoder.encode(post[i + 1] == null ? "" : post[i + 1], "UTF-8"));
                byte[] data = sb.toString().getBytes("UTF-8");
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = c.getOutputStream();
                out.write(data);
                out.close();
            }
            int code = c.getResponseCode();
            // Returning null here rather than throwing is what lets execute report a bad status as
            // WebFailure.
            if (code < 200 || code >= 300) return null;
            return readAll(c.getInputStream());
        } finally {
            c.disconnect();
        }
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns -1 at end of stream, then decodes all bytes at once as UTF-8,
        // so multi-byte characters split across buffers stay intact.
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        in.close();
        return bo.toString("UTF-8");
    }
}
