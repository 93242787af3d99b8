/*
 * Click listener that holds a SimpleViewPagerIndicator and a position index; a click performs no
 * action.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.view.SimpleViewPagerIndicator;

public final class IndicatorClickListener implements View.OnClickListener{

    final SimpleViewPagerIndicator indicator;
    final int index;

    public IndicatorClickListener(SimpleViewPagerIndicator indicator, int index){
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
    }
}
