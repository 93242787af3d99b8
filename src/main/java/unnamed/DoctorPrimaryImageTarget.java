/*
 * Glide target that puts a loaded image into the doctor profile's avatar view. When loading fails,
 * it shows the bundled member avatar drawable instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.DoctorGongYiProfileActivity2;

public final class DoctorPrimaryImageTarget extends SimpleTarget {
   final DoctorGongYiProfileActivity2 activity;

   public DoctorPrimaryImageTarget(DoctorGongYiProfileActivity2 activity) {
      this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation anim) {
        // The request must deliver a Bitmap; any other resource type makes this cast throw
        // ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
      DoctorGongYiProfileActivity2.getAvatarView(this.activity).setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
      DoctorGongYiProfileActivity2.getAvatarView(this.activity).setImageResource(R.drawable.member_avatar);
    }
}
