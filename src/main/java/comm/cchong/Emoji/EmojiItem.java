/*
 * An immutable pair of a face's drawable resource id and the bracketed tag text that stands for
 * it.
 */
package comm.cchong.Emoji;

public class EmojiItem {
    private final int id;
    private final String character;

    public EmojiItem(int id, String character) {
        this.id = id;
        this.character = character;
    }

    public int getId() {
        return id;
    }

    public String getCharacter() {
        return character;
    }
}
