/*
 * A click listener that sends the given HerbSuggestionActivity through its normal back handling,
 * the same as pressing the back key.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.HerbSuggestionActivity;

public final class HerbSuggestionBackClickListener implements View.OnClickListener {
    
    final HerbSuggestionActivity activity;

    public HerbSuggestionBackClickListener(HerbSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }   
}
