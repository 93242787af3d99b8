/*
 * On a tap in the herb suggestion list, copies the HerbSuggestion at that position into an Intent
 * and opens HerbNameActivity. The fields copied are herb name, dosage, duration, precaution, total
 * and payed. The detail extra comes from the first value of the StringPair at the same position in
 * a second list, so the two lists must keep the same order and length.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vn.elvefen.gongyi_member.activity.HerbNameActivity;
import vn.elvefen.gongyi_member.activity.HerbSuggestionActivity;

public final class HerbSuggestionItemClickListener implements AdapterView.OnItemClickListener {

    final HerbSuggestionActivity activity;

    public HerbSuggestionItemClickListener(HerbSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView< ? > parent, View view, int position,
            long id) {
        
        Intent intent = new Intent(activity, HerbNameActivity.class);
        // Each extra key is a plain string, so the receiving activity must read with exactly the
        // same keys, and renaming one here breaks that link.
        intent.putExtra("herbname", 
                ((HerbSuggestion) HerbSuggestionActivity.getSuggestions(activity).get(position)).herbName);
        intent.putExtra("dosage", 
                ((HerbSuggestion) HerbSuggestionActivity.getSuggestions(activity).get(position)).dosage);
        intent.putExtra("duration", 
                ((HerbSuggestion) HerbSuggestionActivity.getSuggestions(activity).get(position)).duration);
        intent.putExtra("precaution", 
                ((HerbSuggestion) HerbSuggestionActivity.getSuggestions(activity).get(position)).precaution);
        intent.putExtra("total", 
                ((HerbSuggestion) HerbSuggestionActivity.getSuggestions(activity).get(position)).total);
        intent.putExtra("payed", 
                ((HerbSuggestion) HerbSuggestionActivity.getSuggestions(activity).get(position)).payed);
        intent.putExtra("detail", 
                ((StringPair) HerbSuggestionActivity.getSuggestionItems(activity).get(position)).first);
        activity.startActivity(intent);
    }
}
