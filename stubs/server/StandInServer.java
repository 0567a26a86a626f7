/*
 * A stand-in for the betting agent server: it is no part of the client and is there only to run
 * and test the client here. It speaks the client's protocol on 127.0.0.1 and keeps its state in
 * memory.
 */
package server;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import serialize.Serializer;
import serialize.pojo.Account;
import serialize.pojo.BetsContentOption;
import serialize.pojo.Finance;
import serialize.pojo.MainTableVo;
import serialize.pojo.MainTableVo2;
import serialize.pojo.Order;
import serialize.pojo.PQScoreOption;
import serialize.pojo.Robot;
import serialize.pojo.SecurityCard;
import serialize.pojo.Settings;
import serialize.pojo.option.AddRobotOption;
import serialize.pojo.option.AllBetsOrderOption;
import serialize.pojo.option.AllCardOption;
import serialize.pojo.option.BetsOrderOption;
import serialize.pojo.option.BindCardOption;
import serialize.pojo.option.ChangePasswordOption;
import serialize.pojo.option.ConfirmScoreOption;
import serialize.pojo.option.EditOrderOption;
import serialize.pojo.option.EditPlayerOption;
import serialize.pojo.option.EditSettingsOption;
import serialize.pojo.option.ScoreHistoryQueryOption;
import serialize.pojo.option.UWScoreOption;

import transport.MessageHolder;
import transport.ProtocolCodec;
import transport.ProtocolHeader;

@ChannelHandler.Sharable
public class StandInServer extends SimpleChannelInboundHandler<MessageHolder> {

    /** The user logged in on a connection. */
    public static final AttributeKey<String> USER = AttributeKey.valueOf("user");

    public final ChannelGroup channels = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    public final Map<String, Account> users = new HashMap<>();
    public final Map<Long, String> tokens = new HashMap<>();
    /** The time of each token's last heartbeat. */
    public final Map<Long, Long> heartbeats = new HashMap<>();
    private final Map<String, List<SecurityCard>> cardsByAccess = new HashMap<>();
    private final Map<String, Robot> robots = new LinkedHashMap<>();
    private final Map<String, BigDecimal> balances = new HashMap<>();
    private final Map<String, Finance> finances = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, String> playerModes = new HashMap<>();
    private final Random random = new Random();
    private int cardNumber = 100000;

    private final NioEventLoopGroup group = new NioEventLoopGroup();

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 20000;
        new StandInServer().start(port).closeFuture().sync();
    }

    /** Listens on 127.0.0.1 and returns once bound. */
    public Channel start(int port) throws InterruptedException {
        StandInServer handler = this;
        Channel channel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        channels.add(ch);
                        ch.pipeline().addLast(new ProtocolCodec(), handler);
                    }
                }).bind("127.0.0.1", port).sync().channel();
        System.out.println("stand-in server listening on 127.0.0.1:" + port);
        return channel;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, MessageHolder msg) {
        MessageHolder reply;
        synchronized (this) {
            reply = answer(ctx.channel(), msg.getType(), msg.getBody());
        }
        if (reply != null) {
            ctx.writeAndFlush(reply);
        }
    }

    private static MessageHolder reply(byte type, byte status, Object body) {
        return new MessageHolder(ProtocolHeader.RESPONSE, type, status,
                body instanceof String ? (String) body : Serializer.serialize(body));
    }

    private static <T> T read(String body, Class<T> clazz) {
        return Serializer.deserialize(body, clazz);
    }

    private BigDecimal balance(String account) {
        return balances.getOrDefault(account, BigDecimal.ZERO);
    }

    private List<Order> orders(String gameType, String period) {
        return orders.stream().filter(o -> o.getGameType().equals(gameType) && o.getPeriod().equals(period))
                .collect(Collectors.toList());
    }

    /** Each account's bet total in the given orders, in the order the accounts first bet. */
    private static Map<String, BigDecimal> totals(List<Order> orders) {
        return orders.stream().collect(Collectors.groupingBy(Order::getAccount, LinkedHashMap::new,
                Collectors.reducing(BigDecimal.ZERO, Order::getMoney, BigDecimal::add)));
    }

    private String nickname(List<Order> orders, String account) {
        return orders.stream().filter(o -> o.getAccount().equals(account)).findFirst().get().getNickname();
    }

    private MessageHolder answer(Channel channel, byte type, String body) {
        final byte ok = ProtocolHeader.SUCCESS;
        final byte error = ProtocolHeader.REQUEST_ERROR;
        switch (type) {
            case ProtocolHeader.LOGIN: {
                Account request = read(body, Account.class);
                Account user = users.get(request.getUsername());
                if (user == null) {
                    return reply(type, ProtocolHeader.USERNAME_NOT_EXIST, "{}");
                }
                if (!user.getPassword().equals(request.getPassword())) {
                    return reply(type, ProtocolHeader.PASSWORD_ERROR, "{}");
                }
                long token = random.nextLong();
                tokens.put(token, user.getUsername());
                channel.attr(USER).set(user.getUsername());
                return reply(type, ok, new Account(user.getUsername(), null, null, token, user.getExpireTime(), user.getSettings()));
            }
            case ProtocolHeader.REGISTER: {
                Account request = read(body, Account.class);
                if (users.containsKey(request.getUsername())) {
                    return reply(type, ProtocolHeader.USERNAME_EXIST, "{}");
                }
                users.put(request.getUsername(), new Account(request.getUsername(), request.getPassword(),
                        request.getSuperCode(), null, System.currentTimeMillis(), new ArrayList<>()));
                return reply(type, ok, new Account(request.getUsername(), null, null, null, null, null));
            }
            case ProtocolHeader.LOGOUT:
                tokens.remove(read(body, Account.class).getToken());
                channel.close();
                return null;
            case ProtocolHeader.RECONN: {
                String username = tokens.get(read(body, Account.class).getToken());
                if (username == null) {
                    return reply(type, error, "{}");
                }
                channel.attr(USER).set(username);
                return reply(type, ok, "{}");
            }
            case ProtocolHeader.HEARTBEAT:
                heartbeats.put(read(body, Account.class).getToken(), System.currentTimeMillis());
                return null;
            case ProtocolHeader.ALL_CARD: {
                AllCardOption request = read(body, AllCardOption.class);
                List<SecurityCard> held = cardsByAccess.computeIfAbsent(request.getAccess(), k -> new ArrayList<>());
                List<SecurityCard> free = held.stream().filter(c -> c.getUsername() == null
                        && c.getType().equals(request.getType()) && c.getDuration().equals(request.getDuration()))
                        .limit(request.getNumber()).collect(Collectors.toList());
                while (free.size() < request.getNumber()) {
                    SecurityCard card = new SecurityCard(String.valueOf(++cardNumber), request.getType(), request.getDuration(), null);
                    held.add(card);
                    free.add(card);
                }
                return reply(type, ok, free);
            }
            case ProtocolHeader.BIND_CARD: {
                BindCardOption request = read(body, BindCardOption.class);
                SecurityCard card = cardsByAccess.values().stream().flatMap(List::stream)
                        .filter(c -> c.getCard().equals(request.getCard())).findFirst().orElse(null);
                Account user = users.get(request.getUsername());
                if (card == null) {
                    return reply(type, ProtocolHeader.CARD_NOT_EXIST, "{}");
                }
                if (card.getUsername() != null) {
                    return reply(type, ProtocolHeader.CARD_IS_ACTIVE, "{}");
                }
                if (user == null) {
                    return reply(type, ProtocolHeader.USERNAME_NOT_EXIST, "{}");
                }
                card.setUsername(user.getUsername());
                long from = Math.max(System.currentTimeMillis(), user.getExpireTime());
                user.setExpireTime(from + TimeUnit.DAYS.toMillis(card.getDuration()));
                return reply(type, ok, new Account(user.getUsername(), null, null, null, user.getExpireTime(), user.getSettings()));
            }
            case ProtocolHeader.EDIT_SETTINGS: {
                EditSettingsOption request = read(body, EditSettingsOption.class);
                Account user = users.get(channel.attr(USER).get());
                if (user == null) {
                    return reply(type, error, "{}");
                }
                user.getSettings().removeIf(s -> s.getKey().equals(request.getKey()));
                user.getSettings().add(new Settings(request.getKey(), request.getJson()));
                return reply(type, ok, "{}");
            }
            case ProtocolHeader.UW_SCORE: {
                UWScoreOption request = read(body, UWScoreOption.class);
                if (request.getMoney() <= 0) {
                    return reply(type, error, "金额必须大于0");
                }
                Finance finance = new Finance(String.valueOf(finances.size() + 1), request.getAccount(),
                        request.getNickname(), request.getMoney(), request.getUpper(), false);
                finances.put(finance.getId(), finance);
                return reply(type, ok, finance);
            }
            case ProtocolHeader.EDIT_ORDER: {
                EditOrderOption request = read(body, EditOrderOption.class);
                List<Order> found = orders(request.getGameType(), request.getPeriod()).stream()
                        .filter(o -> o.getAccount().equals(request.getAccount())).collect(Collectors.toList());
                if (found.isEmpty()) {
                    return reply(type, error, "没有此注单");
                }
                found.forEach(o -> o.setContent(request.getContentStr()));
                return reply(type, ok, request.getAccount() + " 注单已改为: " + request.getContentStr());
            }
            case ProtocolHeader.FIND_NOT_CONFIRM:
                return reply(type, ok, finances.values().stream().filter(f -> !f.getConfirmed()).collect(Collectors.toList()));
            case ProtocolHeader.SEND_BILL: {
                AllBetsOrderOption request = read(body, AllBetsOrderOption.class);
                List<Order> found = orders(request.getGameType(), request.getPeriod());
                StringBuilder bill = new StringBuilder(request.getGameType() + " " + request.getPeriod() + " 账单");
                totals(found).forEach((account, total) -> bill.append('\n').append(account).append(' ')
                        .append(nickname(found, account)).append(" 攻击: ").append(total)
                        .append(" 余分: ").append(balance(account)));
                return reply(type, ok, bill.toString());
            }
            case ProtocolHeader.MAIN_TABLE: {
                AllBetsOrderOption request = read(body, AllBetsOrderOption.class);
                List<Order> found = orders(request.getGameType(), request.getPeriod());
                return reply(type, ok, totals(found).entrySet().stream()
                        .map(e -> new MainTableVo(e.getKey(), nickname(found, e.getKey()), e.getValue()))
                        .collect(Collectors.toList()));
            }
            case ProtocolHeader.MAIN_TABLE2:
            case ProtocolHeader.MAIN_TABLE3: {
                AllBetsOrderOption request = read(body, AllBetsOrderOption.class);
                List<Order> found = orders(request.getGameType(), request.getPeriod());
                BigDecimal total = found.stream().map(Order::getMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                List<BigDecimal> row1 = new ArrayList<>(List.of(BigDecimal.valueOf(found.size()), total));
                return reply(type, ok, new MainTableVo2(row1));
            }
            case ProtocolHeader.CONFIRM_SCORE: {
                Finance finance = finances.get(read(body, ConfirmScoreOption.class).getFinanceId());
                if (finance == null) {
                    return reply(type, error, "没有此记录");
                }
                if (finance.getConfirmed()) {
                    return reply(type, error, "此记录已确认");
                }
                BigDecimal money = BigDecimal.valueOf(finance.getMoney());
                BigDecimal balance = finance.getUpper() ? balance(finance.getAccount()).add(money)
                        : balance(finance.getAccount()).subtract(money);
                if (balance.signum() < 0) {
                    return reply(type, error, "余分不足");
                }
                finance.setConfirmed(true);
                balances.put(finance.getAccount(), balance);
                return reply(type, ok, "确认成功, " + finance.getAccount() + " 余分: " + balance);
            }
            case ProtocolHeader.PQ_SCORE: {
                PQScoreOption request = read(body, PQScoreOption.class);
                return reply(type, ok, request.getAccount() + " 余分: " + balance(request.getAccount()));
            }
            case ProtocolHeader.BETS_ORDER: {
                BetsOrderOption request = read(body, BetsOrderOption.class);
                BigDecimal sum = request.getContent().stream().map(BetsContentOption::getMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal balance = balance(request.getAccount()).subtract(sum);
                if (balance.signum() < 0) {
                    return reply(type, error, "余分不足");
                }
                balances.put(request.getAccount(), balance);
                request.getContent().forEach(c -> orders.add(new Order(request.getAccount(), request.getNickname(),
                        request.getGameType(), request.getPeriod(), c.getContent(), c.getMoney())));
                return reply(type, ok, "投注成功, " + request.getAccount() + " 余分: " + balance);
            }
            case ProtocolHeader.CHANGE_PASS: {
                ChangePasswordOption request = read(body, ChangePasswordOption.class);
                Account user = users.get(request.getUsername());
                if (user == null) {
                    return reply(type, ProtocolHeader.USERNAME_NOT_EXIST, "{}");
                }
                if (!user.getSuperCode().equals(request.getSuperCode())) {
                    return reply(type, ProtocolHeader.PASSWORD_ERROR, "{}");
                }
                user.setPassword(request.getPassword());
                return reply(type, ok, "{}");
            }
            case ProtocolHeader.ADD_ROBOT: {
                AddRobotOption request = read(body, AddRobotOption.class);
                if (robots.containsKey(request.getAccount())) {
                    return reply(type, ProtocolHeader.USERNAME_EXIST, "{}");
                }
                robots.put(request.getAccount(), new Robot(request.getAccount(), request.getNickname()));
                return reply(type, ok, "{}");
            }
            case ProtocolHeader.ALL_ROBOT:
                return reply(type, ok, new ArrayList<>(robots.values()));
            case ProtocolHeader.ALL_ORDER: {
                AllBetsOrderOption request = read(body, AllBetsOrderOption.class);
                return reply(type, ok, orders(request.getGameType(), request.getPeriod()));
            }
            case ProtocolHeader.ORDER_CHECK: {
                AllBetsOrderOption request = read(body, AllBetsOrderOption.class);
                return reply(type, ok, request.getGameType() + " " + request.getPeriod() + " 共 "
                        + orders(request.getGameType(), request.getPeriod()).size() + " 笔注单");
            }
            case ProtocolHeader.ORDER_RESULT: {
                AllBetsOrderOption request = read(body, AllBetsOrderOption.class);
                Map<String, String> result = new LinkedHashMap<>();
                totals(orders(request.getGameType(), request.getPeriod())).forEach((k, v) -> result.put(k, v.toString()));
                return reply(type, ok, result);
            }
            case ProtocolHeader.SCORE_HISTORY_QUERY: {
                String account = read(body, ScoreHistoryQueryOption.class).getAccount();
                return reply(type, ok, finances.values().stream().filter(f -> f.getAccount().equals(account)).collect(Collectors.toList()));
            }
            case ProtocolHeader.EDIT_PLAYER: {
                EditPlayerOption request = read(body, EditPlayerOption.class);
                if (!balances.containsKey(request.getAccount())) {
                    return reply(type, ProtocolHeader.USERNAME_NOT_EXIST, "{}");
                }
                playerModes.put(request.getAccount(), request.getMode());
                return reply(type, ok, "{}");
            }
            default:
                return reply(type, error, "{}");
        }
    }
}
