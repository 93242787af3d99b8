/*
 * Handles the exam-history response for the health exam screen by storing the parsed list on the
 * activity. An empty list sends the user straight to the new-exam screen. A non-empty one sets the
 * title, both action bar actions and the date list with its click handlers.
 */
package unnamed;

import android.content.Intent;
import android.widget.ListView;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.HealthExamActivity2;
import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;

/**
 * Callback implementation for processing list exam response.
 *
 */
public final class HealthExamLoadCallback implements ApiCallback {

    /**
     * Parent activity instance.
     */
    final HealthExamActivity2 activity;

    /**
     * Constructs a new callback for loading list of exams.
     *
     * @param act the activity instance
     */
    public HealthExamLoadCallback(final HealthExamActivity2 act) {
        this.activity = act;
    }

    @Override
    public final void onSuccess(final String data) {
        HealthExamActivity2.setExams(activity, ParserUtility.parseExamHistory(data));

        //no exams yet: open the new exam screen
        if (HealthExamActivity2.getExams(activity).size() == 0) {
            // The current backMode goes along under "key_back" and this screen is finished, so the
            // new-exam screen takes its place in the back stack.
            final Intent i = new Intent(activity, NewHealthExamActivity2.class);
            i.putExtra("key_back", activity.backMode);
            activity.startActivity(i);
            activity.finish();
        } else {
            // backMode is reset before the right action is created because HealthExamNewExamAction
            // reads activity.backMode only when it runs, so it will pass backType on.
            activity.backMode = HealthExamActivity2.backType;
            activity.setTitle(activity.getString(R.string.health_exam_load_header_title));
            activity.backAction = new HealthExamFinishAction(activity);
            activity.rightAction = new HealthExamNewExamAction(activity);

            //setup views
            activity.setRightIconVisibility(0);
            activity.setRightIcon(R.drawable.img_doctor_list_iv);
            activity.examList = (ListView) activity.findViewById(R.id.list_date);
            // The adapter is built with the application context instead of the activity.
            activity.adapter = new HealthExamDateAdapter(activity.getApplication(),
                    activity.exams);
            activity.examList.setAdapter(activity.adapter);
            activity.examList.setOnItemLongClickListener(new HealthExamItemLongClickListener(activity));
            activity.examList.setOnItemClickListener(new HealthExamItemClickListener(activity));
        }
    }

    @Override
    public final void onError(final int code, final String errorMessage) {
        ErrorHandler.showError(activity, code, errorMessage);
    }

}
