package api.future;

/**
 * 描述：下分下注
 */

public interface SendBillFutureListener   extends FutureListener  {

    /**
     * 连接成功
     * @param result
     */
    void onSuccess(String  result);

    /**
     * 连接失败
     * @param code 异常码
     */
    void onFailure(int code);
}
