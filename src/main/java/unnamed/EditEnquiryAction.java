/*
 * ActionCallback that opens the enquiry editing screen from the consultation detail activity with
 * no extras. The detail activity stays on the back stack, so going back lands on it.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.ConsultationDetailActivity;
import vn.elvefen.gongyi_member.activity.EditEnquiryActivity;

public final class EditEnquiryAction implements ActionCallback {
   final ConsultationDetailActivity activity;

   public EditEnquiryAction(ConsultationDetailActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void perform() {
        Intent intent = new Intent(this.activity, EditEnquiryActivity.class);
        this.activity.startActivity(intent);
    }
}
