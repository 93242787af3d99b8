/*
 * Glide target that shows a loaded bitmap in the video call's avatar view, or sets the default
 * doctor avatar drawable when loading fails.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.activity.CallVideoActivity2;

public final class VideoCallImageTarget extends SimpleTarget
{

    final CallVideoActivity2 activity;

    public VideoCallImageTarget(CallVideoActivity2 callvideoactivity2)
    {
        activity = callvideoactivity2;
    }

    @Override
    public final void onLoadFailed(Exception exception, Drawable drawable)
    {
        CallVideoActivity2.getAvatarView(activity).setImageResource(R.drawable.ic_ask_doctor_image_doctor_avatar_view);
    }

    @Override
    public final void onResourceReady(Object obj, GlideAnimation imagetransition)
    {
        // SimpleTarget is used raw, so the resource arrives as Object and is cast; any resource
        // that is not a Bitmap would throw ClassCastException here.
        obj = (Bitmap)obj;
        CallVideoActivity2.getAvatarView(activity).setImageBitmap(((Bitmap) (obj)));
    }
}
