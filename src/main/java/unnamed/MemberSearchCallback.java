/*
 * Shows the result of a member search by email in SearchShareListActivity. If a profile is found,
 * the screen shows a share offer with the member's avatar, name and email. If none is found, it
 * shows an invite offer for the typed address with the unknown label and the default avatar.
 * Errors change nothing on the screen.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.lifecare.SearchShareListActivity;

public final class MemberSearchCallback implements ApiCallback {
    final SearchShareListActivity activity;

    public MemberSearchCallback(SearchShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onSuccess(String response) {
        // The parsed profile decides the branch: a non-null result means a member exists for the
        // email.
        SearchShareListActivity.setShareInfo(this.activity, ParserUtility.parseLifeCareProfile(response));
        if (SearchShareListActivity.getShareInfo(this.activity) != null) {
            SearchShareListActivity.setCanShare(this.activity, true);
            // In this branch the stored email is the profile's own email; the other branch stores
            // the trimmed input text instead.
            SearchShareListActivity.setEmail(this.activity, SearchShareListActivity.getShareInfo(this.activity).email);
            // Both branches hide the email view and show the result container; they differ in the
            // invite view and in the button text.
            SearchShareListActivity.getEmailView(this.activity).setVisibility(View.GONE);
            SearchShareListActivity.getResultContainer(this.activity).setVisibility(View.VISIBLE);
            SearchShareListActivity.getInviteView(this.activity).setVisibility(View.GONE);
            SearchShareListActivity.getInviteButton(this.activity).setText(this.activity.getString(R.string.btn_share));
            SearchShareListActivity.loadAvatar(this.activity, SearchShareListActivity.getShareInfo(this.activity).avatarUrl, SearchShareListActivity.getAvatarView(this.activity), false);
            SearchShareListActivity.getNameView(this.activity).setText(SearchShareListActivity.getShareInfo(this.activity).name);
            SearchShareListActivity.getPhoneView(this.activity).setText(SearchShareListActivity.getEmail(this.activity));
        } else {
            SearchShareListActivity.setCanShare(this.activity, false);
            // The input is read here, before it is cleared at the end of this method.
            SearchShareListActivity.setEmail(this.activity, SearchShareListActivity.getEmailInput(this.activity).getText().toString().trim());
            SearchShareListActivity.getEmailView(this.activity).setVisibility(View.GONE);
            SearchShareListActivity.getResultContainer(this.activity).setVisibility(View.VISIBLE);
            SearchShareListActivity.getAvatarView(this.activity).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.default_avatar));
            SearchShareListActivity.getInviteView(this.activity).setVisibility(View.VISIBLE);
            SearchShareListActivity.getInviteButton(this.activity).setText(this.activity.getString(R.string.msg_send_invite));
            SearchShareListActivity.getNameView(this.activity).setText(this.activity.getString(R.string.unknow));
            SearchShareListActivity.getPhoneView(this.activity).setText(SearchShareListActivity.getEmail(this.activity));
        }

        // The input is cleared in both branches, after its text has been copied for the not-found
        // case.
        SearchShareListActivity.getEmailInput(this.activity).getText().clear();
    }
}
