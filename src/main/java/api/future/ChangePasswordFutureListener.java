package api.future;

/**
 * 用户改密码
 */
public interface ChangePasswordFutureListener extends FutureListener{


    /**
     * 改密码成功
     */
    void onSuccess();

    /**
     * 改密码失败
     * @param code 异常码
     */
    void onFailure(int code);
}
