package api.future;

/**
 * 描述：修改设置
 */
public interface EditSettingsFutureListener extends FutureListener {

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
