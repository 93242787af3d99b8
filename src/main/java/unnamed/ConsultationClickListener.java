/*
 * Starts an active-doctor lookup when a consultation row is tapped and hands the reply to
 * ConsultationLookupCallback.
 */
package unnamed;

import android.view.View;

final class ConsultationClickListener implements View.OnClickListener {
    final ConsultationDetailAdapter adapter;

    ConsultationClickListener(ConsultationDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // An absent stored token is sent as an empty string.
        ApiRequests.getActiveDoctor(adapter.activity, MemberPrefs
                .getMemberString(adapter.context, MemberPrefs.tokenKey, ""),
                new ConsultationLookupCallback(this));
    }
}
