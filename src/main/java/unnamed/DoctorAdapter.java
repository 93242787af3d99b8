package unnamed;

import vn.elvefen.gongyi_member.R;
import android.support.v7.widget.RecyclerView;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.elvefen.gongyi_member.object.Doctor;
import vn.elvefen.gongyi_member.object.SettingObject;

/**
 * Recycler adapter for the caller's doctor list. Both settings groups are read once here and are
 * not reloaded on bind.
 */
public final class DoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String logTag = "DoctorAdapter";

    private ArrayList<Doctor> doctors = new ArrayList<Doctor>();

    Activity activity;

    private List<SettingObject> settings;

    private StringBuilder specialtyBuilder;

    private String firstSettingName;

    private String secondSettingName;
    private String otherSettingName;

    boolean isSelectMode;

    public DoctorAdapter(Activity activity, ArrayList<Doctor> doctors) {
        this.activity = activity;
        this.doctors = doctors;
        // Group 2 supplies the names that the ids in doctor.division are matched against.
        settings = AppUtils.loadSettings(this.activity, 2);
        // One builder is shared by all binds and cleared before each row is built.
        specialtyBuilder = new StringBuilder();
        isSelectMode = false;

        // Group 10 gives status labels. Id 1 and id 2 each get their own name, and any other id
        // sets the fallback, with the last one winning. The cast requires an ArrayList.
        ArrayList<SettingObject> statusForSettings = (ArrayList<SettingObject>) AppUtils.loadSettings(this.activity, 10);
        for (SettingObject temp : statusForSettings) {
            if (temp.getId() == 1) {
                firstSettingName = temp.getName();
            } else if (temp.getId() == 2) {
                secondSettingName = temp.getName();
            } else {
                otherSettingName = temp.getName();
            }
        }
    }


    @Override
    public int getItemCount() {
        return this.doctors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctor, viewGroup, false);
        return new DoctorViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DoctorViewHolder holder = (DoctorViewHolder) viewHolder;
        Doctor doctor = doctors.get(position);
        if (doctor == null)
            return;

        // doctor.avatar must not be null. An empty value shows the default avatar, and a loaded
        // bitmap skips the disk cache.
        if (!(StringUtil.isEmpty(doctor.avatar.toString()))) {
            Glide.with(activity).load(doctor.avatar.toString()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate().into(new DoctorAvatarTarget(this, holder));

        } else {
            new StringBuilder(" position = ").append(position).append(" -- avatar = ").append(doctor.avatar.toString());
            holder.avatarView.setImageResource(R.drawable.ic_ask_doctor_image_doctor_avatar_view);
        }

        holder.nameView.setText(doctor.getFullName());


        if (settings != null && doctor.division != null && !TextUtils.isEmpty(doctor.division)) {
            // Each comma-separated entry must parse as an integer, or Integer.valueOf throws.
            // Names come out in settings order, and a repeated id repeats its name.
            String[] specialtyIds = doctor.division.split(",");
            specialtyBuilder.setLength(0);
            // Example: matches A and B give "A, B, "; trimmed to "A, B," (5 chars), then cut to 4,
            // giving "A, B". If nothing matches, the specialty text is left unchanged.
            for (SettingObject setting : settings) {
                for (int i = 0; i < specialtyIds.length; i++) {
                    if (setting.getId() == Integer.valueOf(specialtyIds[i])) {
                        specialtyBuilder.append(setting.getName()).append(", ");
                    }
                }
            }
            // drop the trailing ", " separator
            if(specialtyBuilder.toString().length()>0)
            holder.specialtyView.setText(specialtyBuilder.toString().substring(0, specialtyBuilder.toString().trim().length() - 1));
        }

        // When select mode is on, these two views keep the visibility they already had.
        if (!isSelectMode) {
            holder.extraBadge.setVisibility(View.INVISIBLE);
            holder.actionLayout.setVisibility(View.INVISIBLE);
        }


        // The label is the same in both branches; only the icon and the colour mark a favourite.
        if (doctor.favourite) {
            holder.ratingView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_doctor_rating_view_2, 0, 0, 0);
            holder.ratingView.setTextColor(AppUtils.getColorCompat(activity, R.color.boy_green_050));
            holder.ratingView.setText(R.string.doctor_rating_view);
        } else {
            holder.ratingView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_doctor_rating_view, 0, 0, 0);
            holder.ratingView.setTextColor(AppUtils.getColorCompat(activity, R.color.doctor_rating_view_2));
            holder.ratingView.setText(R.string.doctor_rating_view);
        }

        // authorize is checked before requestAuthorize. All three states use the same label text.
        if (doctor.authorize) {
            holder.tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_doctor_tag_view_2, 0, 0, 0);
            holder.tagView.setTextColor(AppUtils.getColorCompat(activity, R.color.boy_green_050));
            holder.tagView.setText(R.string.chat_doctor_send_auth_text);
        } else if (doctor.requestAuthorize) {
            holder.tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_doctor_tag_view_3, 0, 0, 0);
            holder.tagView.setTextColor(AppUtils.getColorCompat(activity, R.color.doctor_tag_view));
            holder.tagView.setText(R.string.chat_doctor_send_auth_text);
        } else {
            holder.tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_doctor_tag_view, 0, 0, 0);
            holder.tagView.setTextColor(AppUtils.getColorCompat(activity, R.color.doctor_rating_view_2));
            holder.tagView.setText(R.string.chat_doctor_send_auth_text);
        }


        if (doctor.stopMessage) {
            holder.statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_doctor_status_view, 0, 0, 0);
            holder.statusView.setTextColor(AppUtils.getColorCompat(activity, R.color.doctor_status_view));
        } else {
            holder.statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_doctor_status_view_2, 0, 0, 0);
            holder.statusView.setTextColor(AppUtils.getColorCompat(activity, R.color.doctor_rating_view_2));
        }

        // The count shows only for a positive unread count. The missed-call icon applies only
        // while unread messages exist.
        if (doctor.unreadMsg > 0) {
            holder.countView.setVisibility(View.VISIBLE);

            if (doctor.isMissCall) {
                holder.favoriteIcon.setImageResource(R.drawable.ic_doctor_favorite_icon_3);
            } else {
                holder.favoriteIcon.setImageResource(R.drawable.ic_doctor_favorite_icon_2);
            }
            holder.countView.setText(String.valueOf(doctor.unreadMsg));
        } else {
            holder.countView.setVisibility(View.INVISIBLE);
            holder.favoriteIcon.setImageResource(R.drawable.ic_doctor_favorite_icon);
        }

        // Mapping: status 1 uses the id-1 label, 0 uses the fallback label, and any other value
        // uses the id-2 label.
        if (doctor.status == 1) {
            holder.levelIcon.setImageResource(R.drawable.ic_doctor_level_icon_3);
            holder.labelView.setText(firstSettingName);
        } else if (doctor.status == 0) {
            holder.levelIcon.setImageResource(R.drawable.ic_doctor_level_icon_2);
            holder.labelView.setText(otherSettingName);

        } else {
            holder.levelIcon.setImageResource(R.drawable.ic_doctor_level_icon);
            holder.labelView.setText(secondSettingName);
        }

        // Listeners are rebuilt on each bind so they hold this row's doctor and not a recycled
        // one.
        holder.itemView.setOnClickListener(new DoctorClickListener(this, doctor));
        holder.actionLayout.setOnClickListener(new DoctorChatClickListener(this, doctor));


    }

}
