package api.finance;

import api.future.Future;
import api.future.ScoreHistoryQueryFutureListener;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.ScoreHistoryQueryOption;

import transport.ProtocolHeader;

/**
 * 描述：额度变更历史
 */
public class ScoreHistoryQuery    extends Client {


    public static final Future<ScoreHistoryQueryFutureListener> future = new Future<>();


    public static Future deal(ScoreHistoryQueryOption opt){

        // The caller builds the option; it is serialized as given and sent as SCORE_HISTORY_QUERY.
        sendRequest( Serializer.serialize(opt), ProtocolHeader.SCORE_HISTORY_QUERY);

        return future;
    }

}
