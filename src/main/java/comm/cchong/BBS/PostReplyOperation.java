/*
 * Builds the postReply request for a topic. Topic id, username, image key and text are sent as
 * name/value pairs, and the answer is parsed into a PostResponse.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.Network.OperationListener;

class PostReplyOperation extends BBSOperation {
    PostReplyOperation(int topicId, String username, String imageKey, String content, OperationListener l) {
        super(API + "postReply", new String[]{"topic_id", "" + topicId, "username", username, "image", imageKey,
                "content", content}, new PostResponse(), l);
    }
}
