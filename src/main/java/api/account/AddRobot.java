/*
 * Builds an add-robot option and sends it serialized under ADD_ROBOT through Client.sendRequest,
 * then returns one shared static future, so every call gets the same object.
 */
package api.account;

import api.future.AddRobotFutureListener;
import api.future.Future;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.AddRobotOption;

import transport.ProtocolHeader;

/**
 * 添加AI机器人
 */
public class AddRobot extends Client {

    public static final Future<AddRobotFutureListener> future = new Future<>();

    /**
     * 创建机器人
     * @param account 机器人账号
     * @param password 账号密码
     * @param nickname 机器人代理
     * @return Future
     */
    public static Future deal( String account,String password, String nickname) {

        // AddRobotOption takes the nickname first and then account and password, which is not the
        // order of deal's parameters.
        AddRobotOption opt = new AddRobotOption(nickname,account,password);

        sendRequest(Serializer.serialize(opt), ProtocolHeader.ADD_ROBOT);

        return future;
    }
}
