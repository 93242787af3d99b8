/*
 * Glide target that puts a loaded bitmap into the doctor chat screen's avatar image, or sets the
 * default doctor avatar drawable when loading fails.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorImageTarget extends SimpleTarget
{

    final ChatDoctorActivity2 activity;

    public ChatDoctorImageTarget(ChatDoctorActivity2 chatdoctoractivity2)
    {
        activity = chatdoctoractivity2;
    }

    @Override
    public final void onLoadFailed(Exception exception, Drawable drawable)
    {
        ChatDoctorActivity2.getAvatarImage(activity).setImageResource(R.drawable.ic_ask_doctor_image_doctor_avatar_view);
    }

    @Override
    public final void onResourceReady(Object obj, GlideAnimation imagetransition)
    {
        // The raw SimpleTarget type hands over an Object, so it is cast here; a load that yields
        // anything other than a Bitmap would throw ClassCastException on this line.
        obj = (Bitmap)obj;
        ChatDoctorActivity2.getAvatarImage(activity).setImageBitmap(((Bitmap) (obj)));
    }
}
