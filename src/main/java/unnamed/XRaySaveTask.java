/*
 * Starts an X-ray image upload. onPreExecute appends seven values to the activity's field list in
 * a fixed order and serializes the activity with toJson. It passes that JSON, the stored bitmap,
 * the image file name and the callback to ApiRequests.uploadExamImage. doInBackground does no work
 * and returns null.
 */
package unnamed;

import android.os.AsyncTask;

import vn.elvefen.gongyi_member.activity.DetailXRayActivity;

public final class XRaySaveTask extends AsyncTask<Object, Void, Object> {
   final DetailXRayActivity activity;
   /**
    * Receives the upload's result code; XRayResultCallback is one such handler.
    */
   IndexCallback callback;
    String valueOne;
    String valueTwo;
    String valueThree;

    public XRaySaveTask(DetailXRayActivity activity, IndexCallback callback, String valueOne, String valueTwo, String valueThree) {
        this.activity = activity;
        this.callback = callback;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return null;
    }

    @Override
    protected final void onPreExecute() {
        // The values are appended in this order: the member token from prefs (empty when unset),
        // health center name, examination date, exam id, then the three constructor values.
        DetailXRayActivity.getFieldValues(this.activity).add(MemberPrefs.getMemberString(this.activity, MemberPrefs.tokenKey, ""));
        DetailXRayActivity.getFieldValues(this.activity).add(DetailXRayActivity.getHealthCenterName());
        DetailXRayActivity.getFieldValues(this.activity).add(DetailXRayActivity.getExaminationDate());
        DetailXRayActivity.getFieldValues(this.activity).add(DetailXRayActivity.getExamId(this.activity));
        DetailXRayActivity.getFieldValues(this.activity).add(this.valueOne);
        DetailXRayActivity.getFieldValues(this.activity).add(this.valueTwo);
        DetailXRayActivity.getFieldValues(this.activity).add(this.valueThree);
        (new StringBuilder("mBitmapAttach = ")).append(DetailXRayActivity.getXrayBitmap(this.activity)).append(" -- xrayImageName = ").append(DetailXRayActivity.getImageFileName(this.activity));
        // toJson is called after all seven appends, so the activity is serialized with the list
        // already filled.
        ApiRequests.uploadExamImage(this.activity, this.activity.toJson(), DetailXRayActivity.getXrayBitmap(this.activity), DetailXRayActivity.getImageFileName(this.activity), this.callback);
        super.onPreExecute();
    }
}
