package api.future;

/**
 *  额度转换确认 / 取消额度转换
 */
public interface ConfirmScoreFutureListener extends FutureListener {

    /**
     * 连接成功
     * @param result
     */
    void onSuccess(String result);

    /**
     * 连接失败
     * @param statusCode 异常码
     * @param msg
     */
    void onFailure(int statusCode, String msg);
}
