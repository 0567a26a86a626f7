package api.future;

import java.util.List;

import serialize.pojo.Order;

/**
 * 查看下注订单
 */
public interface AllOrderFutureListener extends FutureListener {

    /**
     * 连接成功
     * @param list 下注订单列表
     */
    void onSuccess(List<Order> list);

    /**
     * 连接失败
     * @param code 异常码
     */
    void onFailure(int code);

}
