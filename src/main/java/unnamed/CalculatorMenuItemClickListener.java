/*
 * Routes taps on the health calculator list to one calculator screen per row, choosing the
 * activity only by the row's position. The stored activity is used to build each intent and start
 * it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vn.elvefen.gongyi_member.activity.BodyMassActivity;
import vn.elvefen.gongyi_member.activity.CalculatorBMRActivity;
import vn.elvefen.gongyi_member.activity.CalculatorIBWActivity;
import vn.elvefen.gongyi_member.activity.CalculatorREEActivity;
import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;
import vn.elvefen.gongyi_member.activity.CalculatorWHRActivity;
import vn.elvefen.gongyi_member.activity.HealthCalculatorActivity;

/**
 * Listener of item click on calculator list.
 *
 */
public final class CalculatorMenuItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The parent activity reference.
     */
    final HealthCalculatorActivity activity;

    /**
     * Constructs a new click event listener on calculator menu item.
     *
     * @param act the parent activity instance
     */
    public CalculatorMenuItemClickListener(final HealthCalculatorActivity act) {
        this.activity = act;
    }

    /**
     * Positions 0 to 5 map in order to the BodyMass, IBW, WHR, BMR, REE and TDCN screens, so the
     * list's row order must match this chain. For example, tapping the fourth row (position 3)
     * opens CalculatorBMRActivity, while any other position, such as a seventh row, does nothing.
     */
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (position == 0) {
            activity.startActivity(new Intent(activity, BodyMassActivity.class));
        } else if (position == 1) {
            activity.startActivity(new Intent(activity, CalculatorIBWActivity.class));
        } else if (position == 2) {
            activity.startActivity(new Intent(activity, CalculatorWHRActivity.class));
        } else if (position == 3) {
            activity.startActivity(new Intent(activity, CalculatorBMRActivity.class));
        } else if (position == 4) {
            activity.startActivity(new Intent(activity, CalculatorREEActivity.class));
        } else if (position == 5) {
            activity.startActivity(new Intent(activity, CalculatorTDCNActivity.class));
        }
    }

}
