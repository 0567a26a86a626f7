package api.future;

/**
 * Success delivers the server's reply as a single string.
 */
public interface RegisterFutureListener extends FutureListener {

    /**
     * 连接成功
     * @param result
     */
    void onSuccess(String result);

    /**
     * 连接失败
     * @param code 异常码
     */
    void onFailure(int code);

}
