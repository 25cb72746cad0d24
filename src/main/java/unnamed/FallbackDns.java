/*
 * The application's resolver, taken out of TaggedDelegate (which bundles it with roles of other
 * libraries): the system resolver first, DNS over HTTPS when that fails.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;
import okhttp3.dnsoverhttps.DnsOverHttps;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackDns implements Dns {
    private final DnsOverHttps delegate;

    public FallbackDns(DnsOverHttps backupDoh) {
        Intrinsics.checkNotNullParameter(backupDoh, "backupDoh");
        delegate = backupDoh;
    }

    /**
     * Tries the system resolver first. Any exception from it, not just UnknownHostException, sends
     * the same host to the DnsOverHttps delegate. An exception thrown by that second lookup
     * reaches the caller.
     */
    @Override
    public List lookup(String host) throws UnknownHostException {

        Intrinsics.checkNotNullParameter(host, "hostname");

        List result = null;

        try {

            result = Dns.SYSTEM.lookup(host);

        } catch (Exception e) {
            result = delegate.lookup(host);
        }

        return result;

    }
}
