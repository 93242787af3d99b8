/*
 * ButterKnife binding for DoctorProfileActivity2: the constructor looks up rl_top_content in the
 * source view and assigns it to mRlTopContent, and unbind clears it.
 */
package vn.elvefen.gongyi_member.activity;

import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DoctorProfileActivity2_ViewBinding<T extends DoctorProfileActivity2> implements Unbinder {
    protected T target;

    public DoctorProfileActivity2_ViewBinding(T target, View source) {
        this.target = target;

        target.mRlTopContent = Utils.findRequiredViewAsType(
                source,
                R.id.rl_top_content,
                "field 'mRlTopContent'",
                RelativeLayout.class
        );
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlTopContent = null;

        this.target = null;
    }
}
