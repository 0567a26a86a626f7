package api.future;

/**
 * 下注
 */
public interface BetsOrderFutureListener extends FutureListener {

    /**
     * 下注成功回调
     * @param result
     */
    void onSuccess(String result);


    /**
     * 下注失败回调
     * @param code
     */
    void onFailure(int code);

}
