package api.future;

import java.util.List;

import serialize.pojo.Finance;

/**
 * Success delivers the Finance records found by the history query.
 */
public interface ScoreHistoryQueryFutureListener extends FutureListener {

    /**
     * 查询成功
     * @param   financeList 额度调度订单列表
     */
    void onSuccess(List<Finance> financeList);

    /**
     * 连接失败
     * @param code 异常码
     */
    void onFailure(int code);

}
