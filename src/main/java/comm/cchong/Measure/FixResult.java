/*
 * JSON-mapped reply whose status, fix_str and fix_date fields each default to an empty string; the
 * constructor accepts a request but sets nothing from it.
 */
package comm.cchong.Measure;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class FixResult extends JSONableObject {
    @JSONDict(key = "status")
    public String status = "";
    @JSONDict(key = "fix_str")
    public String fix_str = "";
    @JSONDict(key = "fix_date")
    public String fix_date = "";

    public FixResult(FixByHandRequest request) {
    }
}
