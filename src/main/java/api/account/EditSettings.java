/*
 * Sends the caller's settings option, serialized under EDIT_SETTINGS, through Client.sendRequest
 * and returns the shared static future.
 */
package api.account;

import api.future.EditSettingsFutureListener;
import api.future.Future;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.EditSettingsOption;

import transport.ProtocolHeader;

/**
 * 修改用户信息
 */
public class EditSettings extends Client {


    public static final Future<EditSettingsFutureListener> future = new Future<>();

    /**
     * Static and overwritten by each deal call; doEdit sends whatever option was stored last.
     */
    private static EditSettingsOption option;

    public static Future deal(EditSettingsOption option){

        EditSettings.option = option;

        doEdit();

        return future;
    }

    private static void doEdit(){

        sendRequest( Serializer.serialize(option), ProtocolHeader.EDIT_SETTINGS );

    }
}
