// Stand-in for happy-dns' DnsUdpResolver (com.qiniu.android.dns.dns), missing from the served
// com.qiniu:happy-dns 0.2.16: asks one DNS server for a name's A records over UDP, using the served
// library's DnsMessage to build the query and read the answer. The system property "happydns.server"
// (host or host:port) sends every query to that server instead of the address given, so runs and
// tests point it at this machine.
package com.qiniu.android.dns.dns;

import com.qiniu.android.dns.Domain;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;
import com.qiniu.android.dns.local.DnsMessage;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Random;

public class DnsUdpResolver implements IResolver {
    private static final int DNS_PORT = 53;
    private static final Random RANDOM = new Random();

    private final String server;

    public DnsUdpResolver(String server) {
        this.server = server;
    }

    @Override
    public Record[] resolve(Domain domain, NetworkInfo info) throws IOException {
        String target = System.getProperty("happydns.server", server);
        String host = target;
        int port = DNS_PORT;
        int colon = target.lastIndexOf(':');
        if (colon > 0 && target.indexOf(':') == colon) {
            host = target.substring(0, colon);
            port = Integer.parseInt(target.substring(colon + 1));
        }
        int id = RANDOM.nextInt(0x10000);
        byte[] query = DnsMessage.buildQuery(domain.domain, id);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(DNS_DEFAULT_TIMEOUT * 1000);
            // Connected, so a server that is not there answers at once (port unreachable) instead of
            // leaving the query to time out.
            socket.connect(InetAddress.getByName(host), port);
            socket.send(new DatagramPacket(query, query.length));
            byte[] buffer = new byte[1500];
            DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
            socket.receive(answer);
            return DnsMessage.parseResponse(answer.getData(), id, domain.domain);
        }
    }
}
