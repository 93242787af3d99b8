package unnamed;

import android.view.View;
import android.widget.AdapterView;

import vn.elvefen.gongyi_member.activity.HealthCalculatorDiaryActivity;

/**
 * Item click listener for the diary list. Every tap is ignored.
 */
public final class HealthDiaryItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The parent activity reference.
     */
    final HealthCalculatorDiaryActivity activity;

    /**
     * Constructs a new click event listener on menu item of diary.
     *
     * @param act the parent activity instance
     */
    public HealthDiaryItemClickListener(final HealthCalculatorDiaryActivity act) {
        this.activity = act;
    }

    /**
     * A tap on a diary row has no effect.
     */
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        //nothing
    }

}
