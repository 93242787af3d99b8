/*
 * Row tap handler that plays the record's voice message through ChatDoctorActivity2, passing the
 * row's badge and title views, unless the activity's input is active.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class ChatItemClickListener implements View.OnClickListener {
    final ChatDoctorHolder holder;
    final SyncRecord item;

    ChatItemClickListener(ChatDoctorHolder holder, SyncRecord item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (!((ChatDoctorActivity2) holder.context).inputActive) {
            ((ChatDoctorActivity2) holder.context).playVoiceMessage(item, holder.context,
                    holder.badgeView, holder.titleText);
        }
    }
}
