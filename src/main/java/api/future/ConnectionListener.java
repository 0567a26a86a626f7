package api.future;

import io.netty.channel.Channel;

/**
 * 监听连接回调
 */
public interface ConnectionListener {

    /**
     * 连接完成后的回调
     * @param channel
     */
    void onConnetionComplete(Channel channel);
}
