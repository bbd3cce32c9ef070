/*
 * Builds the face table once and uses it in both directions. getExpressionString scans text for
 * bracketed tags and overlays the matching drawable as an image span. addFace wraps a single tag
 * so it can be inserted into text. NAMES and IDS are parallel arrays, and each face's tag is its
 * name in square brackets. The faces list keeps the order of NAMES.
 */
package comm.cchong.Emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import comm.cchong.HearingCheckPro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The forum's faces: "[name]" tags in text shown as images. */
public class EmojiManager {
    /**
     * Must match IDS in length and order, because the constructor pairs the two arrays by index.
     */
    private static final String[] NAMES = {"smile", "laugh", "grin", "wink", "cry", "angry", "shy", "cool",
            "sleepy", "surprised", "sad", "kiss", "love", "think", "sweat", "dizzy", "bye", "ok", "good", "bad",
            "clap", "strong", "rose", "heart"};
    private static final int[] IDS = {R.drawable.face_smile, R.drawable.face_laugh, R.drawable.face_grin,
            R.drawable.face_wink, R.drawable.face_cry, R.drawable.face_angry, R.drawable.face_shy, R.drawable.face_cool,
            R.drawable.face_sleepy, R.drawable.face_surprised, R.drawable.face_sad, R.drawable.face_kiss,
            R.drawable.face_love, R.drawable.face_think, R.drawable.face_sweat, R.drawable.face_dizzy,
            R.drawable.face_bye, R.drawable.face_ok, R.drawable.face_good, R.drawable.face_bad, R.drawable.face_clap,
            R.drawable.face_strong, R.drawable.face_rose, R.drawable.face_heart};
    /**
     * Matches a bracketed run with no inner brackets, such as [smile]; empty brackets [] do not
     * match.
     */
    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static EmojiManager sInstance;

    public final List<EmojiItem> faces = new ArrayList<>();
    private final Map<String, Integer> ids = new HashMap<>();

    private EmojiManager() {
        for (int i = 0; i < NAMES.length; i++) {
            faces.add(new EmojiItem(IDS[i], "[" + NAMES[i] + "]"));
            ids.put("[" + NAMES[i] + "]", IDS[i]);
        }
    }

    public static synchronized EmojiManager getInstace(Context context) {
        if (sInstance == null) sInstance = new EmojiManager();
        return sInstance;
    }

    public CharSequence getExpressionString(Context context, String text) {
        // Null text is treated as empty. Each span covers the whole tag, so [smile] still takes
        // seven characters of text while it shows one image.
        SpannableString s = new SpannableString(text == null ? "" : text);
        Matcher m = TAG.matcher(s);
        while (m.find()) {
            // Tags with no known name, such as [foo], stay as plain text.
            Integer id = ids.get(m.group());
            if (id != null) s.setSpan(span(context, id), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public CharSequence addFace(Context context, int drawableId, String character) {
        SpannableString s = new SpannableString(character);
        s.setSpan(span(context, drawableId), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    private ImageSpan span(Context context, int id) {
        Drawable d = context.getResources().getDrawable(id);
        // Face images are 20 dp square, which is 30 px at a density of 1.5.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        d.setBounds(0, 0, size, size);
        return new ImageSpan(d);
    }
}
