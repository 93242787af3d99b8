/*
 * Item click listener bound to a chat activity. Its onItemClick body is empty, so clicks on list
 * rows are received but change nothing and start no action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ChatDoctorActivity2 activity;

    public ChatDoctorItemClickListener(ChatDoctorActivity2 chatdoctoractivity2)
    {
        super();
        activity = chatdoctoractivity2;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
    }
}
