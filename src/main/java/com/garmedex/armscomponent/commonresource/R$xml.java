/*
 * Holds the resource identifier of the network security config XML.
 */
package com.garmedex.armscomponent.commonresource;

public final class R$xml {
    public static final int public_network_security_config = 2132017156;

    private R$xml() {
    }
}
