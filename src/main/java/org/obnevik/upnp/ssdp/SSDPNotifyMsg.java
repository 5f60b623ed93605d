/*
 * Static checks that classify a received SSDP datagram. They test whether its start line is a
 * NOTIFY request, whether its NTS header names alive, byebye or update, and whether its NT header
 * is ContentDirectory version 1. Each check parses the packet again.
 */
package org.obnevik.upnp.ssdp;

import java.net.DatagramPacket;

public class SSDPNotifyMsg {

  public static boolean isSSDPNotifyMsg(DatagramPacket dp){
    String startLine = SSDP.parseStartLine(dp);
    // Calling equals on the literal turns a null start line into false rather than an exception.
    return "NOTIFY * HTTP/1.1".equals(startLine);
  }

  public static boolean isAlive(DatagramPacket dp){
    String NTSValue = SSDP.parseHeaderValue(dp, "NTS");
    return "ssdp:alive".equals(NTSValue);
  }
  
  public static boolean isByeByte(DatagramPacket dp){
    String NTSValue = SSDP.parseHeaderValue(dp, "NTS");
    return "ssdp:byebye".equals(NTSValue);
  }
  
  public static boolean isUpdate(DatagramPacket dp){
    String NTSValue = SSDP.parseHeaderValue(dp, "NTS");
    return "ssdp:update".equals(NTSValue);
  }
  
  public static boolean isContentDirectory(DatagramPacket dp){
    String NTValue = SSDP.parseHeaderValue(dp, "NT");
    return "urn:schemas-upnp-org:service:ContentDirectory:1".equals(NTValue);
  }

}
