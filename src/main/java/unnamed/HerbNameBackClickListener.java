/*
 * A click listener that calls the back navigation of the given HerbNameActivity, acting like the
 * device back key.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.HerbNameActivity;

public final class HerbNameBackClickListener implements View.OnClickListener {
    
    final HerbNameActivity activity;

    public HerbNameBackClickListener(HerbNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }   
}
