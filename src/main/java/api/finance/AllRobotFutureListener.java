package api.finance;

import api.future.FutureListener;

import java.util.List;

import serialize.pojo.Robot;

/**
 * Callbacks for the robot list query held by AllRobot's future.
 */
public interface AllRobotFutureListener extends FutureListener {

    /**
     * 接口返回成功
     * @param robots 账号数据
     */
    void onSuccess(List<Robot> robots);


    /**
     * 接口返回失败
     * @param code 状态码
     */
    void onFailure(int code);

}
