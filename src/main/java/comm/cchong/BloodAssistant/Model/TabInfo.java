package comm.cchong.BloodAssistant.Model;

public class TabInfo {
    private final String type;
    private final String title;

    public TabInfo(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
