package network;

/**
 * The calling screen's side of an ApiRequest.
 */
public interface NetworkCallback {
    void Resp_NetError();

    void Resp_GroupLoginDone(String s);

    void Resp_GetPinTuanList(String s);

    void Resp_GetPinTuanDetail(String s);

    void Resp_GetTuanPopInfo(String s);
}
