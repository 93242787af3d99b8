/*
 * Applies a confirmed share toggle for FragmentLifecare. On success the fragment's shared flag is
 * flipped, the share button is restyled to match, and the new flag is saved in member preferences
 * under shareKey. On error the server message is shown as a toast and nothing else changes.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.widget.Toast;

import vn.elvefen.gongyi_member.fragments.FragmentLifecare;

public final class LifecareShareCallback implements ApiCallback {
    final FragmentLifecare fragment;

    public LifecareShareCallback(FragmentLifecare fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int errorCode, String message) {
        Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(String response) {
        // The flag flips without reading the response, so the request must have asked for the
        // opposite of the current state. Shared shows the ongoing text, green colour and icon; not
        // shared shows stopped and orange.
        FragmentLifecare.setShared(this.fragment, !FragmentLifecare.isShared(this.fragment));
        if (FragmentLifecare.isShared(this.fragment)) {
            FragmentLifecare.getShareButton(this.fragment).setText(this.fragment.getString(R.string.ongoing));
            FragmentLifecare.getShareButton(this.fragment).setTextColor(this.fragment.getResources().getColor(R.color.boy_green_050));
            FragmentLifecare.getShareButton(this.fragment).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_ongoing, 0, 0);
        } else {
            FragmentLifecare.getShareButton(this.fragment).setText(this.fragment.getString(R.string.stopped));
            FragmentLifecare.getShareButton(this.fragment).setTextColor(this.fragment.getResources().getColor(R.color.boy_orange_001));
            FragmentLifecare.getShareButton(this.fragment).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_stopped, 0, 0);
        }
        MemberPrefs.putMemberBoolean(this.fragment.getActivity(), "shareKey", FragmentLifecare.isShared(this.fragment));
    }
}
