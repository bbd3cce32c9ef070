/*
 * Maps the status, latest_version and update_url JSON keys onto fields of the same names, which
 * start as "", "0" and "".
 */
package comm.cchong.BloodAssistant.network.api;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class VersionInfo extends JSONableObject {
    @JSONDict(key = "status")
    public String status = "";
    @JSONDict(key = "latest_version")
    public String latest_version = "0";
    @JSONDict(key = "update_url")
    public String update_url = "";
}
