/*
 * Posts an examination as a multipart request off the main thread and reports the outcome to an
 * IndexCallback. onPreExecute shows the dialog, doInBackground sends the data string and optional
 * bitmap to save_examination.json and returns a buffered response entity or null, and
 * onPostExecute parses the JSON on the main thread and closes the dialog. The callback gets -1 on
 * status "1", the server's error_code on other statuses, and 1 when there is no response or it
 * cannot be parsed; an invalid token logs out without calling it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MIME;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

final class ExamUploadTask extends AsyncTask {
    final FullscreenDialog dialog;
    /**
     * The string sent as the data part; uploadExamImage fills it with its token argument.
     */
    final String jsonValue;
    final Bitmap bitmap;
    final String fileName;
    final Activity activity;
    final IndexCallback callback;

    ExamUploadTask(FullscreenDialog dialog, String jsonValue, Bitmap bitmap, String fileName, Activity activity, IndexCallback callback) {
        this.dialog = dialog;
        this.jsonValue = jsonValue;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Any exception, including one from execute, is swallowed and yields null; the finally block
     * shuts the client's connections down on every path.
     */
    private HttpEntity postExam() {
        HttpClient httpClient = null;
        HttpEntity entity = null;
        try {
            httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(ApiConfig.membersApiUrl + "save_examination.json");
            new StringBuilder("url = ").append(ApiConfig.membersApiUrl).
                    append("save_examination.json");

            MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
            entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

            ContentType contentType = ContentType.APPLICATION_JSON;
            contentType.withCharset(MIME.UTF8_CHARSET);
            StringBody stringBody = new StringBody(jsonValue, contentType);
            entityBuilder.addPart(ApiConfig.dataKey, stringBody);
            if (bitmap != null) {
                // The bitmap part is only added when a bitmap is present, named xray_image_upload
                // with the caller's file name.
                entityBuilder.addPart("xray_image_upload", new ByteArrayBody(CacheDirUtil.bitmapToBytes(bitmap), fileName));
            }


            httpPost.setEntity(entityBuilder.build());

            HttpResponse endResponse = httpClient.execute(httpPost);
            // Buffered here: the client is shut down below, before onPostExecute reads the body.
            entity = new BufferedHttpEntity(endResponse.getEntity());
        } catch (Exception e) {
            return entity;
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return entity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return postExam();
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        if ((this.dialog != null) && (this.dialog.isShowing())) {
            try {
                this.dialog.dismiss();
                this.dialog.cancel();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        HttpEntity entity = (HttpEntity) result;
        super.onPostExecute(entity);
        if (entity != null) {
            try {
                String responseBody = EntityUtils.toString(entity);
                JSONObject jsonObject = new JSONObject(responseBody);
                String status = jsonObject.getString("status");
                // getInt throws when error_code is absent, so even a status "1" body without that
                // key falls through to the fallback and reports 1.
                int errorCode = jsonObject.getInt("error_code");
                String message = jsonObject.getString("message");
                if ((dialog != null) &&
                        (dialog.isShowing())) {
                    try {
                        this.dialog.dismiss();
                        this.dialog.cancel();
                    } catch (Exception e) {
                    }
                }
                // Logout takes precedence over status, and the callback is not called in that
                // case.
                if ((message.equals("Token is invalid"))) {
                    AppUtils.logoutOnce(this.activity);
                    return;
                }
                if (status.equals("1")) {
                    this.callback.onIndexSelected(-1);
                    return;
                }
                // ErrorHandler.showError gets the activity, code and message before the code
                // itself goes to the callback.
                ErrorHandler.showError(this.activity, errorCode, message);
                this.callback.onIndexSelected(errorCode);
                return;
            } catch (Exception e) {
            }
        }
        if ((dialog != null) && (this.dialog.isShowing())) {
            try {
                this.dialog.dismiss();
                this.dialog.cancel();
            } catch (Exception e) {
            }
        }

        // Reached with a null entity or any parse failure; 1 is the fallback code here, distinct
        // from -1 for success.
        this.callback.onIndexSelected(1);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A failing show is ignored; the post still runs.
        try {
            this.dialog.show();
        } catch (Exception e) {
        }
    }
}
