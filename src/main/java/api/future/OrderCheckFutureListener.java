package api.future;

/**
 * 订单查询
 */
public interface OrderCheckFutureListener  extends FutureListener {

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
