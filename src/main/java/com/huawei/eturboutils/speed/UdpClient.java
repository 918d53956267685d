/*
 * Measures round-trip time to a host by sending one UDP datagram and waiting for a single reply,
 * returning the elapsed milliseconds as text. The socket is opened on a free local port, the wait
 * for the reply is bounded by PingUtil.pingTimeOut, and the socket is closed in every case. A
 * timeout, any caught exception or a reply from another address yields the timeout value itself,
 * so callers cannot tell a lost packet from a slow one at that limit.
 */
package com.huawei.eturboutils.speed;

import com.huawei.eturboutils.logs.LogUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * ping udp协议
 *
 */
public final class UdpClient {
    public static final String UTF = "UTF-8";

    /**
     * ping udp
     *
     * @param ip 主机ip
     * @param port 端口
     * @param hello 内容
     * @return ping值
     */
    public static String ping(String ip, int port, String hello) {
        byte[] buffer = new byte[1024];
        // Default result; a receive timeout throws SocketTimeoutException, which is an
        // IOException, so it is caught below and this value is returned unchanged.
        String ret = "" + PingUtil.pingTimeOut;
        DatagramSocket clientSocket = null;
        try {
            // Port 0 lets the system choose any free local port.
            clientSocket = new DatagramSocket(0);
            InetAddress addr = InetAddress.getByName(ip);
            byte[] msg = hello.getBytes(UTF);
            DatagramPacket outPacket = new DatagramPacket(msg, msg.length, addr, port);
            // Timing starts before send, so the measured value covers send, network round trip and
            // receive.
            long start = System.currentTimeMillis();
            DatagramPacket inPacket = new DatagramPacket(buffer, buffer.length);
            clientSocket.setSoTimeout(PingUtil.pingTimeOut);
            clientSocket.send(outPacket);
            clientSocket.receive(inPacket);
            // A datagram from any other address is treated as lost rather than as a reply.
            if (inPacket.getAddress().equals(addr)) {
                long end = System.currentTimeMillis() - start;
                ret = Long.toString(end);
                boolean isFlag = end < PingUtil.pingTimeOut;
                if (isFlag) {
                    inPacket.setLength(buffer.length);
                }
            } else {
                ret = "" + PingUtil.pingTimeOut;
            }
        } catch (IOException e) {
            LogUtils.printException("Udp ping IOException");
        } catch (RuntimeException e) {
            LogUtils.printException("Udp ping RuntimeException");
        } finally {
            if (clientSocket != null) {
                clientSocket.close();
            }
        }
        return ret;
    }

    private UdpClient() {
    }
}
