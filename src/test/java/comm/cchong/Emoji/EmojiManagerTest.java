/*
 * Checks that EmojiManager turns a bracketed tag it knows into an ImageSpan over the same
 * characters. The text stays unchanged, and an unknown tag is left as plain text with no span.
 */
package comm.cchong.Emoji;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiManagerTest {
    @Test
    public void knownTagsBecomeFacesAndOtherTextStays() {
        Context c = RuntimeEnvironment.getApplication();
        // In "hi[smile] [nosuch]" only [smile] is known, so exactly one span is expected.
        Spanned s = (Spanned) EmojiManager.getInstace(c).getExpressionString(c, "hi[smile] [nosuch]");
        ImageSpan[] faces = s.getSpans(0, s.length(), ImageSpan.class);
        assertEquals("hi[smile] [nosuch]", s.toString());
        assertEquals(1, faces.length);
        // "hi" takes indices 0–1, so "[smile]" spans 2 up to an exclusive end at 9.
        assertEquals(2, s.getSpanStart(faces[0]));
        assertEquals(9, s.getSpanEnd(faces[0]));
    }
}
