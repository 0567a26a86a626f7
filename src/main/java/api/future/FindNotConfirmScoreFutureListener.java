package api.future;

/**
 * 描述：获取转换未确认额度
 */
public interface FindNotConfirmScoreFutureListener extends FutureListener{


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
