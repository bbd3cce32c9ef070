/*
 * Wraps one forum API call. The caller gives the full URL, the post pairs (or null) and the object
 * the reply fills. The operation hands each of these back unchanged through the WebOperation
 * hooks.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.Network.Http.WebOperation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.G7Annotation.Json.JSONableObject;

/** A call on the forum's do_bbs.php: GET when post is null, else a form POST. */
class BBSOperation extends WebOperation {
    static final String API = "http://www.forum-host.example/api/do_bbs.php?Action=";
    private final String url;
    private final String[] post;
    private final JSONableObject result;

    /**
     * Post data is a flat array of key, value, key, value, as onSubmit builds it.
     */
    BBSOperation(String url, String[] post, JSONableObject result, OperationListener l) {
        super(l);
        this.url = url;
        this.post = post;
        this.result = result;
    }

    public String buildUrlQuery() {
        return url;
    }

    @Override
    protected String[] getPostData() {
        return post;
    }

    @Override
    protected JSONableObject prepareResultObject() {
        return result;
    }
}
