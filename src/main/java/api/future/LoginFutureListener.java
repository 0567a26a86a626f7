package api.future;

import serialize.pojo.Account;

/**
 *
 * 处理登录动作
 */
public interface LoginFutureListener extends FutureListener {

    /**
     * 请求成功，并且登录接口返回成功
     * @param account
     */
    void onSuccess(Account account);

    /**
     * 请求或者登录方面失败
     * @param code
     */
    void onFailure(int code);
}
