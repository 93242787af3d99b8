/*
 * Adapter that fills cell_doctor rows with either share records or care profiles. Share rows
 * always carry a delete icon, which opens a delete prompt for that record. Care rows get a
 * videocam icon and green text only when the entry's camera is shared, and gray text with a hidden
 * icon otherwise. Avatars are loaded by Glide into LifecareAvatarTarget, or set to a placeholder
 * drawable when the URL is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.view.RoundedImageView;

/**
 * Serves one of two lists, picked by the constructor. listType 1 uses shares and listType 2 uses
 * careList. The list that is not in use stays null, so every access must branch on listType.
 */
public final class LifecareListAdapter extends BaseAdapter {
    private final String tag = "DoctorAdapter";
    boolean isCalling;
    private List<CareListEntry> careList;
    private String careKey;
    Context context;
    List<ShareListEntry> shares;
    private LayoutInflater inflater;
    private int listType;

    /**
     * The list is kept by reference, not copied, so later changes by the caller show once the
     * adapter is notified.
     */
    public LifecareListAdapter(Context context, List<ShareListEntry> shares) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.shares = shares;
        this.listType = 1;
    }

    /**
     * The size is read here, so a null careList throws while the adapter is being built.
     */
    public LifecareListAdapter(Context context, List<CareListEntry> careList, String careKey) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        (new StringBuilder("CARE SIZE: ")).append(careList.size());
        this.listType = 2;
        this.context = context;
        this.careList = careList;
        this.careKey = careKey;
    }

    /**
     * LifecareAvatarTarget receives this adapter and the target view, and sets the decoded Bitmap
     * itself; an empty URL skips Glide and shows the placeholder at once.
     */
    private void loadAvatar(String url, RoundedImageView avatarView) {
        if (!StringUtil.isEmpty(url)) {
            Glide.with(this.context).load(url).asBitmap().into(new LifecareAvatarTarget(this, avatarView));
        } else {
            avatarView.setImageResource(R.drawable.ic_avatar_image_avatar_image);
        }

    }

    @Override
    public final int getCount() {
        // Any listType other than 1 reads careList; the two constructors only ever set 1 or 2.
        return this.listType == 1 ? this.shares.size() : this.careList.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.listType == 1 ? this.shares.get(position) : this.careList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings its own holder in its tag; this new one is kept only when a fresh
        // row is inflated.
        LifecareViewHolder holder = new LifecareViewHolder(this, (byte) 0);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.cell_doctor, null);
            convertView.setTag(holder);
        } else {
            holder = (LifecareViewHolder) convertView.getTag();
        }

        // The views are looked up again on every call, recycled row or not, so the holder always
        // points at this row's views.
        holder.nameView = (TextView) convertView.findViewById(R.id.doctor_cell_name);
        holder.detailView = (TextView) convertView.findViewById(R.id.doctor_cell_phone);
        holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.doctor_cell_avatar);
        holder.iconView = (ImageView) convertView.findViewById(R.id.doctor_cell_icon);
        (new StringBuilder("listType: ")).append(this.listType);
        ShareListEntry record;
        if (this.listType == 1) {
            record = this.shares.get(position);
            // A null record leaves the views untouched, so a recycled row keeps what it showed
            // before.
            if (record != null) {
                holder.iconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.share_delete));
                // A record with an empty sharedId shows the unknown label and the default avatar
                // instead of its full name.
                if (!TextUtils.isEmpty(record.sharedId)) {
                    holder.nameView.setText(record.getFullName());
                    holder.detailView.setText(record.sharedEmail);
                    this.loadAvatar(record.avatarUrl, holder.avatarView);
                } else {
                    holder.nameView.setText(this.context.getString(R.string.unknow));
                    holder.detailView.setText(record.sharedEmail);
                    holder.avatarView.setImageResource(R.drawable.default_avatar);
                }

                // The listener gets the record and its position, and replaces any listener a
                // recycled row carried.
                holder.iconView.setOnClickListener(new ShareDeletePromptClickListener(this, record, position));
            }
        } else if (this.listType == 2) {
            CareListEntry profile = this.careList.get(position);
            if (profile != null) {
                // Only entries whose camera is shared get the call icon and a click handler.
                if (profile.shared) {
                    // Shared entries are coloured dark green and get a listener that acts on this
                    // profile.
                    holder.nameView.setTextColor(this.context.getResources().getColor(R.color.dark_green));
                    holder.detailView.setTextColor(this.context.getResources().getColor(R.color.dark_green));
                    holder.iconView.setImageResource(R.drawable.ic_videocam_black_24dp);
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.iconView.setOnClickListener(new CareItemClickListener(this, profile));
                } else {
                    // INVISIBLE keeps the icon's space in the row, so the text stays in the same
                    // place as in shared rows.
                    holder.iconView.setVisibility(View.INVISIBLE);
                    holder.nameView.setTextColor(this.context.getResources().getColor(R.color.gray_main));
                    holder.detailView.setTextColor(this.context.getResources().getColor(R.color.gray_main));
                }

                // The name, email and avatar are set in both branches, after the colours.
                holder.nameView.setText(LocaleUtil.formatName(profile.firstName, profile.lastName));
                holder.detailView.setText(profile.email);
                this.loadAvatar(profile.avatarUrl, holder.avatarView);
            }
        }

        return convertView;
    }
}
