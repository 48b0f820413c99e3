/*
 * Resolves host names for OkHttp through a DnsManager built over five fixed UDP resolvers, with
 * the system resolver as fallback. The constructor fills the resolver array in an order chosen by
 * the default locale's country and leaves the manager null if building fails. lookup queries the
 * manager, turns each record's value into addresses and returns all of them. A null manager, an
 * empty answer or an IOException sends the query to Dns.SYSTEM instead.
 */
package com.lorvinix.http;

import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;
import com.qiniu.android.dns.dns.DnsUdpResolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Dns;

public  class HttpDns implements Dns {

    private DnsManager dnsManager;

    public HttpDns(){
        // Any default-locale country other than CHN takes the second resolver ordering.
        boolean isChina = "CHN".equals(Locale.getDefault().getISO3Country());
        try {
            IResolver[] arrayOfIResolvers = new IResolver[5];
            // For CHN the five addresses fill slots 0 to 4 in the order listed; otherwise the last
            // two listed take slots 0 and 1 and the first three move to slots 2, 3 and 4.
            arrayOfIResolvers[(isChina ? 0 : 2 )] = new DnsUdpResolver("223.5.5.5");
            arrayOfIResolvers[(isChina ? 1 : 3 )] = new DnsUdpResolver("114.114.114.114");
            arrayOfIResolvers[(isChina ? 2 : 4 )] = new DnsUdpResolver("119.29.29.29");
            arrayOfIResolvers[(isChina ? 3 : 0 )] = new DnsUdpResolver("8.8.4.4");
            arrayOfIResolvers[(isChina ? 4 : 1 )] = new DnsUdpResolver("8.8.8.8");
            dnsManager = new DnsManager(NetworkInfo.normal, arrayOfIResolvers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // The manager stays null when the constructor caught an exception, so every lookup then
        // goes to the system resolver.
        if(dnsManager==null){
            return Dns.SYSTEM.lookup(hostname);
        }
        try {
            Record[] records = dnsManager.queryRecords(hostname);
            if (records == null || records.length == 0) {
                return Dns.SYSTEM.lookup(hostname);
            }
            List<InetAddress> inetAddresses = new ArrayList<>();
            for (Record record : records) {
                // getAllByName parses an IP literal without another lookup; its
                // UnknownHostException is an IOException, so a bad record value also ends in the
                // system fallback.
                InetAddress[] addresses = InetAddress.getAllByName(record.value);
                for (InetAddress address : addresses) {
                    if (address != null) {
                        inetAddresses.add(address);
                    }
                }
            }
            return inetAddresses;
        } catch (IOException e) {
            e.printStackTrace();
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
