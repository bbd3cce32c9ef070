// Stand-in for the app's HTTP backend: one endpoint family of the in-memory test server.
package comm.cchong.stub;

public interface Api {
    /** The JSON (or text) answer, or null when the call is not this Api's. */
    String handle(Req r) throws Exception;
}
