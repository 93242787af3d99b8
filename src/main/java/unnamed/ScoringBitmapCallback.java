/*
 * Glide target that puts a loaded image into ScoringActivity's avatar view, obtained through the
 * static getAvatarImage. Failed loads leave the avatar unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.activity.ScoringActivity;

public final class ScoringBitmapCallback extends SimpleTarget {
	final ScoringActivity activity;

	public ScoringBitmapCallback(ScoringActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onLoadFailed(Exception e, Drawable errorDrawable) {
	}
	
	@Override
	public final void onResourceReady(Object resource, GlideAnimation transition) {
		// The raw SimpleTarget delivers an Object, and this cast assumes the request loads a
		// Bitmap.
		Bitmap bitmap = (Bitmap) resource;
		ScoringActivity.getAvatarImage(activity).setImageBitmap(bitmap);
	}
}
