/*
 * JSON reply whose only mapped field is the "status" string, empty by default.
 */
package comm.cchong.PersonCenter.common;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ResetResponse extends JSONableObject {
    @JSONDict(key = "status")
    public String status = "";
}
