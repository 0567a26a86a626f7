/*
 * Routes each MessageHolder passed to dispatch to the listener of the request class that asked for
 * it. dispatch skips REQUEST messages, sends each RESPONSE by type to one private handler, and
 * ignores NOTICE messages. Each handler reads the listener from that class's shared static future
 * when the reply is handled and compares the status with SUCCESS. On success it hands over the
 * body raw, as a parsed object or as a list of typed elements; on failure it passes the status
 * either as the signed byte or as its unsigned value, depending on the handler. Login and
 * bind-card replies also update Client's shared token and account.
 */
package dispatch;

import api.account.AddRobot;
import api.account.AllRobot;
import api.account.ChangePassword;
import api.account.EditSettings;
import api.account.Login;
import api.account.Register;
import api.card.AllCard;
import api.card.BindCard;
import api.finance.AllRobotFutureListener;
import api.finance.FindNotConfirmScore;
import api.finance.PQScore;
import api.finance.ScoreHistoryQuery;
import api.future.AddRobotFutureListener;
import api.future.AllCardFutureListener;
import api.future.AllOrderFutureListener;
import api.future.BetsOrderFutureListener;
import api.future.BindCardFutureListener;
import api.future.ChangePasswordFutureListener;
import api.future.ConfirmScoreFutureListener;
import api.future.EditOrderFutureListener;
import api.future.EditPlayerFutureListener;
import api.future.EditSettingsFutureListener;
import api.future.FindNotConfirmScoreFutureListener;
import api.future.LoginFutureListener;
import api.future.MainTable2FutureListener;
import api.future.MainTable3FutureListener;
import api.future.MainTableFutureListener;
import api.future.OrderCheckFutureListener;
import api.future.OrderResultFutureListener;
import api.future.PQScoreFutureListener;
import api.future.RegisterFutureListener;
import api.future.ScoreHistoryQueryFutureListener;
import api.future.SendBillFutureListener;
import api.future.UWScoreFutureListener;
import api.group.ConfirmScore;
import api.group.UWScore;
import api.order.AllOrder;
import api.order.BetsOrder;
import api.order.EditOrder;
import api.order.MainTable;
import api.order.MainTable2;
import api.order.MainTable3;
import api.order.OrderCheck;
import api.order.OrderResult;
import api.order.SendBill;
import api.player.EditPlayer;

import common.Client;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import serialize.Serializer;
import serialize.pojo.Account;
import serialize.pojo.Finance;
import serialize.pojo.MainTableVo;
import serialize.pojo.MainTableVo2;
import serialize.pojo.Order;
import serialize.pojo.Robot;
import serialize.pojo.SecurityCard;

import transport.HeartbeatHandler;
import transport.HeartbeatManager;
import transport.MessageHolder;
import transport.ProtocolHeader;

/**
 * Extends Client to reach the shared mChannel, mToken, account and mReceiver fields; all of its
 * methods are static.
 */
public class Dispatcher extends Client {

    /**
     * REQUEST marks our own requests, and RESPONSE marks replies to them. NOTICE is accepted, but
     * none of its types are handled.
     */
    public static void dispatch(MessageHolder messageHolder) {
        byte sign = messageHolder.getSign();
        // outgoing requests are not dispatched
        if (sign == ProtocolHeader.REQUEST) {
            return;
        }
        String content = messageHolder.getBody();
        // Status is taken from the holder here and handed to most handlers below as a plain byte;
        // the LOGIN, REGISTER, RECONN, ALL_CARD and BIND_CARD handlers read it from the holder
        // again.
        byte status = messageHolder.getStatus();
        // responses to our requests
        if (sign == ProtocolHeader.RESPONSE) {

            // Each case is the type its request class sends; for example, BetsOrder sends
            // BETS_ORDER and lands in betsOrder. Any other type is dropped without notice.
            byte type = messageHolder.getType();
            // For LOGIN, REGISTER, ALL_CARD and BIND_CARD, decoding happens here in the switch
            // before the status is known; the other types decode inside their handlers, and only
            // on SUCCESS.
            switch (type) {
                case ProtocolHeader.LOGIN:
                    // A failed login reply is still decoded as an Account; login uses that object
                    // only when the status is SUCCESS.
                    login(messageHolder, Serializer.deserialize(content, Account.class));
                    break;
                case ProtocolHeader.REGISTER:
                    register(messageHolder, Serializer.deserialize(content, Account.class));
                    break;
                case ProtocolHeader.RECONN:
                    // RECONN uses no body; only the status inside the holder matters.
                    reconn(messageHolder);
                    break;
                case ProtocolHeader.ALL_CARD:
                    // Like the other list replies, each element is converted to SecurityCard.
                    List<SecurityCard> list = (List<SecurityCard>) Serializer.deserialize(content, List.class).stream()
                            .map(Serializer::serialize)
                            .map(it -> Serializer.deserialize(it.toString(), SecurityCard.class))
                            .collect(Collectors.toList());
                    allCard(messageHolder, list);
                    break;
                case ProtocolHeader.BIND_CARD:
                    // BIND_CARD is decoded as an Account, like LOGIN, because bindCard copies its
                    // expiry time into the stored account.
                    bindCard(messageHolder, Serializer.deserialize(content, Account.class));
                    break;
                case ProtocolHeader.EDIT_SETTINGS:
                    // From here on, handlers get only the status and the body. SUCCESS counts as
                    // success in every one of them.
                    editSettings(status, content);
                    break;
                case ProtocolHeader.UW_SCORE:
                    uwScore(status, content);
                    break;
                case ProtocolHeader.EDIT_ORDER:
                    editOrder(status, content);
                    break;
                case ProtocolHeader.FIND_NOT_CONFIRM:
                    findNotConfirmScore(status);
                    break;
                case ProtocolHeader.SEND_BILL:
                    sendBill(status, content);
                    break;
                case ProtocolHeader.MAIN_TABLE:
                    mainTable(status, content);
                    break;
                case ProtocolHeader.MAIN_TABLE2:
                    mainTable2(status, content);
                    break;
                case ProtocolHeader.MAIN_TABLE3:
                    mainTable3(status, content);
                    break;
                case ProtocolHeader.CONFIRM_SCORE:
                    confirmScore(status, content);
                    break;
                case ProtocolHeader.PQ_SCORE:
                    pqScore(status, content);
                    break;
                case ProtocolHeader.BETS_ORDER:
                    betsOrder(status, content);
                    break;
                case ProtocolHeader.CHANGE_PASS:
                    changePass(status, content);
                    break;
                case ProtocolHeader.ADD_ROBOT:
                    addRobot(status, content);
                    break;
                case ProtocolHeader.ALL_ROBOT:
                    allRobot(status, content);
                    break;
                case ProtocolHeader.ALL_ORDER:
                    allOrder(status, content);
                    break;
                case ProtocolHeader.ORDER_CHECK:
                    orderCheck(status, content);
                    break;
                case ProtocolHeader.ORDER_RESULT:
                    orderResult(status, content);
                    break;
                case ProtocolHeader.SCORE_HISTORY_QUERY:
                    scoreHistoryQuery(status, content);
                    break;
                case ProtocolHeader.EDIT_PLAYER:
                    editPlayer(status, content);
                    break;
                default:
                    break;
            }
        } else if (sign == ProtocolHeader.NOTICE) {
            byte type = messageHolder.getType();
            switch (type) {
                // Every NOTICE message reaches this default and is ignored.
                default:
                    break;
            }
        }
    }

    /**
     * Handles MAIN_TABLE3 with MainTable3's future and MainTableVo2, in the same way as mainTable2.
     */
    private static void mainTable3(byte status, String content) {
        MainTable3FutureListener listener = MainTable3.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            MainTableVo2 data = Serializer.deserialize(content, MainTableVo2.class);
            listener.onSuccess(data);
        } else {
            // Any status other than SUCCESS reaches onFailure as the signed byte, so a failure
            // byte of 0xC8 (200) arrives as -56; every handler from here down to allRobot passes
            // the status the same way.
            listener.onFailure(status);
        }
    }

    /**
     * Decodes a successful MAIN_TABLE2 body as one MainTableVo2 object rather than a list; the
     * listener comes from MainTable2.futuren, the only future field in that class.
     */
    private static void mainTable2(byte status, String content) {
        MainTable2FutureListener listener = MainTable2.futuren.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            MainTableVo2 data = Serializer.deserialize(content, MainTableVo2.class);
            listener.onSuccess(data);
        } else {
            listener.onFailure(status);
        }
    }

    /**
     * A successful body is first decoded as a raw List with no element type. Each element is
     * serialized back to text and decoded again as MainTableVo, keeping its order, so a body
     * holding three entries gives the listener a three-element List<MainTableVo>, and an empty
     * list gives an empty list.
     */
    private static void mainTable(byte status, String content) {
        MainTableFutureListener listener = MainTable.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            List list = Serializer.deserialize(content, List.class);
            List<MainTableVo> data = (List<MainTableVo>) list.stream()
                    .map(Serializer::serialize)
                    .map(it -> Serializer.deserialize(it.toString(), MainTableVo.class))
                    .collect(Collectors.toList());
            listener.onSuccess(data);
        } else {
            listener.onFailure(status);
        }
    }

    /**
     * Passes the SEND_BILL body through unparsed, so reading it is up to the listener.
     */
    private static void sendBill(byte status, String content) {
        SendBillFutureListener listener = SendBill.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess(content);
        } else {
            listener.onFailure(status);
        }
    }

    /**
     * Only the status is used. The body of a FIND_NOT_CONFIRM reply is ignored.
     */
    private static void findNotConfirmScore(byte status) {
        FindNotConfirmScoreFutureListener listener = FindNotConfirmScore.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess();
        } else {
            listener.onFailure(status);
        }
    }

    private static void editOrder(byte status, String content) {
        EditOrderFutureListener listener = EditOrder.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess(content);
        } else {
            listener.onFailure(status);
        }
    }

    /**
     * content is unused here: success calls onSuccess with no argument, and failure passes the
     * signed status.
     */
    private static void editPlayer(byte status, String content) {
        EditPlayerFutureListener listener = EditPlayer.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess();
        } else {
            listener.onFailure(status);
        }
    }

    /**
     * Converts a successful SCORE_HISTORY_QUERY body element by element into Finance objects, with
     * the same round trip as mainTable.
     */
    private static void scoreHistoryQuery(byte status, String content) {
        ScoreHistoryQueryFutureListener listener = ScoreHistoryQuery.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            List list = Serializer.deserialize(content, List.class);
            List<Finance> finances = (List<Finance>) list.stream()
                    .map(Serializer::serialize)
                    .map(it -> Serializer.deserialize(it.toString(), Finance.class))
                    .collect(Collectors.toList());
            listener.onSuccess(finances);
        } else {
            listener.onFailure(status);
        }
    }

    /**
     * Decodes the whole ORDER_RESULT body as one Map and gives it to the listener; failure passes
     * the signed status byte.
     */
    private static void orderResult(byte status, String content) {
        OrderResultFutureListener listener = OrderResult.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            Map<String, String> data = Serializer.deserialize(content, Map.class);
            listener.onSuccess(data);
        } else {
            listener.onFailure(status);
        }
    }

    /**
     * Same shape as sendBill and editOrder: the raw body on success, the signed status on failure.
     */
    private static void orderCheck(byte status, String content) {
        OrderCheckFutureListener listener = OrderCheck.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess(content);
        } else {
            listener.onFailure(status);
        }
    }

    /**
     * Builds a List<Order> from the ALL_ORDER body with the same serialize-then-decode pass per
     * element, so the count and order match the reply.
     */
    private static void allOrder(byte status, String content) {
        AllOrderFutureListener listener = AllOrder.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            List list = Serializer.deserialize(content, List.class);
            List<Order> orders = (List<Order>) list.stream()
                    .map(Serializer::serialize)
                    .map(it -> Serializer.deserialize(it.toString(), Order.class))
                    .collect(Collectors.toList());
            listener.onSuccess(orders);
        } else {
            listener.onFailure(status);
        }
    }

    /**
     * Converts each element of a successful ALL_ROBOT body to Robot, as mainTable does for its
     * type.
     */
    private static void allRobot(byte status, String content) {
        AllRobotFutureListener listener = AllRobot.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            List list = Serializer.deserialize(content, List.class);
            List<Robot> robots = (List<Robot>) list.stream()
                    .map(Serializer::serialize)
                    .map(it -> Serializer.deserialize(it.toString(), Robot.class))
                    .collect(Collectors.toList());
            listener.onSuccess(robots);
        } else {
            listener.onFailure(status);
        }
    }

    /**
     * Each handler below that reports a failure status passes Byte.toUnsignedInt(status), an int
     * from 0 to 255, so a failure byte of -1 reaches onFailure as 255 where the handlers above
     * would pass -1.
     */
    private static void addRobot(byte status, String content) {
        AddRobotFutureListener listener = AddRobot.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess();
        } else {
            listener.onFailure(Byte.toUnsignedInt(status));
        }
    }

    /**
     * A CHANGE_PASS success carries no payload, and the body is ignored.
     */
    private static void changePass(byte status, String content) {
        ChangePasswordFutureListener listener = ChangePassword.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess();
        } else {
            listener.onFailure(Byte.toUnsignedInt(status));
        }
    }

    /**
     * EDIT_SETTINGS likewise reports success with no value and ignores the body.
     */
    private static void editSettings(byte status, String content) {
        EditSettingsFutureListener listener = EditSettings.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess();
        } else {
            listener.onFailure(Byte.toUnsignedInt(status));
        }
    }

    /**
     * A successful BETS_ORDER reply body reaches the listener as an unparsed string.
     */
    private static void betsOrder(byte status, String content) {
        BetsOrderFutureListener listener = BetsOrder.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess(content);
        } else {
            listener.onFailure(Byte.toUnsignedInt(status));
        }
    }

    /**
     * PQ_SCORE is handled like BETS_ORDER: the raw body on success, the unsigned status on
     * failure.
     */
    private static void pqScore(byte status, String content) {
        PQScoreFutureListener listener = PQScore.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess(content);
        } else {
            listener.onFailure(Byte.toUnsignedInt(status));
        }
    }

    /**
     * Unlike most handlers, failure also passes the reply body after the unsigned status, so the
     * listener sees both the code and the body.
     */
    private static void confirmScore(byte status, String content) {
        ConfirmScoreFutureListener listener = ConfirmScore.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess(content);
        } else {
            listener.onFailure(Byte.toUnsignedInt(status), content);
        }
    }

    /**
     * Success decodes the body as one Finance; failure passes the body first and the unsigned
     * status second, the reverse of the argument order in confirmScore's onFailure.
     */
    private static void uwScore(byte status, String content) {
        UWScoreFutureListener listener = UWScore.future.getListener();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess(Serializer.deserialize(content, Finance.class));
        } else {
            listener.onFailure(content, Byte.toUnsignedInt(status));
        }
    }

    /**
     * The expiry time from the reply is copied into the stored account before the status is
     * checked, so it is applied on failure too; when no account is stored yet, as before any
     * login, the copy is skipped.
     */
    private static void bindCard(MessageHolder messageHolder, Account account) {
        BindCardFutureListener listener = BindCard.future.getListener();
        byte status = messageHolder.getStatus();
        if (Client.account != null) {
            Client.account.setExpireTime(account.getExpireTime());
        }
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess(account);
        } else {
            listener.onFailure(Byte.toUnsignedInt(status));
        }
    }

    /**
     * The card list was already converted in dispatch; this handler only checks the status carried
     * in the holder.
     */
    private static void allCard(MessageHolder messageHolder, List<SecurityCard> list) {
        AllCardFutureListener listener = AllCard.future.getListener();
        byte status = messageHolder.getStatus();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess(list);
        } else {
            listener.onFailure(Byte.toUnsignedInt(status));
        }
    }

    /**
     * On SUCCESS the token and the whole decoded account replace Client's shared values before the
     * listener runs, so the listener can already rely on them.
     */
    private static void login(MessageHolder messageHolder, Account account) {
        LoginFutureListener listener = Login.future.getListener();
        byte status = messageHolder.getStatus();
        if (status == ProtocolHeader.SUCCESS) {
            // The new token replaces any earlier one, so a second successful login on the same
            // client overwrites both the first token and the first account.
            mToken = account.getToken();
            Client.account = account;
            // Heartbeats start only after a successful login. The pipeline must already contain a
            // handler named IdleStateHandler. A second successful login over the same channel
            // keeps the HeartbeatHandler it has.
            if (mChannel.pipeline().get("HeartbeatHandler") == null) {
                mChannel.pipeline().addAfter("IdleStateHandler", "HeartbeatHandler", new HeartbeatHandler(new HeartbeatManager()));
            }
            listener.onSuccess(account);
        } else {
            // The unsigned status is printed to standard output as well as passed to the listener.
            System.out.println(Byte.toUnsignedInt(status));
            listener.onFailure(Byte.toUnsignedInt(status));
        }
    }

    /**
     * On success only the username of the decoded account goes to the listener.
     */
    private static void register(MessageHolder messageHolder, Account account) {
        RegisterFutureListener listener = Register.future.getListener();
        byte status = messageHolder.getStatus();
        if (status == ProtocolHeader.SUCCESS) {
            listener.onSuccess(account.getUsername());
        } else {
            listener.onFailure(Byte.toUnsignedInt(status));
        }
    }

    /**
     * The RECONN result goes to mReceiver, which must be set by now. SUCCESS reports a
     * successful reconnection, and anything else reports failure.
     */
    private static void reconn(MessageHolder messageHolder) {
        if (messageHolder.getStatus() == ProtocolHeader.SUCCESS) {
            mReceiver.reconnection(true);
        } else {
            mReceiver.reconnection(false);
        }
    }

}
