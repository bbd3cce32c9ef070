/*
 * Immutable holder of a tab's type string.
 */
package comm.cchong.BloodAssistant.Model;

public class TabInfo {
    private final String type;

    public TabInfo(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
