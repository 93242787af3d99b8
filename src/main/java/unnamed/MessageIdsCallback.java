/*
 * Takes ids for the doctor chat screen. onData hides the gallery, refills the activity's
 * selected-id collection with the ids in array order, and calls sendNextImage when getCharLimit is
 * above 0.
 */
package unnamed;

import java.util.Collections;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class MessageIdsCallback
        implements DataCallback
{

    final ChatDoctorActivity2 activity;

    public MessageIdsCallback(ChatDoctorActivity2 chatdoctoractivity2)
    {
        activity = chatdoctoractivity2;
    }

    @Override
    public final void onComplete()
    {
        ChatDoctorActivity2.hideGallery(activity);
    }

    @Override
    public final void onData(long al[])
    {
        ChatDoctorActivity2.hideGallery(activity);
        // The collection is cleared first, so ids from an earlier call never mix with these; an
        // empty array leaves it empty.
        ChatDoctorActivity2.getSelectedImageIds(activity).clear();
        int j = al.length;
        for (int i = 0; i < j; i++)
        {
            long l = al[i];
            ChatDoctorActivity2.getSelectedImageIds(activity).add(Long.valueOf(l));
        }

        Collections.synchronizedCollection(ChatDoctorActivity2.getSelectedImageIds(activity));
        if (ChatDoctorActivity2.getCharLimit(activity) > 0)
        {
            activity.sendNextImage();
        }
    }
}
