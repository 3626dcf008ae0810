/**
 * Plain holder of an alarm's datetime, type and text, all public strings.
 */
public class FsSNMPAlarmRaise {
    public String datetime;
    public String type;
    public String text;

    public FsSNMPAlarmRaise() {
    }
}
