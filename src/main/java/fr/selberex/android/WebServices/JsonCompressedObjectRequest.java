/*
 * Volley JSON request that asks for gzip and unpacks a gzipped body itself before parsing.
 * getHeaders sends only the accept-encoding header. parseNetworkResponse chooses gunzip or plain
 * decoding by the Content-Encoding header, decodes with the header charset, strips a byte order
 * mark, decodes again as UTF-8 when no charset was declared, and builds the JSONObject with cache
 * headers. Failures come back as ParseError responses.
 */
package fr.selberex.android.WebServices;

import com.android.volley.ParseError;
import com.android.volley.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

public class JsonCompressedObjectRequest extends JsonObjectRequest {

    public JsonCompressedObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
    }

    private boolean isGzipEncoded(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        if (headers != null && !headers.isEmpty()) {
            if (headers.containsKey("Content-Encoding")) {
                // Only the value "gzip" matches, ignoring case; any other encoding goes to the
                // plain branch.
                if (headers.get("Content-Encoding").equalsIgnoreCase("gzip")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        String parsed = "";
        if (isGzipEncoded(response)) {
            try {
                // On IOException parsed stays "", and new JSONObject("") then throws, giving a
                // ParseError.
                parsed = new String(gunzip(response.data), HttpHeaderParser.parseCharset(response.headers));
            } catch (IOException e) {
                // Do nothing
            }
        } else {
            try {
                parsed = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            }
        }
        try {
            // Remove a UTF-8 byte order mark decoded as Latin-1
            parsed = parsed.replace("ï»¿", "");
            // Without a declared charset the body was decoded as Latin-1, so its bytes are read
            // again as UTF-8.
            if (HttpHeaderParser.parseCharset(response.headers, null) == null) {
                // For example, "é" sent as UTF-8 bytes C3 A9 and read as Latin-1 becomes "Ã©"; its
                // Latin-1 bytes are C3 A9 again, which decode to "é".
                parsed = new String(parsed.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            return Response.success(new JSONObject(parsed),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException | OutOfMemoryError e) {
            return Response.error(new ParseError(e));
        }
    }

    protected byte[] gunzip(byte[] compressed) throws IOException {
        byte[] result = null;

        ByteArrayInputStream ins = new ByteArrayInputStream(compressed);
        GZIPInputStream gis = new GZIPInputStream(ins);
        byte[] buffer = new byte[8192];
        int len;

        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // Reads 8192-byte chunks until the stream returns -1, so bodies of any size are joined
            // in memory.
            while ((len = gis.read(buffer, 0, 8192)) != -1) {
                baos.write(buffer, 0, len);
            }
            gis.close();
            result = baos.toByteArray();
        } finally {
            if (baos != null) {
                baos.close();
            }
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map holding only this header is returned on each call.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accept-encoding", "gzip,deflate");

        return params;
    }

}
