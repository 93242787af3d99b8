package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric resource ids in the code keep their values, and load as the type their byte names. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedLiteralsResolveByType() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // BirthDateClickListener hands 2131427603 to the date picker; EditProfileActivity2 answers R.id.profile_birthdate_text
        assertEquals(2131427603, R.id.profile_birthdate_text);
        assertEquals("layout", res.getResourceTypeName(0x7f03001e));
        assertEquals("string", res.getResourceTypeName(0x7f060388));
        assertEquals("drawable", res.getResourceTypeName(0x7f020056));
        assertEquals("raw", res.getResourceTypeName(0x7f050002));
        assertEquals("color", res.getResourceTypeName(0x7f0a0067));
    }
}
