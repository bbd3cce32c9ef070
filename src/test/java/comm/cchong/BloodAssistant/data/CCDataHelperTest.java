/*
 * Checks that the day-based lookups in CCDataHelper see only records stamped with today's date. A
 * record restored under yesterday's day leaves the check false, and writing the same key today
 * turns it true. A coin flag looked up by value reads empty before it is written and returns the
 * value afterwards.
 */
package comm.cchong.BloodAssistant.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import comm.cchong.DataRecorder.model.DataRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CCDataHelperTest {
    @Test
    public void todayChecksSeeOnlyRecordsDatedToday() {
        Context c = RuntimeEnvironment.getApplication();
        DataRecord old = new DataRecord();
        old.setValue("1");
        // 86400000 ms is 24 hours, so this is yesterday's date, formatted in the same yyyy-MM-dd
        // pattern as a day string.
        old.setDay(CCDataHelper.format("yyyy-MM-dd", new Date(System.currentTimeMillis() - 86400000L)));
        old.setTick("1");
        CCDataHelper.restoreData2Local(c, "visionTrain1", old);
        assertFalse(CCDataHelper.hasDataByToday(c, "visionTrain1"));
        // Before any write, the lookup by value yields a record whose value is the empty string.
        assertEquals("", CCDataHelper.getInstance(c).getTijianItemByValue("flag-1", "cpaCoin").getValue());

        // writeData stamps the record with today's date, unlike the restored record above.
        CCDataHelper.writeData(c, "visionTrain1", "1");
        CCDataHelper.writeData(c, "cpaCoin", "flag-1");
        assertTrue(CCDataHelper.hasDataByToday(c, "visionTrain1"));
        assertTrue(CCDataHelper.hasGainCoinToday(c, "cpaCoin"));
        // A different coin key stays false, so the check is per key and not "any coin today".
        assertFalse(CCDataHelper.hasGainCoinToday(c, "xinliZibiCoin"));
        assertEquals("flag-1", CCDataHelper.getInstance(c).getTijianItemByValue("flag-1", "cpaCoin").getValue());
    }
}
