package api.future;

import serialize.pojo.MainTableVo2;

/**
 * Same callbacks and table type as MainTable2FutureListener.
 */
public interface MainTable3FutureListener extends FutureListener {


    /**
     * 查表成功回调接口
     * @param table
     */
    void onSuccess(MainTableVo2 table);


    /**
     * 失败回调
     * @param code
     */
    void onFailure(int code);
}
