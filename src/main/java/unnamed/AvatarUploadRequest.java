/*
 * Supplies the avatar upload's form field and file part to MultipartRequest: the token as the
 * single field under ApiConfig.dataKey, and the bitmap as a JPEG file part.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

final class AvatarUploadRequest extends MultipartRequest {
    final String token;
    final Bitmap avatar;
    final String fileName;

    AvatarUploadRequest(String url, Response.Listener successListener, Response.ErrorListener errorListener,
                               String token, Bitmap avatar, String fileName) {
        super(url, successListener, errorListener);
        this.token = token;
        this.avatar = avatar;
        this.fileName = fileName;
    }

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put(ApiConfig.dataKey, this.token);
        return params;
    }

    @Override
    protected final Map<String, MultipartFile> getMultipartFiles() {
        Map<String, MultipartFile> multipartFiles = new HashMap<>();
        // With a null avatar the map is empty and only the token field is sent.
        if (this.avatar != null) {
            // avatar exists
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 80, compressed afresh on each call, under the part name
            // avatar_upload with the caller's file name.
            this.avatar.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] arrayOfByte = baos.toByteArray();
            multipartFiles.put("avatar_upload", new MultipartFile(
                    this.fileName, arrayOfByte, "multipart/form-data"));
        }
        return multipartFiles;
    }
}
