/*
 * Handles a tap on a care list row. It requests that member's soft-cam info using the stored
 * member token, and SoftCamCallCallback then tries to place the call.
 */
package unnamed;

import android.view.View;

final class CareItemClickListener implements View.OnClickListener {
    final LifecareListAdapter adapter;
    final CareListEntry careItem;

    CareItemClickListener(LifecareListAdapter adapter, CareListEntry careItem) {
        this.adapter = adapter;
        this.careItem = careItem;
    }

    @Override
    public final void onClick(View view) {
        // A row without an entry does nothing on tap.
        if (this.careItem != null) {
            ApiRequests.getMemberSoftCamInfo(this.adapter.context, MemberPrefs.getMemberString(this.adapter.context, MemberPrefs.tokenKey, ""), this.careItem.memberId, new SoftCamCallCallback(this.adapter));
        }

    }
}
