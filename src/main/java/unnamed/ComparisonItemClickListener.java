/*
 * Toggles the selection of the clicked exam in the comparison list and keeps the activity's
 * selected count in step. It then sets the compare button's drawable, color and flag, and redraws
 * the list.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.ComparisonActivity2;

public final class ComparisonItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ComparisonActivity2 activity;

    public ComparisonItemClickListener(ComparisonActivity2 comparisonactivity2)
    {
        super();
        activity = comparisonactivity2;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // at most two exams can be selected for comparison
        for(int j = 0; j < activity.exams.size(); j++)
        {
            // Every exam is visited, but only entries that are the same object as the clicked one
            // match a branch. With two already selected, clicking an unselected exam only shows a
            // toast, while clicking a selected one deselects it.
            if(activity.selectedIndex >= 2 && activity.exams.get(j) == activity.exams.get(i) && !activity.exams.get(j).selected)
            {
                Toast.makeText(activity, activity.getResources().getString(R.string.comparison_item_toast), Toast.LENGTH_LONG).show();
            } else
            if(activity.selectedIndex >= 2 && activity.exams.get(j) == activity.exams.get(i) && activity.exams.get(j).selected)
            {
                activity.exams.get(i).selected = false;
                // The guard keeps the count from dropping below zero.
                if(activity.selectedIndex > 0)
                    activity.selectedIndex--;
            } else
            if(activity.exams.get(j) == activity.exams.get(i) && activity.exams.get(j).selected)
            {
                activity.exams.get(i).selected = false;
                if(activity.selectedIndex > 0)
                    activity.selectedIndex--;
            } else
            if(activity.exams.get(j) == activity.exams.get(i) && !activity.exams.get(j).selected)
            {
                activity.exams.get(i).selected = true;
                activity.selectedIndex++;
            }
        }

        // Only a count of exactly two picks the second drawable and color with true. For example,
        // selecting a second exam raises the count from 1 to 2 and switches the style; deselecting
        // one goes back to the first style with false.
        if(activity.selectedIndex == 2)
            activity.setButtonState(R.drawable.ic_comparison_item_activity_2, R.color.comparison_item_activity_2, true);
        else
            activity.setButtonState(R.drawable.ic_comparison_item_activity, R.color.comparison_item_activity, false);
        // Notifies the adapter so the rows redraw with the changed selected flags.
        ComparisonActivity2.getAdapter(activity).notifyDataSetChanged();
    }
}
