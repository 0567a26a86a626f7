/*
 * Runs the client calls end to end against StandInServer; the first StandIn.call initializes
 * StandIn, which starts that server. Each helper sets a recording listener on a request's future,
 * sends the request and reads back the callback's name and arguments. loginAndBet logs in one
 * session, credits two accounts through UWScore and ConfirmScore, and places three bets in PERIOD
 * of GAME. Later tests check totals that follow from those bets. The tests share that state, so
 * tests that add finance records use fresh accounts to keep their numbers apart.
 */
package api;

import api.account.EditSettings;
import api.account.Login;
import api.account.Register;
import api.card.AllCard;
import api.card.BindCard;
import api.finance.FindNotConfirmScore;
import api.finance.ScoreHistoryQuery;
import api.future.AllCardFutureListener;
import api.future.BindCardFutureListener;
import api.future.ConfirmScoreFutureListener;
import api.future.EditOrderFutureListener;
import api.future.EditPlayerFutureListener;
import api.future.EditSettingsFutureListener;
import api.future.FindNotConfirmScoreFutureListener;
import api.future.LoginFutureListener;
import api.future.MainTable2FutureListener;
import api.future.MainTable3FutureListener;
import api.future.MainTableFutureListener;
import api.future.AllOrderFutureListener;
import api.future.BetsOrderFutureListener;
import api.future.OrderCheckFutureListener;
import api.future.OrderResultFutureListener;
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

import dispatch.Dispatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import serialize.Serializer;
import serialize.pojo.Account;
import serialize.pojo.BetsContentOption;
import serialize.pojo.Finance;
import serialize.pojo.Keys;
import serialize.pojo.MainTableVo;
import serialize.pojo.MainTableVo2;
import serialize.pojo.Order;
import serialize.pojo.OrderResultOption;
import serialize.pojo.SecurityCard;
import serialize.pojo.Settings;
import serialize.pojo.option.BetsOrderOption;
import serialize.pojo.option.EditOrderOption;
import serialize.pojo.option.EditPlayerOption;
import serialize.pojo.option.EditSettingsOption;
import serialize.pojo.option.MainTable2Option;
import serialize.pojo.option.MainTableVoOption;
import serialize.pojo.option.ScoreHistoryQueryOption;
import serialize.pojo.option.SendBillOption;
import serialize.pojo.option.UWScoreOption;

import server.StandIn;

import test.MyReceiver;

import transport.MessageHolder;
import transport.ProtocolHeader;

import utils.App;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static server.StandIn.call;

/**
 * The calls that other Java programs make after Login.deal. Two accounts bet in one period first.
 */
class ApiTest {

    /**
     * Every bet and query here uses this game with PERIOD, so they all see the same three orders.
     */
    private static final String GAME = Keys.Game.HE_NEI.getIndex();
    private static final String PERIOD = "p1";

    /**
     * Runs once before all tests. 200000001 bets 100 and 50, giving 150, and 200000002 bets 30, so
     * the period holds 3 orders totalling 180, which mainTable2 and orderCheck check.
     */
    @BeforeAll
    static void loginAndBet() throws Exception {
        login("api");
        credit("200000001", 1000);
        credit("200000002", 1000);
        bet("200000001", "大100", 100);
        bet("200000001", "小50", 50);
        bet("200000002", "单30", 30);
    }

    /**
     * Registers first so the account exists, and ignores whichever callback Register answers with,
     * so an existing name does not stop the login. Returns the Account from onSuccess, which
     * carries the settings.
     */
    private static Account login(String username) throws Exception {
        call(Register.future, RegisterFutureListener.class, () -> Register.register(username, "pw", "sc"));
        List<Object> heard = call(Login.future, LoginFutureListener.class, () -> Login.deal(new MyReceiver(), username, "pw"));
        assertEquals("onSuccess", heard.get(0));
        return (Account) heard.get(1);
    }

    /**
     * The nickname is "n" plus the account, the form the SendBill text is checked against. Returns
     * null when the server answers with anything but onSuccess, as it does for a zero amount.
     */
    private static Finance uwScore(String account, int money, boolean upper) throws Exception {
        List<Object> heard = call(UWScore.future, UWScoreFutureListener.class,
                () -> UWScore.deal(new UWScoreOption(account, "n" + account, money, upper)));
        return heard.get(0).equals("onSuccess") ? (Finance) heard.get(1) : null;
    }

    /**
     * Returns the raw callback so that callers can check failures and their codes.
     */
    private static List<Object> confirm(Finance finance) throws Exception {
        return call(ConfirmScore.future, ConfirmScoreFutureListener.class, () -> ConfirmScore.deal(finance.getId()));
    }

    /**
     * Requests a credit and confirms it, failing the setup if the confirm does not succeed; a null
     * from uwScore makes confirm throw on getId.
     */
    private static void credit(String account, int money) throws Exception {
        assertEquals("onSuccess", confirm(uwScore(account, money, true)).get(0));
    }

    /**
     * One bet line whose content equals contentStr, always keyed as Keys.BETS_DA whatever the text
     * says; money is the stake.
     */
    private static void bet(String account, String content, int money) throws Exception {
        BetsOrderOption option = new BetsOrderOption(account, "n" + account, GAME, PERIOD, content,
                List.of(BetsContentOption.builder().content(content).money(new BigDecimal(money)).betsOrderKey(Keys.BETS_DA).build()));
        assertEquals("onSuccess", call(BetsOrder.future, BetsOrderFutureListener.class, () -> BetsOrder.deal(option)).get(0));
    }

    /**
     * Feeds a login reply built from Client.account straight into Dispatcher, without the network,
     * to show that a reply after the first one still reaches the listener now on Login.future.
     */
    @Test
    void aSecondLoginReplyOnTheSameChannelStillReachesTheListener() throws Exception {
        MessageHolder reply = new MessageHolder(ProtocolHeader.RESPONSE, ProtocolHeader.LOGIN, ProtocolHeader.SUCCESS,
                Serializer.serialize(Client.account));
        assertEquals("onSuccess", call(Login.future, LoginFutureListener.class, () -> Dispatcher.dispatch(reply)).get(0));
    }

    /**
     * One listener serves both binds because a second addListener would replace the first. Each
     * callback appends the username or the error code, so the two distinct names show that each
     * bind got its own card.
     */
    @Test
    void overlappingBindsEachBindTheirOwnCard() throws Exception {
        call(Register.future, RegisterFutureListener.class, () -> Register.register("binder", "pw", "sc"));
        // Index 0 of a call result is the callback name and index 1 its first argument, here the
        // card list.
        List<SecurityCard> cards = (List<SecurityCard>) call(AllCard.future, AllCardFutureListener.class,
                () -> AllCard.get("binds", 2, (byte) 1, 30)).get(1);
        // Synchronized because the two callbacks can arrive on different connection threads.
        List<Object> bound = Collections.synchronizedList(new ArrayList<>());
        BindCard.future.addListener(new BindCardFutureListener() {
            public void onSuccess(Account account) { bound.add(account.getUsername()); }
            public void onFailure(int errorCode) { bound.add(errorCode); }
        });
        BindCard.get(cards.get(0).getCard(), "api");
        BindCard.get(cards.get(1).getCard(), "binder");
        // Polls every 20 ms for up to ten seconds until both callbacks have arrived.
        StandIn.until("both binds", () -> bound.size() == 2);
        assertEquals(Set.of("api", "binder"), Set.copyOf(bound));
    }

    /**
     * The changed setting must come back, equal in key and json, in the Settings of a fresh login
     * of the same account.
     */
    @Test
    void editSettingsReachesTheNextLogin() throws Exception {
        List<Object> heard = call(EditSettings.future, EditSettingsFutureListener.class,
                () -> EditSettings.deal(new EditSettingsOption("SettingsMaxNumber", "99")));
        // onSuccess has no arguments here, so the list holds the name alone.
        assertEquals(List.of("onSuccess"), heard);
        assertTrue(login("api").getSettings().contains(new Settings("SettingsMaxNumber", "99")));
    }

    /**
     * The whole callback is compared, so only an onSuccess with no arguments passes.
     */
    @Test
    void findNotConfirmScoreSucceeds() throws Exception {
        assertEquals(List.of("onSuccess"), call(FindNotConfirmScore.future, FindNotConfirmScoreFutureListener.class, FindNotConfirmScore::deal));
    }

    /**
     * Uses a fresh account to keep these records apart from the setup's; two unconfirmed credits
     * of 10 and 20 must come back in that order.
     */
    @Test
    void scoreHistoryQueryGivesThatAccountsFinanceRecords() throws Exception {
        uwScore("200000017", 10, true);
        uwScore("200000017", 20, true);
        List<Object> heard = call(ScoreHistoryQuery.future, ScoreHistoryQueryFutureListener.class,
                () -> ScoreHistoryQuery.deal(new ScoreHistoryQueryOption("200000017")));
        List<Finance> finances = (List<Finance>) heard.get(1);
        assertEquals(List.of(10, 20), finances.stream().map(Finance::getMoney).toList());
    }

    /**
     * Credit 300, then a confirmed debit of 100 leaves 200, which the reply text reports. A debit
     * of 500 against 200 is accepted at request time but fails with code 50 on confirm, and a zero
     * amount is refused at once, so uwScore returns null.
     */
    @Test
    void confirmedLowerTakesTheMoneyOff() throws Exception {
        credit("200000018", 300);
        Finance lower = uwScore("200000018", 100, false);
        assertEquals(false, lower.getUpper());
        assertTrue(((String) confirm(lower).get(1)).contains("余分: 200"));
        // subList keeps only the callback name and error code, leaving out any later arguments.
        assertEquals(List.of("onFailure", 50), confirm(uwScore("200000018", 500, false)).subList(0, 2));
        assertNull(uwScore("200000018", 0, false));
    }

    /**
     * Orders come back in the order the setup placed them: 100 and 50 from 200000001, then 30 from
     * 200000002. intValueExact would throw on a fractional amount.
     */
    @Test
    void allOrderGivesThePeriodsOrders() throws Exception {
        List<Object> heard = call(AllOrder.future, AllOrderFutureListener.class, () -> AllOrder.deal(GAME, PERIOD));
        List<Order> orders = (List<Order>) heard.get(1);
        assertEquals(List.of(100, 50, 30), orders.stream().map(o -> o.getMoney().intValueExact()).toList());
    }

    /**
     * Editing 200000002's existing order succeeds, while an account with no order in the period
     * gets onFailure with code 50 and no further arguments.
     */
    @Test
    void editOrderChangesAnExistingOrderOnly() throws Exception {
        List<Object> heard = call(EditOrder.future, EditOrderFutureListener.class,
                () -> EditOrder.deal(new EditOrderOption("200000002", GAME, PERIOD, "单30")));
        assertEquals("onSuccess", heard.get(0));
        heard = call(EditOrder.future, EditOrderFutureListener.class,
                () -> EditOrder.deal(new EditOrderOption("nobody", GAME, PERIOD, "单30")));
        assertEquals(List.of("onFailure", 50), heard);
    }

    /**
     * The option's third argument is left null. Rows are expected in account order, and the first
     * row's money must be 100 plus 50. compareTo is used because BigDecimal equals also compares
     * scale, so 150.00 would not equal 150.
     */
    @Test
    void mainTableGivesOneRowPerAccount() throws Exception {
        List<Object> heard = call(MainTable.future, MainTableFutureListener.class,
                () -> MainTable.deal(new MainTableVoOption(PERIOD, GAME, null)));
        List<MainTableVo> rows = (List<MainTableVo>) heard.get(1);
        assertEquals(List.of("200000001", "200000002"), rows.stream().map(MainTableVo::getAccount).toList());
        assertEquals(0, rows.get(0).getMoney().compareTo(new BigDecimal(150)));
    }

    /**
     * futuren is the name MainTable2 gives its future. row1 holds the order count 3 and the total
     * 100+50+30=180.
     */
    @Test
    void mainTable2GivesThePeriodsCountAndTotal() throws Exception {
        List<Object> heard = call(MainTable2.futuren, MainTable2FutureListener.class,
                () -> MainTable2.deal(new MainTable2Option(PERIOD, GAME)));
        List<BigDecimal> row1 = ((MainTableVo2) heard.get(1)).getRow1();
        assertEquals(List.of(3, 180), row1.stream().map(BigDecimal::intValueExact).toList());
    }

    /**
     * Shares MainTable2Option and MainTableVo2 with MainTable2, yet the reply must reach
     * MainTable3's own listener, with a row1 of two values.
     */
    @Test
    void mainTable3RepliesReachMainTable3sListener() throws Exception {
        List<Object> heard = call(MainTable3.future, MainTable3FutureListener.class,
                () -> MainTable3.deal(new MainTable2Option(PERIOD, GAME)));
        assertEquals(2, ((MainTableVo2) heard.get(1)).getRow1().size());
    }

    /**
     * The reply text must report a count of 3, the setup's three orders.
     */
    @Test
    void orderCheckCountsThePeriodsOrders() throws Exception {
        List<Object> heard = call(OrderCheck.future, OrderCheckFutureListener.class, () -> OrderCheck.deal(GAME, PERIOD));
        assertTrue(((String) heard.get(1)).contains("共 3 笔"));
    }

    /**
     * Map values are strings, so the total is parsed back: 100+50 gives 150 for 200000001.
     */
    @Test
    void orderResultMapsEachAccountToItsTotal() throws Exception {
        List<Object> heard = call(OrderResult.future, OrderResultFutureListener.class,
                () -> OrderResult.deal(new OrderResultOption(GAME, PERIOD)));
        Map<String, String> result = (Map<String, String>) heard.get(1);
        String total = result.get("200000001");
        assertEquals(150, new BigDecimal(total).intValueExact());
    }

    /**
     * The bill must hold 200000002's line with its nickname and its stake of 30.
     */
    @Test
    void sendBillGivesTheBillText() throws Exception {
        List<Object> heard = call(SendBill.future, SendBillFutureListener.class,
                () -> SendBill.deal(new SendBillOption(GAME, PERIOD)));
        assertTrue(((String) heard.get(1)).contains("200000002 n200000002 攻击: 30"));
    }

    /**
     * 200000001 holds a balance from the setup's credit, so changing its mode succeeds; an unknown
     * account fails with code 54.
     */
    @Test
    void editPlayerKnowsOnlyAccountsWithABalance() throws Exception {
        assertEquals(List.of("onSuccess"), call(EditPlayer.future, EditPlayerFutureListener.class,
                () -> EditPlayer.deal(new EditPlayerOption("200000001", "robot"))));
        assertEquals(List.of("onFailure", 54), call(EditPlayer.future, EditPlayerFutureListener.class,
                () -> EditPlayer.deal(new EditPlayerOption("nobody", "robot"))));
    }

    /**
     * No network is involved. The BETS_TYPE setting's JSON array has one entry, so App yields one
     * odds entry, with a minimum of 10 for BETS_DA and none for BETS_XIAO.
     */
    @Test
    void oddsComeFromTheBetsTypeSetting() {
        Account account = new Account();
        account.setSettings(List.of(new Settings(Keys.BETS_TYPE, "[{\"key\":\"BetsDa\",\"odds\":\"1.98\",\"betsMinMoney\":10}]")));
        assertEquals(1, App.getOdds(account).size());
        assertEquals(10, App.getOdds(account, Keys.BETS_DA).getBetsMinMoney());
        assertNull(App.getOdds(account, Keys.BETS_XIAO));
    }

    /**
     * Lookup by index is case-sensitive: AoZhou5 is found and aozhou5 gives null.
     */
    @Test
    void gameDescriptionByIndex() {
        assertEquals("澳洲5", Keys.Game.get("AoZhou5"));
        assertNull(Keys.Game.get("aozhou5"));
    }
}
