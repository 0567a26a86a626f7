package api.future;

/**
 * 描述：修改对拍模式
 */
public interface EditPlayerFutureListener extends FutureListener {

    /**
     * 连接成功
     */
    void onSuccess();

    /**
     * 连接失败
     * @param code 异常码
     */
    void onFailure(int code);
}
