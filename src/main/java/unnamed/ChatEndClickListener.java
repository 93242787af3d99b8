/*
 * Handles a tap on a row's end action: asks the ChatDoctorActivity2 to save the record, then
 * relabels the action as saved with its alternate icon.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class ChatEndClickListener implements View.OnClickListener {
    final ChatDoctorHolder holder;
    final SyncRecord item;

    ChatEndClickListener(ChatDoctorHolder holder, SyncRecord item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ((ChatDoctorActivity2) holder.context).saveMessageInBackground(item);
        holder.actionText.setText(holder.context.getResources().getString(R.string.chat_saved));
        holder.actionText.setTextColor(holder.context.getResources().getColor(
                R.color.green_15856e));
        holder.actionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_save_1, 0, 0, 0);
        // Disabled so that a second tap does not save the record again.
        holder.actionText.setEnabled(false);
    }
}
