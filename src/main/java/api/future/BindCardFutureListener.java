package api.future;

import serialize.pojo.Account;

/**
 * 绑定数字密保卡
 */
public interface BindCardFutureListener extends FutureListener {

    /**
     * 连接成功
     * @param   account 当前用户
     */
    void onSuccess(Account account);

    /**
     * 连接失败
     * @param code 异常码
     */
    void onFailure(int code);
}
