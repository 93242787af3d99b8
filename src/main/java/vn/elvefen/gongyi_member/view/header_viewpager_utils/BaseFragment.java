/*
 * Fragment base that colours its view's background from an int passed in its arguments, leaving
 * the KeyEventFilter and PageSelectListener members to subclasses.
 */
package vn.elvefen.gongyi_member.view.header_viewpager_utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import unnamed.KeyEventFilter;
import unnamed.PageSelectListener;

public abstract class BaseFragment extends Fragment implements KeyEventFilter, PageSelectListener {


    @Override
    public void onViewCreated(View v, Bundle savedInstance) {
        super.onViewCreated(v, savedInstance);

        // Arguments must be set before the view is created; a missing key yields 0, a fully
        // transparent background.
        final int color = getArguments().getInt("arg.Color");
        v.setBackgroundColor(color);
    }


}
