package api.future;

/**
 * Not a FutureListener; carries server pushes and reconnection outcomes, not request replies.
 */
public interface Receiver {

    /**
     * 服务端推送消息回调
     * @param content 消息内容
     */
    void systemNotice(String content);

    /**
     * 重新连接服务端状态回调
     * @param success true：连接成功，false：连接失败
     */
    void reconnection(boolean success);


}
