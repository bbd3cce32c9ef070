/*
 * Sends UrlRequestOperation through BlockOperationRunner to the running Backend and records
 * whatever reaches this test's listener callbacks. Three cases are checked: a JSON body parses
 * into a Result, an HTTP error fails with a null exception, and a refused connection fails with a
 * real exception. Every case must be delivered on the main looper.
 */
package comm.cchong.BloodAssistant.Network.Http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import comm.cchong.BloodAssistant.Network.BlockOperationRunner;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.PersonCenter.Request.UrlRequestOperation;
import comm.cchong.stub.Backend;
import comm.cchong.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class WebOperationTest implements OperationListener {
    private Backend backend;
    private Object outcome;
    private Looper deliveredOn;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        Store.reset();
    }

    public void operationExecutedSuccess(Operation op, OperationResult r) {
        deliveredOn = Looper.myLooper();
        outcome = r.getData();
    }

    public void operationExecutedFailed(Operation op, Exception e) {
        deliveredOn = Looper.myLooper();
        // A null exception is stored as a marker string because send waits for a non-null outcome.
        outcome = e == null ? "null-failure" : e;
    }

    /**
     * Clears the outcome, sends, then polls up to 250 rounds of idle plus 20 ms sleep before
     * checking the delivery looper.
     */
    private Object send(String url) throws Exception {
        outcome = null;
        new BlockOperationRunner(RuntimeEnvironment.getApplication()).sendOperation(new UrlRequestOperation(url, this));
        for (int i = 0; i < 250 && outcome == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertSame(Looper.getMainLooper(), deliveredOn);
        return outcome;
    }

    @Test
    public void parsesJsonAndFailsWithNullOnHttpErrorAndWithTheExceptionOnIoError() throws Exception {
        assertEquals("error", ((UrlRequestOperation.Result) send("http://www.bbs.example/api/upload.php")).status);
        assertEquals("null-failure", send("http://www.bbs.example/api/no_such_call.php"));
        // Stopping the backend and using port 1 forces a connection error; it is restarted so
        // tearDown has a backend to stop.
        backend.stop();
        assertNotNull(((Exception) send("http://127.0.0.1:1/api/x.php")).getMessage());
        backend = Backend.start();
    }
}
