/*
 * A plain holder for one recorded measurement: value, day, month, time, tick and user name, all
 * stored as strings. Every field starts as an empty string, so getters return "" until a setter
 * stores something else, including null.
 */
package comm.cchong.DataRecorder.model;

public class DataRecord {
    private String value = "", day = "", userName = "", month = "", time = "", tick = "";

    public void setValue(String v) {
        value = v;
    }

    public void setDay(String v) {
        day = v;
    }

    public void setUserName(String v) {
        userName = v;
    }

    public void setMonth(String v) {
        month = v;
    }

    public void setTime(String v) {
        time = v;
    }

    public void setTick(String v) {
        tick = v;
    }

    public String getValue() {
        return value;
    }

    public String getDay() {
        return day;
    }

    public String getUserName() {
        return userName;
    }

    public String getMonth() {
        return month;
    }

    public String getTime() {
        return time;
    }

    public String getTick() {
        return tick;
    }
}
