/*
 * Builds the body of a multipart POST in memory and hands Volley's raw response to the listener.
 * getBody writes every text parameter first, then every file, then the closing delimiter, all
 * using the boundary fixed when the request is made. getBodyContentType announces that same
 * boundary so the server can split the parts.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * A POST with a multipart/form-data body: one text part for each entry of getParams and one file
 * part for each entry of getMultipartFiles. The listener gets the raw NetworkResponse.
 */
abstract class MultipartRequest extends Request<NetworkResponse> {
    /**
     * Fixed once per request, so the header and every delimiter in the body agree; a clock value
     * of 12345 gives volley-12345.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    MultipartRequest(String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
    }

    /**
     * Read by getBody, which calls entrySet on the result directly, so it must return a non-null
     * map.
     */
    protected abstract Map<String, MultipartFile> getMultipartFiles();

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getParams must also be non-null; each entry becomes a part with a blank line between its
        // header and its value.
        for (Map.Entry<String, String> param : getParams().entrySet()) {
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                    + "\"\r\n\r\n" + param.getValue() + "\r\n");
        }
        for (Map.Entry<String, MultipartFile> file : getMultipartFiles().entrySet()) {
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                    + "\"; filename=\"" + file.getValue().fileName + "\"\r\nContent-Type: "
                    + file.getValue().mimeType + "\r\n\r\n");
            // File bytes are copied raw, without any charset encoding, and the CRLF after them
            // ends the part.
            out.write(file.getValue().data, 0, file.getValue().data.length);
            write(out, "\r\n");
        }
        // The final delimiter carries two trailing dashes, marking the end of the body.
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // Boundaries, headers and text values are all encoded as UTF-8.
        byte[] bytes = text.getBytes(Charset.forName("UTF-8"));
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One uploaded file: its name in the form, its bytes and their MIME type.
     */
    final class MultipartFile {
        final String fileName;
        final byte[] data;
        final String mimeType;

        MultipartFile(String fileName, byte[] data, String mimeType) {
            this.fileName = fileName;
            this.data = data;
            this.mimeType = mimeType;
        }
    }
}
