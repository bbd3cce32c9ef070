/*
 * Keeps its parent's behavior: a click opens the topic author's user page.
 */
package comm.cchong.BBS;

class NicknameClickListener extends HeaderPortraitClickListener {
    NicknameClickListener(BBSDetailFragment fragment, TopicInfo ti) {
        super(fragment, ti);
    }
}
