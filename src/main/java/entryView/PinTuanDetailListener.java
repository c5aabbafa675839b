package entryView;

/**
 * Screens that take the group-buy detail reply (SettingActivity, PersonalActivity).
 */
interface PinTuanDetailListener {
    void Resp_GetPinTuanDetail(String s);
}
