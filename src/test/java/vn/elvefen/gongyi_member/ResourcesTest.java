package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource ids keep the values the source wrote for them, and load as the type their byte names. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedLiteralsResolveByType() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The id BirthDateClickListener hands to the date picker keeps the value the source wrote for it
        assertEquals(2131427603, R.id.profile_birthdate_text);
        assertEquals("layout", res.getResourceTypeName(0x7f03001e));
        assertEquals("string", res.getResourceTypeName(0x7f060388));
        assertEquals("drawable", res.getResourceTypeName(0x7f020056));
        assertEquals("raw", res.getResourceTypeName(0x7f050002));
        assertEquals("color", res.getResourceTypeName(0x7f0a0067));
    }
}
