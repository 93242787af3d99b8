/*
 * A click listener that runs the back navigation of the given HeathyTubeActivity, the same as
 * pressing the device back key.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.HeathyTubeActivity;

public final class HealthyTubeBackClickListener implements View.OnClickListener {
    
    final HeathyTubeActivity activity;

    public HealthyTubeBackClickListener(HeathyTubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }   
}
