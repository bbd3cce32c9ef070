/*
 * Builds the request for one page of a topic's replies. Topic id, review id, start offset, page
 * size and the current username go in the query string. The username is read when the operation is
 * built.
 */
package comm.cchong.BBS;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.OperationListener;

class TopicRepliesOperation extends BBSOperation {
    TopicRepliesOperation(int topicId, int reviewId, int startNum, int batchSize, OperationListener l) {
        super(API + "getTopicReplies&topic_id=" + topicId + "&review_id=" + reviewId + "&start=" + startNum
                + "&count=" + batchSize + "&username=" + BloodApp.getInstance().getCCUser().Username, null,
                new TopicDetailResponse(), l);
    }
}
