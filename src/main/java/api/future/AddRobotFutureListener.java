package api.future;

/**
 * Success carries no data; only failure reports a code.
 */
public interface AddRobotFutureListener extends FutureListener {

    /**
     * 接口返回成功
     */
    void onSuccess();

    /**
     * 接口返回失败
     * @param code 错误码
     */
    void onFailure(int code);
}
