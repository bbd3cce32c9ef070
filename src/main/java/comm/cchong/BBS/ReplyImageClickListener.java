/*
 * Same click behaviour as ReplyCountClickListener: it focuses the reply box.
 */
package comm.cchong.BBS;

class ReplyImageClickListener extends ReplyCountClickListener {
    ReplyImageClickListener(BBSDetailFragment fragment, TopicInfo ti) {
        super(fragment, ti);
    }
}
