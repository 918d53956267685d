package app.mic;

import com.melbero.cgxlib.Config;
import com.melbero.cgxlib.utils.AudioDesc;
import com.melbero.logs.LogsManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import util.AudioSource;

/**
 * Sends encoded mic audio over nbSockets write sockets and receives audio over as many read
 * sockets, all to the configured host and port.
 */
public class NetworkStreamer implements AudioSource {

    public NetworkStreamer(Config config)
    {
        this.config = config;
        ready = false;
        sink = null;
        socketIndex = 0;
        readIndex = 0;
        writeChannels = null;
        readChannels = null;
        ready = false;
        sink = null;
        reader = null;
        lock = null;

        // The lock guards reader, which flush reads to stop the receiving thread.
        lock = new ReentrantLock();

        this.config = config;
        ready = false;
        sink = null;
        socketIndex = 0;
        readIndex = 0;


        int nbSockets = config.GetInt(Config.MicroTypeInt.NbSockets);
        writeChannels = new SocketChannel[nbSockets];
        readChannels = new SocketChannel[nbSockets];

        for (int i = 0; i < nbSockets; i ++) {
            writeChannels[i] = null;
            readChannels[i] = null;
        }

        String hostname = this.config.GetString(Config.MicroTypeString.Host);
        int port = this.config.GetInt(Config.MicroTypeInt.Port);
        LogsManager.LogInfo("Using " + hostname + ":" + port + " with " + nbSockets + " threads");

        try {
            for (int i = 0; i < nbSockets; i++) {
                readChannels[i] = SocketChannel.open();
                // Blocking mode makes reads in startReceiving and writes in feed wait for data
                // instead of returning early.
                readChannels[i].configureBlocking(true);
                Socket tmpSock = readChannels[i].socket();
                tmpSock.setKeepAlive(true);
                tmpSock.setTcpNoDelay(true);
                readChannels[i].connect(new InetSocketAddress(hostname, port));
                writeChannels[i] = SocketChannel.open();
                writeChannels[i].configureBlocking(true);
                tmpSock = writeChannels[i].socket();
                tmpSock.setKeepAlive(true);
                tmpSock.setTcpNoDelay(true);
                int bufSize = this.config.GetInt(Config.MicroTypeInt.NetworkSendBuffer);
                LogsManager.LogInfo("Mic requested send buffer size " + bufSize);
                // A configured size of zero means one second of 16-bit PCM. For example, 16000
                // samples/s × 1 channel × 2 bytes = 32000 bytes.
                if (bufSize != 0) {
                    tmpSock.setSendBufferSize(bufSize);
                } else {
                    tmpSock.setSendBufferSize(this.config.GetInt(Config.MicroTypeInt.SamplesPerSec) * this.config.GetInt(Config.MicroTypeInt.NbChannels) * 2);
                }
                LogsManager.LogInfo("Mic send buffer size " + tmpSock.getSendBufferSize());
                writeChannels[i].connect(new InetSocketAddress(hostname, port));
            }
            // Set only once every socket is connected. Any IOException closes whatever was opened
            // and leaves ready false, and then matches refuses.
            ready = true;
        } catch (IOException e) {
            e.printStackTrace();
            closeChannels();
        }
    }

    @Override
    public boolean matches(AudioSource source)
    {
        if (!ready)
            return false;
        try {
            // The handshake uses socket pair 0 only. It reads the server's AudioDesc block, then
            // reuses the same buffer to send this side's channels, rate and encoder name.
            ByteBuffer infos = ByteBuffer.allocateDirect(AudioDesc.InfosSize());
            while (infos.hasRemaining()) {
                if (readChannels[0].read(infos) < 0)
                    throw new IOException("Mic stream closed");
            }
            infos.position(0);
            AudioDesc audioDesc = new AudioDesc(infos);
            infos.position(0);

            // The buffer is rewound so the reply is generated from its start.
            AudioDesc.InfoGenerate(config.GetInt(Config.MicroTypeInt.NbChannels), config.GetInt(Config.MicroTypeInt.SamplesPerSec), config.GetString(Config.MicroTypeString.Encoder), infos);
            infos.position(0);
            writeChannels[0].write(infos);
            LogsManager.LogInfo("Mic handshake done");
            sink = source;
        } catch (IOException e) {
            e.printStackTrace();
            closeChannels();
            return false;
        }
        return true;
    }

    @Override
    public void flush()
    {
        // reader is checked under the lock, but the lock is released before join. startReceiving
        // must take the same lock to clear reader before it exits, so holding it across join would
        // deadlock.
        lock.lock();
            if (reader != null && reader.isAlive()) {
                // Interrupting a thread blocked in a SocketChannel read closes that channel and
                // makes the read throw, which ends the receive loop.
                reader.interrupt();
                lock.unlock();
                try {
                    reader.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                lock.unlock();
            }

            // Channels are closed only after the reader has stopped or was not running.
            closeChannels();
            if (sink != null)
                sink.flush();
    }

    /**
     * Can run more than once, because the arrays are nulled after closing. A close failure is
     * printed and the remaining channels are still closed.
     */
    public final void closeChannels()
    {
        if (writeChannels != null) {
            for (SocketChannel channel : writeChannels) {
                try {
                    if (channel != null)
                        channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            writeChannels = null;
        }
        if (readChannels != null) {
            for (SocketChannel channel : readChannels) {
                try {
                    if (channel != null)
                        channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            readChannels = null;
        }
    }

    /**
     * Runs on the calling thread until it is interrupted or the stream fails. Packets are read
     * round-robin, one per read socket in turn.
     */
    public void startReceiving(Thread self, AudioSource next)
    {
        lock.lock();
        reader = self;
        lock.unlock();
        // Each packet starts with a 4-byte little-endian header, and only its lowest byte is used
        // as the payload length. Lengths above 127 read as negative and are rejected.
        ByteBuffer sizebuf = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        // The payload buffer holds two seconds of 16-bit PCM. For example, 16000 × 1 × 2 × 2 =
        // 64000 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(config.GetInt(Config.MicroTypeInt.SamplesPerSec)
                * config.GetInt(Config.MicroTypeInt.NbChannels)
                * 2 * 2)
                .order(ByteOrder.LITTLE_ENDIAN);
        try {
            while (!self.isInterrupted()) {
                SocketChannel channel = readChannels[readIndex];
                readIndex++;
                if (readIndex >= readChannels.length)
                    readIndex = 0;
                sizebuf.position(0);
                int received = 0;
                // A read can return fewer bytes than asked for, so this loops until the whole
                // header has arrived. A count of -1 means the peer closed.
                while (received != 4) {
                    int count = channel.read(sizebuf);
                    if (count < 0)
                        throw new IOException("Mic stream closed");
                    received += count;
                }
                sizebuf.position(0);
                byte udpsize = sizebuf.get(0);
                if (udpsize < 0 || udpsize > buffer.capacity())
                    throw new IOException("Invalid mic packet size " + udpsize);
                buffer.position(0);
                // The limit stops the read at one packet, so the next header stays in the socket.
                buffer.limit(udpsize);
                received = 0;
                while (received != udpsize) {
                    int count = channel.read(buffer);
                    if (count < 0)
                        throw new IOException("Mic stream closed");
                    received += count;
                }
                buffer.position(0);
                next.feed(buffer);
            }
        } catch (IOException e) {
            LogsManager.LogInfo("Mic.Streamer.Network sound reception exception");
        }

        // reader is cleared under the lock before the downstream chain is flushed, so a later
        // flush sees no live reader.
        lock.lock();
            reader = null;
        lock.unlock();
        next.flush();
    }

    @Override
    public boolean feed(ByteBuffer buffer)
    {
        // Returns false once the channels are closed, which makes MicRecorder stop capturing.
        if (writeChannels == null)
            return false;
        try {
            buffer.position(0);
            // The target socket is chosen by socketIndex. reset advances it, so successive frames
            // rotate over the write sockets.
            this.writeChannels[socketIndex].write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Leaves the position at 0 for the caller.
        buffer.position(0);
        return true;
    }

    @Override
    public void reset()
    {
        // Round-robin over the write sockets. With 3 sockets the index runs 0, 1, 2, 0.
        socketIndex++;
        if (socketIndex >= writeChannels.length)
            socketIndex = 0;
    }

    public int socketIndex;
    public int readIndex;
    public SocketChannel[] writeChannels;
    public SocketChannel[] readChannels;
    public boolean ready;
    public AudioSource sink;
    public Config config = null;
    public Thread reader;
    public Lock lock;
}
