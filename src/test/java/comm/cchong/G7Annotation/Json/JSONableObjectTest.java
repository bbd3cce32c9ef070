/*
 * Fills a JSONableObject subclass from a JSONObject through @JSONDict keys. Fields inherited from
 * a parent class are filled too. String values are coerced to int and boolean and a number to a
 * String. Arrays fill ArrayLists of nested objects, and nested objects fill fields. Fields whose
 * key is absent, or that carry no annotation, keep their initializers.
 */
package comm.cchong.G7Annotation.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class JSONableObjectTest {
    /**
     * status lives on the parent class, so the test checks that inherited annotated fields are
     * filled.
     */
    public static class Base extends JSONableObject {
        @JSONDict(key = "status")
        public String status;
    }

    public static class Item extends JSONableObject {
        /**
         * The "none" default is what a list element without "name" must keep.
         */
        @JSONDict(key = "name")
        public String name = "none";
        @JSONDict(key = "n")
        public int n;
    }

    public static class Result extends Base {
        @JSONDict(key = "count")
        public int count;
        @JSONDict(key = "flag")
        public boolean flag;
        @JSONDict(key = "id")
        public String id;
        /**
         * No "missing" key appears in the JSON, so "keep" must survive.
         */
        @JSONDict(key = "missing")
        public String kept = "keep";
        @JSONDict(key = "res")
        public ArrayList<Item> list;
        @JSONDict(key = "inner")
        public Item inner;
        /**
         * The JSON has "plain":"x", but an unannotated field must stay "plain".
         */
        public String plain = "plain";
    }

    @Test
    public void fillsNestedListsAndCoercedValuesAndKeepsInitializers() throws Exception {
        // "count":"7" and "n":"2" are strings that must become ints. "flag":"true" must become a
        // boolean, and "id":12 must become the string "12".
        Result r = (Result) new Result().fromJSONObject(new JSONObject("{\"status\":\"success\",\"count\":\"7\","
                + "\"flag\":\"true\",\"id\":12,\"plain\":\"x\",\"res\":[{\"name\":\"a\",\"n\":1},{\"n\":\"2\"}],"
                + "\"inner\":{\"name\":\"in\"}}"));
        assertEquals("success", r.status);
        assertEquals(7, r.count);
        assertTrue(r.flag);
        assertEquals("12", r.id);
        assertEquals("keep", r.kept);
        assertEquals("plain", r.plain);
        assertEquals(2, r.list.size());
        assertEquals("a", r.list.get(0).name);
        // The second element has only "n", so its name stays at the "none" initializer.
        assertEquals("none", r.list.get(1).name);
        assertEquals(2, r.list.get(1).n);
        assertEquals("in", r.inner.name);
        // With an absent "res" key the list stays null; no empty list is created.
        assertNull(((Result) new Result().fromJSONObject(new JSONObject("{}"))).list);
    }
}
