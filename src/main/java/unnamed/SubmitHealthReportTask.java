/*
 * Builds and sends the edited health report. onPreExecute adds the token, the exam id and date,
 * and the form's field texts to the activity's parameter list. It then writes paramKeys with
 * paramValues into a JSON object and passes it to ApiRequests.uploadExamImage with the given
 * callback. All of this runs on the UI thread before the background step, which does nothing.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONObject;

import vn.elvefen.gongyi_member.activity.EditHealthReportActivity;

/**
 * Helper AsyncTask to concatenate list of values and submit them together.
 *
 */
public final class SubmitHealthReportTask extends AsyncTask {

    /**
     * Activity reference.
     */
    final EditHealthReportActivity activity;

    /**
     * Callback for submit call.
     */
    IndexCallback listener;

    /**
     * Constructs a new task.
     *
     * @param act the activity
     * @param callback the result callback
     */
    public SubmitHealthReportTask(final EditHealthReportActivity act,
                                  final IndexCallback callback) {
        super();
        this.activity = act;
        this.listener = callback;
    }

    /**
     * Reads the second-to-last saved exam, so savedExams must hold at least two entries or
     * get(size - 2) throws.
     */
    @Override
    protected final void onPreExecute()
    {
        // Generating parameter array
        EditHealthReportActivity.getParamList(activity).add(MemberPrefs.getMemberString(activity, MemberPrefs.tokenKey, ""));
        // Get value from save exam object
        EditHealthReportActivity.getParamList(activity).add(activity.savedExams.get(activity.savedExams.size() - 2).examId);
        EditHealthReportActivity.getParamList(activity).add(activity.savedExams.get(activity.savedExams.size() - 2).examinationDate);
        // Each row outside the five skipped ones adds one value, with empty text sent as "", so a
        // form of 51 rows adds 46 values.
        for (int i = 0; i < activity.formAdapter.editTexts.size(); i++)
        {
            // these rows are skipped
            if (i == 0 || i == 14 || i == 28 || i == 41 || i == 49)
            {
            }
            else
            {
                String data = activity.formAdapter.editTexts.get(i).getText().toString();

                if (TextUtils.isEmpty(data) || data == null)
                {
                    data = "";
                }
                EditHealthReportActivity.getParamList(activity).add(data);
            }
        }
        EditHealthReportActivity.getParamList(activity).add(activity.savedExams.get(activity.savedExams.size() - 2).xrayDescription);

        // build the JSON body from the parameter keys and values
        final StringBuilder json = new StringBuilder();
        json.append("{");
        // paramValues needs at least as many entries as paramKeys. Values are trimmed and escaped
        // with JSONObject.quote, keys are written as they are, and only the last pair has no
        // comma. For example, keys a and b with values " 1 " and "2" give {"a":"1","b":"2"}.
        for (int i = 0; i < activity.paramKeys.length; i++)
        {
            if (i == activity.paramKeys.length - 1)
            {
                json.append("\"" + activity.paramKeys[i] + "\":" + JSONObject.quote(activity.paramValues.get(i).trim()));
            }
            else
            {
                json.append("\"" + activity.paramKeys[i] + "\":" + JSONObject.quote(activity.paramValues.get(i).trim()) + ",");
            }
        }
        json.append("}");
        new StringBuilder("srt: ").append(json.toString());
        ApiRequests.uploadExamImage(activity, json.toString(), null, "", listener);
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        return null;
    }

}
