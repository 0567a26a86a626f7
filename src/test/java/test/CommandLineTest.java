/*
 * Drives Launcher end to end through its own System.in and System.out: a pipe replaces the
 * keyboard and a byte buffer the screen, and main runs on a daemon thread. Each step types a line,
 * then polls with StandIn.until until the text printed since that line holds an expected piece.
 * StandIn.SERVER holds the server's maps, which tests read under its lock to see effects the
 * screen does not show. All tests share one Launcher, one connection and one server, so names and
 * balances carry over between tests, and a login runs before each test.
 */
package test;

import common.Client;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.StandIn;
import server.StandInServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Types lines into test.Launcher, as a user does, and reads what it prints.
 */
class CommandLineTest {

    /**
     * Grows for the whole run; readers look only at the part after an offset taken before typing.
     */
    private static final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    private static PipedOutputStream keyboard;

    @BeforeAll
    static void startLauncher() throws Exception {
        // The stand-in must listen before the first line is typed.
        StandIn.SERVER.getClass();
        PipedInputStream in = new PipedInputStream();
        keyboard = new PipedOutputStream(in);
        // Both streams must be swapped before main starts so that its reads and prints go through
        // the pipe and buffer.
        System.setIn(in);
        System.setOut(new PrintStream(screen, true, StandardCharsets.UTF_8));
        Thread launcher = new Thread(() -> Launcher.main(new String[0]));
        // Daemon, so the JVM can exit while Launcher still blocks reading input.
        launcher.setDaemon(true);
        launcher.start();
        // Registered once for the class; each login before a test uses this account.
        type("register cli pw sc", " > ");
    }

    @BeforeEach
    void login() throws Exception {
        // Runs before every test because some tests end logged out or on another account.
        type("login cli pw", "cli > ");
    }

    private static String shown() {
        return screen.toString(StandardCharsets.UTF_8);
    }

    /** Types a line and returns what is printed after it, once that holds the expected text. */
    private static String type(String line, String expected) throws Exception {
        // Taken before writing, so text from earlier lines can never satisfy the wait.
        int from = shown().length();
        keyboard.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        keyboard.flush();
        // Expected texts are often the prompt, which marks that the command's output is complete.
        StandIn.until(expected + " after " + line, () -> shown().substring(from).contains(expected));
        return shown().substring(from);
    }

    private static String financeId(String upperLine) throws Exception {
        // Pulls the finance id out of the printed record so later lines can confirm it.
        Matcher id = Pattern.compile("Finance\\(id=(\\w+),").matcher(type(upperLine, "Finance("));
        assertTrue(id.find());
        return id.group(1);
    }

    @Test
    void helpShowsTheCommandsAsCheckerWantsThem() throws Exception {
        String out = type("help", "注册");
        assertTrue(out.contains("login <username> <password>"));
        assertTrue(out.contains("register <username> <password> <superCode>"));
    }

    @Test
    void registerRefusesATakenName() throws Exception {
        // The first register of a new name must not fail; any prompt ends with "> ".
        assertFalse(type("register r2 pw sc", "> ").contains("注册失败"));
        type("register r2 pw sc", "注册失败 errorCode: 53");
    }

    @Test
    void loginShowsTheNameInThePromptAndTheCodeOnFailure() throws Exception {
        type("register u3 pw sc", "> ");
        type("login u3 pw", "u3 > ");
        // An unknown name and a wrong password print different error codes, 54 and 55.
        type("login nobody pw", "登录失败 errorCode: 54");
        type("login u3 bad", "登录失败 errorCode: 55");
    }

    @Test
    void logoutForgetsTheTokenAndDoesNotReconnect() throws Exception {
        // Read before logout so the server's map can be checked for this exact token.
        Long token = Client.account.getToken();
        int from = shown().length();
        keyboard.write("logout\n".getBytes(StandardCharsets.UTF_8));
        // Locks StandIn.SERVER because the server changes these HashMaps inside synchronized
        // blocks on its own threads.
        StandIn.until("the server to forget the token", () -> {
            synchronized (StandIn.SERVER) {
                return !StandIn.SERVER.tokens.containsKey(token);
            }
        });
        // Pause so that any reconnection output would be printed before the final check.
        Thread.sleep(300);
        String out = type("nosuch", "不支持此命令");
        // A prompt with no name in front shows the client is logged out.
        assertTrue(out.endsWith("\n > "), out);
        assertFalse(shown().substring(from).contains("断线重连"));
    }

    @Test
    void upperReturnsTheNewFinanceRecord() throws Exception {
        // Money that is not a number is refused with a format error.
        type("upper 100000005 nick abc", "命令格式错误");
        String out = type("upper 100000005 nick 300", "cli > ");
        assertTrue(out.contains("上分成功"));
        assertTrue(out.contains("account=100000005, nickname=nick, money=300, upper=true, confirmed=false"), out);
    }

    @Test
    void confirmGivesTheNewBalanceOnceAndRefusesTheSecondTime() throws Exception {
        String id = financeId("upper 100000006 nick 300");
        // A fresh account starts at zero, so confirming an upper of 300 leaves 300; the same id
        // again and an unknown id are both refused.
        type("confirm " + id, "100000006 余分: 300");
        type("confirm " + id, "确认失败:50,原因：");
        type("confirm 999999", "确认失败:50,原因：");
    }

    @Test
    void pqscoreGivesTheSampleAccountsBalance() throws Exception {
        // Only the prefix is checked, since other tests change this account's balance.
        type("pqscore", "100000001 余分: ");
    }

    @Test
    void betsTakesTheSampleOrderOffTheBalance() throws Exception {
        // Fails while unfunded; after 250 is confirmed the sample order takes 200, so 250 − 200 =
        // 50 remains.
        type("bets", "投注失败:50");
        type("confirm " + financeId("upper 100000001 demo_user 250"), "余分: 250");
        type("bets", "100000001 余分: 50");
    }

    @Test
    void changePassNeedsTheSuperCode() throws Exception {
        type("register u9 pw sc9", "> ");
        // A wrong superCode gives 55 and an unknown name 54; only the right superCode changes the
        // password.
        type("changePass u9 bad newpw", "修改密码失败,错误码：55");
        type("changePass nobody sc9 newpw", "修改密码失败,错误码：54");
        type("changePass u9 sc9 newpw", "修改密码成功");
        type("login u9 newpw", "u9 > ");
    }

    @Test
    void allCardListsSecurityCards() throws Exception {
        type("allCard", "[SecurityCard(card=");
    }

    @Test
    void addRobotRefusesATakenAccount() throws Exception {
        type("addRobot r11 nick pw", "机器人添加成功");
        type("addRobot r11 nick pw", "失败：53");
    }

    @Test
    void bindCardMovesTheExpireTimeOn() throws Exception {
        Matcher card = Pattern.compile("card=(\\d+)").matcher(type("allCard", "SecurityCard("));
        assertTrue(card.find());
        long before = Client.account.getExpireTime();
        type("bindCard cli " + card.group(1), "绑定成功");
        // Thirty days in milliseconds is 2,592,000,000, which exceeds int's maximum, so the 30L
        // keeps the product in long.
        assertTrue(Client.account.getExpireTime() >= before + 30L * 24 * 3600 * 1000);
        // Binding the same card again gives 57; an unknown card number gives 56.
        type("bindCard cli " + card.group(1), "失败：57");
        type("bindCard cli 1", "失败：56");
    }

    @Test
    void allRobotListsTheRobotsAdded() throws Exception {
        type("addRobot r13 n13 pw", "机器人添加成功");
        type("allRobot", "Robot(account=r13, nickname=n13)");
    }

    @Test
    void unknownWordsAndWrongCountsAreRefused() throws Exception {
        type("nosuch", "不支持此命令");
        // A known word with the wrong number of words is refused differently from an unknown word.
        type("help me", "命令格式错误");
    }

    @Test
    void idleConnectionSendsHeartbeats() throws Exception {
        Long token = Client.account.getToken();
        // Nothing is typed; the wait passes only once the idle client has sent a heartbeat under
        // its token.
        StandIn.until("a heartbeat", () -> {
            synchronized (StandIn.SERVER) {
                return StandIn.SERVER.heartbeats.containsKey(token);
            }
        });
    }

    @Test
    void droppedConnectionReconnectsWithItsToken() throws Exception {
        // A user of its own, so dropping channels by name closes only this client's connection.
        type("register u31 pw sc", "> ");
        type("login u31 pw", "u31 > ");
        int from = shown().length();
        drop("u31");
        StandIn.until("reconnection", () -> shown().substring(from).contains("断线重连成功"));
        // Without the token on the server, the next reconnect must be refused.
        synchronized (StandIn.SERVER) {
            StandIn.SERVER.tokens.remove(Client.account.getToken());
        }
        drop("u31");
        StandIn.until("failed reconnection", () -> shown().substring(from).contains("断线重连失败"));
    }

    private static void drop(String username) {
        // Closes server-side channels whose USER attribute matches; the server sets that attribute
        // on login and on reconnection.
        StandIn.SERVER.channels.close(ch -> username.equals(ch.attr(StandInServer.USER).get()));
    }
}
