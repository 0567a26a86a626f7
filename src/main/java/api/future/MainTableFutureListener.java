/*
 * Callback for the first-table query: onSuccess receives the list of MainTableVo rows, and
 * onFailure receives an error code.
 */
package api.future;

import java.util.List;

import serialize.pojo.MainTableVo;

public interface MainTableFutureListener extends FutureListener {

    /**
     * 查第一张表回调接口
     * @param mainTableVoList
     */
    void onSuccess(List<MainTableVo> mainTableVoList);

    /**
     * 查第一张表失败回调
     * @param code
     */
    void onFailure(int code);
}
