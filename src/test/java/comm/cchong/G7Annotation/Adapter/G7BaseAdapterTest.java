/*
 * Drives G7BaseAdapter with one holder type registered for String. Headers come first, then every
 * group's items in the order they were added, then footers. A recycled row is rebound with the new
 * item, and clearItems drops the groups while the header stays in place.
 */
package comm.cchong.G7Annotation.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class G7BaseAdapterTest {
    public static class Holder extends G7ViewHolder<String> {
        @ViewBinding(id = R.id.image_view)
        WebImageView image;

        @Override
        public int getViewLayout(String item) {
            return R.layout.view_photo_view;
        }

        @Override
        protected void setData(Context context, String item) {
            // The item goes into the content description, which lets the test read back which item
            // a row shows.
            image.setContentDescription(item);
        }
    }

    /**
     * Passing null as convertView forces a fresh row for each call.
     */
    private static String text(G7BaseAdapter a, FrameLayout parent, int pos) {
        return String.valueOf(a.getView(pos, null, parent).getContentDescription());
    }

    @Test
    public void headersThenGroupsThenFootersAndClearItemsKeepsHeaders() {
        Context ctx = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(ctx);
        G7BaseAdapter a = new G7BaseAdapter(ctx);
        a.setHolderForObject(String.class, Holder.class);
        View header = new View(ctx);
        View footer = new View(ctx);
        a.addHeader(header);
        a.addFooter(footer);
        a.addGroup(Arrays.asList("a", "b"), null);
        a.addGroup(Arrays.asList("c"), null);
        // 5 = 1 header + "a","b" + "c" + 1 footer.
        assertEquals(5, a.getCount());
        assertSame(header, a.getView(0, null, parent));
        assertEquals("a b c", text(a, parent, 1) + " " + text(a, parent, 2) + " " + text(a, parent, 3));
        assertSame(footer, a.getView(4, null, parent));

        // The row built for "a" is passed back as convertView for position 3, which holds "c".
        View row = a.getView(1, null, parent);
        // The same view must be returned, now bound to "c", which shows that the holder reuses the
        // view instead of inflating a new one.
        assertSame(row, a.getView(3, row, parent));
        assertEquals("c", String.valueOf(row.getContentDescription()));

        // After this call the count is 3, made of the header, the new "d" and the remaining footer
        // row, so only group items were removed.
        a.clearItems();
        a.addGroup(Arrays.asList("d"), null);
        assertEquals(3, a.getCount());
        assertSame(header, a.getView(0, null, parent));
        assertEquals("d", text(a, parent, 1));
    }
}
