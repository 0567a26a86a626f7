/*
 * Runs the interactive console client. Each input line is split into words, the first word is
 * mapped to a numeric id through CommandLine, Checker validates the word count, and the matching
 * private handler sends a request through an api class. Most handlers attach a listener to the
 * returned Future, and its success and failure callbacks print the outcome and then reprint the
 * prompt. The prompt shows ClientInfo.username, which login sets and logout clears. Several
 * handlers ignore the typed words and send fixed sample values instead.
 */
package test;

import api.account.AddRobot;
import api.account.AllRobot;
import api.account.ChangePassword;
import api.account.Login;
import api.account.Logout;
import api.account.Register;
import api.card.AllCard;
import api.card.BindCard;
import api.finance.AllRobotFutureListener;
import api.finance.PQScore;
import api.future.AddRobotFutureListener;
import api.future.AllCardFutureListener;
import api.future.BetsOrderFutureListener;
import api.future.BindCardFutureListener;
import api.future.ChangePasswordFutureListener;
import api.future.ConfirmScoreFutureListener;
import api.future.Future;
import api.future.LoginFutureListener;
import api.future.PQScoreFutureListener;
import api.future.RegisterFutureListener;
import api.future.UWScoreFutureListener;
import api.group.ConfirmScore;
import api.group.UWScore;
import api.order.BetsOrder;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.List;
import java.util.Scanner;

import org.apache.commons.lang3.StringUtils;

import serialize.pojo.Account;
import serialize.pojo.BetsContentOption;
import serialize.pojo.Finance;
import serialize.pojo.Keys;
import serialize.pojo.Robot;
import serialize.pojo.SecurityCard;
import serialize.pojo.option.BetsOrderOption;
import serialize.pojo.option.EditSettingsOption;
import serialize.pojo.option.UWScoreOption;

public class ClientStrap {
    /**
     * Command-word-to-id table; the constructor fills it through init, so lookups in
     * startCommandLine work only after construction.
     */
    private CommandLine commandLine = new CommandLine();

    /**
     * Fills the command table before any line is read; without init every word would be reported
     * as unsupported.
     */
    public ClientStrap() {
        commandLine.init();
    }

    /**
     * Loops until standard input has no more lines, so the client ends on end of input; the loop
     * itself prints a prompt only after an unknown command.
     */
    public void startCommandLine() {
        System.out.println("=========== 客户端启动成功 ===========");
        System.out.print("> ");
        Scanner sc = new Scanner(System.in);
        while (sc.hasNextLine()) {

            // Trimming drops surrounding blanks, so "  help  " still yields exactly one word.
            String line = StringUtils.trim(sc.nextLine());
            // Splitting on a single space keeps empty words between doubled spaces: "login  u p"
            // gives four words, so Checker rejects it, because login needs three.
            String[] keywords = line.split(" ");
            int commandId;
            try {
                // An unknown word, including an empty line, maps to null; unboxing null into the
                // int throws NullPointerException, and the catch turns that into the
                // unsupported-command message.
                commandId = commandLine.getCommands().get(keywords[0]);
            } catch (Exception e) {
                System.out.println("不支持此命令");
                System.out.print(ClientInfo.username+" > ");
                continue;
            }
            // Each case runs Checker before reading keywords[1] or later, which keeps those
            // indexes inside the array; these ids must match the numbers CommandLine assigns.
            switch (commandId) {
                case 0:
                    // help needs exactly one word, so "help me" is rejected as a format error.
                    if (Checker.check(0, keywords.length)) {
                        help();
                    }
                    break;
                case 1:
                    if (Checker.check(1, keywords.length)) {
                        login(keywords[1], keywords[2]);
                    }
                    break;
                case 2:
                    if (Checker.check(2, keywords.length)) {
                        register(keywords[1], keywords[2], keywords[3]);
                    }
                    break;
                case 3:
                    if (Checker.check(3, keywords.length)) {
                        logout();
                    }
                    break;
                case 4:
                    if (Checker.check(4, keywords.length)) {
                        upper(keywords[1], keywords[2], keywords[3]);
                    }
                    break;
                case 5:
                    if (Checker.check(5, keywords.length)) {
                        confirmScore(keywords[1]);
                    }
                    break;
                case 6:
                    if (Checker.check(6, keywords.length)) {
                        pqScore();
                    }
                    break;
                case 7:
                    if (Checker.check(7, keywords.length)) {
                        betsOrder();
                    }
                    break;
                case 8:
                    if (Checker.check(8, keywords.length)) {
                        changePass(keywords[1],keywords[2],keywords[3]);
                    }
                    break;
                case 9:
                    if (Checker.check(9, keywords.length)) {
                        allCard();
                    }
                    break;
                case 10:
                    if (Checker.check(10, keywords.length)) {
                        addRobot(keywords[1],keywords[2],keywords[3]);
                    }
                    break;
                case 11:
                    if (Checker.check(11, keywords.length)) {
                        bindCard(keywords[1],keywords[2]);
                    }
                    break;
                case 12:
                    if (Checker.check(12, keywords.length)) {
                        allRobot();
                    }
                    break;
            }
        }
    }

    //查机器人
    private static void allRobot(){
        // Takes no input; the listener prints the returned robot list through its toString, or the
        // failure code.
        Future future = AllRobot.deal();
        future.addListener(new AllRobotFutureListener() {
            @Override
            public void onSuccess(List<Robot> robots) {
                System.out.println(robots);
                System.out.print(ClientInfo.username + " > ");
            }

            @Override
            public void onFailure(int code) {
                System.out.println("失败:" + code);
                System.out.print(ClientInfo.username + " > ");
            }
        });
    }
    //绑定卡
    private static void bindCard(String username, String card){
        // BindCard.get takes the card first, while the command line gives the username first.
        Future future = BindCard.get(card, username);
        // On success the returned Account is not printed; only a confirmation line and the prompt
        // appear.
        future.addListener(new BindCardFutureListener() {
            @Override
            public void onSuccess(Account account) {
                System.out.println("绑定成功");
                System.out.print(ClientInfo.username + " > ");
            }

            @Override
            public void onFailure(int errorCode) {
                System.out.println("失败：" + errorCode);
                System.out.print(ClientInfo.username + " > ");
            }
        });
    }
    //添加机器人
    private static void addRobot(String account, String nickname, String password){
        // The typed order is account, nickname, password, but this call passes password before
        // nickname.
        Future future = AddRobot.deal(account, password, nickname);
        future.addListener(new AddRobotFutureListener() {
            @Override
            public void onSuccess() {
                System.out.println("机器人添加成功");
                System.out.print(ClientInfo.username + " > ");
            }

            @Override
            public void onFailure(int code) {
                System.out.println("失败："+code);
                System.out.print(ClientInfo.username + " > ");
            }
        });
    }
    private static void allCard(){
        // No typed arguments are used: the query always sends the same literal user name and
        // numbers.
        Future future = AllCard.get("demo_user",1,(byte) 1,30);
        future.addListener(new AllCardFutureListener() {
            @Override
            public void onSuccess(List<SecurityCard> cards) {
                System.out.println(cards);
                System.out.print(ClientInfo.username+" > ");
            }

            @Override
            public void onFailure(int errorCode) {
                System.out.println("失败:"+errorCode);
                System.out.print(ClientInfo.username+" > ");
            }
        });
    }

    private static void changePass(String username,String superCode,String password){
        // Arguments are forwarded in the typed order: username, super code, new password.
        Future future = ChangePassword.deal(username,superCode,password);
        future.addListener(new ChangePasswordFutureListener() {
            @Override
            public void onSuccess() {
                System.out.println("修改密码成功");
                System.out.print(ClientInfo.username+" > ");
            }

            @Override
            public void onFailure(int code) {
                System.out.println("修改密码失败,错误码："+code);
                System.out.print(ClientInfo.username+" > ");
            }
        });
    }

    //调整用户盘口
    private static void editSettings(){
        EditSettingsOption option = new EditSettingsOption();
    }

    //投注组件
    private static void betsOrder() {
        // bets takes no arguments; every field below is a fixed sample, so each call sends the
        // same order.
        BetsOrderOption option=new BetsOrderOption();
        option.setAccount("100000001");
        option.setContentStr("大100 小100");
        option.setGameType(Keys.Game.AO_ZHOU_5.getIndex());
        option.setPeriod("123456");
        option.setNickname("demo_user");
        // Two entries of 100 each, one for each word of the content string set above, and each
        // carries its own bets order key.
        option.setContent(Lists.newArrayList(BetsContentOption.builder().content("大100").money(new BigDecimal(100)).betsOrderKey("BetsDa").build(),
                BetsContentOption.builder().content("小100").money(new BigDecimal(100)).betsOrderKey("BetsXiao").build()));
        Future future = BetsOrder.deal(option);
        future.addListener(new BetsOrderFutureListener() {
            @Override
            public void onSuccess(String msg) {
                System.out.println(msg);
                System.out.print(ClientInfo.username + " > ");
            }

            @Override
            public void onFailure(int errorCode) {
                System.out.println("投注失败:" + errorCode);
                System.out.print(ClientInfo.username + " > ");
            }
        });
    }

    private static void pqScore() {
        // pqscore also takes no arguments and sends the same three fixed strings every time.
        Future future = PQScore.deal("100000001","demo_user","123456");
        future.addListener(new PQScoreFutureListener() {
            @Override
            public void onSuccess(String msg) {
                System.out.println(msg);
                System.out.print(ClientInfo.username + " > ");
            }

            @Override
            public void onFailure(int errorCode) {
                System.out.println("确认失败:" + errorCode);
                System.out.print(ClientInfo.username + " > ");
            }
        });
    }
    //确认得分
    private static void confirmScore(String financeId) {
        // This failure callback receives a message as well as a code, and both are printed.
        Future fut = ConfirmScore.deal(financeId);
        fut.addListener(new ConfirmScoreFutureListener() {
            @Override
            public void onSuccess(String msg) {
                System.out.println(msg);
                System.out.print(ClientInfo.username+" > ");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                System.out.println("确认失败:"+errorCode+",原因："+msg);
                System.out.print(ClientInfo.username+" > ");
            }
        });

    }

    /**
     * Integer.valueOf accepts a leading sign, so an amount of "-50" parses and is sent, while
     * "12a" or a value beyond the int range does not parse.
     */
    private static void upper(String account, String nickname, String money) {
        UWScoreOption option = new UWScoreOption();
        option.setAccount(account);
        option.setNickname(nickname);
        // Non-numeric money is refused like a wrong word count, and the loop goes on.
        try {
            option.setMoney(Integer.valueOf(money));
        } catch (NumberFormatException e) {
            System.out.println("命令格式错误");
            System.out.print(ClientInfo.username + " > ");
            return;
        }
        // This command only ever sends the flag set to true.
        option.setUpper(true);
        Future fut = UWScore.deal(option);
        fut.addListener(new UWScoreFutureListener() {
            @Override
            public void onSuccess(Finance finance) {
                System.out.println("上分成功");
                System.out.println(finance);
                System.out.print(ClientInfo.username+" > ");
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                System.out.println("上分失败 errorCode: " + errorCode);
                System.out.print(ClientInfo.username+" > ");
            }
        });
    }

    /**
     * Calls Logout first and then clears the username, so later prompts show no name; no prompt is
     * printed here.
     */
    private static void logout() {
        Logout.logout();
        ClientInfo.username = "";
    }

    /**
     * Lists only help, login and register; the last line prints the prompt with println, so input
     * starts on the next line.
     */
    private static void help() {
        System.out.println(" 1. help  命令帮助");
        System.out.println(" 2. login <username> <password>  登录");
        System.out.println(" 3. register <username> <password> <superCode>  注册");
        System.out.println(" > ");
    }

    private static void login(String username, String password) {

        // A new MyReceiver is handed to Login.deal on each login.
        Future future = Login.deal(new MyReceiver(), username, password);
        future.addListener(new LoginFutureListener() {
            @Override
            public void onSuccess(Account account) {
                // Storing both fields makes every later prompt show this username; on failure
                // ClientInfo keeps whatever it held before.
                ClientInfo.username = account.getUsername();
                ClientInfo.account = account;
                System.out.print(ClientInfo.username + " > ");
            }

            @Override
            public void onFailure(int errorCode) {
                System.out.println("登录失败 errorCode: " + errorCode);
                System.out.print(ClientInfo.username + " > ");
            }
        });
    }

    private static void register(String username, String password, String superCode){
        Future future = Register.register(username,password,superCode);
        future.addListener(new RegisterFutureListener() {
            @Override
            public void onSuccess(String username) {
                System.out.print(ClientInfo.username+" > ");
            }

            @Override
            public void onFailure(int errorCode) {
                System.out.println("注册失败 errorCode: " + errorCode);
                System.out.print(ClientInfo.username + " > ");
            }
        });
    }
}
