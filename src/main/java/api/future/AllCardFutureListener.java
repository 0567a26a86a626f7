package api.future;

import java.util.List;

import serialize.pojo.SecurityCard;

/**
 * 查询密保卡
 */
public interface AllCardFutureListener extends FutureListener {

    /**
     * 连接成功
     * @param list 密保卡列表
     */
    void onSuccess(List<SecurityCard> list);

    /**
     * 连接失败
     * @param code 异常码
     */
    void onFailure(int code);

}
