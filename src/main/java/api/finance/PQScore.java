/*
 * Sends a score-conversion request. deal copies account, nickname and period into static fields,
 * then doQuery builds a PQScoreOption from them and sends it under PQ_SCORE through
 * Client.sendRequest. The shared static future is returned.
 */
package api.finance;

import api.future.Future;
import api.future.PQScoreFutureListener;

import common.Client;

import serialize.Serializer;
import serialize.pojo.PQScoreOption;

import transport.ProtocolHeader;

/**
 * 额度转换
 */
public class PQScore extends Client {

    public static final Future<PQScoreFutureListener> future = new Future<>();


    /**
     * Static and shared by all calls; each deal overwrites them just before doQuery reads them.
     */
    private static String account;
    private static String nickname;
    private static String period;

    public static Future deal(String account, String nickname, String period){

        PQScore.account = account;
        PQScore.nickname = nickname;
        PQScore.period = period;

        doQuery();

        return future;
    }

    private static void doQuery(){

        PQScoreOption opt = new PQScoreOption();
        opt.setAccount(account);
        opt.setNickname(nickname);
        opt.setPeriod(period);

        sendRequest( Serializer.serialize(opt), ProtocolHeader.PQ_SCORE);

    }

}
