package cache;

/**
 * The local push: every push days between beginTime and endTime (hours), with this title and
 * content, next at nextPushTime.
 */
public class PushSettings {
    public int push;
    public boolean isSound;
    public boolean isVibrate;
    public boolean isCanClear;
    public int beginTime;
    public int endTime;
    public String pushTitle;
    public String pushContent;
    public long nextPushTime;
}
