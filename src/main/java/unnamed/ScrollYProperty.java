/*
 * Property that lets an ObjectAnimator read and write a ScrollableLayout's scroll Y. Because set
 * casts the value to Integer, it suits int animators such as the ofInt animator in
 * SnapScrollRunnable.
 */
package unnamed;

import android.util.Property;

import vn.elvefen.gongyi_member.view.header_viewpager_utils.ScrollableLayout;

public final class ScrollYProperty extends Property {

    final ScrollableLayout layout;

    public ScrollYProperty (ScrollableLayout layout, Class type, String name)
    {
        super(type, name);
        this.layout = layout;
    }

    @Override
    public Object get(Object object) {
        return ((ScrollableLayout) object).getScrollY();
    }

    @Override
    public void set(Object object, Object value) {
        ((ScrollableLayout) object).setScrollY((Integer) value);
    }
}
