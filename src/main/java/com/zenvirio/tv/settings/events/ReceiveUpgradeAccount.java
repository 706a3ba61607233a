/*
 * Holds one public boolean flag; the constructor sets it, and any holder can read or change it
 * directly.
 */
package com.zenvirio.tv.settings.events;

public class ReceiveUpgradeAccount {
    public boolean receive;
    public ReceiveUpgradeAccount(boolean receive){
        this.receive = receive;
    }
}
