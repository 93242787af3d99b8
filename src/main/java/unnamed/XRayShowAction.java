/*
 * Switches the X-ray screen to image viewing. The current state becomes the view state, the right
 * icon and content layout are hidden, and the scroll view is shown. The image at imagePath is then
 * loaded into the X-ray view.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.DetailXRayActivity;

public final class XRayShowAction implements ActionCallback {
   final DetailXRayActivity activity;

   public XRayShowAction(DetailXRayActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void perform() {
      this.activity.currentState = this.activity.viewState;
      this.activity.setRightIconVisibility(View.GONE);
      this.activity.contentLayout.setVisibility(View.GONE);
      this.activity.scrollView.setVisibility(View.VISIBLE);
      this.activity.loadImage(DetailXRayActivity.imagePath, this.activity.xrayImageView);
    }
}
