/*
 * AsyncTask that gathers the health-exam form and starts its upload. All the work runs in
 * onPreExecute on the thread that executes the task. It appends values in a fixed order to the
 * activity's JSON value list, then passes the built parameters, the attached photo and its file
 * name to ApiRequests.uploadExamImage with the supplied callback. doInBackground does nothing and
 * returns null.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;

public final class ExamSubmitTask extends AsyncTask {
    public ExamSubmitTask(NewHealthExamActivity2 paramNewHealthExamActivity2, IndexCallback paramIndexCallback) {
        this.activity = paramNewHealthExamActivity2;
        this.callback = paramIndexCallback;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject) {
        return null;
    }

    protected final void onPreExecute() {
        // The list is only appended to here, in this order: member token (empty-string default),
        // name, birth date, report fields, code, then remarks.
        NewHealthExamActivity2.getJsonValues(activity).add(MemberPrefs.getMemberString(activity, MemberPrefs.tokenKey, ""));
        NewHealthExamActivity2.getJsonValues(activity).add(NewHealthExamActivity2.getNameEdit(activity).getText().toString());
        // Builds a year-month-day string, with formatTwoDigits applied to the month and the day.
        NewHealthExamActivity2.getJsonValues(activity).add(activity.birthYear + "-" + NewHealthExamActivity2.formatTwoDigits(activity.birthMonth) + "-" + NewHealthExamActivity2.formatTwoDigits(activity.birthDay));
        for (int i = 0; (i < NewHealthExamActivity2.getReportAdapter(activity).editTexts.size()); i++) {
            // Indices 0, 14, 28, 41 and 49 of the report adapter's edit texts are skipped, and
            // every other index adds one value; with 50 edit texts, 45 values are added.
            if ((i != 0) && (i != 14) && (i != 28) && (i != 41) && (i != 49)) {
                new StringBuilder(" i = ").append(i).append("-- value = ").append(NewHealthExamActivity2.getReportAdapter(activity).editTexts.get(i).getText().toString());
                String str = NewHealthExamActivity2.getReportAdapter(activity).editTexts.get(i).getText().toString();
                // A blank field is stored as an empty string, so each kept index still adds
                // exactly one entry.
                if ((TextUtils.isEmpty(str)) || (str == null)) {
                    str = "";
                }
                NewHealthExamActivity2.getJsonValues(activity).add(str);
            }
        }
        NewHealthExamActivity2.getJsonValues(activity).add(NewHealthExamActivity2.getCodeEdit(activity).getText().toString());
        NewHealthExamActivity2.getJsonValues(activity).add(NewHealthExamActivity2.getRemarksEdit(activity).getText().toString());
        new StringBuilder("mBitmapAttach = ").append(NewHealthExamActivity2.getPhotoBitmap(activity)).append(" -- xrayImageName = ").append(NewHealthExamActivity2.getPhotoFileName(activity));
        ApiRequests.uploadExamImage(activity, activity.buildJsonParams(), NewHealthExamActivity2.getPhotoBitmap(activity), NewHealthExamActivity2.getPhotoFileName(activity), this.callback);
        // super.onPreExecute is called last, after the upload request has already been issued.
        super.onPreExecute();
    }

    final NewHealthExamActivity2 activity;
    IndexCallback callback;
}
