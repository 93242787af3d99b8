/*
 * RecyclerView holder for one doctor row. The constructor finds each view once by id and keeps it
 * in a public field, so the adapter can bind a doctor without searching the layout again.
 * RecyclerView keeps the holder itself, so no view tag is set. DoctorAvatarTarget writes into
 * avatarView when an avatar load finishes.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DoctorViewHolder extends RecyclerView.ViewHolder {
    final DoctorAdapter owner;

    public TextView labelView;

    public TextView specialtyView;

    public ImageView avatarView;

    public ImageView favoriteIcon;

    public TextView ratingView;

    public TextView tagView;

    public TextView countView;

    public TextView statusView;

    public ImageView levelIcon;

    public TextView extraBadge;

    public RelativeLayout actionLayout;

    public TextView nameView;

    public DoctorViewHolder(DoctorAdapter adapter, View view) {
        super(view);
        owner = adapter;
        // Each lookup assumes the inflated layout has that id; a missing one leaves the field
        // null, and the failure shows only when the adapter binds it.
        avatarView = (ImageView) view.findViewById(R.id.doct_avatar);
        levelIcon = (ImageView) view.findViewById(R.id.doct_level);
        labelView = (TextView) view.findViewById(R.id.doct_status);
        ratingView = (TextView) view.findViewById(R.id.doct_favoritie);
        statusView = (TextView) view.findViewById(R.id.doct_message_status);
        extraBadge = (TextView) view.findViewById(R.id.doct_count_new_mess);
        tagView = (TextView) view.findViewById(R.id.doct_marked);
        countView = (TextView) view.findViewById(R.id.doct_count_new_mess);
        nameView = (TextView) view.findViewById(R.id.doct_name);
        specialtyView = (TextView) view.findViewById(R.id.doct_specialty);
        actionLayout = (RelativeLayout) view.findViewById(R.id.doct_actions);
        favoriteIcon = (ImageView) view.findViewById(R.id.doct_favoritie_icon);
    }
}
