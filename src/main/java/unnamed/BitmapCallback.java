/*
 * A Volley listener that takes a downloaded Bitmap and shows it as the thumbnail of the given
 * HeathyTubeActivity. It sets the image on the thumbnail view the activity exposes and also on the
 * view looked up by the thumbnail id.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;

import vn.elvefen.gongyi_member.activity.HeathyTubeActivity;

public final class BitmapCallback implements Response.Listener {

    final HeathyTubeActivity activity;

    public BitmapCallback(HeathyTubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        // The cast is unchecked, so a response that is not a Bitmap throws ClassCastException
        // here.
        Bitmap bitmap = (Bitmap) object;
        HeathyTubeActivity.getThumbnailView(activity).setImageBitmap(bitmap);
        ((ImageView)activity.findViewById(R.id.healthy_image_thumbnail)).setImageBitmap(bitmap);
    }
}
