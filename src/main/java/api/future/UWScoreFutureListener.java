package api.future;

import serialize.pojo.Finance;

/**
 *
 *  上分下分
 */
public interface UWScoreFutureListener extends FutureListener {

    /**
     * 连接成功
     * @param   finance 额度返回期号
     */
    void onSuccess(Finance finance);

    /**
     * 连接失败
     * @param result
     * @param code 异常码
     */
    void onFailure(String result, int code);

}
