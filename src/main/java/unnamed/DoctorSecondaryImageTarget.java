/*
 * Glide target that puts a loaded image into the doctor profile's signature view. On failure it
 * shows the bundled signature drawable instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.DoctorGongYiProfileActivity2;

public final class DoctorSecondaryImageTarget extends SimpleTarget {
   final DoctorGongYiProfileActivity2 activity;

   public DoctorSecondaryImageTarget(DoctorGongYiProfileActivity2 activity) {
      this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation anim) {
        // The request must deliver a Bitmap; another resource type would make this cast throw
        // ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
      DoctorGongYiProfileActivity2.getSignatureView(this.activity).setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
      DoctorGongYiProfileActivity2.getSignatureView(this.activity).setImageResource(R.drawable.signature);
    }
}
