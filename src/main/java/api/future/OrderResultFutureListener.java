package api.future;

import java.util.Map;

/**
 * Success delivers a string-to-string map, not a list.
 */
public interface OrderResultFutureListener extends FutureListener{



    /**
     * 请求成功
     * @param result
     */
    void onSuccess( Map<String,String> result);


    /**
     * 请求失败
     * @param code
     */
    void onFailure(int code);
}
